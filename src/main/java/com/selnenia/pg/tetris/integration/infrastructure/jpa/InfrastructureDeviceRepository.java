/*
 * Reads devices and their software over Spring JDBC. Named parameters expand Java lists into the
 * SQL IN clauses, and BeanPropertyRowMapper fills the beans by column name.
 */
package com.selnenia.pg.tetris.integration.infrastructure.jpa;

import com.selnenia.pg.tetris.integration.infrastructure.entity.DeviceSoftware;
import com.selnenia.pg.tetris.integration.infrastructure.entity.InfrastructureDevice;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcDaoSupport;

/**
 * Reads devices from table infrastructure_device and their software from table device_software.
 */
public class InfrastructureDeviceRepository extends NamedParameterJdbcDaoSupport {

	/**
	 * Devices whose id is in deviceIds or whose group is in groupIds; an empty list matches nothing.
	 */
	public List<InfrastructureDevice> getInfrastructureDevicesByDeviceIdOrGroupId(List<Long> deviceIds, List<Long> groupIds) {
		// system_id is aliased to systemid because BeanPropertyRowMapper matches property systemID
		// only as "systemid" or "system_i_d"; without the alias systemID would stay 0. Rows come
		// ordered by device_id, and a device matching both lists appears once.
		return getNamedParameterJdbcTemplate().query(
				"SELECT device_id, system_id AS systemid, model FROM infrastructure_device"
						+ " WHERE device_id IN (:deviceIds) OR group_id IN (:groupIds) ORDER BY device_id",
				new MapSqlParameterSource("deviceIds", deviceIds).addValue("groupIds", groupIds),
				new BeanPropertyRowMapper<InfrastructureDevice>(InfrastructureDevice.class));
	}

	/**
	 * Returns the software of one device, empty when it has none.
	 */
	public Set<DeviceSoftware> getAllDeviceSoftware(long deviceId) {
		// The LinkedHashSet keeps the instance_id order. DeviceSoftware does not override equals,
		// so every row stays, even rows with equal values.
		return new LinkedHashSet<DeviceSoftware>(getJdbcTemplate().query(
				"SELECT * FROM device_software WHERE device_id = ? ORDER BY instance_id",
				new BeanPropertyRowMapper<DeviceSoftware>(DeviceSoftware.class), deviceId));
	}

}
