CREATE TABLE android_metadata (locale TEXT DEFAULT 'en_US');
INSERT INTO android_metadata VALUES ('en_US');
CREATE TABLE words (_woid INTEGER PRIMARY KEY, wo_name TEXT NOT NULL, wo_letter TEXT DEFAULT '',
  wo_tries INTEGER DEFAULT 0, wo_points INTEGER DEFAULT 0, wo_completed INTEGER DEFAULT 0,
  wo_image_sdcard INTEGER DEFAULT 0, wo_order INTEGER DEFAULT 0, wo_status TEXT DEFAULT '', wo_web_id INTEGER);
CREATE TABLE helps (_he_id INTEGER PRIMARY KEY AUTOINCREMENT, he_word TEXT, he_facebook INTEGER DEFAULT 0,
  he_twitter INTEGER DEFAULT 0, he_hide INTEGER DEFAULT 0, he_letter INTEGER DEFAULT 0, he_solution INTEGER DEFAULT 0);
CREATE TABLE coins (_coid INTEGER PRIMARY KEY, total_coins INTEGER DEFAULT 0, used_coins INTEGER DEFAULT 0);
INSERT INTO coins (_coid, total_coins, used_coins) VALUES (1, 75, 0);
INSERT INTO words (_woid, wo_name, wo_order, wo_web_id) VALUES
  (251, 'WATER', 1, 251), (252, 'MUSIC', 2, 252), (253, 'COLD', 3, 253), (254, 'LIGHT', 4, 254),
  (255, 'SPEED', 5, 255), (256, 'ICE CREAM', 6, 256), (257, 'GARDEN', 7, 257), (258, 'TRAVEL', 8, 258),
  (259, 'BRIDGE', 9, 259), (260, 'SUMMER', 10, 260), (261, 'PAPER', 11, 261), (262, 'WINTER', 12, 262);
