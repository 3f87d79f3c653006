/*
 * Passes the caller's list to ListViewAdapterPhrase as it is; vocabulary rows are already
 * DataModel, so no conversion is needed.
 */
package com.zaldetec.oromowordbook.Adapter;

import android.content.Context;

import com.zaldetec.oromowordbook.Database.DataModel;

import java.util.ArrayList;

/**
 * Vocabulary rows: each word and its meaning, filtered and acted on as phrase rows are.
 */
public class ListViewAdapterVocabulary extends ListViewAdapterPhrase {

    public ListViewAdapterVocabulary(Context context, ArrayList<DataModel> vocabularyList) {
        super(context, vocabularyList);
    }
}
