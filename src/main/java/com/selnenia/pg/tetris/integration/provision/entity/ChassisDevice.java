/*
 * Holds a chassis as an id and type fixed at construction. It has no setters, so
 * ServerDeviceRepository's row lambda builds it directly.
 */
package com.selnenia.pg.tetris.integration.provision.entity;

import com.selnenia.pg.tetris.business.infrastructure.entity.DeviceTypeEnum;

/**
 * A device of type DeviceTypeEnum.CHASSIS in table infrastructure_device.
 */
public class ChassisDevice {

	private long deviceId;

	/**
	 * That caller always passes DeviceTypeEnum.CHASSIS, but the constructor accepts any value.
	 */
	private DeviceTypeEnum deviceType;

	public ChassisDevice(long deviceId, DeviceTypeEnum deviceType) {
		this.deviceId = deviceId;
		this.deviceType = deviceType;
	}

	public long getDeviceId() {
		return deviceId;
	}

	public DeviceTypeEnum getDeviceType() {
		return deviceType;
	}

}
