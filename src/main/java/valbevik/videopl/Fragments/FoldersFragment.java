/*
 * Shows the device's video folders in a vertical list built on the shared MainActivity.folders
 * list, and turns taps and long presses into navigation or multi-selection. A
 * GestureDetectorCompat fed from onInterceptTouchEvent sends confirmed taps to onClick and long
 * presses to starting an ActionMode. While that mode is set, taps toggle selection in
 * FoldersAdapter instead of opening a folder. The contextual menu either deletes the selection,
 * removing rows at once and deleting on disk in AsyncDeleteFolders before MainActivity reloads, or
 * shows a details dialog. The actionMode field is the shared switch: onLongPress sets it and
 * onDestroyActionMode clears it along with the selection.
 */
package valbevik.videopl.Fragments;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ActionMode;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import valbevik.videopl.Activities.MainActivity;
import valbevik.videopl.Adapters.FoldersAdapter;
import valbevik.videopl.Models.Folder;
import valbevik.videopl.R;
import valbevik.videopl.Utils.MyRecyclerView;
import valbevik.videopl.Utils.TheUtility;
import valbevik.videopl.Utils.VideosAndFoldersUtility;

public class FoldersFragment extends Fragment implements RecyclerView.OnItemTouchListener, ActionMode.Callback, View.OnClickListener {
    private FoldersAdapter foldersAdapter;
    private MyRecyclerView rvFolders;

    private GestureDetectorCompat gestureDetector;
    /**
     * Non-null only while the contextual action bar is shown; onClick and onLongPress branch on it
     * and myToggleSelection dereferences it.
     */
    private ActionMode actionMode;
    private List<Folder> folders = new ArrayList<>();
    /**
     * Set to the hosting activity in onCreateView; AsyncDeleteFolders later casts it to
     * MainActivity.
     */
    private Context context;
    private View view;  /*root view of the layout*/

    public FoldersFragment(){
        /*Empty Fragment Constructor*/
    }
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        view = inflater.inflate(R.layout.fragment_folders, container, false);
        // The adapter and the click handlers share this one list object, so a position reported by
        // the RecyclerView indexes directly into it.
        folders = MainActivity.folders;
        foldersAdapter = new FoldersAdapter(context, folders);
        rvFolders = view.findViewById(R.id.rv_folders);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvFolders.setLayoutManager(layoutManager);
        // Tells the RecyclerView that adapter changes don't alter its own size, so it can skip a
        // full layout pass when rows change.
        rvFolders.setHasFixedSize(true);
        rvFolders.setAdapter(foldersAdapter);
        rvFolders.addOnItemTouchListener(this); /*add onItemTouch listener to recyclerView*/
        /*taps and long presses are detected through gestureDetector*/
        gestureDetector = new GestureDetectorCompat(context, new RecyclerViewOnGestureListener());
        return view;
    }


    @Override
    public void onPause() {
        // Finishing here triggers onDestroyActionMode, so the selection is cleared and actionMode
        // is null when the fragment comes back.
        if (actionMode != null) {  /*finish actionMode when the fragment pauses*/
            actionMode.finish();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Relabels the action bar and checks the drawer's folders entry each time this fragment
        // becomes visible, including on return from a folder's video list.
        super.onResume();
        ((MainActivity)getActivity()).setActionBarTitle(getResources().getString(R.string.folders));
        ((MainActivity)getActivity()).checkNavigationDrawerItem("folders");

    }

    public static FoldersFragment newInstance() {
        /*Return new instance of this fragment.*/
        return new FoldersFragment();
    }

    /**
     * Called from onSingleTapConfirmed with the row under the finger, which is null when the tap
     * lands on empty space; the null check makes such taps do nothing.
     */
    @Override
    public void onClick(View view) {
        if (view != null && view.getId() == R.id.folder_item) {
            // The adapter index of the tapped row, used both to toggle selection and to look up
            // the folder in folders.
            int position = rvFolders.getChildAdapterPosition(view);
            if (actionMode != null) { /*if actionMode is active*/
                myToggleSelection(position);
                // Ending the mode when the last item is deselected keeps actionMode non-null only
                // while something is selected.
                if (foldersAdapter.getSelectedItemCount() == 0) { /*if all selected items are deselected*/
                    actionMode.finish();
                }
            } else { /*if actionMode is not active*/

                // Opening a folder replaces flyt_show_frag with a VideosListFragment tagged
                // open_folder, carrying the folder's path and name under folder_path and
                // folder_name.
                Bundle args = new Bundle();
                args.putString("folder_path", folders.get(position).getPath());
                args.putString("folder_name", folders.get(position).getName());
                VideosListFragment videosListFragment = new VideosListFragment();
                videosListFragment.setArguments(args);
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction()
                        .setCustomAnimations(android.R.animator.fade_in, 0)
                        .replace(R.id.flyt_show_frag, videosListFragment, "open_folder");
                // A back-stack entry is added only when the stack is empty; when one already
                // exists the replace is committed without a new entry, so this path never pushes a
                // second one.
                if (getFragmentManager().getBackStackEntryCount() > 0) {
                    fragmentTransaction.commit();
                } else {
                    fragmentTransaction.addToBackStack(null).commit();
                }
            }
        }
    }

    /**
     * Turns raw touch events forwarded by onInterceptTouchEvent into taps and long presses on the
     * row under the finger.
     */
    private class RecyclerViewOnGestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Fires only once the detector has ruled out a double tap, so a tap opens or toggles a row
         * slightly after the finger lifts.
         */
        public boolean onSingleTapConfirmed(MotionEvent e) {
            FoldersFragment.this.onClick(rvFolders.findChildViewUnder(e.getX(), e.getY()));
            return super.onSingleTapConfirmed(e);
        }

        public void onLongPress(MotionEvent e) {
            View view = rvFolders.findChildViewUnder(e.getX(), e.getY());
            // A long press starts the contextual mode only when none is active and a row lies
            // under the finger; during an active mode, long presses are ignored and only taps
            // toggle rows.
            if (actionMode == null && view != null) {
                // startActionMode calls onCreateActionMode on this fragment. actionMode must be
                // assigned before myToggleSelection runs, because that method sets the title on
                // it.
                actionMode = getActivity().startActionMode(FoldersFragment.this);
                myToggleSelection(rvFolders.getChildAdapterPosition(view));
                super.onLongPress(e);
            }
        }
    }

    /*toggle the selection state of an item.*/
    private void myToggleSelection(int idx) {
        // Flips one position in the adapter, then titles the bar with the new count; selecting a
        // second row, for example, formats selected_count with 2. Both callers make sure
        // actionMode is non-null first.
        foldersAdapter.toggleSelection(idx);
        String title = getString(R.string.selected_count, foldersAdapter.getSelectedItemCount());
        actionMode.setTitle(title);
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Every event goes to the detector, but returning false leaves the RecyclerView handling
        // scrolling itself while taps and long presses are still seen.
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        mode.getMenuInflater().inflate(R.menu.menu_cab_folders, menu); /*Inflate the menu for the CAB*/
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returning false reports the menu as unchanged, since the same items serve any selection.
        return false;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // Adapter positions of the selected rows; the delete and details branches read folders at
        // these positions.
        final List<Integer> selectedItemPositions = foldersAdapter.getSelectedItems();
        int index;

        switch (item.getItemId()) {
            case R.id.menu_delete:
                View two_btn = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_box_delete, null);
                TextView message = two_btn.findViewById(R.id.message);
                TextView title_text = two_btn.findViewById(R.id.title_text);
                title_text.setText(getResources().getString(R.string.delete_folder));
                message.setText(getResources().getString(R.string.this_will_delete_folder));
                final Button okay_btn, cancel_btn;
                okay_btn = two_btn.findViewById(R.id.btn_ok);
                cancel_btn = two_btn.findViewById(R.id.btn_cancel);
                // The dialog shows the dialog_box_delete layout, whose OK and Cancel buttons are
                // wired below; the selection stays active while it is open.
                final Dialog delete_dailog = new Dialog(getActivity(), R.style.CustomDialog);
                delete_dailog.setContentView(two_btn);
                delete_dailog.show();
                okay_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<String> foldersToDelete = new ArrayList<>();
                        // Each folder's path is read before removeItem drops its row. Walking from
                        // last to first means that, with positions in ascending order, removing a
                        // row doesn't shift the rows still to be read.
                        for (int i = selectedItemPositions.size() - 1; i >= 0; i--) {
                            int index = selectedItemPositions.get(i);
                            foldersToDelete.add(folders.get(index).getPath());
                            foldersAdapter.removeItem(index);  /*remove the item on remove/click on delete*/
                        }
                        /*delete all of the selected folders from the device*/
                        new AsyncDeleteFolders().execute(foldersToDelete);
                        // The mode is finished only after the rows are removed;
                        // onDestroyActionMode then clears the adapter's selection.
                        delete_dailog.dismiss();
                        mode.finish(); /*Close CAB*/
                    }
                });
                cancel_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        delete_dailog.dismiss();
                    }
                });
                return true;
            case R.id.menu_details:
                Button btn_ok;
                // A single selected folder gets a dialog with its name, path, video count and
                // size; several get a combined count and total size.
                if (foldersAdapter.getSelectedItemCount() == 1) {
                    View one_btn = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_box_details_folder, null);
                    TextView folder_name, folder_path, total_videos, folder_size;
                    folder_name = one_btn.findViewById(R.id.folder_name);
                    folder_path = one_btn.findViewById(R.id.folder_path);
                    total_videos = one_btn.findViewById(R.id.total_videos);
                    folder_size = one_btn.findViewById(R.id.size);
                    btn_ok = one_btn.findViewById(R.id.btn_ok);

                    // With exactly one selection this loop runs once and fills the fields from
                    // that folder.
                    for (int i = selectedItemPositions.size() - 1; i >= 0; i--) {
                        index = selectedItemPositions.get(i);
                        folder_name.setText(folders.get(index).getName());
                        folder_path.setText(folders.get(index).getPath());
                        // Locale.US keeps the count in ASCII digits whatever the device locale is.
                        total_videos.setText(String.format(Locale.US, "%d", folders.get(index).getTotalVideos()));
                        folder_size.setText(TheUtility.humanReadableByteCount(folders.get(index).getTotalSize(), false));
                    }

                    final Dialog details_dailog = new Dialog(getActivity(), R.style.CustomDialog);
                    details_dailog.setContentView(one_btn);
                    details_dailog.show();
                    btn_ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            details_dailog.dismiss();
                        }
                    });
                } else {
                    View multipleselect = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_box_details_multiple_folder, null);
                    TextView total_selected, videos_size;
                    videos_size = multipleselect.findViewById(R.id.video_size);
                    btn_ok = multipleselect.findViewById(R.id.btn_ok);
                    total_selected = multipleselect.findViewById(R.id.total_selected);
                    total_selected.setText(""+ foldersAdapter.getSelectedItemCount());
                    // Sizes are summed as a long; folders of 1000 and 2048 bytes, for example,
                    // give 3048, which humanReadableByteCount formats for the dialog.
                    long size = 0;
                    for (int i = selectedItemPositions.size() - 1; i >= 0; i--) {
                        index = selectedItemPositions.get(i);
                        size += folders.get(index).getTotalSize();
                    }
                    videos_size.setText(TheUtility.humanReadableByteCount(size, false));

                    final Dialog multiple_details_dailog = new Dialog(getActivity(), R.style.CustomDialog);
                    multiple_details_dailog.setContentView(multipleselect);
                    multiple_details_dailog.show();
                    btn_ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            multiple_details_dailog.dismiss();
                        }
                    });

                }

            default:
                break;
        }
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Clearing the field sends taps back to opening folders and lets the next long press start
        // a new mode.
        actionMode = null;
        foldersAdapter.clearSelections();  /*Clear the selection*/
    }

    /*this AsyncTask deletes all the selected folders*/
    public class AsyncDeleteFolders extends AsyncTask<List<String>, Void, Void> {
        
        @SafeVarargs
        @Override
        protected final Void doInBackground(List<String>... params) {
            // Runs on a background thread. params[0] is the path list built in the delete button
            // handler, and VideosAndFoldersUtility does the deletion.
            VideosAndFoldersUtility utility = new VideosAndFoldersUtility(context);
            utility.deleteFolders(params[0]);  /*params[0] - List of all folders path which is to be deleted*/
            return null;
        }

        @Override
        protected void onPreExecute() {
        }

        /**
         * Runs on the main thread after deletion and asks the activity to reload its videos and
         * folders lists, passing true; context must still be the MainActivity captured in
         * onCreateView.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            ((MainActivity) context).loadVideosAndFoldersList(true);
        }
    }
}
