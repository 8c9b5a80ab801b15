/*
 * A value for one folder row; its fields are set only in the constructor and read through getters.
 */
package valbevik.videopl.Models;

/**
 * A directory that directly holds videos, with the count and summed size of those videos.
 */
public class Folder {
    private String name;
    private String path;
    private int totalVideos;
    private long totalSize; /*in bytes*/

    /**
     * The count and size are meant to agree with the videos whose parent is path, as
     * fetchAllFolders builds them; nothing here checks that.
     */
    public Folder(String name, String path, int totalVideos, long totalSize) {
        this.name = name;
        this.path = path;
        this.totalVideos = totalVideos;
        this.totalSize = totalSize;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public int getTotalVideos() {
        return totalVideos;
    }

    public long getTotalSize() {
        return totalSize;
    }
}
