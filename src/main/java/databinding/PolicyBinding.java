/*
 * Holds the policy screen's root, back image and text view in final fields that the constructor
 * sets once, so the screen reaches them without lookups; getRoot returns the layout that
 * BaseBindingActivity.onCreate passes to setContentView.
 */
package databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The views of activity_policy that PolicyActivity uses, as PolicyActivity.createViewBinding finds them.
 */
public class PolicyBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatImageView ivBack;
    public final AppCompatTextView tvContent;

    public PolicyBinding(ConstraintLayout rootView, AppCompatImageView ivBack, AppCompatTextView tvContent) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvContent = tvContent;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
