package com.selnenia.pg.tetris.commons.integration.security;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

/**
 * Reads the application ID stored in table application_identification; the admin password must
 * equal it.
 */
public class ApplicationIdentificationDAO extends JdbcDaoSupport {

	public String FetchApplicationID() {
		return getJdbcTemplate().queryForObject("SELECT application_id FROM application_identification", String.class);
	}

}
