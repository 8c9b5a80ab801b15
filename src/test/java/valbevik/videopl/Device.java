/*
 * Helpers shared by the Robolectric tests. lay creates files under the emulated shared storage,
 * launch starts the app as the launcher would with background work run inline, and idle drains the
 * paused main looper.
 */
package valbevik.videopl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;

import valbevik.videopl.Activities.MainActivity;

/** Lays files in the device's shared storage and launches the app as Android does. */
public final class Device {

    public static File lay(String path, int bytes) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        // Creates any missing parent directories so nested paths such as "Movies/Trips/c.avi" can
        // be laid.
        file.getParentFile().mkdirs();
        // The content is all zeros; only the file's length matters to the app.
        Files.write(file.toPath(), new byte[bytes]);
        return file;
    }

    /** Starts the launcher activity and lets its background load finish. */
    public static MainActivity launch() throws ClassNotFoundException {
        // AsyncTasks now run on the calling thread as soon as they are executed, so the load ends
        // inside setup. A test that installs its own executor afterwards replaces this.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Takes the activity class from the manifest's launcher entry rather than naming it. The
        // cast below requires that class to be MainActivity.
        Class<? extends Activity> start = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        MainActivity activity = (MainActivity) Robolectric.buildActivity(start, intent).setup().get();
        idle();
        return activity;
    }

    /** Runs what the main thread has to do, animations included. */
    public static void idle() {
        // Advancing the clock by one second also runs delayed work, such as animations and the
        // long-press timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
