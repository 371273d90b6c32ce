/*
 * Loads every device group over Spring JDBC, with BeanPropertyRowMapper filling each bean by
 * column name.
 */
package com.selnenia.pg.tetris.integration.infrastructure.jpa;

import com.selnenia.pg.tetris.integration.infrastructure.entity.InfrastructureGroup;

import java.util.List;

import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.support.JdbcDaoSupport;

/**
 * Reads the device groups from table infrastructure_group.
 */
public class InfrastructureGroupRepository extends JdbcDaoSupport {

	public List<InfrastructureGroup> getAllInfrastructureGroup() {
		// The list is in ascending group_id order and empty when the table has no rows; group_id
		// and group_name map to groupId and groupName.
		return getJdbcTemplate().query("SELECT group_id, group_name FROM infrastructure_group ORDER BY group_id",
				new BeanPropertyRowMapper<InfrastructureGroup>(InfrastructureGroup.class));
	}

}
