/*
 * Fields are final and set only by the constructor; DbManager builds one from the query positions
 * _id, word, meaning, pos, sentence.
 */
package com.zaldetec.oromowordbook.Database;

/**
 * A dictionary entry as history and bookmarks keep it: the word, its meaning in the other
 * language, its part of speech and a sentence.
 */
public class DataModelDic {

    /**
     * insertHistory and insertBookmark ignore this value; the database picks the stored id.
     */
    private final int id;
    private final String word;
    private final String meaning;
    private final String pos;
    private final String sentence;

    public DataModelDic(int id, String word, String meaning, String pos, String sentence) {
        this.id = id;
        this.word = word;
        this.meaning = meaning;
        this.pos = pos;
        this.sentence = sentence;
    }

    public int get_id() {
        return id;
    }

    public String getWord() {
        return word;
    }

    public String getMeaning() {
        return meaning;
    }

    public String getPos() {
        return pos;
    }

    public String getSentence() {
        return sentence;
    }
}
