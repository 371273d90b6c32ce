-- Tables of the service, created at start when missing.

CREATE TABLE IF NOT EXISTS infrastructure_group (
	group_id BIGINT PRIMARY KEY,
	group_name VARCHAR(255) NOT NULL
);

-- device_type: 1 server, 2 chassis (DeviceTypeEnum ids).
-- generation: a server's generation, e.g. Generation11.
CREATE TABLE IF NOT EXISTS infrastructure_device (
	device_id BIGINT PRIMARY KEY,
	group_id BIGINT REFERENCES infrastructure_group (group_id),
	device_type INT NOT NULL,
	system_id BIGINT NOT NULL,
	model VARCHAR(255),
	generation VARCHAR(64) DEFAULT '' NOT NULL
);

-- status: e.g. Installed.
CREATE TABLE IF NOT EXISTS device_software (
	device_id BIGINT NOT NULL REFERENCES infrastructure_device (device_id),
	instance_id VARCHAR(255),
	name VARCHAR(255),
	version VARCHAR(64),
	status VARCHAR(32),
	component_type VARCHAR(32),
	component_id VARCHAR(64),
	vendor_id VARCHAR(16),
	component_device_id VARCHAR(16),
	sub_vendor_id VARCHAR(16),
	sub_device_id VARCHAR(16),
	firmware_updatable BOOLEAN
);

-- password: Base64 of the password encrypted with AES under the key password.key.
CREATE TABLE IF NOT EXISTS user_detail (
	user_name VARCHAR(255) PRIMARY KEY,
	password VARCHAR(1024) NOT NULL
);

-- One row: the application ID, which is the password of user admin.
CREATE TABLE IF NOT EXISTS application_identification (
	application_id VARCHAR(255) NOT NULL
);
