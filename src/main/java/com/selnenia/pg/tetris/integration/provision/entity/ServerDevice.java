package com.selnenia.pg.tetris.integration.provision.entity;

/**
 * A device of type DeviceTypeEnum.SERVER in table infrastructure_device.
 */
public class ServerDevice {

	private String generation;

	public String getGeneration() {
		return generation;
	}

	public void setGeneration(String generation) {
		this.generation = generation;
	}

}
