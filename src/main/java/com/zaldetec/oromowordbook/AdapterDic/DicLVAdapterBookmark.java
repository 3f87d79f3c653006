/*
 * Shows bookmarked dictionary entries in a list. Each row has the word, meaning, part of speech,
 * an optional example sentence and a delete icon. getView fills recycled rows through a
 * ViewHolder. It wires the delete icon to remove the entry from the database, the full copy and
 * the shown list, and then refreshes the list. filter rebuilds the shown list from the full copy,
 * so a deletion has to reach both lists for the entry to stay gone after a later search.
 */
package com.zaldetec.oromowordbook.AdapterDic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldetec.oromowordbook.Database.DataModelDic;
import com.zaldetec.oromowordbook.Database.DbManager;
import com.zaldetec.oromowordbook.R;
import com.zaldetec.oromowordbook.Utility.TextToVoice;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Adapter for bookmarked entries. arrayBookmarkList is the caller's list, which filter and delete
 * change in place. arraylist is a full copy that filter rebuilds the shown list from.
 */
public class DicLVAdapterBookmark extends BaseAdapter {

    TextToVoice textToVoice;
    Context mContext;
    LayoutInflater inflater;
    private List<DataModelDic> arrayBookmarkList = null;
    private ArrayList<DataModelDic> arraylist;
    DbManager dbManager;
    /**
     * Points at this adapter so the anonymous delete listener in getView can call
     * notifyDataSetChanged on it.
     */
    DicLVAdapterBookmark dicLVAdapterBookmark;

    public DicLVAdapterBookmark(Context context, List<DataModelDic> bookmarkList) {
        this.mContext = context;
        this.arrayBookmarkList = bookmarkList;
        inflater = LayoutInflater.from(mContext);
        this.arraylist = new ArrayList<>();
        this.arraylist.addAll(bookmarkList);
        dicLVAdapterBookmark = this;
        textToVoice = new TextToVoice();
        textToVoice.init(mContext);
        dbManager = new DbManager(context);

    }

    private static class ViewHolder {
        TextView tvWord;
        TextView tvMeaning;
        TextView tvPos;
        TextView tvSentence;
        ImageView ivDelete;
    }

    @Override
    public int getCount() {
        return arrayBookmarkList.size();
    }

    @Override
    public DataModelDic getItem(int position) {
        return arrayBookmarkList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final DicLVAdapterBookmark.ViewHolder holder;
        // A new row is inflated and its child views are looked up once, with the holder stored as
        // the row's tag. A recycled row gets the holder back from the tag instead of calling
        // findViewById again.
        if (view == null) {
            holder = new DicLVAdapterBookmark.ViewHolder();
            view = inflater.inflate(R.layout.dic_single_item_bookmark, null);
            // Locate the views in the list item layout
            holder.tvWord = view.findViewById(R.id.textViewWord);
            holder.tvMeaning =  view.findViewById(R.id.textViewMeaning);
            holder.tvPos = view.findViewById(R.id.textViewPos);
            holder.tvSentence = view.findViewById(R.id.textViewSentence);
            holder.ivDelete =  view.findViewById(R.id.imageViewDelete);
            view.setTag(holder);
        } else {
            holder = (DicLVAdapterBookmark.ViewHolder) view.getTag();
        }

        // Set the text word to the TextView
        holder.tvWord.setText(arrayBookmarkList.get(position).getWord());
        holder.tvMeaning.setText(arrayBookmarkList.get(position).getMeaning());
        holder.tvPos.setText(arrayBookmarkList.get(position).getPos());

        // Sentences shorter than 4 characters count as absent and collapse the view. For example,
        // "NA" (2 characters), which the history adapter stores on new bookmarks, hides the line.
        // The VISIBLE branch is needed because a recycled row may still be hidden from an earlier
        // entry.
        if (arrayBookmarkList.get(position).getSentence().toString().length() < 4) {
            holder.tvSentence.setVisibility(View.GONE);
        } else {
            holder.tvSentence.setVisibility(View.VISIBLE);
            holder.tvSentence.setText(arrayBookmarkList.get(position).getSentence());
        }
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dbManager.deleteSingalBookmark((arrayBookmarkList.get(position).get_id()));
                // The full copy is updated first, because once position is removed from the shown
                // list, get(position) would return the following entry. Removing by object works
                // even when the shown list is filtered and its indices differ from the copy's.
                arraylist.remove(arrayBookmarkList.get(position));
                arrayBookmarkList.remove(position);
                dicLVAdapterBookmark.notifyDataSetChanged();
            }
        });

        return view;
    }

    // Filter by word or meaning
    public void filter(String str) {
        str = str.toLowerCase(Locale.getDefault());
        arrayBookmarkList.clear();
        // An empty query restores every entry in the full copy. Otherwise an entry is kept if the
        // lowercased query occurs in its lowercased word or, failing that, in its meaning. The
        // else-if adds a match at most once. Example: "WAT" becomes "wat" and keeps an entry whose
        // word is "water".
        if (str.length() == 0) {
            arrayBookmarkList.addAll(arraylist);
        } else {
            for (DataModelDic wp : arraylist) {
                if (wp.getWord().toLowerCase(Locale.getDefault()).contains(str)) {
                    arrayBookmarkList.add(wp);
                } else if (wp.getMeaning().toLowerCase(Locale.getDefault()).contains(str)) {
                    arrayBookmarkList.add(wp);
                }
            }
        }
        notifyDataSetChanged();
    }
}
