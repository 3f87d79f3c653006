/*
 * onCreateView builds the list once: createAdapter gets a new DbManager and loads the rows then,
 * so words looked up later appear only when the view is made again. Every edit of the search box,
 * a setText included, reaches filter through afterTextChanged. createAdapter and filter are the
 * hooks a subclass overrides as a pair.
 */
package com.zaldetec.oromowordbook.ActivityDic;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.zaldetec.oromowordbook.AdapterDic.DicLVAdapterHistory;
import com.zaldetec.oromowordbook.Database.DbManager;
import com.zaldetec.oromowordbook.R;

/**
 * The words looked up, newest first, with a search box that filters them. DicFragmentBookmark
 * shows the bookmarks the same way.
 */
public class DicFragmentHistory extends Fragment {

    private DicLVAdapterHistory adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_listview, container, false);
        ListView list = rootView.findViewById(R.id.listViewSentence);
        // Shown in place of the list whenever the adapter has no rows, as with an empty history or
        // a filter that matches nothing.
        list.setEmptyView(rootView.findViewById(R.id.empty));
        list.setAdapter(createAdapter(new DbManager(getActivity())));

        ((EditText) rootView.findViewById(R.id.editText)).addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                filter(s.toString());
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        return rootView;
    }

    /**
     * Must run before filter, since filter uses the adapter field set here.
     */
    BaseAdapter createAdapter(DbManager dbManager) {
        adapter = new DicLVAdapterHistory(getActivity(), dbManager.getAllHistory());
        return adapter;
    }

    void filter(String text) {
        adapter.filter(text);
    }
}
