/*
 * Holds a group row that BeanPropertyRowMapper fills from columns group_id and group_name.
 */
package com.selnenia.pg.tetris.integration.infrastructure.entity;

/**
 * A device group: a row of table infrastructure_group.
 */
public class InfrastructureGroup {

	/**
	 * Primitive long, so a NULL group_id makes row mapping fail rather than give null.
	 */
	private long groupId;

	private String groupName;

	public long getGroupId() {
		return groupId;
	}

	public void setGroupId(long groupId) {
		this.groupId = groupId;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

}
