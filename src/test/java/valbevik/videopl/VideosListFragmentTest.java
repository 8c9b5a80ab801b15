/*
 * Checks, under Robolectric, the main activity's video list and play history against three video
 * files that Device.lay places before each launch. The helpers read the names from the rows the
 * RecyclerView has laid out, tap a row by its shown name and return the intent that tap started.
 * Both tests open the all-videos pane first, one through the navigation menu and one by clicking
 * its view.
 */
package valbevik.videopl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import valbevik.videopl.Activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class VideosListFragmentTest {
    private MainActivity activity;
    private File video;

    @Before
    public void launchWithVideos() throws Exception {
        // Only a.mp4 is kept, so its URI can be compared with the played intent's data; its 1536
        // is the size later expected as 1.5 KiB (1536 / 1024 = 1.5).
        video = Device.lay("Movies/a.mp4", 1536);
        Device.lay("Movies/b.mkv", 512);
        Device.lay("DCIM/d.3gp", 300);
        activity = Device.launch();
    }

    private RecyclerView videosList() {
        return activity.findViewById(R.id.rv_videos);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private List<String> shownNames() {
        List<String> names = new ArrayList<>();
        // Only rows laid out as child views are read, so names come in screen order and off-screen
        // items would be missed.
        for (int i = 0; i < videosList().getChildCount(); i++) {
            names.add(text(videosList().getChildAt(i), R.id.video_name));
        }
        return names;
    }

    private Intent play(String name) {
        // For a name not shown, indexOf gives -1 and getChildAt(-1) gives null, so the click
        // throws rather than tapping a wrong row.
        videosList().getChildAt(shownNames().indexOf(name)).performClick();
        // Takes one recorded start intent off Robolectric's record, or null if the tap started
        // nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void allVideosListsEveryVideoWithItsSize() {
        NavigationView navigationView = activity.findViewById(R.id.nav_view);
        navigationView.getMenu().performIdentifierAction(R.id.nav_all_videos, 0);
        Device.idle();

        assertEquals("All Videos", activity.getSupportActionBar().getTitle());
        assertTrue(navigationView.getMenu().findItem(R.id.nav_all_videos).isChecked());
        List<String> names = shownNames();
        assertEquals(3, names.size());
        assertTrue(names.containsAll(Arrays.asList("a.mp4", "b.mkv", "d.3gp")));
        // The row is found by name because the list order is not asserted.
        assertEquals("1.5 KiB", text(videosList().getChildAt(names.indexOf("a.mp4")), R.id.video_size));
    }

    @Test
    public void tapPlaysTheVideoAndHistoryListsItFirstAndOnce() {
        activity.findViewById(R.id.nav_all_videos).performClick();
        Device.idle();

        Intent intent = play("a.mp4");
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.fromFile(video), intent.getData());
        assertEquals("video/*", intent.getType());
        // Playing a.mp4 again after b.mkv means history must move it to the front rather than add
        // a second row.
        play("b.mkv");
        play("a.mp4");

        activity.onBackPressed();
        Device.idle();
        activity.findViewById(R.id.nav_history).performClick();
        Device.idle();
        assertEquals("History", activity.getSupportActionBar().getTitle());
        assertEquals(Arrays.asList("a.mp4", "b.mkv"), shownNames());
    }
}
