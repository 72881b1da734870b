-- Process "Order1" version 1 of the simplified workflow engine (its scripts run through bean
-- order1_1EPHServiceImpl): start -> audit (manual work of the user in data userType/userUuid) -> end.
-- Also one started instance whose audit work is WorkList0000000263, the work item that
-- SwfInstanceServiceImpl.main executes. Load it while the program is stopped, after it has run once
-- (that creates the tables); loading it again resets the instance:
--   mariadb <database> < src/main/resources/sql/swf_order1.sql
REPLACE INTO swf_processdefine (uuid, delFlag, id, name, description, status, pdversion) VALUES
 ('Order1PD01', '1', 'Order1', 'order', 'order audit', 'running', 1);
REPLACE INTO swf_activitydefine (uuid, delFlag, processDefineUuid, id, name, description, activityType, opeUrl, perfomerStr, afterImplStr) VALUES
 ('Order1AD01', '1', 'Order1PD01', 'start', 'start', '', 'start', NULL, NULL, 'return true;'),
 ('Order1AD02', '1', 'Order1PD01', 'audit', 'audit the order', 'audit the order', 'manual', '/order/audit?orderUuid=${orderUuid}', 'return userType + "," + userUuid;', 'return true;'),
 ('Order1AD03', '1', 'Order1PD01', 'end', 'end', '', 'end', NULL, NULL, NULL);
REPLACE INTO swf_transferdefine (uuid, delFlag, id, name, fromActivityUuid, toActivityUuid, conditionExpression) VALUES
 ('Order1TD01', '1', 'toAudit', 'to audit', 'Order1AD01', 'Order1AD02', 'return true;'),
 ('Order1TD02', '1', 'toEnd', 'to end', 'Order1AD02', 'Order1AD03', 'return true;');

REPLACE INTO swf_processInstance (uuid, delFlag, processDefineUuid, workTopic, workDesc, status) VALUES
 ('Order1PI01', '1', 'Order1PD01', 'order ORDER0001', '', 'running');
REPLACE INTO swf_DataInstance (uuid, delFlag, piUuid, dataId, dataValue) VALUES
 ('Order1DI01', '1', 'Order1PI01', 'piUuid', 'Order1PI01'),
 ('Order1DI02', '1', 'Order1PI01', 'orderUuid', 'ORDER0001'),
 ('Order1DI03', '1', 'Order1PI01', 'userType', 'sysmanager'),
 ('Order1DI04', '1', 'Order1PI01', 'userUuid', 'admin');
DELETE FROM swf_TransferInstance WHERE aiUuid IN (SELECT uuid FROM swf_activityInstance WHERE piUuid = 'Order1PI01');
DELETE FROM swf_activityInstance WHERE piUuid = 'Order1PI01';
REPLACE INTO swf_activityInstance (uuid, delFlag, piUuid, activityDefineUuid, workTopic, workDesc, status) VALUES
 ('Order1AI01', '1', 'Order1PI01', 'Order1AD01', 'start', '', 'over'),
 ('Order1AI02', '1', 'Order1PI01', 'Order1AD02', 'audit the order', 'audit the order', 'running');
REPLACE INTO swf_TransferInstance (uuid, delFlag, aiUuid, transferDefineUuid, status) VALUES
 ('Order1TI01', '1', 'Order1AI01', 'Order1TD01', 'Pass');
REPLACE INTO swf_workList (uuid, delFlag, aiUuid, userType, userUuid, workTopic, workDesc, opeUrl, status) VALUES
 ('WorkList0000000263', '1', 'Order1AI02', 'sysmanager', 'admin', 'audit the order', 'audit the order', '/order/audit?orderUuid=ORDER0001', 'init');
-- work items are numbered WorkList0000000001, ...: the numbers up to 300 stay reserved for this one
INSERT INTO sys_uuid (preKey, uuid) VALUES ('WorkList', 300) ON DUPLICATE KEY UPDATE uuid = GREATEST(uuid, 300);
