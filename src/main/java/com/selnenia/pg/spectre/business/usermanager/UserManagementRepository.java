/*
 * Looks up a console user's stored password by user name through Spring's JdbcTemplate, mapping
 * each row to a UserDetail.
 */
package com.selnenia.pg.spectre.business.usermanager;

import com.selnenia.pg.spectre.business.usermanager.entity.UserDetail;

import java.util.List;

import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.support.JdbcDaoSupport;

/**
 * Reads console users from table user_detail.
 */
public class UserManagementRepository extends JdbcDaoSupport {

	public List<UserDetail> getUserByName(String name) {
		// Only the password column is selected, so only UserDetail.password is filled; an unknown
		// name gives an empty list, not an exception.
		return getJdbcTemplate().query("SELECT password FROM user_detail WHERE user_name = ?",
				new BeanPropertyRowMapper<UserDetail>(UserDetail.class), name);
	}

}
