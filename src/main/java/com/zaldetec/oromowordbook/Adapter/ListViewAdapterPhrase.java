/*
 * Backs a searchable list of phrases: each row shows a sentence and its meaning on alternating
 * background colors, with share and speak buttons. The caller's list is the one displayed, and
 * filter edits it in place, while a copy taken at construction serves as the full set to filter
 * from. Tapping a row opens a yes/no dialog whose yes inserts the phrase into the short list
 * through DbManager and reports whether it was added or already present. Speech goes through a
 * TextToVoice instance set up once per adapter.
 */
package com.zaldetec.oromowordbook.Adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.zaldetec.oromowordbook.Database.DataModel;
import com.zaldetec.oromowordbook.Database.DbManager;
import com.zaldetec.oromowordbook.Database.SharPrefManager;
import com.zaldetec.oromowordbook.R;
import com.zaldetec.oromowordbook.Utility.TextToVoice;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ListViewAdapterPhrase extends BaseAdapter {

    Context mContext;
    ListViewAdapterPhrase listViewAdapterPhrase;
    LayoutInflater inflater;
    /**
     * The caller's own list; filter clears and refills it, so the caller sees the filtered
     * contents too.
     */
    private List<DataModel> arrayObjectlist = null;
    /**
     * Copy of the original items taken in the constructor; every filter pass reads from it, so
     * clearing arrayObjectlist loses nothing.
     */
    private ArrayList<DataModel> arraylist;
    TextToVoice textToVoice;
    private SharPrefManager sharPrefManager;
DbManager dbManager;

    /**
     * Caches a row's views in the row's tag so that recycled rows avoid repeated findViewById
     * lookups.
     */
    private static class ViewHolder {

        TextView tvMeaning, tvSentence;
        ImageView btnShare, btnSpeak;
        LinearLayout linearLayoutBack;

    }

    public ListViewAdapterPhrase(Context context, List<DataModel> arrayObjectlist) {

        mContext = context;
        this.arrayObjectlist = arrayObjectlist;
        inflater = LayoutInflater.from(mContext);
        this.arraylist = new ArrayList<DataModel>();
        this.arraylist.addAll(arrayObjectlist);
        listViewAdapterPhrase = this;
        textToVoice = new TextToVoice();
        sharPrefManager = new SharPrefManager(mContext);
        textToVoice.init(mContext);
        dbManager=new DbManager(mContext);
    }

    public int getCount() {

        return arrayObjectlist.size();
    }

    public DataModel getItem(int position) {

        return arrayObjectlist.get(position);
    }

    public long getItemId(int position) {

        return position;
    }

    public View getView(final int position, View view, ViewGroup parent) {

        final ListViewAdapterPhrase.ViewHolder holder;
        // New rows are inflated and their views looked up once; recycled rows reuse the holder
        // stored in their tag.
        if (view == null) {
            holder = new ListViewAdapterPhrase.ViewHolder();
            view = inflater.inflate(R.layout.listview_item_model_phrase, null);

            holder.tvMeaning = view.findViewById(R.id.textViewVerbMeaning);
            holder.tvSentence = view.findViewById(R.id.textViewEnglishVerb);
            holder.btnShare = view.findViewById(R.id.imageViewShare);
            holder.btnSpeak = view.findViewById(R.id.imageViewSay);
            holder.linearLayoutBack = view.findViewById(R.id.linearLayoutBack);

            view.setTag(holder);
        } else {
            holder = (ListViewAdapterPhrase.ViewHolder) view.getTag();
        }
        holder.tvMeaning.setText(arrayObjectlist.get(position).getMeaning());
        holder.tvSentence.setText(arrayObjectlist.get(position).getSentence());
        // Even positions get colorrOne and odd ones colorTwo, which stripes the rows; both
        // branches set a color, so a recycled row never keeps its old one.
        if (position % 2 == 0) {
            holder.linearLayoutBack.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorrOne));
        } else {
            holder.linearLayoutBack.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorTwo));
        }

        holder.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Shares the sentence, a newline, then the meaning through a chooser; NEW_TASK
                // lets the start work from a context that is not an activity.
                String share = arrayObjectlist.get(position).getSentence().toString() + "\n" +
                        arrayObjectlist.get(position).getMeaning().toString();
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, mContext.getString(R.string.app_name));
                shareIntent.putExtra(Intent.EXTRA_TEXT, share);
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(Intent.createChooser(shareIntent, "Share via"));

            }
        });


        holder.btnSpeak.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Only the sentence is queued for speech, not the meaning.
                textToVoice.initQueue(arrayObjectlist.get(position).getSentence().toString());


            }
        });

        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                myDialog(mContext, position);
            }
        });

        return view;
    }


    /**
     * Matching is a case-insensitive substring test, lowercased with the default locale, against
     * the sentence first and then the meaning; the else-if stops an item that matches both from
     * being added twice. An empty query restores every item in its original order. For example,
     * the query "Good" becomes "good" and keeps an item whose sentence is "Good morning". Each
     * call ends by notifying the list view of the change.
     */
    public void filter(String charText) {

        charText = charText.toLowerCase(Locale.getDefault());
        arrayObjectlist.clear();

        if (charText.length() == 0) {
            arrayObjectlist.addAll(arraylist);
        } else {
            for (DataModel wp : arraylist) {
                if (wp.getSentence().toLowerCase(Locale.getDefault()).contains(charText)) {
                    arrayObjectlist.add(wp);
                } else if (wp.getMeaning().toLowerCase(Locale.getDefault()).contains(charText)) {
                    arrayObjectlist.add(wp);
                }
            }
        }
        notifyDataSetChanged();
    }


    /**
     * The position indexes arrayObjectlist as it stood when the row was bound, so a later filter
     * can shift which item it points to.
     */
    protected void myDialog(final Context context, final int position) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.string_sortlist_dialog));
        builder.setCancelable(true)
                .setPositiveButton(context.getString(R.string.string_yes),

                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // A return of -1 from insertShortList is shown as already exists;
                                // any other value counts as added.
                                long success = dbManager.insertShortList(arrayObjectlist.get(position).getMeaning().toString(), arrayObjectlist.get(position).getSentence().toString());
                                if (success != -1) {
                                    Toast.makeText(context, context.getString(R.string.string_successfully_added_favorite), Toast.LENGTH_SHORT).show();
                                    sharPrefManager.setMemory(4);

                                } else {
                                    Toast.makeText(context, context.getString(R.string.string_already_exists), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

        // No only cancels the dialog; setCancelable(true) also lets the back key dismiss it.
        builder.setNegativeButton(context.getString(R.string.string_no),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();

    }
}
