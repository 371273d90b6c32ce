package com.selnenia.pg.tetris.integration.infrastructure.entity;

/**
 * A discovered device (server or chassis) of a group: a row of table infrastructure_device.
 */
public class InfrastructureDevice {

	private Long deviceId;

	private long systemID;

	private String model;

	public Long getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(Long deviceId) {
		this.deviceId = deviceId;
	}

	public long getSystemID() {
		return systemID;
	}

	public void setSystemID(long systemID) {
		this.systemID = systemID;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

}
