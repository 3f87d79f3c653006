/*
 * Lists example sentences with their translations, with alternating row colours. The searched
 * English word is highlighted in red and the searched second-language word in purple. Each row has
 * share and speak buttons, and tapping the row opens a dialog that saves the pair to the short
 * list, copies it to the clipboard or closes. Highlighting builds HTML strings from the search
 * terms passed to the constructor and turns them into styled text through fromHtml. Share, speak,
 * copy and save read the unmarked text from the model, so none of them carries markup.
 */
package com.zaldetec.oromowordbook.AdapterDic;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DicLVAdapterSentence extends BaseAdapter {
    Context mContext;
    LayoutInflater inflater;
    private List<DataModel> arrayObjectlist = null;
    private ArrayList<DataModel> arraylist;
    /**
     * Both values are overwritten by the constructor before any row can be bound.
     */
    String searchWordEn="JJMM";
    String searchWordL2="JJJJJMM";
    TextToVoice textToVoice;
    private SharPrefManager sharPrefManager;
    DbManager dbManager;
    public DicLVAdapterSentence(Context context, List<DataModel> listObjectModels,
                                String searchEn, String searchL2) {
        this.mContext = context;
        this.arrayObjectlist = listObjectModels;
        inflater = LayoutInflater.from(mContext);
        this.arraylist = new ArrayList<>();
        this.arraylist.addAll(listObjectModels);
        textToVoice = new TextToVoice();
        sharPrefManager = new SharPrefManager(mContext);
        textToVoice.init(mContext);
        dbManager = new DbManager(context);
        searchWordEn=searchEn;
        searchWordL2=searchL2;
    }
    private static class ViewHolder {
        TextView tvSentence, tvMeaning;
        ImageView btnShare, btnSpeak;
        LinearLayout linearLayoutBack;
    }
    @Override
    public int getCount() {
        return arrayObjectlist.size();
    }
    @Override
    public DataModel getItem(int i) {
        return arrayObjectlist.get(i);
    }
    @Override
    public long getItemId(int i) {
        return i;
    }
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        // Child views are looked up once per inflated row and kept in the holder stored as the
        // row's tag. Recycled rows take the holder from that tag.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.dic_lv_item_model_sentence, null);
            // Locate the TextViews in the list item layout
            holder.tvSentence = view.findViewById(R.id.textViewVerbMeaning);
            holder.tvMeaning = view.findViewById(R.id.textViewEnglishVerb);
            // Locate the ImageViews in the list item layout
            holder.btnShare =  view.findViewById(R.id.imageViewShare);
            holder.btnSpeak = view.findViewById(R.id.imageViewSay);
            holder.linearLayoutBack = view.findViewById(R.id.linearLayoutBack);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Both search words are matched and inserted as plain text, so regex characters, '$' or
        // '\' in them change nothing. This match ignores case but needs a
        // leading space, so a word at the very start is not coloured. The inserted text uses the
        // query's casing. Example: query "go" on "I Go home" gives "I <font…> <b>go</b></font>
        // home".
        final String sentence = arrayObjectlist.get(position).getSentence()
                .replaceAll("(?i) " + Pattern.quote(searchWordEn),
                        Matcher.quoteReplacement("<font color='#EE0000'> <b>"+searchWordEn+"</b></font>"));
        // Unlike the sentence match, this one is case-sensitive and needs a trailing space. A word
        // at the very end, or one followed by punctuation, is therefore not coloured. Example:
        // query "bar" on "bar dha" gives "<font…> <b>bar</b> </font>dha", with the consumed space
        // put back inside the font tag.
        final String meaning = arrayObjectlist.get(position).getMeaning()
                .replaceAll(Pattern.quote(searchWordL2) + " ",
                        Matcher.quoteReplacement("<font color='#d500f9'> <b>"+searchWordL2+"</b> </font>"));

        holder.tvSentence.setText(fromHtml(sentence));
        holder.tvMeaning.setText(fromHtml(meaning));
        // Even positions (0, 2, …) get colorrOne and odd ones get colorTwo. Both branches set a
        // colour, so a recycled row never keeps its previous shade.
        if (position % 2 == 0) {
            holder.linearLayoutBack.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorrOne));
        } else {
            holder.linearLayoutBack.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorTwo));
        }
        holder.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads from the model rather than from the highlighted strings, so the shared
                // text has no HTML tags. Sentence and meaning are joined by a newline.
                final String sentence = arrayObjectlist.get(position).getSentence().toString();
                final String meaning = arrayObjectlist.get(position).getMeaning().toString();
                String share = sentence+"\n"+meaning;
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when mContext is not an Activity
                // context. The chooser lets the user pick any app that accepts plain text.
                Intent intent = new Intent(Intent.ACTION_SEND)
                        .setType("text/plain")
                        .putExtra(Intent.EXTRA_SUBJECT, mContext.getString(R.string.app_name))
                        .putExtra(Intent.EXTRA_TEXT, share)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(Intent.createChooser(intent, "Share via"));

            }
        });
        holder.btnSpeak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the plain sentence is spoken; the meaning is not queued.
                textToVoice.initQueue(arrayObjectlist.get(position).getSentence().toString());
            }
        });

        // ListView Item Click Listener
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog(mContext,position);
            }
        });

        return view;
    }
    //List Items Click Event
    protected void myDialog(final  Context mContext ,final int position) {
        //-----------Alert Dialog---------
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(mContext.getString(R.string.string_sortlist_dialog));

        builder.setCancelable(true)
                .setPositiveButton(mContext.getString(R.string.string_yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Saves meaning first and sentence second. A result of -1 is reported as
                        // already existing and any other result as success. Only the success
                        // branch calls setMemory.
                        long result = dbManager.insertShortList(arrayObjectlist.get(position).getMeaning().toString(),
                                arrayObjectlist.get(position).getSentence().toString());
                        if (result != -1) {
                            Toast.makeText(mContext, mContext.getString(R.string.string_successfully_added_favorite), Toast.LENGTH_SHORT).show();
                            sharPrefManager.setMemory(4);
                        } else {
                            Toast.makeText(mContext, mContext.getString(R.string.string_already_exists), Toast.LENGTH_SHORT).show();                        }
                    }
                })
                .setNeutralButton("Copy", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        ClipboardManager  clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        // Sentence and meaning are concatenated with no separator, unlike the
                        // newline used when sharing. The toast appends the same joined text to the
                        // copy message.
                        ClipData clip = ClipData.newPlainText("label", arrayObjectlist.get(position).getSentence()+
                                arrayObjectlist.get(position).getMeaning().toString());
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(mContext, mContext.getString( R.string.string_dic_copy_clipboard)+
                                arrayObjectlist.get(position).getSentence()+
                                arrayObjectlist.get(position).getMeaning().toString()
                                        , Toast.LENGTH_LONG).show();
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

    // Parse HTML into styled text
    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String html) {
        Spanned result;
        // Below Android N (API 24) only the one-argument Html.fromHtml exists. From N on, the
        // flagged form is required, and FROM_HTML_MODE_LEGACY keeps the older parsing behaviour,
        // so both branches style the highlight tags the same way.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            result = Html.fromHtml(html);

        } else {
            result = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return result;
    }
}
