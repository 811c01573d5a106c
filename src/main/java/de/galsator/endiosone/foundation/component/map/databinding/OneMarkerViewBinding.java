/*
 * Binds the marker-view layout to typed fields: a ConstraintLayout holding a cluster-count text, a
 * guideline and two images. inflate builds the view tree without attaching it through the inflater
 * and hands it to bind. bind resolves the four children by id and fails fast if any is absent, so
 * a binding that exists always has all of its fields set.
 */
package de.galsator.endiosone.foundation.component.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.component.map.R;
import de.galsator.endiosone.foundation.views.OneTextView;

/**
 * A view binding class for the {@code R.layout.one_marker_view} XML layout.
 */
public final class OneMarkerViewBinding implements ViewBinding {
    /**
     * Root of the inflated tree; it is returned by getRoot and is not a public field.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final OneTextView clusterNumber;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView markerBackground;

    @NonNull
    public final ImageView pinIcon;

    private OneMarkerViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull OneTextView clusterNumber, @NonNull Guideline guideline,
            @NonNull ImageView markerBackground, @NonNull ImageView pinIcon) {
        this.rootView = rootView;
        this.clusterNumber = clusterNumber;
        this.guideline = guideline;
        this.markerBackground = markerBackground;
        this.pinIcon = pinIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut that inflates with no parent and no attachment.
     */
    @NonNull
    public static OneMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OneMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and attaching by hand afterwards keeps root as the inflated layout rather
        // than the parent, which is what bind expects.
        View root = inflater.inflate(R.layout.one_marker_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OneMarkerViewBinding bind(@NonNull View rootView) {
        // id holds the last id looked up, so a missing view can be reported by name.
        int id;
        // Lookup order is clusterNumber, guideline, markerBackground, pinIcon. If several are
        // missing, only the first in this order is named in the exception.
        missingId: {
            id = R.id.clusterNumber;
            OneTextView clusterNumber = ViewBindings.findChildViewById(rootView, id);
            if (clusterNumber == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.markerBackground;
            ImageView markerBackground = ViewBindings.findChildViewById(rootView, id);
            if (markerBackground == null) {
                break missingId;
            }

            id = R.id.pinIcon;
            ImageView pinIcon = ViewBindings.findChildViewById(rootView, id);
            if (pinIcon == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; the cast throws ClassCastException for any
            // other type.
            return new OneMarkerViewBinding((ConstraintLayout) rootView, clusterNumber, guideline,
                    markerBackground, pinIcon);
        }
        // id still holds the child that was not found; its resource name makes the message
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
