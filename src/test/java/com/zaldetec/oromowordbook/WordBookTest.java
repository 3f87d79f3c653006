/*
 * Drives the launcher through Robolectric and checks what each screen shows: the category grid,
 * the details screen it opens, and the phrase, verb and vocabulary lists opened from the menu. A
 * fresh MainActivity is built before each test. Menu screens are fragments placed in
 * android.R.id.content, so the helpers idle the main looper before reading them, letting posted
 * work run. Started activities are not run but queued on the application shadow, so tests read the
 * queued Intent and build the target activity from it by hand.
 */
package com.zaldetec.oromowordbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zaldetec.oromowordbook.ActivityDic.DicMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

/**
 * The word book as a user reaches it: the launcher, its grid and its menu.
 */
@RunWith(RobolectricTestRunner.class)
public class WordBookTest {

    private MainActivity activity;

    @Before
    public void startApp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    }

    /**
     * Returns the root view of whatever fragment now fills android.R.id.content; if the menu item
     * put no fragment there, fragment is null and this throws.
     */
    private View open(int menuItem) {
        shadowOf(activity).clickMenuItem(menuItem);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        return fragment.getView();
    }

    /**
     * Each call removes the Intent from the queue, so a second call gives the next start, or null
     * when none is left.
     */
    private static Intent nextStartedActivity() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Needs an alert dialog to have been shown, since getLatestAlertDialog gives null otherwise;
     * idling afterwards lets work posted by the click run before any assertion.
     */
    static void pressYes() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launcherShowsCategoryGridUnderAppNameAndOpensDictionary() {
        assertEquals("Oromo Word Book", activity.getSupportActionBar().getTitle());
        GridView grid = activity.findViewById(R.id.grid_view);
        assertEquals(4, grid.getAdapter().getCount());

        shadowOf(activity).clickMenuItem(R.id.action_open_dictionary);
        assertEquals(DicMainActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void categoryTapOpensItsEntriesWithPictures() {
        GridView grid = activity.findViewById(R.id.grid_view);
        // Position 2 is the Animals category, as the title check below proves; a detached row's
        // performClick fires only its own listener, so the adapter must set one on the row to
        // start the details activity.
        grid.getAdapter().getView(2, null, grid).performClick();

        Intent intent = nextStartedActivity();
        assertEquals(CategoryWBDetailsActivity.class.getName(), intent.getComponent().getClassName());
        CategoryWBDetailsActivity details =
                Robolectric.buildActivity(CategoryWBDetailsActivity.class, intent).setup().get();
        assertEquals("Animals", details.getTitle());
        GridView entries = details.findViewById(R.id.grid_view);
        assertEquals(3, entries.getAdapter().getCount());
        View dog = entries.getAdapter().getView(0, null, entries);
        // Each entry's title puts the entry and its meaning on two lines joined by a line break.
        assertEquals("Dog\nSaree", ((TextView) dog.findViewById(R.id.textViewTitleText)).getText().toString());
        ImageView picture = dog.findViewById(R.id.imageView);
        assertEquals(View.VISIBLE, picture.getVisibility());
        assertNotNull(picture.getDrawable());
    }

    @Test
    public void categoryWithoutPicturesHidesThem() {
        GridView grid = activity.findViewById(R.id.grid_view);
        grid.getAdapter().getView(0, null, grid).performClick();

        CategoryWBDetailsActivity details =
                Robolectric.buildActivity(CategoryWBDetailsActivity.class, nextStartedActivity()).setup().get();
        GridView entries = details.findViewById(R.id.grid_view);
        View hello = entries.getAdapter().getView(0, null, entries);
        // Position 0 of the launcher grid gives a category whose entries carry no picture, so the
        // image view is GONE rather than an empty box.
        assertEquals(View.GONE, hello.findViewById(R.id.imageView).getVisibility());
    }

    @Test
    public void phraseSearchFiltersIgnoringCaseAndClearIconEmptiesIt() {
        View screen = open(R.id.action_phrases);
        EditText search = screen.findViewById(R.id.editText);
        ListView list = screen.findViewById(R.id.listViewSentence);
        assertEquals(6, list.getAdapter().getCount());
        // Index 2 of getCompoundDrawables is the right-hand drawable, where the clear icon sits;
        // an empty field shows none.
        assertNull(search.getCompoundDrawables()[2]);

        // Filtering follows each text change with no looper idle and ignores case: WHERE leaves
        // one of six phrases.
        search.setText("WHERE");
        assertEquals(1, list.getAdapter().getCount());
        // The query matches by the row's other text, since the English text shown does not contain
        // it; once text is present the clear icon appears.
        search.setText("maqaan");
        assertEquals("What is your name?", ((TextView) list.getAdapter().getView(0, null, list)
                .findViewById(R.id.textViewEnglishVerb)).getText().toString());
        assertNotNull(search.getCompoundDrawables()[2]);

        long now = SystemClock.uptimeMillis();
        // An ACTION_UP at the field's last pixel column, 5 pixels down, lands on the clear icon,
        // which empties the text and restores all six rows.
        search.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, search.getWidth() - 1, 5, 0));
        assertEquals("", search.getText().toString());
        assertNull(search.getCompoundDrawables()[2]);
        assertEquals(6, list.getAdapter().getCount());
    }

    @Test
    public void phraseRowSharesSpeaksAndAddsToShortListOnce() {
        ListView list = open(R.id.action_phrases).findViewById(R.id.listViewSentence);
        View row = list.getAdapter().getView(0, null, list);

        row.findViewById(R.id.imageViewShare).performClick();
        // Sharing starts a chooser, so the started Intent wraps the share Intent in EXTRA_INTENT;
        // its text is the English line, a line break and the translation.
        Intent shared = nextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("How are you?\nAkkam jirta?", shared.getStringExtra(Intent.EXTRA_TEXT));

        row.findViewById(R.id.imageViewSay).performClick();
        // The shadow keeps the last TextToSpeech created, so the speak button's instance is
        // reached without a reference to it.
        TextToSpeech textToSpeech = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertEquals("How are you?", shadowOf(textToSpeech).getLastSpokenText());

        // Tapping the row asks in a dialog before adding; the second yes finds the phrase already
        // there, so it is not added twice.
        row.performClick();
        pressYes();
        assertEquals("Added to the short list", ShadowToast.getTextOfLatestToast());
        row.performClick();
        pressYes();
        assertEquals("Already in the short list", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void verbListShowsAndFiltersVerbs() {
        // DHUGUU in capitals still matches the verb whose shown text is to drink.
        assertListShowsSixAndFilters(R.id.action_verbs, ContentFragmentListVerb.class, "DHUGUU", "to drink");
    }

    @Test
    public void vocabularyListShowsAndFiltersWords() {
        assertListShowsSixAndFilters(R.id.action_vocabulary, ContentFragmentListVocabulary.class, "Night", "night");
    }

    // The query matches one row, by its entry or its meaning, whatever its case.
    private void assertListShowsSixAndFilters(int menuItem, Class<?> screenClass, String query, String entry) {
        View screen = open(menuItem);
        // Checks which fragment class the menu item placed, not only that its list behaves.
        assertEquals(screenClass, activity.getSupportFragmentManager().findFragmentById(android.R.id.content).getClass());
        ListView list = screen.findViewById(R.id.listViewSentence);
        assertEquals(6, list.getAdapter().getCount());
        ((EditText) screen.findViewById(R.id.editText)).setText(query);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(entry, ((TextView) list.getAdapter().getView(0, null, list)
                .findViewById(R.id.textViewEnglishVerb)).getText().toString());
    }
}
