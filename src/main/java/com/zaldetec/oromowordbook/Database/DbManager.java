/*
 * Every public method opens the database through getReadableDatabase or getWritableDatabase, and
 * the first such call runs onCreate, which loads the assets. Queries go through two readers:
 * getDataModels fills DataModel by column name for the word-book tables, and getDataModelDics
 * builds DataModelDic by column position for dictionary, history and bookmark. Each query's column
 * list must match the reader it goes to.
 */
package com.zaldetec.oromowordbook.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * The word book and dictionary database. It is created from assets/schema.sql and filled from
 * assets/seed.sql on first use. In every word-book table, sentence is the English text and meaning
 * the Oromo one.
 */
public class DbManager extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "oromo_word_book.db";
    private static final int DATABASE_VERSION = 1;
    private final Context mContext;

    public DbManager(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        mContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // schema.sql must come first so the tables exist before seed.sql inserts into them.
        for (String file : new String[]{"schema.sql", "seed.sql"}) {
            try (InputStream in = mContext.getAssets().open(file);
                 Scanner scanner = new Scanner(in, "UTF-8")) {
                // One statement per ';' at a line end.
                for (String statement : scanner.useDelimiter("\\A").next().split(";\\s*\\n")) {
                    // The \A delimiter makes next() return the whole file, and split cuts after
                    // each semicolon that ends a line: "CREATE TABLE t(x);\n\nINSERT INTO t
                    // VALUES(1);\n" gives the two statements without their semicolons, and pieces
                    // holding only blanks are skipped here.
                    if (!statement.trim().isEmpty()) {
                        db.execSQL(statement);
                    }
                }
            } catch (IOException e) {
                // Thrown from inside onCreate, so the open call that triggered it fails;
                // SQLiteOpenHelper runs onCreate in a transaction, so nothing half-built is kept
                // and the next open tries again.
                throw new IllegalStateException("Cannot read " + file, e);
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public ArrayList<DataModel> getAllCategory() {
        return getDataModels("SELECT * FROM category ORDER BY rowid");
    }

    public ArrayList<DataModel> getCategoryEntries(String category) {
        // The key is bound as a parameter; an unknown key gives an empty list.
        return getDataModels("SELECT * FROM category_entry WHERE category = ? ORDER BY rowid", category);
    }

    public ArrayList<DataModel> getAllPhrases() {
        return getDataModels("SELECT * FROM phrase ORDER BY rowid");
    }

    public ArrayList<DataModel> getAllVocabulary() {
        return getDataModels("SELECT * FROM vocabulary ORDER BY rowid");
    }

    /**
     * Same loop as getDataModels but builds DataModelVerb, so the list has the type
     * ListViewAdapterVerb takes.
     */
    public ArrayList<DataModelVerb> getAllVerbs() {
        ArrayList<DataModelVerb> verbs = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery("SELECT * FROM verb ORDER BY rowid", null);
        while (cursor.moveToNext()) {
            verbs.add(readDataModel(cursor, new DataModelVerb()));
        }
        cursor.close();
        return verbs;
    }

    /**
     * The example sentences whose English holds englishWord or whose Oromo holds oromoWord.
     */
    public ArrayList<DataModel> getSentences(String englishWord, String oromoWord) {
        // Substring match on either column: a sentence holding water in its English or bishaan in
        // its Oromo comes back. SQLite's LIKE ignores case for ASCII letters.
        return getDataModels("SELECT * FROM example_sentence WHERE sentence LIKE ? OR meaning LIKE ? ORDER BY rowid",
                "%" + englishWord + "%", "%" + oromoWord + "%");
    }

    /**
     * Looks a word up, ignoring case, from English when fromEnglish is set and from Oromo
     * otherwise. The entry's word is in the language looked up from and its meaning in the other;
     * null when the dictionary does not have the word.
     */
    public DataModelDic getWord(String word, boolean fromEnglish) {
        // Both queries put the looked-up side at position 1 and a constant '' as the fifth column,
        // so a lookup's sentence is always empty; NOCASE folds ASCII letters only, so Water finds
        // water.
        String sql = fromEnglish
                ? "SELECT _id, word, meaning, pos, '' FROM dictionary WHERE word = ? COLLATE NOCASE"
                : "SELECT _id, meaning, word, pos, '' FROM dictionary WHERE meaning = ? COLLATE NOCASE";
        ArrayList<DataModelDic> found = getDataModelDics(sql, word.trim());
        // With several matching rows only the first returned is used.
        return found.isEmpty() ? null : found.get(0);
    }

    public long insertHistory(DataModelDic dataModelDic) {
        // Writes word, meaning and pos with an id the database picks; the sentence is not stored,
        // and getAllHistory reads '' in its place.
        return getWritableDatabase().insert("history", null, wordValues(dataModelDic));
    }

    public ArrayList<DataModelDic> getAllHistory() {
        // Highest _id first, so the latest row leads as long as ids grow.
        return getDataModelDics("SELECT _id, word, meaning, pos, '' FROM history ORDER BY _id DESC");
    }

    /**
     * Adds a bookmark with an id of the database's choosing; -1 when it is already there.
     */
    public long insertBookmark(DataModelDic dataModelDic) {
        ContentValues values = wordValues(dataModelDic);
        // Only bookmarks keep the sentence, which getAllBookmarks reads back as the fifth column.
        values.put("sentence", dataModelDic.getSentence());
        return getWritableDatabase().insert("bookmark", null, values);
    }

    private static ContentValues wordValues(DataModelDic dataModelDic) {
        ContentValues values = new ContentValues();
        values.put("word", dataModelDic.getWord());
        values.put("meaning", dataModelDic.getMeaning());
        values.put("pos", dataModelDic.getPos());
        return values;
    }

    public ArrayList<DataModelDic> getAllBookmarks() {
        return getDataModelDics("SELECT _id, word, meaning, pos, sentence FROM bookmark ORDER BY _id DESC");
    }

    public void deleteSingalBookmark(int id) {
        // Deletes by _id, the value get_id returns for a row read from getAllBookmarks; an id with
        // no row deletes nothing.
        getWritableDatabase().delete("bookmark", "_id = ?", new String[]{String.valueOf(id)});
    }

    /**
     * Adds a pair to the short list; -1 when it is already there.
     */
    public long insertShortList(String meaning, String sentence) {
        ContentValues values = new ContentValues();
        values.put("meaning", meaning);
        values.put("sentence", sentence);
        return getWritableDatabase().insert("short_list", null, values);
    }

    private ArrayList<DataModel> getDataModels(String sql, String... args) {
        ArrayList<DataModel> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery(sql, args);
        while (cursor.moveToNext()) {
            list.add(readDataModel(cursor, new DataModel()));
        }
        cursor.close();
        return list;
    }

    // Fills the fields whose columns the query has; the others stay null.
    private static <T extends DataModel> T readDataModel(Cursor cursor, T model) {
        model.setCategory(column(cursor, "category"));
        model.setCategoryTwo(column(cursor, "category_two"));
        model.setImgLocation(column(cursor, "img_location"));
        model.setHaveImage(column(cursor, "have_image"));
        model.setSentence(column(cursor, "sentence"));
        model.setMeaning(column(cursor, "meaning"));
        return model;
    }

    private static String column(Cursor cursor, String name) {
        // getColumnIndex gives -1 for a column the query lacks, which becomes null here.
        int index = cursor.getColumnIndex(name);
        return index < 0 ? null : cursor.getString(index);
    }

    // Reads _id, word, meaning, pos and sentence, in that order.
    private ArrayList<DataModelDic> getDataModelDics(String sql, String... args) {
        ArrayList<DataModelDic> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery(sql, args);
        while (cursor.moveToNext()) {
            // Positions, not names: getWord relies on this to swap word and meaning by column
            // order.
            list.add(new DataModelDic(cursor.getInt(0), cursor.getString(1), cursor.getString(2),
                    cursor.getString(3), cursor.getString(4)));
        }
        cursor.close();
        return list;
    }
}
