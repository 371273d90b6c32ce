package com.selnenia.pg.spectre.business.usermanager.entity;

/**
 * A console user: a row of table user_detail, its password stored AES-encrypted (see PasswordHelper).
 */
public class UserDetail {

	private String password;

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

}
