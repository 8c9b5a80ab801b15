/*
 * Chooses which videos to list from its arguments and shows them through VideosAdapter. On a tap
 * it records the path in a history kept in shared preferences, then asks another app to play the
 * file. The history is one newline-joined string of paths: readHistory reads it and onClick writes
 * it back. The history view is built by matching those paths against MainActivity.videos. onResume
 * sets the host's title and drawer selection from the same arguments, so the fragment must be
 * hosted by MainActivity.
 */
package valbevik.videopl.Fragments;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import valbevik.videopl.Activities.MainActivity;
import valbevik.videopl.Adapters.VideosAdapter;
import valbevik.videopl.Models.Video;
import valbevik.videopl.R;
import valbevik.videopl.Utils.MyRecyclerView;

/**
 * Lists videos: all of them without arguments, the played ones with the "history" argument, or
 * those of the folder given by "folder_path" and "folder_name". A tap plays a video.
 */
public class VideosListFragment extends Fragment implements View.OnClickListener {
    private static final String HISTORY = "history";
    private MyRecyclerView rvVideos;
    /**
     * Kept so onClick can map a tapped row's adapter position back to the video that the adapter
     * shows.
     */
    private List<Video> videos = new ArrayList<>();

    public VideosListFragment() {
        /*Empty Fragment Constructor*/
    }

    public static VideosListFragment newInstance() {
        return new VideosListFragment();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_videos_list, container, false);
        // Must be set before the adapter is built, because the adapter and onClick read this same
        // list.
        videos = videosToShow();
        rvVideos = view.findViewById(R.id.rv_videos);
        rvVideos.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvVideos.setAdapter(new VideosAdapter(getActivity(), videos, this));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle args = getArguments();
        MainActivity mainActivity = (MainActivity) getActivity();
        if (args == null) {
            mainActivity.setActionBarTitle(getString(R.string.all_videos));
            mainActivity.checkNavigationDrawerItem("videos");
        } else if (args.containsKey(HISTORY)) {
            // No drawer item is checked for the history view; whichever item was checked before
            // stays checked.
            mainActivity.setActionBarTitle(getString(R.string.history));
        } else {
            mainActivity.setActionBarTitle(args.getString("folder_name"));
            mainActivity.checkNavigationDrawerItem("folders");
        }
    }

    private List<Video> videosToShow() {
        Bundle args = getArguments();
        if (args == null) {
            // Without arguments the shared list itself is returned, not a copy, so the adapter
            // shows MainActivity.videos as it is.
            return MainActivity.videos;
        }
        List<Video> shown = new ArrayList<>();
        if (args.containsKey(HISTORY)) {
            // Paths no longer among MainActivity.videos find no match and are dropped. The outer
            // loop keeps the history's order.
            for (String path : readHistory()) { /*most recent first*/
                for (Video video : MainActivity.videos) {
                    if (video.getPath().equals(path)) {
                        shown.add(video);
                    }
                }
            }
        } else {
            String folderPath = args.getString("folder_path");
            for (Video video : MainActivity.videos) {
                // Only videos directly in the folder match; a video in a subfolder has a different
                // parent path.
                if (new File(video.getPath()).getParent().equals(folderPath)) {
                    shown.add(video);
                }
            }
        }
        return shown;
    }

    /*hands the tapped video to the device's player and puts it first in the history*/
    @Override
    public void onClick(View view) {
        String path = videos.get(rvVideos.getChildAdapterPosition(view)).getPath();
        List<String> history = readHistory();
        // Removing and then inserting at 0 keeps each path once. History [b, a] and a tap on a
        // give [a, b], saved as "a\nb".
        history.remove(path);
        history.add(0, path);
        // apply writes in the background. The list on screen is not rebuilt, so a history view
        // shows the new order only when it is created again.
        historyPreferences().edit().putString(HISTORY, TextUtils.join("\n", history)).apply();

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The intent names no app, only a file URI and a video type, so the platform resolves it
        // to an app that views video.
        intent.setDataAndType(Uri.fromFile(new File(path)), "video/*");
        startActivity(intent);
    }

    /*the played paths, most recent first*/
    private List<String> readHistory() {
        String saved = historyPreferences().getString(HISTORY, "");
        List<String> paths = new ArrayList<>();
        // An empty string would split into one empty path, so it is kept as an empty list instead.
        if (!saved.isEmpty()) {
            // Copied into an ArrayList because onClick adds and removes paths, which the
            // fixed-size list from Arrays.asList does not allow.
            paths.addAll(Arrays.asList(saved.split("\n")));
        }
        return paths;
    }

    private SharedPreferences historyPreferences() {
        // Every instance opens the same preferences file and key, so all lists and later launches
        // see one history.
        return getActivity().getSharedPreferences(HISTORY, Context.MODE_PRIVATE);
    }
}
