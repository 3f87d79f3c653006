/*
 * Lists dictionary lookup history, showing word, meaning and part of speech on each row, and
 * offers to bookmark an entry when its row is tapped. getView binds recycled rows through a
 * ViewHolder and sets a click listener that opens a yes/no dialog for that position. Answering yes
 * copies the entry's word, meaning and part of speech into a new bookmark record through
 * DbManager. filter narrows the shown list in place, drawing only from the copy taken when the
 * adapter was built.
 */
package com.zaldetec.oromowordbook.AdapterDic;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.zaldetec.oromowordbook.Database.DataModelDic;
import com.zaldetec.oromowordbook.Database.DbManager;
import com.zaldetec.oromowordbook.Database.SharPrefManager;
import com.zaldetec.oromowordbook.R;
import com.zaldetec.oromowordbook.Utility.TextToVoice;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DicLVAdapterHistory extends BaseAdapter {

    DicLVAdapterHistory dicLVAdapterHistory;
    TextToVoice textToVoice;
    private SharPrefManager prefManager;
    Context mContext;
    LayoutInflater inflater;
    private List<DataModelDic> arrayHistoryList = null;
    private ArrayList<DataModelDic> arraylist;
    DbManager dbManager;

    /**
     * historyList is kept and changed in place by filter, so the caller's list changes too.
     * arraylist is a separate copy of its contents at construction, and filter restores from it.
     */
    public DicLVAdapterHistory(Context context, List<DataModelDic> historyList) {
        this.mContext = context;
        this.arrayHistoryList = historyList;
        inflater = LayoutInflater.from(mContext);
        this.arraylist = new ArrayList<>();
        this.arraylist.addAll(historyList);
        dicLVAdapterHistory = this;
        textToVoice = new TextToVoice();
        prefManager = new SharPrefManager(mContext);
        textToVoice.init(mContext);
        dbManager = new DbManager(context);

    }

    private static class ViewHolder {
        TextView tvWord;
        TextView tvMeaning;
        TextView tvPos;

    }

    @Override
    public int getCount() {
        return arrayHistoryList.size();
    }

    @Override
    public DataModelDic getItem(int position) {
        return arrayHistoryList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        // Inflates and looks up the child views only for a new row. Recycled rows reuse the holder
        // kept in their tag.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.dic_single_item_history, null);
            // Locate the views in the list item layout
            holder.tvWord = view.findViewById(R.id.textViewWord);
            holder.tvMeaning =  view.findViewById(R.id.textViewMeaning);
            holder.tvPos = view.findViewById(R.id.textViewPos);
            view.setTag(holder);
        } else {
            holder = (DicLVAdapterHistory.ViewHolder) view.getTag();
        }

        // Set the text word to the TextView
        holder.tvWord.setText(arrayHistoryList.get(position).getWord());
        holder.tvMeaning.setText(arrayHistoryList.get(position).getMeaning());
        holder.tvPos.setText(arrayHistoryList.get(position).getPos());
        // The listener is replaced on every bind, so a recycled row opens the dialog for its
        // current position, not the one it showed before.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialogBookMark(mContext, position);
            }
        });

        return view;
    }

    // Filter by word or meaning
    public void filter(String str) {
        str = str.toLowerCase(Locale.getDefault());
        arrayHistoryList.clear();
        // Matching is a case-insensitive substring search under the default locale. The word is
        // tested first, and the else-if stops an entry being added twice when both fields match.
        // Entries that match neither field are dropped until a shorter or empty query brings them
        // back from arraylist.
        if (str.length() == 0) {
            arrayHistoryList.addAll(arraylist);
        } else {
            for (DataModelDic wp : arraylist) {
                if (wp.getWord().toLowerCase(Locale.getDefault()).contains(str)) {
                    arrayHistoryList.add(wp);
                } else if (wp.getMeaning().toLowerCase(Locale.getDefault()).contains(str)) {
                    arrayHistoryList.add(wp);
                }
            }
        }
        notifyDataSetChanged();
    }

    //List Items Click Event
    protected void myDialogBookMark(final Context mContext, final int position) {
        //-----------Alert Dialog---------
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(mContext.getString(R.string.string_sortlist_dialog));

        builder.setCancelable(true)
                .setPositiveButton(mContext.getString(R.string.string_yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        // The bookmark gets the fixed sentence "NA", which the bookmark adapter's
                        // under-4-characters check keeps hidden. The entry is read by position
                        // when Yes is pressed, so it is whatever the shown list holds at that
                        // index at that moment.
                        DataModelDic dataModel = new DataModelDic(1,
                                arrayHistoryList.get(position).getWord(),
                                arrayHistoryList.get(position).getMeaning(),
                                arrayHistoryList.get(position).getPos(),"NA");
                        long recordId = dbManager.insertBookmark(dataModel);
                        // A result of -1 is reported as the entry already being bookmarked; any
                        // other value counts as success.
                        if (recordId != -1) {
                            Toast.makeText(mContext, mContext.getString(R.string.string_dic_bookmark_successfully), Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(mContext, mContext.getString(R.string.string_dic_already_exists_bookmark), Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .setNegativeButton(mContext.getString(R.string.string_no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }
}
