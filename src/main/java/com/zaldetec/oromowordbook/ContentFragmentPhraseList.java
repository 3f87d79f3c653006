/*
 * Shows every phrase from the database in a searchable list. DbManager supplies the phrases, which
 * back a ListViewAdapterPhrase on the shared list layout. One text watcher lowercases each query
 * and hands it to the adapter's filter. A second watcher toggles a clear icon on the right of the
 * field, and the touch listener empties the field when that icon is tapped.
 */
package com.zaldetec.oromowordbook;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.zaldetec.oromowordbook.Adapter.ListViewAdapterPhrase;
import com.zaldetec.oromowordbook.Database.DataModel;
import com.zaldetec.oromowordbook.Database.DbManager;
import com.zaldetec.oromowordbook.Database.SharPrefManager;

import java.util.ArrayList;
import java.util.Locale;

public class ContentFragmentPhraseList extends Fragment {
    private EditText filterText = null;
    ArrayList<DataModel> arraylist = new ArrayList<>();

    private DbManager dbManager;

    ListViewAdapterPhrase adapterSearch;
    Context mContext;
    SharPrefManager sharPrefManager;

    /**
     * Drawn at fixed 35 by 35 bounds, so its size on screen does not follow the image's own size.
     */
    private Drawable clearIcon;


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_listview,
                container, false);


        mContext = getActivity();
        sharPrefManager = new SharPrefManager(mContext);

        init(rootView);

        dbManager = new DbManager(mContext);
        // Replaces the empty list held by the field; the adapter receives this returned list.
        arraylist = dbManager.getAllPhrases();
        adapterSearch = new ListViewAdapterPhrase(mContext, arraylist);

        ListView list = rootView.findViewById(R.id.listViewSentence);
        list.setEmptyView(rootView.findViewById(R.id.empty));
        list.setAdapter(adapterSearch);

        // Also fires for the setText("") below, so the adapter's filter first runs with an empty
        // query during setup.
        filterText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                String text = filterText.getText().toString().toLowerCase(Locale.getDefault());
                adapterSearch.filter(text);
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });


        // Set default text to empty
        filterText.setText("");
        // API 21 and later load the icon through ContextCompat; earlier versions use
        // Resources.getDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            clearIcon = ContextCompat.getDrawable(mContext, R.drawable.clear);
        } else {
            clearIcon = getResources().getDrawable(R.drawable.clear);
        }
        // These intrinsic bounds last only until the 35-pixel bounds two lines below replace them.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        filterText.setCompoundDrawables(null, null, null, null);
        clearIcon.setBounds(0, 0, 35, 35);

        filterText.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Position 2 of the drawables array is the right side; no icon there means the tap
                // is ignored.
                if (filterText.getCompoundDrawables()[2] == null) {
                    return false;
                }

                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }

                // The hit zone is measured with the icon's intrinsic width, not with its 35-pixel
                // drawn bounds.
                if (event.getX() > filterText.getWidth() - filterText.getPaddingRight() - clearIcon.getIntrinsicWidth()) {
                    // Clearing the text runs both watchers, resetting the filter and hiding the
                    // icon.
                    filterText.setText("");
                    filterText.setCompoundDrawables(null, null, null, null);


                }

                // Always returning false leaves the EditText's own touch behaviour in place.
                return false;
            }
        });


        filterText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A non-empty query shows the icon, and an empty one removes it.
                filterText.setCompoundDrawables(null, null, filterText.getText().toString().equals("") ? null : clearIcon, null);
                clearIcon.setBounds(0, 0, 35, 35);
            }


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        return rootView;
    }

    private void init(View rootView) {
        filterText = rootView.findViewById(R.id.editText);

    }

}
