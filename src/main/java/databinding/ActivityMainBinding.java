/*
 * Holds the main screen's root and two of its views in final fields that the constructor sets
 * once, so the screen reaches them without lookups; getRoot returns the layout that
 * BaseBindingActivity.onCreate passes to setContentView.
 */
package databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The views of activity_main that MainActivity uses, as MainActivity.createViewBinding finds them.
 */
public class ActivityMainBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final ImageView ivMore;
    public final RecyclerView rcvMainListCategory;

    public ActivityMainBinding(RelativeLayout rootView, ImageView ivMore, RecyclerView rcvMainListCategory) {
        this.rootView = rootView;
        this.ivMore = ivMore;
        this.rcvMainListCategory = rcvMainListCategory;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
