/*
 * Runs DbManager on Robolectric's application, so onCreate builds and seeds the database from the
 * real assets and getWord finds words from seed.sql.
 */
package com.zaldetec.oromowordbook.Database;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * The database rules that the dictionary's lists rest on; the screens' tests cover the rest.
 */
@RunWith(RobolectricTestRunner.class)
public class DbManagerTest {

    @Test
    public void historyKeepsOneRowPerWordNewestFirst() {
        DbManager dbManager = new DbManager(RuntimeEnvironment.getApplication());
        dbManager.insertHistory(dbManager.getWord("water", true));
        dbManager.insertHistory(dbManager.getWord("house", true));
        dbManager.insertHistory(dbManager.getWord("water", true));
        ArrayList<DataModelDic> history = dbManager.getAllHistory();
        // insertHistory adds a row on every call, so a count of two expects the history table
        // itself to keep one row per word, with water first as the latest.
        assertEquals(2, history.size());
        assertEquals("water", history.get(0).getWord());
    }
}
