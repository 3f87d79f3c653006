-- English and Afaan Oromoo: sentence is English, meaning is Oromo.
INSERT INTO category VALUES
    ('greetings', 'Greetings', 'cat_greetings', 'no'),
    ('numbers', 'Numbers', 'cat_numbers', 'no'),
    ('animals', 'Animals', 'cat_animals', 'yes'),
    ('colours', 'Colours', 'cat_colours', 'yes');
INSERT INTO category_entry VALUES
    ('greetings', 'Hello', 'Akkam', NULL),
    ('greetings', 'Thank you', 'Galatoomi', NULL),
    ('greetings', 'Goodbye', 'Nagaatti', NULL),
    ('numbers', 'One', 'Tokko', NULL),
    ('numbers', 'Two', 'Lama', NULL),
    ('numbers', 'Three', 'Sadii', NULL),
    ('numbers', 'Four', 'Afur', NULL),
    ('animals', 'Dog', 'Saree', 'animal_dog'),
    ('animals', 'Cat', 'Adurree', 'animal_cat'),
    ('animals', 'Cow', 'Sa''a', 'animal_cow'),
    ('colours', 'Red', 'Diimaa', 'colour_red'),
    ('colours', 'Green', 'Magariisa', 'colour_green'),
    ('colours', 'Black', 'Gurraacha', 'colour_black');
INSERT INTO phrase VALUES
    ('How are you?', 'Akkam jirta?'),
    ('I am fine, thank you.', 'Nagaa dha, galatoomi.'),
    ('What is your name?', 'Maqaan kee eenyu?'),
    ('Where are you from?', 'Eessaa dhufte?'),
    ('Welcome.', 'Baga nagaan dhufte.'),
    ('Goodbye.', 'Nagaatti.');
INSERT INTO verb VALUES
    ('to go', 'deemuu'),
    ('to come', 'dhufuu'),
    ('to eat', 'nyaachuu'),
    ('to drink', 'dhuguu'),
    ('to read', 'dubbisuu'),
    ('to write', 'barreessuu');
INSERT INTO vocabulary VALUES
    ('house', 'mana'),
    ('sun', 'aduu'),
    ('day', 'guyyaa'),
    ('night', 'halkan'),
    ('town', 'magaalaa'),
    ('road', 'karaa');
INSERT INTO dictionary (word, meaning, pos) VALUES
    ('water', 'bishaan', 'noun'),
    ('house', 'mana', 'noun'),
    ('book', 'kitaaba', 'noun'),
    ('friend', 'hiriyaa', 'noun'),
    ('good', 'gaarii', 'adjective'),
    ('big', 'guddaa', 'adjective'),
    ('go', 'deemuu', 'verb'),
    ('eat', 'nyaachuu', 'verb');
INSERT INTO example_sentence VALUES
    ('I drink water every day.', 'Ani guyyaa guyyaan bishaan nan dhuga.'),
    ('Please give me some water.', 'Maaloo bishaan naaf kenni.'),
    ('This is my house.', 'Kun mana kooti.'),
    ('She reads a book in the house.', 'Isheen mana keessatti kitaaba dubbisti.'),
    ('He is a good friend.', 'Inni hiriyaa gaarii dha.');
