/*
 * Holds one device_software row as a plain bean. BeanPropertyRowMapper fills it by calling the
 * setters whose property names match the column names, so snake_case columns such as instance_id
 * or component_device_id land in instanceId and componentDeviceId. Because
 * InfrastructureDeviceRepository selects every column, a column with no matching property is
 * skipped.
 */
package com.selnenia.pg.tetris.integration.infrastructure.entity;

/**
 * A software component found on a device: a row of table device_software.
 */
public class DeviceSoftware {

	/**
	 * Sort key: getAllDeviceSoftware orders a device's rows by instance_id.
	 */
	private String instanceId;

	private String name;

	private String version;

	private String status;

	private String componentType;

	private String componentId;

	private String vendorId;

	/**
	 * Read from column component_device_id; it is kept apart from the device_id that owns the row.
	 */
	private String componentDeviceId;

	private String subVendorId;

	private String subDeviceId;

	/**
	 * A Boolean rather than boolean, so a NULL column stays null instead of becoming false, and
	 * callers must handle all three values.
	 */
	private Boolean firmwareUpdatable;

	public String getInstanceId() {
		return instanceId;
	}

	public void setInstanceId(String instanceId) {
		this.instanceId = instanceId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getComponentType() {
		return componentType;
	}

	public void setComponentType(String componentType) {
		this.componentType = componentType;
	}

	public String getComponentId() {
		return componentId;
	}

	public void setComponentId(String componentId) {
		this.componentId = componentId;
	}

	public String getVendorId() {
		return vendorId;
	}

	public void setVendorId(String vendorId) {
		this.vendorId = vendorId;
	}

	public String getComponentDeviceId() {
		return componentDeviceId;
	}

	public void setComponentDeviceId(String componentDeviceId) {
		this.componentDeviceId = componentDeviceId;
	}

	public String getSubVendorId() {
		return subVendorId;
	}

	public void setSubVendorId(String subVendorId) {
		this.subVendorId = subVendorId;
	}

	public String getSubDeviceId() {
		return subDeviceId;
	}

	public void setSubDeviceId(String subDeviceId) {
		this.subDeviceId = subDeviceId;
	}

	public Boolean getFirmwareUpdatable() {
		return firmwareUpdatable;
	}

	public void setFirmwareUpdatable(Boolean firmwareUpdatable) {
		this.firmwareUpdatable = firmwareUpdatable;
	}

}
