/*
 * Hosts the dictionary screen: one frame shows a fragment for one of two translation directions,
 * or a history or bookmark fragment, under a toolbar whose title also acts as the direction
 * switch. The chosen direction lives in SharPrefManager's dictionary flag, which is read at start
 * and flipped by switchDictionary. The tf flag records that history or bookmarks are showing, so
 * the navigation icon and back presses return to the dictionary instead of leaving. Title taps are
 * counted in shared preferences to decide when an interstitial ad is shown before switching, and
 * closing that ad resets the count and performs the switch. A banner ad is loaded only when a
 * connection is detected.
 */
package com.zaldetec.oromowordbook.ActivityDic;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.navigation.NavigationView;
import com.zaldetec.oromowordbook.Database.SharPrefManager;
import com.zaldetec.oromowordbook.R;
import com.zaldetec.oromowordbook.Utility.ConnectionDetector;

public class DicMainActivity extends AppCompatActivity {


    private Toolbar toolbar;
    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    Context mContext;
    TextView toolbarTitle;
    SharPrefManager sharPrefManager;
    RelativeLayout relativeLayoutFooter;
    int myMemory;
    /**
     * Armed by the first back press and cleared two seconds later by a posted Runnable; while it
     * is true, the next back press leaves the activity.
     */
    boolean doubleBackToExitPressedOnce = false;
    RelativeLayout footer;
    boolean isNetworkAvailable;

    /**
     * Assigned only when a network connection is detected in onCreate, so it stays null offline;
     * the lifecycle overrides check for that.
     */
    private AdView mAdView;
    InterstitialAd mInterstitialAd;
    /**
     * Copy of the stored title-tap counter, read again from shared preferences on each tap before
     * it is compared or incremented.
     */
    int dictCounter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.dic_activity_main);
        mContext = DicMainActivity.this;
        sharPrefManager = new SharPrefManager(mContext);


        toolbar = findViewById(R.id.toolbar);
        toolbarTitle = toolbar.findViewById(R.id.toolbar_title);


        // The toolbar is installed only when no action bar exists yet; enabling home-as-up gives
        // it the navigation icon whose clicks reach the listener below.
        if (getSupportActionBar() == null) {
            this.setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // tf is true while history or bookmarks are showing, so the icon brings back the
                // fragment for the current direction; otherwise it closes the activity.
                boolean tf = sharPrefManager.getTf();
                if (tf) {
                    sharPrefManager.setTf(false);
                    chooseDictionary();

                } else if (!tf) {
                    finish();
                }
            }
        });


        // Restores the last chosen direction: true shows DicFragmentEn and false shows
        // DicFragmentL2, each with its matching title.
        boolean dictionary = sharPrefManager.getDictionary();
        if (dictionary) {
            goHome();
            toolbarTitle.setText(mContext.getString(R.string.title_name_ento_others));
        } else if (!dictionary) {
            goSecondFragment();
            toolbarTitle.setText(mContext.getString(R.string.title_name_others_to_eng));
        }

        relativeLayoutFooter = findViewById(R.id.footer);
        footer = findViewById(R.id.footer);

        // When no connection is detected, the footer holding the banner is hidden and mAdView is
        // never assigned.
        isNetworkAvailable = ConnectionDetector.isConnectingToInternet(getApplicationContext());
        if (isNetworkAvailable) {
            footer.setVisibility(View.VISIBLE);

            // Add banner adds start
            //loading Ad
            mAdView = findViewById(R.id.ad_view);
            //special code added for test mode starts here
            AdRequest adRequest = new
                    AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
            //load adds for test mode
            mAdView.loadAd(adRequest);
        } else {
            footer.setVisibility(View.GONE);
        }

        //interstitial Ad start
        mInterstitialAd = new InterstitialAd(this);
        // The interstitial is created and requested here whatever the connectivity;
        // switchDictionary requests another one after it has been shown.
        mInterstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        //Create AdRequest instance to test mode for intersititial ads
        AdRequest interstitialAdRequest = new
                AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
        mInterstitialAd.loadAd(interstitialAdRequest);

        // Closing the ad clears the ad flag, restarts the tap counter at 1 and only then performs
        // the switch the user tapped for, so the change of direction comes after the ad.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                sharPrefManager.setAdTf(false);
                sharPrefManager.setDictCounter(1);
                switchDictionary();

            }
        });


        toolbar.findViewById(R.id.toolbar_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dictCounter = sharPrefManager.getDictCounter();

                // By Java precedence this reads (counter >= 5 && openTf) || (adTf && openTf): an
                // ad is due only when openTf is set and either five taps have built up or the ad
                // flag is set. For example, with a counter of 4 the else branch stores 5 and
                // switches; the next tap finds 5 >= 5 and shows the ad if it is loaded.
                if (dictCounter >= 5 && sharPrefManager.getOpenTf() || sharPrefManager.getAdTf() && sharPrefManager.getOpenTf()) {

                    if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        // When no ad is ready the switch still happens, but the counter is not
                        // reset, so the next tap tries to show an ad again.
                        switchDictionary();
                    }
                } else {
                    // Below the threshold the tap is counted and openTf is set, so a tap made
                    // while openTf was false never shows an ad.
                    dictCounter += 1;
                    sharPrefManager.setDictCounter(dictCounter);
                    sharPrefManager.setOpenTf(true);
                    switchDictionary();
                }
            }
        });

    }


    /**
     * Flips the stored direction, shows the other fragment with its title and clears tf, since a
     * dictionary is on screen again. Before switching, it requests a new interstitial if none is
     * loading or loaded, which refills the ad after one was shown and closed.
     */
    public void switchDictionary() {


        if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
            AdRequest adRequest = new
                    AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
            mInterstitialAd.loadAd(adRequest); //load ad as usual in test mode
        }

        boolean dictionary = sharPrefManager.getDictionary();
        if (dictionary) {
            goSecondFragment();
            toolbarTitle.setText(mContext.getString(R.string.title_name_others_to_eng));
            sharPrefManager.setDictionary(false);
            sharPrefManager.setTf(false);

        } else if (!dictionary) {
            goHome();
            toolbarTitle.setText(mContext.getString(R.string.title_name_ento_others));
            sharPrefManager.setDictionary(true);
            sharPrefManager.setTf(false);
        }
    }

    /**
     * Replaces whatever is in R.id.frame with a new DicFragmentEn; the other go methods do the
     * same with their own fragment. commitAllowingStateLoss does not throw when called after state
     * has been saved, at the cost that the replacement may not be restored.
     */
    public void goHome() {

        DicFragmentEn dicFragmentEn = new DicFragmentEn();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame, dicFragmentEn);
        fragmentTransaction.commitAllowingStateLoss();

    }

    public void goSecondFragment() {

        DicFragmentL2 dicFragmentL2 = new DicFragmentL2();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame, dicFragmentL2);
        fragmentTransaction.commitAllowingStateLoss();

    }

    public void goHistoryFragment() {

        DicFragmentHistory dicFragmentHistory = new DicFragmentHistory();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame, dicFragmentHistory);
        fragmentTransaction.commitAllowingStateLoss();

    }

    public void goBookMarkFragment() {
        DicFragmentBookmark dicFragmentBookmark = new DicFragmentBookmark();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame, dicFragmentBookmark);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * The first press returns to the fragment for the current direction and arms the exit flag for
     * 2 * 1000 ms; a second press inside that window runs the default back handling.
     */
    @Override
    public void onBackPressed() {

        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            sharPrefManager.setTf(false);
            return;
        }

        chooseDictionary();
        sharPrefManager.setTf(false);
        doubleBackToExitPressedOnce = true;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2 * 1000);

    }

    /**
     * Starts the intent and reports false instead of throwing when no activity can handle it.
     */
    private boolean myStartActivity(Intent intent) {

        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {

            return false;
        }
        return true;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_dictionary, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();


        // History and bookmarks set tf so that the navigation icon and back press later return to
        // the dictionary; the dictionary item makes that return directly.
        if (id == R.id.action_history) {
            sharPrefManager.setTf(true);
            goHistoryFragment();
            return true;
        }
        if (id == R.id.action_bookmark) {
            sharPrefManager.setTf(true);
            goBookMarkFragment();
            return true;
        }
        if (id == R.id.action_dictionary) {

            chooseDictionary();
            sharPrefManager.setTf(false);

            return true;
        }

        // Shares a store link built from this app's package name through a chooser.
        if (id == R.id.action_share) {

            String share = "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            shareIntent.putExtra(Intent.EXTRA_TEXT, share);
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(Intent.createChooser(shareIntent, "Share via"));
            return true;

        }


        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the fragment and title for the stored direction without changing it, unlike
     * switchDictionary, which flips it.
     */
    public void chooseDictionary() {
        boolean dictionary = sharPrefManager.getDictionary();
        if (dictionary) {
            goHome();
            toolbarTitle.setText(mContext.getString(R.string.title_name_ento_others));
        } else if (!dictionary) {
            goSecondFragment();
            toolbarTitle.setText(mContext.getString(R.string.title_name_others_to_eng));
        }
    }





    @Override
    public void onPause() {
        // Pause, resume and destroy reach the banner only when it was loaded, because offline it
        // stays null.
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    //resume on resume
    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
        // tf is cleared as the activity is destroyed, so a later navigation click does not treat
        // history or bookmarks as still showing.
        sharPrefManager.setTf(false);

    }


}
