/*
 * Each search action runs lookUp, which asks DbManager.getWord for the typed text, writes the
 * entry into the three text views and fills the list from getSentences. The fromEnglish hook
 * decides the direction at every step, so a subclass changes the whole screen by overriding only
 * it. The DbManager is made once per view creation and kept for later lookups.
 */
package com.zaldetec.oromowordbook.ActivityDic;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zaldetec.oromowordbook.AdapterDic.DicLVAdapterSentence;
import com.zaldetec.oromowordbook.Database.DataModelDic;
import com.zaldetec.oromowordbook.Database.DbManager;
import com.zaldetec.oromowordbook.R;

/**
 * English to Oromo: the word typed in the search box is looked up when the keyboard's search
 * action is sent. A word found shows its meaning, its part of speech and the example sentences
 * that hold it, and goes into history; a word not found says so.
 */
public class DicFragmentEn extends Fragment {

    DbManager dbManager;
    TextView textViewWord, textViewMeaning, textViewPos;
    ListView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dic_fragment_search, container, false);
        dbManager = new DbManager(getActivity());
        textViewWord = rootView.findViewById(R.id.textViewWord);
        textViewMeaning = rootView.findViewById(R.id.textViewMeaning);
        textViewPos = rootView.findViewById(R.id.textViewPos);
        listView = rootView.findViewById(R.id.listViewSentence);

        EditText editText = rootView.findViewById(R.id.editText);
        // Fires on any editor action, not only search, and returns true so the action counts as
        // handled; the raw text goes on and getWord trims it.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                lookUp(v.getText().toString());
                return true;
            }
        });
        return rootView;
    }

    // DicFragmentL2 looks up from Oromo instead.
    boolean fromEnglish() {
        return true;
    }

    void lookUp(String word) {
        DataModelDic found = dbManager.getWord(word, fromEnglish());
        // On a miss the word line shows the formatted message with the typed text, e.g. qwerty,
        // and the other fields and the list are cleared so nothing from the previous lookup stays.
        if (found == null) {
            textViewWord.setText(getString(R.string.string_dic_not_found, word));
            textViewMeaning.setText("");
            textViewPos.setText("");
            listView.setAdapter(null);
            return;
        }
        dbManager.insertHistory(found);
        textViewWord.setText(found.getWord());
        textViewMeaning.setText(found.getMeaning());
        textViewPos.setText(found.getPos());
        // getWord puts the looked-up side in word, so these lines turn the pair back into English
        // and Oromo: looking up bishaan gives english water and oromo bishaan for both the query
        // and the adapter.
        String english = fromEnglish() ? found.getWord() : found.getMeaning();
        String oromo = fromEnglish() ? found.getMeaning() : found.getWord();
        listView.setAdapter(new DicLVAdapterSentence(getActivity(),
                dbManager.getSentences(english, oromo), english, oromo));
    }
}
