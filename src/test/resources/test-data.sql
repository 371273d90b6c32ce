DELETE FROM device_software;
DELETE FROM infrastructure_device;
DELETE FROM infrastructure_group;
DELETE FROM user_detail;
DELETE FROM application_identification;

INSERT INTO application_identification VALUES ('app-id-42');
-- alice: 'alice-secret' encrypted with password.key; bob: text that does not decrypt.
INSERT INTO user_detail VALUES ('alice', 'EABvdYy+UjFhhZ6MNxDiZA=='), ('bob', 'bm90IGVuY3J5cHRlZA==');

INSERT INTO infrastructure_group VALUES (1, 'Rack A'), (2, 'Rack B'), (3, ' all update groups ');

-- Group 1: a generation-11 server, a chassis and a generation-12 server; group 2: one generation-12 server.
INSERT INTO infrastructure_device (device_id, group_id, device_type, system_id, model, generation) VALUES
	(10, 1, 1, 1234, 'R710', 'Generation11'),
	(11, 1, 2, 5, 'M1000e', DEFAULT),
	(12, 1, 1, 1500, 'R720', 'Generation12'),
	(20, 2, 1, 99, 'R620', 'Generation12');

-- Entries g and h lack a status or an updatable flag and are left out.
INSERT INTO device_software (device_id, instance_id, name, version, status, component_type, component_id, firmware_updatable) VALUES
	(10, 'a', 'BIOS', '6.4.0', 'Installed', 'BIOS', '159', FALSE),
	(10, 'b', 'NIC', '7.10', 'Available', 'FRMW', '5301', TRUE),
	(11, 'c', 'CMC', '4.50', 'installed', 'FRMW', '14003', FALSE),
	(12, 'd', 'iDRAC', '2.10', 'Installed', 'FRMW', '25227', TRUE),
	(12, 'e', 'Diagnostics', '4247', 'Installed', 'APAC', '196', FALSE),
	(20, 'f', 'Driver Pack', '15.1', 'Installed', 'APAC', '18981', FALSE),
	(10, 'g', 'RAID', '25.5', NULL, 'FRMW', '4001', TRUE),
	(12, 'h', 'NIC', '7.1', 'Installed', 'FRMW', '5301', NULL);
