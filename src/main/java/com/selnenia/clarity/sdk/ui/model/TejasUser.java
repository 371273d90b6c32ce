/*
 * Security user that also keeps the user ID in its own field.
 */
package com.selnenia.clarity.sdk.ui.model;

import java.util.Collection;

import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.userdetails.User;

public class TejasUser extends User {

	private String userID;

	public TejasUser(String username, String userID, boolean enabled, boolean accountNonExpired,
			boolean credentialsNonExpired, boolean accountNonLocked,
			Collection<? extends GrantedAuthority> authorities) {
		// The user ID is passed as the parent's password argument and is also stored below.
		super(username, userID, enabled, accountNonExpired, credentialsNonExpired, accountNonLocked, authorities);
		this.setUserID(userID);
	}

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

}
