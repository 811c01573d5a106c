/*
 * Binds the default map-marker layout, a FrameLayout holding one image and one text view, to typed
 * fields. Callers either inflate it, optionally adding it to a parent, or pass an existing root to
 * bind. bind checks for both children by id before building the binding, so the fields are never
 * null once it returns.
 */
package de.galsator.endiosone.foundation.component.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.component.map.R;
import de.galsator.endiosone.foundation.views.OneTextView;

/**
 * A view binding class for the {@code R.layout.one_view_map_default_marker} XML layout.
 *
 * <p>This view-binding class is generated from the following XML layout file:
 * {@code R.layout.one_view_map_default_marker}
 * <pre>
 * {@code
 *
 *     <!-- Elements -->
 *     // View: <em>View</em> [<i>FrameLayout</i>]
 *     // View: <b>@+id/view_map_default_marker_image</b> [<i>AppCompatImageView</i>]
 *     // View: <b>@+id/view_map_default_marker_text</b> [<i>OneTextView</i>]
 *
 * }
 * </pre>
 *
 */
public final class OneViewMapDefaultMarkerBinding implements ViewBinding {
    /**
     * Outer FrameLayout of the marker; the image and text fields are found beneath it.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView viewMapDefaultMarkerImage;

    @NonNull
    public final OneTextView viewMapDefaultMarkerText;

    private OneViewMapDefaultMarkerBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatImageView viewMapDefaultMarkerImage,
            @NonNull OneTextView viewMapDefaultMarkerText) {
        this.rootView = rootView;
        this.viewMapDefaultMarkerImage = viewMapDefaultMarkerImage;
        this.viewMapDefaultMarkerText = viewMapDefaultMarkerText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OneViewMapDefaultMarkerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to take layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OneViewMapDefaultMarkerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so it returns the inflated view itself;
        // attaching, when requested, happens on the next lines.
        View root = inflater.inflate(R.layout.one_view_map_default_marker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OneViewMapDefaultMarkerBinding bind(@NonNull View rootView) {
        // id holds the last id looked up, so a missing view can be reported by name.
        int id;
        // The image is checked before the text. A null result breaks out of the block with id
        // still set to the view that failed, so the error path can name it.
        missingId: {
            id = R.id.view_map_default_marker_image;
            AppCompatImageView viewMapDefaultMarkerImage = ViewBindings.findChildViewById(rootView, id);
            if (viewMapDefaultMarkerImage == null) {
                break missingId;
            }

            id = R.id.view_map_default_marker_text;
            OneTextView viewMapDefaultMarkerText = ViewBindings.findChildViewById(rootView, id);
            if (viewMapDefaultMarkerText == null) {
                break missingId;
            }

            // A root that is not a FrameLayout fails here with ClassCastException, even if both
            // children were found.
            return new OneViewMapDefaultMarkerBinding((FrameLayout) rootView,
                    viewMapDefaultMarkerImage, viewMapDefaultMarkerText);
        }
        // Turns the failed id into its resource name, such as
        // package:id/view_map_default_marker_text, for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
