package com.selnenia.pg.tetris.presentation.webservice.infrastructuregrouping.model;

/**
 * Kinds of device group.
 */
public enum GroupType {
	STATIC, DYNAMIC
}
