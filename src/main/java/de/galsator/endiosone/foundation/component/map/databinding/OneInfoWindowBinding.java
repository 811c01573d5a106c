/*
 * Inflates or wraps the info-window layout and exposes its child views as typed final fields. Both
 * inflate overloads end in bind, which looks up each required child by id in a fixed order and
 * either builds the binding or throws, naming the first id it could not find. After that, callers
 * only read the fields and getRoot. The binding holds no other state, so it stays valid as long as
 * the inflated view tree does.
 */
package de.galsator.endiosone.foundation.component.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.component.map.R;
import de.galsator.endiosone.foundation.views.OneTextView;

/**
 * A view binding class for the {@code R.layout.one_info_window} XML layout.
 */
public final class OneInfoWindowBinding implements ViewBinding {
    /**
     * The outer LinearLayout of the layout, reachable only through getRoot; the public fields are
     * its descendants.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView infoIcon;

    @NonNull
    public final FrameLayout infoIconContainer;

    @NonNull
    public final ConstraintLayout infoWindowContainer;

    @NonNull
    public final OneTextView snippetView;

    @NonNull
    public final LinearLayout textContainer;

    @NonNull
    public final OneTextView titleView;

    private OneInfoWindowBinding(@NonNull LinearLayout rootView, @NonNull ImageView infoIcon,
            @NonNull FrameLayout infoIconContainer, @NonNull ConstraintLayout infoWindowContainer,
            @NonNull OneTextView snippetView, @NonNull LinearLayout textContainer,
            @NonNull OneTextView titleView) {
        this.rootView = rootView;
        this.infoIcon = infoIcon;
        this.infoIconContainer = infoIconContainer;
        this.infoWindowContainer = infoWindowContainer;
        this.snippetView = snippetView;
        this.textContainer = textContainer;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static OneInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OneInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, because inflating with true would return the parent
        // instead of the inflated view, and bind needs the inflated root. The parent is still
        // passed so it can supply layout params for that root.
        View root = inflater.inflate(R.layout.one_info_window, parent, false);
        if (attachToParent) {
            // Attaching is done by hand after inflation, and only when the caller asks for it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OneInfoWindowBinding bind(@NonNull View rootView) {
        // id holds the last id looked up, so a missing view can be reported by name.
        int id;
        // Each step sets id before the lookup and breaks out on null. The code after the block
        // therefore runs only when a child is missing, and id then holds that child's id. Views
        // are checked in this order, so only the first missing one is reported.
        missingId: {
            id = R.id.infoIcon;
            ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
            if (infoIcon == null) {
                break missingId;
            }

            id = R.id.infoIconContainer;
            FrameLayout infoIconContainer = ViewBindings.findChildViewById(rootView, id);
            if (infoIconContainer == null) {
                break missingId;
            }

            id = R.id.infoWindowContainer;
            ConstraintLayout infoWindowContainer = ViewBindings.findChildViewById(rootView, id);
            if (infoWindowContainer == null) {
                break missingId;
            }

            id = R.id.snippetView;
            OneTextView snippetView = ViewBindings.findChildViewById(rootView, id);
            if (snippetView == null) {
                break missingId;
            }

            id = R.id.textContainer;
            LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
            if (textContainer == null) {
                break missingId;
            }

            id = R.id.titleView;
            OneTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The cast requires the passed root to be a LinearLayout; any other view type fails
            // with ClassCastException, even when every child was found.
            return new OneInfoWindowBinding((LinearLayout) rootView, infoIcon, infoIconContainer,
                    infoWindowContainer, snippetView, textContainer, titleView);
        }
        // Reached only after a failed lookup. The id is turned into its full resource name, such
        // as package:id/infoIcon, so the message says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
