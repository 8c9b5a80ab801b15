/*
 * Hosts a navigation drawer and swaps screens into the single flyt_show_frag container, tagging
 * each fragment "home", "videos", "folders" or "history". On creation a background task fills the
 * static videos and folders lists from the device, then shows the home fragment unless the load
 * was a refresh. One interstitial ad is created and loaded up front. The videos, folders and
 * history drawer entries show that ad only if it has finished loading, and reload it once it is
 * dismissed. Back handling relies on the fragment tags to decide whether to close a folder, return
 * home or leave the activity.
 */
package valbevik.videopl.Activities;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import valbevik.videopl.Fragments.FoldersFragment;
import valbevik.videopl.Fragments.HomeFragment;
import valbevik.videopl.Fragments.VideosListFragment;
import valbevik.videopl.Models.Folder;
import valbevik.videopl.Models.Video;
import valbevik.videopl.R;
import valbevik.videopl.Utils.Constants;
import valbevik.videopl.Utils.VideosAndFoldersUtility;

/**
 * Main activity class - navigation drawer, action bar, interstitial ads and fragment switching are handled here.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, Constants {

    /**
     * The background task replaces these lists outright instead of filling them, so other code
     * must read the fields again after a load rather than keep old references; they start empty,
     * not null.
     */
    public static List<Folder> folders = new ArrayList<>();
    public static List<Video> videos = new ArrayList<>();
    private static final String TAG = "MainActivity";
    private NavigationView navigationView;
    private ProgressBar prgsLoading;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setupActionBarAndNavigationDrawer();

        prgsLoading = findViewById(R.id.loading);
        prgsLoading.setVisibility(View.INVISIBLE);
        // Passing false makes the task commit the home fragment once loading finishes, so the
        // first screen appears only after the lists exist.
        loadVideosAndFoldersList(false);
        // The placement id comes from a string resource; loading is asynchronous, which is why the
        // drawer handlers check isAdLoaded before showing.
        interstitialAd = new InterstitialAd(MainActivity.this, this.getResources().getString(R.string.interstitial_full_screen_fb));
        interstitialAd.loadAd();

    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The ad is released before the superclass tears the activity down.
        interstitialAd.destroy();
        super.onDestroy();
    }

    //  Create a new async task to fetch videos and folders from device
    public void loadVideosAndFoldersList(boolean isRefresh) {
        // Each call builds a new task because an AsyncTask instance can execute only once; true
        // keeps the current screen and only refreshes the lists and progress bar.
        new AsyncLoadVideosAndFolder().execute(isRefresh);
    }

    /**
     * Setup navigation drawer and action bar.
     */
    private void setupActionBarAndNavigationDrawer() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final DrawerLayout drawer = findViewById(R.id.drawer_layout);


        CoordinatorLayout.LayoutParams mainParams = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.MATCH_PARENT);
        final TypedValue value = new TypedValue();
        // When the theme's action bar height resolves, the drawer's top margin becomes that height
        // in pixels minus 70; for example 56dp at density 3 gives 168px and a 98px margin. If it
        // does not resolve, the margin stays 0.
        if (getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            mainParams.topMargin = TypedValue.complexToDimensionPixelSize(value.data, getResources().getDisplayMetrics());
            mainParams.topMargin = mainParams.topMargin - 70;
        }
        drawer.setLayoutParams(mainParams);


        // The toggle ties the toolbar's drawer icon to open and close events; syncState matches
        // the icon to the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
    }

    /**
     * Sets title of action bar dynamically based on the title passed as argument.
     *
     * @param title title to set to action bar
     */
    public void setActionBarTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

    /**
     * Maps a screen tag to menu positions 0, 1 and 2, so the menu must keep that order; any other
     * tag, such as "history", leaves the checked item unchanged.
     */
    public void checkNavigationDrawerItem(String title) {
        switch (title) {
            case "home":
                navigationView.setCheckedItem(navigationView.getMenu().getItem(0).getItemId());
                break;
            case "videos":
                navigationView.setCheckedItem(navigationView.getMenu().getItem(1).getItemId());
                break;
            case "folders":
                navigationView.setCheckedItem(navigationView.getMenu().getItem(2).getItemId());
                break;
        }
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // An open drawer takes priority, so back first only closes it.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            if (getFragmentManager().findFragmentByTag("open_folder") != null) {
                // A folder's contents are shown under the "open_folder" tag; whatever fragment
                // currently fills the container is removed and the back stack popped to return to
                // the prior screen.
                getFragmentManager().beginTransaction().remove(getFragmentManager().findFragmentById(R.id.flyt_show_frag)).commit();
                getFragmentManager().popBackStack();
            } else if (getFragmentManager().findFragmentByTag("home") == null) {
                getFragmentManager().beginTransaction().setCustomAnimations(android.R.animator.fade_in,
                        0).replace(R.id.flyt_show_frag, HomeFragment.newInstance(), "home").commit();
            } else
                super.onBackPressed();


        }
    }

    @SuppressLint("InlinedApi")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        Fragment fragment = null;
        Class fragmentClass;
        String tag = "";


        // Each case picks a fragment class and the tag that back handling and
        // checkNavigationDrawerItem later compare against.
        switch (item.getItemId()) {
            case R.id.nav_home:
                fragmentClass = HomeFragment.class;
                tag = "home";
                break;
            case R.id.nav_all_videos:
                // The ad is shown only if already loaded, and the fragment switch below still
                // happens behind it; reloading on dismissal readies the ad for the next
                // navigation.
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {

                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            interstitialAd.loadAd();
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {

                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                        }

                        @Override
                        public void onAdClicked(Ad ad) {

                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                        }
                    });

                    interstitialAd.show();

                }

                fragmentClass = VideosListFragment.class;

                tag = "videos";
                break;
            case R.id.nav_folders:
                // Same ad handling as the all-videos entry, repeated so each entry installs its
                // own listener before showing.
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {

                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            interstitialAd.loadAd();
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {

                        }

                        @Override
                        public void onAdLoaded(Ad ad) {

                        }

                        @Override
                        public void onAdClicked(Ad ad) {

                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {


                        }
                    });

                    interstitialAd.show();

                }
                fragmentClass = FoldersFragment.class;
                tag = "folders";
                break;
            case R.id.nav_history:
                // Same ad handling again for the history entry.
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {

                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            interstitialAd.loadAd();
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {

                        }

                        @Override
                        public void onAdLoaded(Ad ad) {

                        }

                        @Override
                        public void onAdClicked(Ad ad) {

                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {


                        }
                    });

                    interstitialAd.show();

                }
                // History reuses the videos list screen; the "history" argument added below is
                // what distinguishes it.
                fragmentClass = VideosListFragment.class;

                tag = "history";
                break;

            case R.id.nav_five_stars:
                final String appPackageName = getPackageName();
                // The market scheme opens the store app; the flags start it as a separate task
                // kept out of this app's history.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    // When no app handles the market scheme, the web store page opens instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                }
                // Returns early, so neither a fragment switch nor a drawer close happens for this
                // entry.
                return true;
            default:
                // Unknown menu ids show the videos list with an empty tag, which back handling
                // treats as a non-home screen.
                fragmentClass = VideosListFragment.class;
        }
        try {
            fragment = (Fragment) fragmentClass.newInstance();

            // The reference comparison holds because tag was assigned this same string literal,
            // and Java interns identical literals.
            if (tag == "history") {
                Bundle bundle = new Bundle();
                bundle.putString("history", "history");
                fragment.setArguments(bundle);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The tag is stored with the fragment so onBackPressed can find it by name; fade_in with 0
        // animates only the entering fragment.
        getFragmentManager().beginTransaction().setCustomAnimations(android.R.animator.fade_in,
                0).replace(R.id.flyt_show_frag, fragment, tag).commit();

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }


    private class AsyncLoadVideosAndFolder extends AsyncTask<Boolean, Void, Void> {

        /**
         * Set in doInBackground and read in onPostExecute, which the framework runs after the
         * background work completes.
         */
        boolean isRefresh;

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before the background work, so touching the view is allowed
            // here.
            prgsLoading.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Boolean... params) {

            // Only the first argument is read; loadVideosAndFoldersList always passes exactly one.
            isRefresh = params[0];
            VideosAndFoldersUtility videosAndFoldersUtility = new VideosAndFoldersUtility(MainActivity.this);

            videos = videosAndFoldersUtility.fetchAllVideos();
            folders = videosAndFoldersUtility.fetchAllFolders();

            // sorting folders by name
            Collections.sort(folders, new Comparator<Folder>() {
                @Override
                public int compare(Folder f1, Folder f2) {
                    // String.compareTo is case-sensitive, so uppercase letters sort before
                    // lowercase: "Zoo" comes before "apps".
                    return f1.getName().compareTo(f2.getName());
                }
            });

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            prgsLoading.setVisibility(View.INVISIBLE);
            if (!isRefresh) {
                // commitAllowingStateLoss is used because the task can finish after the activity's
                // state was saved, when a plain commit would throw IllegalStateException.
                getFragmentManager().beginTransaction().replace(R.id.flyt_show_frag, HomeFragment.newInstance(), "home").commitAllowingStateLoss();
            }
        }
    }


}
