/*
 * Each test drives DicMainActivity through Robolectric: start builds it and makes it visible,
 * shown idles the main looper so queued fragment transactions finish, and helpers type into the
 * search box, tap the title or pick menu items. Assertions then read views, toasts, started
 * intents, the clipboard, and SharPrefManager or DbManager directly, since these share the app's
 * preferences file and database.
 */
package com.zaldetec.oromowordbook;

import static com.zaldetec.oromowordbook.WordBookTest.pressYes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.zaldetec.oromowordbook.ActivityDic.DicFragmentBookmark;
import com.zaldetec.oromowordbook.ActivityDic.DicFragmentEn;
import com.zaldetec.oromowordbook.ActivityDic.DicFragmentHistory;
import com.zaldetec.oromowordbook.ActivityDic.DicFragmentL2;
import com.zaldetec.oromowordbook.ActivityDic.DicMainActivity;
import com.zaldetec.oromowordbook.AdapterDic.DicLVAdapterSentence;
import com.zaldetec.oromowordbook.Database.DataModel;
import com.zaldetec.oromowordbook.Database.DataModelDic;
import com.zaldetec.oromowordbook.Database.DbManager;
import com.zaldetec.oromowordbook.Database.SharPrefManager;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The dictionary screen as the launcher's menu starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class DictionaryTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final SharPrefManager prefs = new SharPrefManager(context);
    private DicMainActivity activity;

    private void start() {
        activity = Robolectric.buildActivity(DicMainActivity.class).setup().visible().get();
    }

    private Fragment shown() {
        // Fragment transactions commit on the main looper, so without idling the previous fragment
        // would still be found.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    private String title() {
        return ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString();
    }

    private void tapTitle() {
        activity.findViewById(R.id.toolbar_title).performClick();
    }

    private View lookUp(String word) {
        View screen = shown().getView();
        EditText search = screen.findViewById(R.id.editText);
        search.setText(word);
        // Fires the editor action that DicFragmentEn's listener turns into lookUp; the same screen
        // view is returned for later checks.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return screen;
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static int highlight(View row, int id) {
        // Casts to Spanned, so the field must hold styled text; the first ForegroundColorSpan's
        // color is returned, or 0 when there is no span.
        Spanned text = (Spanned) ((TextView) row.findViewById(id)).getText();
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        return spans.length == 0 ? 0 : spans[0].getForegroundColor();
    }

    private ListView menuList(int menuItem) {
        // Picks the menu item through the shadow activity and returns the list of the fragment
        // then shown.
        shadowOf(activity).clickMenuItem(menuItem);
        return shown().getView().findViewById(R.id.listViewSentence);
    }

    @Test
    public void opensInStoredDirectionAndTitleTapSwitches() {
        // Stored before start so the activity opens Oromo to English.
        prefs.setDictionary(false);
        start();
        assertEquals(DicFragmentL2.class, shown().getClass());
        assertEquals("Oromo → English", title());

        // One tap flips the direction, shows the other fragment and stores the new direction.
        tapTitle();
        assertEquals(DicFragmentEn.class, shown().getClass());
        assertEquals("English → Oromo", title());
        assertTrue(prefs.getDictionary());
    }

    @Test
    public void fifthTitleTapShowsInterstitialWhoseClosingResetsCounterAndSwitches() {
        start();
        // The counter starts at 1 and each tap adds one, so four taps give 5, and four flips bring
        // the screen back to English.
        for (int tap = 1; tap <= 4; tap++) {
            tapTitle();
        }
        assertEquals(5, prefs.getDictCounter());
        assertEquals(DicFragmentEn.class, shown().getClass());

        // The fifth tap shows the interstitial; closing it resets the counter to 1 and flips to
        // Oromo.
        tapTitle();
        assertEquals(1, prefs.getDictCounter());
        assertEquals(DicFragmentL2.class, shown().getClass());
        assertEquals("Oromo → English", title());
    }

    @Test
    public void englishLookupShowsMeaningAndHighlightedSentencesAndGoesIntoHistory() {
        start();
        // Mixed case in, dictionary spelling out: the NOCASE match turns Water into water.
        View screen = lookUp("Water");
        assertEquals("water", text(screen, R.id.textViewWord));
        assertEquals("bishaan", text(screen, R.id.textViewMeaning));
        assertEquals("noun", text(screen, R.id.textViewPos));
        ListView sentences = screen.findViewById(R.id.listViewSentence);
        assertEquals(2, sentences.getAdapter().getCount());
        View row = sentences.getAdapter().getView(0, null, sentences);
        assertEquals(Color.parseColor("#EE0000"), highlight(row, R.id.textViewVerbMeaning));
        assertEquals("water", new DbManager(context).getAllHistory().get(0).getWord());

        // The words hold $ and parentheses, which are special in regular expressions; both sides
        // of the row must still be colored.
        DataModel priced = new DataModel();
        priced.setSentence("It costs $5 (five) now.");
        priced.setMeaning("Gatiin isaa $5 dha.");
        row = new DicLVAdapterSentence(activity, Collections.singletonList(priced), "$5 (five)", "$5")
                .getView(0, null, sentences);
        assertEquals(Color.parseColor("#EE0000"), highlight(row, R.id.textViewVerbMeaning));
        assertEquals(Color.parseColor("#d500f9"), highlight(row, R.id.textViewEnglishVerb));

        // A miss writes the not-found message and sets the sentence adapter to null.
        lookUp("qwerty");
        assertEquals("\"qwerty\" is not in the dictionary", text(screen, R.id.textViewWord));
        assertNull(sentences.getAdapter());
    }

    @Test
    public void oromoLookupShowsEnglishMeaningAndHighlightedSentences() {
        // Opens on DicFragmentL2, so bishaan is looked up in the Oromo column and history keeps
        // bishaan as the word.
        prefs.setDictionary(false);
        start();
        View screen = lookUp("bishaan");
        assertEquals("water", text(screen, R.id.textViewMeaning));
        ListView sentences = screen.findViewById(R.id.listViewSentence);
        View row = sentences.getAdapter().getView(0, null, sentences);
        assertEquals(Color.parseColor("#d500f9"), highlight(row, R.id.textViewEnglishVerb));
        assertEquals("bishaan", new DbManager(context).getAllHistory().get(0).getWord());
    }

    @Test
    public void sentenceRowSharesCopiesAndAddsToShortList() {
        start();
        ListView sentences = lookUp("house").findViewById(R.id.listViewSentence);
        View row = sentences.getAdapter().getView(0, null, sentences);
        row.findViewById(R.id.imageViewShare).performClick();
        // The share button starts a chooser whose wrapped target intent sits in EXTRA_INTENT; its
        // text is English, a line break, then Oromo.
        Intent shared = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("This is my house.\nKun mana kooti.", shared.getStringExtra(Intent.EXTRA_TEXT));

        row.performClick();
        // Tapping the row opens a dialog whose neutral button copies English and Oromo joined with
        // no separator.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("This is my house.Kun mana kooti.", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        row.performClick();
        // A second tap, confirmed with pressYes, must end in the short-list toast.
        pressYes();
        assertEquals("Added to the short list", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void historyFiltersAndItsYesBookmarksOnce() {
        start();
        lookUp("water");
        lookUp("house");
        ListView history = menuList(R.id.action_history);
        assertEquals(DicFragmentHistory.class, shown().getClass());
        assertEquals(2, history.getAdapter().getCount());
        ((EditText) shown().getView().findViewById(R.id.editText)).setText("MANA");
        assertEquals(1, history.getAdapter().getCount());

        View row = history.getAdapter().getView(0, null, history);
        row.performClick();
        pressYes();
        assertEquals("Bookmarked", ShadowToast.getTextOfLatestToast());
        // Bookmarking the same row again must report it as already there, matching
        // insertBookmark's -1 for a duplicate.
        row.performClick();
        pressYes();
        assertEquals("Already bookmarked", ShadowToast.getTextOfLatestToast());
        assertEquals("house", new DbManager(context).getAllBookmarks().get(0).getWord());
    }

    @Test
    public void bookmarksFilterAndDeleteOne() {
        DbManager dbManager = new DbManager(context);
        // Both carry id 1, but insertBookmark does not store the model's id, so each row gets its
        // own database id.
        dbManager.insertBookmark(new DataModelDic(1, "book", "kitaaba", "noun", "NA"));
        dbManager.insertBookmark(new DataModelDic(1, "friend", "hiriyaa", "noun", "NA"));
        start();
        ListView bookmarks = menuList(R.id.action_bookmark);
        assertEquals(DicFragmentBookmark.class, shown().getClass());
        EditText search = shown().getView().findViewById(R.id.editText);
        search.setText("kitaaba");
        assertEquals(1, bookmarks.getAdapter().getCount());

        // Deleted while filtered to kitaaba; clearing the filter then shows only friend.
        bookmarks.getAdapter().getView(0, null, bookmarks).findViewById(R.id.imageViewDelete).performClick();
        search.setText("");
        assertEquals(1, bookmarks.getAdapter().getCount());
        assertEquals("friend", dbManager.getAllBookmarks().get(0).getWord());
        assertEquals(1, dbManager.getAllBookmarks().size());
    }

    @Test
    public void menuItemsAndUpArrowBehaveAsWritten() {
        start();
        // History sets the tf flag; the up arrow then returns to English lookup and clears it.
        menuList(R.id.action_history);
        assertTrue(prefs.getTf());
        upArrow().performClick();
        assertEquals(DicFragmentEn.class, shown().getClass());
        assertFalse(prefs.getTf());

        menuList(R.id.action_bookmark);
        // The dictionary menu item does the same from the bookmarks screen.
        shadowOf(activity).clickMenuItem(R.id.action_dictionary);
        assertEquals(DicFragmentEn.class, shown().getClass());
        assertFalse(prefs.getTf());

        shadowOf(activity).clickMenuItem(R.id.action_share);
        Intent shared = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Only the end of the shared text is checked: the package name given as an id parameter.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=com.zaldetec.oromowordbook"));

        // On the lookup screen the up arrow finishes the activity.
        upArrow().performClick();
        assertTrue(activity.isFinishing());
    }

    private View upArrow() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // The first ImageButton child is taken as the navigation button.
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                return toolbar.getChildAt(i);
            }
        }
        throw new AssertionError("no up arrow");
    }

    @Test
    public void firstBackReturnsToDictionaryAndSecondLeaves() {
        start();
        menuList(R.id.action_history);
        // Back from a list screen goes to the lookup screen first and leaves only on the second
        // press.
        activity.onBackPressed();
        assertEquals(DicFragmentEn.class, shown().getClass());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void footerShowsOnlineAndIsGoneOffline() {
        start();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.footer).getVisibility());

        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network ConnectionDetector reports offline; start builds a new activity
        // so the footer is set again with the network gone.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        start();
        assertEquals(View.GONE, activity.findViewById(R.id.footer).getVisibility());
    }
}
