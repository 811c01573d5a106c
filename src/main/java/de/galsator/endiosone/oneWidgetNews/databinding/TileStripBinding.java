/*
 * Binds the tile strip layout, rooted in a TileView, to its main image, title and subtitle texts
 * and the ConstraintLayout holding the texts. The inflate overloads build the tree from
 * R.layout.tile_strip and call bind, which looks up the four children in a fixed order and returns
 * a binding through the private constructor only when all exist, otherwise throwing with the first
 * missing id's name.
 */
package de.galsator.endiosone.oneWidgetNews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.tile.TileView;
import de.galsator.endiosone.oneWidgetNews.R;

public final class TileStripBinding implements ViewBinding {
    /**
     * Typed as TileView, matching the cast in bind, and returned by getRoot.
     */
    @NonNull
    private final TileView rootView;

    @NonNull
    public final ImageView mainImageView;

    @NonNull
    public final OneTextView subtitleTextView;

    @NonNull
    public final ConstraintLayout textHolder;

    @NonNull
    public final OneTextView titleTextView;

    private TileStripBinding(@NonNull TileView rootView, @NonNull ImageView mainImageView,
            @NonNull OneTextView subtitleTextView, @NonNull ConstraintLayout textHolder,
            @NonNull OneTextView titleTextView) {
        this.rootView = rootView;
        this.mainImageView = mainImageView;
        this.subtitleTextView = subtitleTextView;
        this.textHolder = textHolder;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public TileView getRoot() {
        return rootView;
    }

    @NonNull
    public static TileStripBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the returned root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TileStripBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Unattached inflation keeps the tile root as the return value; attachToParent true
        // requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.tile_strip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TileStripBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by resource name.
        int id;
        // The first null lookup breaks out with id set to it; e.g. a missing textHolder skips the
        // titleTextView lookup and the message names textHolder.
        missingId: {
            id = R.id.mainImageView;
            ImageView mainImageView = ViewBindings.findChildViewById(rootView, id);
            if (mainImageView == null) {
                break missingId;
            }

            id = R.id.subtitleTextView;
            OneTextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleTextView == null) {
                break missingId;
            }

            id = R.id.textHolder;
            ConstraintLayout textHolder = ViewBindings.findChildViewById(rootView, id);
            if (textHolder == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            OneTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // The root must be a TileView or this cast fails.
            return new TileStripBinding((TileView) rootView, mainImageView, subtitleTextView, textHolder, titleTextView);
        }
        // getResourceName gives the readable name of the first missing view for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
