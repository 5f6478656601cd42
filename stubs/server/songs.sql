-- Made-up songs for the song server stand-in.
CREATE TABLE song (id INT PRIMARY KEY, artist VARCHAR(100), title VARCHAR(200), lyrics VARCHAR(2000));
INSERT INTO song VALUES (1, 'STEVE CROWN', 'Morning Light', 'The morning light is on my door');
INSERT INTO song VALUES (2, 'STEVE CROWN', 'River Of Grace', 'Down by the river I will stay');
INSERT INTO song VALUES (3, 'OTHER SINGER', 'Far Away Town', 'Far away is the town I knew');
INSERT INTO song VALUES (4, 'STEVE CROWN', 'Open Sky', 'Under the open sky we sing');
