/*
 * Binds each video to a row with its name and its size in binary units, and attaches one shared
 * click listener to every row when the row is created. The listener receives only the row's view,
 * so it must work out the position itself, as VideosListFragment does with
 * getChildAdapterPosition. The list is held by reference and read at bind time.
 */
package valbevik.videopl.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import valbevik.videopl.Models.Video;
import valbevik.videopl.R;
import valbevik.videopl.Utils.TheUtility;

/**
 * Shows one row per video, with its name and size; a tap on a row goes to the given listener.
 */
public class VideosAdapter extends RecyclerView.Adapter<VideosAdapter.VideoViewHolder> {
    private Context context;
    private List<Video> videos;
    private View.OnClickListener onClickListener;

    public VideosAdapter(Context context, List<Video> videos, View.OnClickListener onClickListener) {
        this.context = context;
        this.videos = videos;
        this.onClickListener = onClickListener;
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_video, parent, false);
        // Set once per inflated row, not per bind. A recycled row keeps the same listener for
        // whichever video it shows next.
        itemView.setOnClickListener(onClickListener);
        return new VideoViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        Video video = videos.get(position);
        holder.videoName.setText(video.getName());
        // Uses 1024-based units, so 1000 bytes stay as "1000 B" because that is below one unit.
        holder.videoSize.setText(TheUtility.humanReadableByteCount(video.getSize(), false));
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    static class VideoViewHolder extends RecyclerView.ViewHolder {
        TextView videoName, videoSize;

        VideoViewHolder(View itemView) {
            super(itemView);
            videoName = itemView.findViewById(R.id.video_name);
            videoSize = itemView.findViewById(R.id.video_size);
        }
    }
}
