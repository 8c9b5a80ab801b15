package valbevik.videopl.Utils;

/**
 * App-wide constants, shared by the classes that implement this interface.
 */
public interface Constants {
}
