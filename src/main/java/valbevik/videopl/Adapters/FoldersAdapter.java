/*
 * Binds the folder list to rows showing each folder's name, video count and size. Selected rows
 * are tracked by adapter position in a sparse map, and toggling or clearing a selection re-binds
 * the affected rows so each highlight follows the map. The folder list is held by reference, so
 * removeItem changes the caller's list too.
 */
package valbevik.videopl.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import valbevik.videopl.Models.Folder;
import valbevik.videopl.R;
import valbevik.videopl.Utils.TheUtility;

/**
 * Shows one row per folder and keeps which rows are selected.
 */
public class FoldersAdapter extends RecyclerView.Adapter<FoldersAdapter.FolderViewHolder> {
    private Context context;
    private List<Folder> folders;
    /**
     * Holds only the selected positions, each mapped to true. Unselected positions are absent,
     * which is what lets size() count the selection.
     */
    private SparseBooleanArray selectedItems = new SparseBooleanArray();

    public FoldersAdapter(Context context, List<Folder> folders) {
        this.context = context;
        this.folders = folders;
    }

    @Override
    public FolderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed but attachToRoot is false: the row takes its layout params from the
        // list, and the RecyclerView attaches the row itself.
        return new FolderViewHolder(LayoutInflater.from(context).inflate(R.layout.item_folder, parent, false));
    }

    @Override
    public void onBindViewHolder(FolderViewHolder holder, int position) {
        Folder folder = folders.get(position);
        holder.folderName.setText(folder.getName());
        // Locale.US keeps the count in ASCII digits whatever the device locale. For 2 videos the
        // row reads "2 " followed by the string resource's text.
        holder.totalVideos.setText(String.format(Locale.US, "%d %s", folder.getTotalVideos(), context.getString(R.string.videos)));
        // With si false the units are 1024-based, so 2048 bytes show as "2.0 KiB".
        holder.size.setText(TheUtility.humanReadableByteCount(folder.getTotalSize(), false));
        // Every bind sets the colour. A recycled row that was highlighted for another position is
        // therefore reset to transparent.
        holder.itemView.setBackgroundColor(selectedItems.get(position) ? ContextCompat.getColor(context, R.color.selectedItem) : Color.TRANSPARENT);
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    public void toggleSelection(int position) {
        if (selectedItems.get(position)) {
            // Deleting the entry rather than storing false keeps size() equal to the number of
            // selected rows.
            selectedItems.delete(position);
        } else {
            selectedItems.put(position, true);
        }
        // Re-binds just this row so its background reflects the new state.
        notifyItemChanged(position);
    }

    public int getSelectedItemCount() {
        return selectedItems.size();
    }

    /*the selected positions, ascending*/
    public List<Integer> getSelectedItems() {
        List<Integer> items = new ArrayList<>(selectedItems.size());
        for (int i = 0; i < selectedItems.size(); i++) {
            items.add(selectedItems.keyAt(i));
        }
        return items;
    }

    public void removeItem(int position) {
        folders.remove(position);
        notifyItemRemoved(position);
    }

    public void clearSelections() {
        selectedItems.clear();
        // The whole list is re-bound because any row may have been highlighted.
        notifyDataSetChanged();
    }

    /**
     * Caches the three text views, looked up once per inflated row, so binding does not search the
     * layout each time.
     */
    static class FolderViewHolder extends RecyclerView.ViewHolder {
        TextView folderName, totalVideos, size;

        FolderViewHolder(View itemView) {
            super(itemView);
            folderName = itemView.findViewById(R.id.folder_name);
            totalVideos = itemView.findViewById(R.id.total_videos);
            size = itemView.findViewById(R.id.size);
        }
    }
}
