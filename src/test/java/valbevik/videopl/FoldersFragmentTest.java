/*
 * Drives the folders screen through real touch events on its list. Taps open a folder, and a long
 * press starts a selection mode whose bar title counts the selected rows. Mode items open the
 * delete and details dialogs. Each test starts from four laid videos in three folders and checks
 * the screen, the files on storage, and the shared MainActivity.folders and MainActivity.videos
 * lists.
 */
package valbevik.videopl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.support.v7.widget.ActionBarContextView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import valbevik.videopl.Activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class FoldersFragmentTest {
    private MainActivity activity;
    /**
     * Kept to check what is deleted: one video each from DCIM, Movies and Trips.
     */
    private File dcimVideo, moviesVideo, tripsVideo;

    /** Folders, sorted: DCIM (1 video, 300 B), Movies (2 videos, 2 KiB), Trips (1 video, 1000 B). */
    @Before
    public void openFoldersScreen() throws Exception {
        // Movies totals 1536 + 512 = 2048 bytes. Trips sits inside Movies but is its own folder,
        // because folders group by direct parent.
        dcimVideo = Device.lay("DCIM/d.3gp", 300);
        moviesVideo = Device.lay("Movies/a.mp4", 1536);
        Device.lay("Movies/b.mkv", 512);
        tripsVideo = Device.lay("Movies/Trips/c.avi", 1000);
        activity = Device.launch();
        // Opens the folders screen from the home entry, then lets the fragment change finish.
        activity.findViewById(R.id.nav_folders).performClick();
        Device.idle();
    }

    private RecyclerView list(int id) {
        return activity.findViewById(id);
    }

    private View row(int position) {
        // Uses the laid-out child at that index, which matches the adapter position while the list
        // is unscrolled.
        return list(R.id.rv_folders).getChildAt(position);
    }

    private void touch(View row, int action, long downTime) {
        float x = row.getX() + row.getWidth() / 2f;
        float y = row.getY() + row.getHeight() / 2f;
        // The coordinates are the row's centre in the list's own space. Sending the event to the
        // list lets it route the touch to the row as a real touch would.
        list(R.id.rv_folders).dispatchTouchEvent(MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    private void tap(int position) {
        long downTime = SystemClock.uptimeMillis();
        touch(row(position), MotionEvent.ACTION_DOWN, downTime);
        // Both events share a downTime and nothing is idled between them, so the gesture is
        // shorter than the long-press timeout and counts as a tap.
        touch(row(position), MotionEvent.ACTION_UP, downTime);
        Device.idle();
    }

    private void longPress(int position) {
        long downTime = SystemClock.uptimeMillis();
        touch(row(position), MotionEvent.ACTION_DOWN, downTime);
        // Idling a second between down and up passes the long-press timeout, so the row's
        // long-click handling fires.
        Device.idle();
        touch(row(position), MotionEvent.ACTION_UP, downTime);
        Device.idle();
    }

    private CharSequence modeTitle() {
        // This is the support library's action mode bar, and its title holds the selection count.
        ActionBarContextView modeBar = activity.findViewById(android.support.v7.appcompat.R.id.action_mode_bar);
        return modeBar.getTitle();
    }

    private Dialog clickModeItem(int id) {
        activity.findViewById(id).performClick();
        Device.idle();
        // Returns the most recent dialog, which is the one the item opened if it opened one.
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private String title() {
        return activity.getSupportActionBar().getTitle().toString();
    }

    @Test
    public void tapOpensTheFolderAndBackReturnsToTheFolders() {
        // Row 1 is Movies, which holds a.mp4 and b.mkv. c.avi lives in Trips and is not counted.
        tap(1);

        assertEquals("Movies", title());
        assertTrue(activity.getFragmentManager().findFragmentByTag("open_folder") != null);
        assertEquals(2, list(R.id.rv_videos).getAdapter().getItemCount());

        // Back pops the open folder, and the title returns to the folders screen.
        activity.onBackPressed();
        Device.idle();
        assertEquals("Folders", title());
        assertEquals(3, list(R.id.rv_folders).getAdapter().getItemCount());
    }

    @Test
    public void longPressStartsSelectionAndDeselectingTheLastEndsIt() {
        longPress(0);
        assertEquals("1 selected", modeTitle());
        // In selection mode a tap toggles the row instead of opening the folder.
        tap(2);
        assertEquals("2 selected", modeTitle());
        tap(0);
        assertEquals("1 selected", modeTitle());
        // Deselecting the last selected row ends the mode.
        tap(2);

        tap(1);  // with the mode ended, a tap opens the folder again
        assertEquals("Movies", title());
    }

    @Test
    public void deleteRemovesTheSelectedFoldersAndTheirVideos() {
        // Selects DCIM and Trips and leaves Movies unselected.
        longPress(0);
        tap(2);
        Dialog dialog = clickModeItem(R.id.menu_delete);
        assertEquals("Delete folder", text(dialog, R.id.title_text));

        dialog.findViewById(R.id.btn_ok).performClick();
        Device.idle();

        assertFalse(dcimVideo.exists());
        // Trips held only c.avi, so the emptied folder itself is deleted.
        assertFalse(tripsVideo.getParentFile().exists());
        assertTrue(moviesVideo.exists());
        assertEquals(1, list(R.id.rv_folders).getAdapter().getItemCount());
        assertEquals(1, MainActivity.folders.size());
        assertEquals("Movies", MainActivity.folders.get(0).getName());
        // a.mp4 and b.mkv are what remain of the four videos.
        assertEquals(2, MainActivity.videos.size());
    }

    @Test
    public void leavingBeforeTheDeleteEndsStillReloadsTheLists() {
        List<Runnable> tasks = new ArrayList<>();
        // Replaces Device's inline executor. Background tasks now wait in this list until they are
        // run below.
        ShadowPausedAsyncTask.overrideExecutor(tasks::add);
        longPress(0);
        clickModeItem(R.id.menu_delete).findViewById(R.id.btn_ok).performClick();
        // The user leaves the folders screen before the delete has run.
        activity.onBackPressed();
        Device.idle();

        // A task may queue further tasks when it finishes, so the loop runs until none remain and
        // idles after each one.
        while (!tasks.isEmpty()) {
            tasks.remove(0).run();
            Device.idle();
        }
        assertFalse(dcimVideo.exists());
        // Three of the four videos remain once d.3gp is gone, showing the lists were reloaded even
        // though the screen was left.
        assertEquals(3, MainActivity.videos.size());
    }

    @Test
    public void cancelInTheDeleteDialogKeepsEverything() {
        longPress(0);
        Dialog dialog = clickModeItem(R.id.menu_delete);

        dialog.findViewById(R.id.btn_cancel).performClick();
        Device.idle();

        // Cancel dismisses the dialog and leaves both storage and the lists unchanged.
        assertFalse(dialog.isShowing());
        assertTrue(dcimVideo.exists());
        assertEquals(3, list(R.id.rv_folders).getAdapter().getItemCount());
        assertEquals(3, MainActivity.folders.size());
    }

    @Test
    public void detailsShowOneFolderOrTheTotalsOfSeveral() {
        longPress(1);
        Dialog one = clickModeItem(R.id.menu_details);
        assertEquals("Movies", text(one, R.id.folder_name));
        assertEquals(moviesVideo.getParent(), text(one, R.id.folder_path));
        assertEquals("2", text(one, R.id.total_videos));
        // 2048 bytes shown in 1024-based units.
        assertEquals("2.0 KiB", text(one, R.id.size));
        one.findViewById(R.id.btn_ok).performClick();

        // Adds Trips to the selection, so the next dialog shows totals.
        tap(2);
        Dialog several = clickModeItem(R.id.menu_details);
        assertEquals("2", text(several, R.id.total_selected));
        // 2048 + 1000 = 3048 bytes, which is 2.977 KiB rounded to one decimal.
        assertEquals("3.0 KiB", text(several, R.id.video_size));
    }
}
