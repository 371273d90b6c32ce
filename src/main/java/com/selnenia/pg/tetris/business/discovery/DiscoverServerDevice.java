package com.selnenia.pg.tetris.business.discovery;

/**
 * Server discovery; its SystemGeneration names are what column infrastructure_device.generation
 * holds for a server.
 */
public class DiscoverServerDevice {

	public enum SystemGeneration {
		Generation11
	}

}
