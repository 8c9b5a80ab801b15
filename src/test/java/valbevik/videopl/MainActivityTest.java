/*
 * Checks, through the UI, that the main activity's first load ends on the home screen, even across
 * a stop or a recreation. It also checks that home entries and drawer items open their screens
 * with matching titles and checked items, the order in which back acts, and the rate entries'
 * intents. Tests that only need a ready activity use Device.launch. The load-timing test builds
 * its activities itself with a queued executor.
 */
package valbevik.videopl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

import valbevik.videopl.Activities.MainActivity;
import valbevik.videopl.Fragments.HomeFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The expected action-bar title of the home screen.
     */
    private static final String APP_NAME = "XVN HD Video Player";

    /** Robolectric draws no frames, so the drawer's slide is finished by hand. */
    private static void settle(DrawerLayout drawer) {
        Device.idle();
        // Drives the drawer's scroller so an open or close settles; the idles around it run the
        // work posted before and after.
        drawer.computeScroll();
        Device.idle();
    }

    @Test
    public void startShowsHomeScreenAfterLoading() throws Exception {
        MainActivity activity = Device.launch();

        assertEquals(APP_NAME, activity.getSupportActionBar().getTitle());
        NavigationView navigationView = activity.findViewById(R.id.nav_view);
        assertTrue(navigationView.getMenu().findItem(R.id.nav_home).isChecked());
        // The loading indicator is hidden once the load has finished.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.loading).getVisibility());
        assertTrue(activity.getFragmentManager().findFragmentByTag("home") instanceof HomeFragment);
        LinearLayout banner = activity.findViewById(R.id.banner_container);
        // The banner container's first child must be an ad view.
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }

    @Test
    public void leavingOrRotatingDuringTheFirstLoadStillEndsOnHome() {
        List<Runnable> loads = new ArrayList<>();
        // Loads are queued instead of run, so the test decides when each one finishes.
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();

        // The load then finishes after state has been saved and the activity stopped, when
        // fragment commits are no longer allowed.
        controller.pause().saveInstanceState(new Bundle()).stop();
        loads.remove(0).run();
        Device.idle();
        // Back in the foreground, the home fragment must be present even though the load ended
        // while the activity was stopped.
        controller.restart().start().resume();
        assertTrue(controller.get().getFragmentManager().findFragmentByTag("home") instanceof HomeFragment);

        // rotated: the first activity's load ends after it is gone
        ActivityController<MainActivity> rotated = Robolectric.buildActivity(MainActivity.class).setup().recreate();
        // The activity built above was destroyed by recreate and replaced by a new one, as a
        // rotation does. This loop runs every queued load, including those of destroyed instances.
        while (!loads.isEmpty()) {
            loads.remove(0).run();
        }
        Device.idle();
        assertTrue(rotated.get().getFragmentManager().findFragmentByTag("home") instanceof HomeFragment);
    }

    @Test
    public void homeEntriesOpenTheirScreens() throws Exception {
        MainActivity activity = Device.launch();
        // Each entry is clicked on the home screen itself.
        int[] entries = {R.id.nav_all_videos, R.id.nav_history, R.id.nav_folders};
        String[] titles = {"All Videos", "History", "Folders"};
        for (int i = 0; i < entries.length; i++) {
            activity.findViewById(entries[i]).performClick();
            Device.idle();
            assertEquals(titles[i], activity.getSupportActionBar().getTitle());
            // Back returns to home so the next entry can be found.
            activity.onBackPressed();
            Device.idle();
        }
    }

    @Test
    public void drawerItemsOpenTheirScreensAndCloseTheDrawer() throws Exception {
        MainActivity activity = Device.launch();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        NavigationView navigationView = activity.findViewById(R.id.nav_view);
        // nav_home comes last so the loop ends on the home screen, which the check after the loop
        // relies on.
        int[] items = {R.id.nav_all_videos, R.id.nav_folders, R.id.nav_history, R.id.nav_home};
        String[] titles = {"All Videos", "Folders", "History", APP_NAME};
        for (int i = 0; i < items.length; i++) {
            drawer.openDrawer(GravityCompat.START);
            settle(drawer);
            assertTrue(drawer.isDrawerOpen(GravityCompat.START));
            // Selects the item through the drawer's menu, as a tap in the drawer would, without
            // touching the menu's views.
            navigationView.getMenu().performIdentifierAction(items[i], 0);
            settle(drawer);
            assertEquals(titles[i], activity.getSupportActionBar().getTitle());
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        }
        // home, videos and folders are the drawer's items 0, 1 and 2
        assertTrue(navigationView.getMenu().findItem(R.id.nav_home).isChecked());
        // The home screen's folders entry, not the drawer, must also check the drawer's folders
        // item.
        activity.findViewById(R.id.nav_folders).performClick();
        Device.idle();
        assertTrue(navigationView.getMenu().findItem(R.id.nav_folders).isChecked());
    }

    @Test
    public void backClosesTheDrawerThenGoesHomeThenLeaves() throws Exception {
        MainActivity activity = Device.launch();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        activity.findViewById(R.id.nav_folders).performClick();
        Device.idle();
        drawer.openDrawer(GravityCompat.START);
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        // The first back only closes the open drawer; the folders screen stays.
        activity.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals("Folders", activity.getSupportActionBar().getTitle());

        // The second back goes from folders to home.
        activity.onBackPressed();
        Device.idle();
        assertEquals(APP_NAME, activity.getSupportActionBar().getTitle());
        assertFalse(activity.isFinishing());

        // On the home screen, back finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeRateEntryOpensTheStorePage() throws Exception {
        MainActivity activity = Device.launch();

        // By default Robolectric records a started intent without checking that an app handles it,
        // so the store intent is the one seen.
        activity.findViewById(R.id.nav_five_stars).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The data uses the store's own scheme with this package's id.
        assertEquals("market://details?id=valbevik.videopl", intent.getDataString());
    }

    @Test
    public void drawerRateFallsBackToTheWebPageWithoutAStoreApp() throws Exception {
        MainActivity activity = Device.launch();
        // From here on, startActivity fails when no activity resolves the intent, as on a device
        // with no store app.
        shadowOf(activity.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("browser", "browser.Browser");
        ShadowPackageManager packageManager = shadowOf(activity.getPackageManager());
        // Registers an activity that handles http VIEW intents, so only the web fallback can
        // resolve.
        packageManager.addActivityIfNotPresent(browser);
        IntentFilter webLinks = new IntentFilter(Intent.ACTION_VIEW);
        webLinks.addCategory(Intent.CATEGORY_DEFAULT);
        webLinks.addDataScheme("http");
        packageManager.addIntentFilterForActivity(browser, webLinks);

        NavigationView navigationView = activity.findViewById(R.id.nav_view);
        navigationView.getMenu().performIdentifierAction(R.id.nav_five_stars, 0);

        // The started intent is the web page for the same package, which shows that the store
        // intent failed and the fallback was used.
        assertEquals("http://play.google.com/store/apps/details?id=valbevik.videopl",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
