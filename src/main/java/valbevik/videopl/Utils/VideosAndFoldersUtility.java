/*
 * fetchAllVideos walks the shared storage tree depth-first and keeps files whose extension is
 * listed. fetchAllFolders reuses that walk and groups the results by parent directory, summing
 * counts and sizes. deleteFolders works from folder paths alone, with the same extension test
 * deciding what to delete. Every call reads the file system afresh; nothing is cached between
 * calls.
 */
package valbevik.videopl.Utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import valbevik.videopl.Models.Folder;
import valbevik.videopl.Models.Video;

/**
 * Finds the videos on the device's shared storage by their file extension, groups them into the
 * folders that directly hold them, and deletes folders' videos.
 */
public class VideosAndFoldersUtility {
    /**
     * Extensions are compared in lower case, so these entries must stay lower case.
     */
    private static final List<String> VIDEO_EXTENSIONS = Arrays.asList(
            "3gp", "avi", "flv", "m4v", "mkv", "mov", "mp4", "mpeg", "mpg", "ts", "webm", "wmv");

    public VideosAndFoldersUtility(Context context) {
    }

    /*every video file under the device's shared storage*/
    public List<Video> fetchAllVideos() {
        List<Video> videos = new ArrayList<>();
        addVideos(Environment.getExternalStorageDirectory(), videos);
        return videos;
    }

    private void addVideos(File directory, List<Video> videos) {
        // Null for an unreadable directory or an I/O error; such a directory is skipped instead of
        // failing the whole walk.
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                addVideos(file, videos);
            } else if (isVideo(file)) {
                videos.add(new Video(file.getName(), file.getAbsolutePath(), file.length()));
            }
        }
    }

    /*one folder for each directory that directly holds videos*/
    public List<Folder> fetchAllFolders() {
        // Insertion order keeps folders in the order the walk first met them. Java does not fix
        // the listing order inside a directory.
        Map<String, List<Video>> videosByFolder = new LinkedHashMap<>();
        for (Video video : fetchAllVideos()) {
            // ".../Movies/a.mp4" and ".../Movies/B.MKV" share a parent and land in one entry,
            // while ".../Movies/Trips/c.avi" gets its own.
            String folderPath = new File(video.getPath()).getParent();
            if (!videosByFolder.containsKey(folderPath)) {
                videosByFolder.put(folderPath, new ArrayList<Video>());
            }
            videosByFolder.get(folderPath).add(video);
        }
        List<Folder> folders = new ArrayList<>();
        for (Map.Entry<String, List<Video>> entry : videosByFolder.entrySet()) {
            long totalSize = 0;
            for (Video video : entry.getValue()) {
                totalSize += video.getSize();
            }
            // The folder's name is its last path segment, for example "Trips".
            folders.add(new Folder(new File(entry.getKey()).getName(), entry.getKey(), entry.getValue().size(), totalSize));
        }
        return folders;
    }

    /**
     * Deletes the videos that each folder directly holds, then the folder itself when that leaves
     * it empty.
     */
    public void deleteFolders(List<String> paths) {
        for (String path : paths) {
            File folder = new File(path);
            File[] files = folder.listFiles();
            if (files == null) {
                continue;
            }
            for (File file : files) {
                // Subdirectories and non-video files are kept, so a folder holding either is never
                // removed.
                if (file.isFile() && isVideo(file)) {
                    file.delete();
                }
            }
            // The folder is listed again after the deletions, so it is removed only when nothing
            // at all is left in it.
            String[] remaining = folder.list();
            if (remaining != null && remaining.length == 0) {
                folder.delete();
            }
        }
    }

    private boolean isVideo(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // Only the text after the last dot counts. "x.tar.mp4" matches; a name with no dot or
        // ending in a dot does not.
        return dot >= 0 && VIDEO_EXTENSIONS.contains(name.substring(dot + 1).toLowerCase(Locale.US));
    }
}
