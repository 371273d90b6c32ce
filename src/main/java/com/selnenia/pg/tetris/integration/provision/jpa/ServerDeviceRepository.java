package com.selnenia.pg.tetris.integration.provision.jpa;

import com.selnenia.pg.tetris.business.infrastructure.entity.DeviceTypeEnum;
import com.selnenia.pg.tetris.integration.provision.entity.ChassisDevice;
import com.selnenia.pg.tetris.integration.provision.entity.ServerDevice;

import org.springframework.dao.support.DataAccessUtils;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.support.JdbcDaoSupport;

/**
 * Finds servers and chassis in table infrastructure_device by their DeviceTypeEnum id.
 */
public class ServerDeviceRepository extends JdbcDaoSupport {

	/** The server with this id, else null. */
	public ServerDevice findById(long id) {
		return DataAccessUtils.singleResult(getJdbcTemplate().query(
				"SELECT generation FROM infrastructure_device WHERE device_id = ? AND device_type = ?",
				new BeanPropertyRowMapper<ServerDevice>(ServerDevice.class), id, DeviceTypeEnum.SERVER.getId()));
	}

	/** The chassis with this id, else null. */
	public ChassisDevice findChassisDeviceById(long id) {
		return DataAccessUtils.singleResult(getJdbcTemplate().query(
				"SELECT device_id FROM infrastructure_device WHERE device_id = ? AND device_type = ?",
				(rs, row) -> new ChassisDevice(rs.getLong("device_id"), DeviceTypeEnum.CHASSIS),
				id, DeviceTypeEnum.CHASSIS.getId()));
	}

}
