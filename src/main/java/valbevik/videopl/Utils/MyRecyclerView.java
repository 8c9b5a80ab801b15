/*
 * Adds nothing to RecyclerView. Its only constructor is the two-argument one that layout inflation
 * calls, so it can be declared in XML.
 */
package valbevik.videopl.Utils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The RecyclerView that the app's list layouts inflate.
 */
public class MyRecyclerView extends RecyclerView {

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
