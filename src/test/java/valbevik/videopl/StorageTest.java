/*
 * Checks storage scanning and deletion against real files laid under the emulated shared storage.
 * The start-up load must fill MainActivity.videos and MainActivity.folders, and deleteFolders must
 * remove only videos and the folders it leaves empty.
 */
package valbevik.videopl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import valbevik.videopl.Activities.MainActivity;
import valbevik.videopl.Models.Folder;
import valbevik.videopl.Models.Video;
import valbevik.videopl.Utils.VideosAndFoldersUtility;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {

    @Test
    public void startLoadFindsTheVideosAndTheFoldersThatHoldThem() throws Exception {
        Device.lay("Movies/a.mp4", 100);
        // The extension is upper case but still matches, because extensions are compared in lower
        // case.
        Device.lay("Movies/B.MKV", 50);
        // Not a video, so it is neither listed nor counted in Movies' total.
        Device.lay("Movies/notes.txt", 10);
        Device.lay("Movies/Trips/c.avi", 30);
        Device.lay("DCIM/d.3gp", 20);

        Device.launch();

        List<String> names = new ArrayList<>();
        for (Video video : MainActivity.videos) {
            names.add(video.getName());
        }
        // Sorted because the walk's order depends on the directory listing order.
        Collections.sort(names);
        assertEquals(Arrays.asList("B.MKV", "a.mp4", "c.avi", "d.3gp"), names);
        List<String> folders = new ArrayList<>();
        for (Folder folder : MainActivity.folders) {
            folders.add(folder.getName() + " " + folder.getTotalVideos() + " " + folder.getTotalSize());
        }
        // Movies counts only its direct videos, 100 + 50 = 150 bytes; Trips' 30 bytes stay with
        // Trips.
        assertEquals(Arrays.asList("DCIM 1 20", "Movies 2 150", "Trips 1 30"), folders);
    }

    @Test
    public void deleteFoldersRemovesTheirVideosAndTheFoldersLeftEmpty() throws Exception {
        File onlyVideo = Device.lay("A/x.mp4", 10);
        File video = Device.lay("B/y.mp4", 10);
        File note = Device.lay("B/readme.txt", 10);
        File otherVideo = Device.lay("C/z.mp4", 10);

        // Folder C is not passed, so it must stay untouched.
        new VideosAndFoldersUtility(RuntimeEnvironment.getApplication())
                .deleteFolders(Arrays.asList(onlyVideo.getParent(), video.getParent()));

        // A held only its video, so A itself is removed.
        assertFalse(onlyVideo.getParentFile().exists());
        assertFalse(video.exists());
        // B keeps its text file, so B stays and only its video is gone.
        assertTrue(note.exists());
        assertTrue(otherVideo.exists());
    }
}
