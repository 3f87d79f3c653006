/*
 * Lists every verb stored in the database and lets the user narrow the list by typing.
 * onCreateView loads the verbs through DbManager into a ListViewAdapterVerb and puts that adapter
 * on the list. It then attaches two text watchers to the search field: one passes the lowercased
 * query to the adapter's filter, and the other shows a clear icon at the right end while the field
 * holds text. A touch listener empties the field when that icon is tapped, and both watchers then
 * react to the change.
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

import com.zaldetec.oromowordbook.Adapter.ListViewAdapterVerb;
import com.zaldetec.oromowordbook.Database.DataModelVerb;
import com.zaldetec.oromowordbook.Database.DbManager;
import com.zaldetec.oromowordbook.Database.SharPrefManager;

import java.util.ArrayList;
import java.util.Locale;

public class ContentFragmentListVerb extends Fragment {
    private EditText filterText = null;
    ArrayList<DataModelVerb> arraylist = new ArrayList<>();

    private DbManager dbManager;
    ListViewAdapterVerb adapterSearch;
    Context mContext;
    SharPrefManager sharPrefManager;

    /**
     * Loaded once in onCreateView; setCompoundDrawables draws it at the bounds set on it, which
     * end up as a fixed 35 by 35 pixels.
     */
    private Drawable clearIcon;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_listview,
                container, false);
//set context
        mContext = getActivity();
        sharPrefManager = new SharPrefManager(mContext);
        // Must run before any listener is attached, because it assigns filterText, which every
        // listener below reads.
        init(rootView);


        dbManager = new DbManager(mContext);
        //get all verbs and store into the array list
        arraylist = dbManager.getAllVerbs();
        //load adapter with this list and send context and list to the adapter
        adapterSearch = new ListViewAdapterVerb(mContext, arraylist);
        //getting list view from the layout file
        ListView list = rootView.findViewById(R.id.listViewSentence);
        //send empty view to the list view to be shown when there is nothing on the list.
        list.setEmptyView(rootView.findViewById(R.id.empty));
        //set the adapter to the list view.
        list.setAdapter(adapterSearch);

        // Fires after every edit, including the setText("") just below, so during setup the
        // adapter is filtered once with an empty query.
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
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            clearIcon = ContextCompat.getDrawable(mContext, R.drawable.clear);
        } else {
            clearIcon = getResources().getDrawable(R.drawable.clear);
        }
        // These intrinsic bounds are replaced two lines later by the 35 by 35 box that the icon is
        // actually drawn in.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        filterText.setCompoundDrawables(null, null, null, null);
        clearIcon.setBounds(0, 0, 35, 35);


        filterText.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Index 2 of the array is the right-hand drawable; with no icon showing, the touch
                // is left to the EditText.
                if (filterText.getCompoundDrawables()[2] == null) {
                    return false;
                }

                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }

                // A tap counts as hitting the icon when it lands right of width minus right
                // padding minus the icon's intrinsic width, which can differ from the 35-pixel
                // drawn size.
                if (event.getX() > filterText.getWidth() - filterText.getPaddingRight() - clearIcon.getIntrinsicWidth()) {
                    // Emptying the field runs both watchers, so the list is refiltered with an
                    // empty query and the icon is also hidden.
                    filterText.setText("");
                    filterText.setCompoundDrawables(null, null, null, null);


                }

                // Returning false lets the EditText handle the event too, so focus and cursor
                // placement still work after a tap.
                return false;
            }
        });


        filterText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the icon only for non-empty text: typing one letter attaches it, and
                // deleting that letter removes it again.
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
