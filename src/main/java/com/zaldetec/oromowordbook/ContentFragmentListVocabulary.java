/*
 * Shows the full vocabulary list from the database with a search field that filters it as the user
 * types. The words come from DbManager and go into a ListViewAdapterVocabulary that backs the list
 * view. The first text watcher sends the lowercased text to the adapter's filter. The second
 * watcher shows a clear icon only while the field is non-empty, and the touch listener wipes the
 * text when that icon is pressed.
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
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.zaldetec.oromowordbook.Adapter.ListViewAdapterVocabulary;
import com.zaldetec.oromowordbook.Database.DataModel;
import com.zaldetec.oromowordbook.Database.DbManager;

import java.util.ArrayList;
import java.util.Locale;

public class ContentFragmentListVocabulary extends Fragment {
    private EditText filterText = null;
    ArrayList<DataModel> arraylist = new ArrayList<>();
    private ArrayAdapter<String> listAdapter;
    private DbManager dbManager;
    ListViewAdapterVocabulary adapterSearch;
    Context mContext;
    /**
     * Shared by the touch listener and the icon watcher; both hide or show this same instance, and
     * its bounds are pinned to 35 by 35 pixels.
     */
    private Drawable clearIcon;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_listview,
                container, false);

        mContext = getActivity();
        init(rootView);

        // Created after init so that filterText already exists; the returned list replaces the
        // empty one the field started with.
        dbManager = new DbManager(mContext);
        //get all vocabulary and store into the array list
        arraylist = dbManager.getAllVocabulary();
        //load adapter with this list and send context and list to the adapter
        adapterSearch = new ListViewAdapterVocabulary(mContext, arraylist);
        //getting list view from the layout file
        ListView list = rootView.findViewById(R.id.listViewSentence);
        //send empty view to the list view to be shown when there is nothing on the list.
        list.setEmptyView(rootView.findViewById(R.id.empty));
        //set the adapter to the list view.
        list.setAdapter(adapterSearch);

        // Runs after each change, so it also handles the setText("") below, filtering the adapter
        // once with an empty string during setup.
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
        // From API 21 up the icon comes from ContextCompat; older devices use the
        // Resources.getDrawable call instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            clearIcon = ContextCompat.getDrawable(mContext, R.drawable.clear);
        } else {
            clearIcon = getResources().getDrawable(R.drawable.clear);
        }
        // setCompoundDrawables needs bounds already set on the drawable; the 35 by 35 bounds two
        // lines down override these intrinsic ones.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        filterText.setCompoundDrawables(null, null, null, null);
        clearIcon.setBounds(0, 0, 35, 35);


        filterText.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // With no right-hand drawable set, there is nothing to tap, so the event is passed
                // on.
                if (filterText.getCompoundDrawables()[2] == null) {
                    return false;
                }

                // Acting only on finger release clears the text once per tap rather than on every
                // move event.
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }

                // Hit area begins at width minus right padding minus intrinsic width, e.g. 600 -
                // 20 - 48 = 532 in view pixels.
                if (event.getX() > filterText.getWidth() - filterText.getPaddingRight() - clearIcon.getIntrinsicWidth()) {
                    // This edit triggers both watchers: the adapter is refiltered with an empty
                    // query and the icon watcher removes the icon.
                    filterText.setText("");
                    filterText.setCompoundDrawables(null, null, null, null);


                }

                // False keeps normal EditText touch handling, such as focus and cursor placement,
                // running after the check.
                return false;
            }
        });


        filterText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The icon appears on the first typed character and disappears when the text is
                // emptied.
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
