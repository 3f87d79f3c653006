/*
 * Each getter reads one key of a single private preferences file and returns its default while
 * nothing is stored; each setter saves with apply, so later reads in the process see the new value
 * at once while the disk write happens in the background. Every instance, from any Context, sees
 * the same values, which is how one screen hands values to the next.
 */
package com.zaldetec.oromowordbook.Database;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings and screen-to-screen values, kept in SharedPreferences so they outlive the
 * activity that wrote them.
 */
public class SharPrefManager {

    /**
     * Names the file; changing it leaves earlier values behind in the old file.
     */
    private static final String PREF_NAME = "oromo_word_book";
    private final SharedPreferences sharedPreferences;

    public SharPrefManager(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    // True while history or bookmarks are shown in the dictionary screen.
    public boolean getTf() {
        return sharedPreferences.getBoolean("tf", false);
    }

    public void setTf(boolean tf) {
        sharedPreferences.edit().putBoolean("tf", tf).apply();
    }

    // True for English to Oromo, false for Oromo to English.
    public boolean getDictionary() {
        // Defaults to true, so a first run opens English to Oromo.
        return sharedPreferences.getBoolean("dictionary", true);
    }

    public void setDictionary(boolean dictionary) {
        sharedPreferences.edit().putBoolean("dictionary", dictionary).apply();
    }

    public boolean getAdTf() {
        return sharedPreferences.getBoolean("adTf", false);
    }

    public void setAdTf(boolean adTf) {
        sharedPreferences.edit().putBoolean("adTf", adTf).apply();
    }

    // Title taps since the last interstitial; it starts at 1, as after a closed ad.
    public int getDictCounter() {
        return sharedPreferences.getInt("dictCounter", 1);
    }

    public void setDictCounter(int dictCounter) {
        sharedPreferences.edit().putInt("dictCounter", dictCounter).apply();
    }

    public boolean getOpenTf() {
        return sharedPreferences.getBoolean("openTf", false);
    }

    public void setOpenTf(boolean openTf) {
        sharedPreferences.edit().putBoolean("openTf", openTf).apply();
    }

    public boolean getNightMode() {
        return sharedPreferences.getBoolean("nightMode", false);
    }

    // The category that CategoryWBDetailsActivity shows, its title and whether it has pictures.
    public String getCatagory() {
        // The stored key selects rows in getCategoryEntries, so it must equal a category column
        // value.
        return sharedPreferences.getString("catagory", "");
    }

    public void setCatagory(String catagory) {
        sharedPreferences.edit().putString("catagory", catagory).apply();
    }

    public String getCatagoryTwo() {
        return sharedPreferences.getString("catagoryTwo", "");
    }

    public void setCatagoryTwo(String catagoryTwo) {
        sharedPreferences.edit().putString("catagoryTwo", catagoryTwo).apply();
    }

    public boolean getYesNoPic() {
        // Defaults to false, so with no stored flag CategoryWBDetailsActivity hides the pictures.
        return sharedPreferences.getBoolean("yesNoPic", false);
    }

    public void setYesNoPic(boolean yesNoPic) {
        sharedPreferences.edit().putBoolean("yesNoPic", yesNoPic).apply();
    }

    public void setMemory(int memory) {
        sharedPreferences.edit().putInt("memory", memory).apply();
    }
}
