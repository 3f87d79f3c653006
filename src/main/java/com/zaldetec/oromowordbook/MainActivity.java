/*
 * onCreate puts the category grid into the activity's root content view, and menu choices either
 * replace that view with a list fragment or start the dictionary as its own activity. No layout is
 * set; every screen lives in android.R.id.content.
 */
package com.zaldetec.oromowordbook;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.zaldetec.oromowordbook.ActivityDic.DicMainActivity;

/**
 * The launcher. It opens on the category grid; its menu opens the phrase, verb and vocabulary
 * lists, and the dictionary.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a re-creation the fragment manager restores the shown fragment itself, so adding
        // it again would place a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new ContentFragmentWBIndex())
                    .commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each list pick pushes its own back-stack entry, so after phrases then verbs, Back shows
        // phrases first.
        int id = item.getItemId();
        Fragment fragment;
        if (id == R.id.action_phrases) {
            fragment = new ContentFragmentPhraseList();
        } else if (id == R.id.action_verbs) {
            fragment = new ContentFragmentListVerb();
        } else if (id == R.id.action_vocabulary) {
            fragment = new ContentFragmentListVocabulary();
        } else if (id == R.id.action_open_dictionary) {
            // A separate activity, so no back-stack entry is added here.
            startActivity(new Intent(this, DicMainActivity.class));
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
        // Back returns to the category grid.
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, fragment)
                .addToBackStack(null)
                .commit();
        return true;
    }
}
