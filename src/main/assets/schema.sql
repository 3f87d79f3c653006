-- Run by DbManager when it creates the database, before seed.sql.
CREATE TABLE category (
    category TEXT PRIMARY KEY,
    category_two TEXT NOT NULL,
    img_location TEXT NOT NULL,
    have_image TEXT NOT NULL
);
CREATE TABLE category_entry (
    category TEXT NOT NULL REFERENCES category (category),
    sentence TEXT NOT NULL,
    meaning TEXT NOT NULL,
    img_location TEXT
);
CREATE TABLE phrase (sentence TEXT NOT NULL, meaning TEXT NOT NULL);
CREATE TABLE verb (sentence TEXT NOT NULL, meaning TEXT NOT NULL);
CREATE TABLE vocabulary (sentence TEXT NOT NULL, meaning TEXT NOT NULL);
CREATE TABLE example_sentence (sentence TEXT NOT NULL, meaning TEXT NOT NULL);
CREATE TABLE dictionary (
    _id INTEGER PRIMARY KEY,
    word TEXT NOT NULL,
    meaning TEXT NOT NULL,
    pos TEXT NOT NULL
);
-- A word looked up again moves to the top of the history instead of standing twice.
CREATE TABLE history (
    _id INTEGER PRIMARY KEY AUTOINCREMENT,
    word TEXT NOT NULL,
    meaning TEXT NOT NULL,
    pos TEXT NOT NULL,
    UNIQUE (word, meaning, pos) ON CONFLICT REPLACE
);
CREATE TABLE bookmark (
    _id INTEGER PRIMARY KEY AUTOINCREMENT,
    word TEXT NOT NULL,
    meaning TEXT NOT NULL,
    pos TEXT NOT NULL,
    sentence TEXT NOT NULL,
    UNIQUE (word, meaning, pos)
);
CREATE TABLE short_list (
    meaning TEXT NOT NULL,
    sentence TEXT NOT NULL,
    UNIQUE (meaning, sentence)
);
