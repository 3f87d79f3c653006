/*
 * Hands the verbs to ListViewAdapterPhrase, copying them into a new ArrayList<DataModel> because
 * in Java a list of DataModelVerb is not a list of its supertype.
 */
package com.zaldetec.oromowordbook.Adapter;

import android.content.Context;

import com.zaldetec.oromowordbook.Database.DataModel;
import com.zaldetec.oromowordbook.Database.DataModelVerb;

import java.util.ArrayList;

/**
 * Verb rows: each verb and its meaning, filtered and acted on as phrase rows are.
 */
public class ListViewAdapterVerb extends ListViewAdapterPhrase {

    public ListViewAdapterVerb(Context context, ArrayList<DataModelVerb> verbList) {
        super(context, new ArrayList<DataModel>(verbList));
    }
}
