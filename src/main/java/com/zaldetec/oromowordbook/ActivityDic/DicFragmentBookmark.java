/*
 * Reuses DicFragmentHistory's list screen and swaps its two hooks: createAdapter loads
 * getAllBookmarks, and filter goes to this class's own adapter, since the base class's private
 * adapter field stays null here.
 */
package com.zaldetec.oromowordbook.ActivityDic;

import android.widget.BaseAdapter;

import com.zaldetec.oromowordbook.AdapterDic.DicLVAdapterBookmark;
import com.zaldetec.oromowordbook.Database.DbManager;

/**
 * The bookmarks, newest first, with a search box that filters them.
 */
public class DicFragmentBookmark extends DicFragmentHistory {

    private DicLVAdapterBookmark adapter;

    @Override
    BaseAdapter createAdapter(DbManager dbManager) {
        adapter = new DicLVAdapterBookmark(getActivity(), dbManager.getAllBookmarks());
        return adapter;
    }

    @Override
    void filter(String text) {
        adapter.filter(text);
    }
}
