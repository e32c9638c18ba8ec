CREATE TABLE chapter (_id INTEGER PRIMARY KEY, chapter_name TEXT, sub_chapter_number INTEGER);
CREATE TABLE subchapter (_id INTEGER PRIMARY KEY, chapter_id INTEGER, chapter_name TEXT, doc_type INTEGER);
CREATE TABLE pages (_id INTEGER PRIMARY KEY, chapter_id INTEGER, subchapter_id INTEGER, text TEXT);
CREATE TABLE questions (_id INTEGER PRIMARY KEY, chapter_id INTEGER, subchapter_id INTEGER, text TEXT);
INSERT INTO chapter VALUES (1, 'Introduction', 0), (2, 'Grammar', 2), (3, 'Exam Practice', 2);
INSERT INTO subchapter VALUES (1, 2, 'Nouns', 0), (2, 2, 'Verbs', 0), (3, 3, 'Mock Test 1', 1), (4, 3, 'Exam Tips', 0);
INSERT INTO pages VALUES (1, 1, 0, 'How to use this book.'), (2, 1, 0, 'Study one chapter a day.'),
 (3, 2, 1, 'A noun names a person, place or thing.'), (4, 2, 2, 'A verb names an action.'),
 (5, 3, 4, 'Read every question twice.');
INSERT INTO questions VALUES (1, 3, 3, '1. Which word is a noun: run, table, quickly?'),
 (2, 3, 3, '2. Which word is a verb: blue, jump, chair?');
