/*
 * An immutable file record of name, absolute path and byte size; the path is what the history and
 * folder matching compare.
 */
package valbevik.videopl.Models;

/**
 * A video file on the device's storage.
 */
public class Video {
    private String name;
    private String path;
    private long size; /*in bytes*/

    public Video(String name, String path, long size) {
        this.name = name;
        this.path = path;
        this.size = size;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }
}
