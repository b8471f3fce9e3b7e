/*
 * Inflates activity_main without a parent and checks its required containers in order,
 * content_layout then left_container. The slideshow container is looked up but may be absent. The
 * first required view not found stops inflation with an exception naming it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.upwaiting.R;

/**
 * View binding of layout activity_main (MainActivity).
 */
public final class ActivityMainBinding implements ViewBinding {
    public final FrameLayout root;
    public final FrameLayout contentLayout;
    public final FrameLayout leftContainer;
    /** Hosts the background slideshow; a layout variant may leave it out. */
    @Nullable
    public final FrameLayout startContainer;

    private ActivityMainBinding(FrameLayout root, FrameLayout contentLayout, FrameLayout leftContainer,
            @Nullable FrameLayout startContainer) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.leftContainer = leftContainer;
        this.startContainer = startContainer;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_main, null, false);
        // id always holds the id last looked up, so the message names the view that failed. With
        // content_layout found but left_container missing, it names left_container.
        int id = R.id.content_layout;
        FrameLayout contentLayout = ViewBindings.findChildViewById(view, id);
        if (contentLayout != null) {
            id = R.id.left_container;
            FrameLayout leftContainer = ViewBindings.findChildViewById(view, id);
            if (leftContainer != null) {
                // Not checked: startContainer is null when this layout has no such view.
                FrameLayout startContainer = ViewBindings.findChildViewById(view, R.id.start_container);
                // The root must be a FrameLayout, or the cast throws.
                return new ActivityMainBinding((FrameLayout) view, contentLayout, leftContainer, startContainer);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
