package com.selnenia.pg.tetris.business.infrastructure.entity;

/**
 * Kinds of device, stored by id in column infrastructure_device.device_type.
 */
public enum DeviceTypeEnum {
	SERVER(1, "Server"), CHASSIS(2, "Chassis");

	private int id;

	private String deviceType;

	DeviceTypeEnum(int id, String deviceType) {
		this.id = id;
		this.deviceType = deviceType;
	}

	public int getId() {
		return id;
	}

	public String getDeviceType() {
		return deviceType;
	}

}
