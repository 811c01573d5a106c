/*
 * Holds typed references to the views of the movie item layout so callers can reach them without
 * their own lookups. Both inflate overloads end in bind, which looks up each required child by id
 * in a fixed order and builds the binding only when all of them are found; otherwise it throws,
 * naming the first missing id. The root view also serves as clMovieItem, so those two references
 * point to the same ConstraintLayout.
 */
package de.galsator.endiosone.oneWidgetCinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetCinema.R;
import de.galsator.endiosone.oneWidgetCinema.views.PosterCornerView;

public final class OneWidgetCinemaMovieItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Barrier bottomBarrier;

    @NonNull
    public final ConstraintLayout clMovieItem;

    @NonNull
    public final OneTextView dateTextView;

    @NonNull
    public final OneTextView genreTextView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final PosterCornerView posterCornerView;

    @NonNull
    public final OneTextView titleText;

    private OneWidgetCinemaMovieItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier bottomBarrier, @NonNull ConstraintLayout clMovieItem,
            @NonNull OneTextView dateTextView, @NonNull OneTextView genreTextView,
            @NonNull ImageView imageView, @NonNull PosterCornerView posterCornerView,
            @NonNull OneTextView titleText) {
        this.rootView = rootView;
        this.bottomBarrier = bottomBarrier;
        this.clMovieItem = clMovieItem;
        this.dateTextView = dateTextView;
        this.genreTextView = genreTextView;
        this.imageView = imageView;
        this.posterCornerView = posterCornerView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OneWidgetCinemaMovieItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OneWidgetCinemaMovieItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false means the inflater never adds the view itself; a non-null parent still
        // supplies matching layout params, and the view is added below only when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.one_widget_cinema_movie_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires rootView to be a ConstraintLayout holding all six children; a root of another type
     * fails with ClassCastException at the cast below.
     */
    @NonNull
    public static OneWidgetCinemaMovieItemBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's id.
        int id;
        missingId: {
            id = R.id.bottomBarrier;
            Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
            if (bottomBarrier == null) {
                break missingId;
            }

            // The cast runs only after the barrier lookup, so a root without the barrier reports
            // the missing id before any cast is tried.
            ConstraintLayout clMovieItem = (ConstraintLayout) rootView;

            id = R.id.dateTextView;
            OneTextView dateTextView = ViewBindings.findChildViewById(rootView, id);
            if (dateTextView == null) {
                break missingId;
            }

            id = R.id.genreTextView;
            OneTextView genreTextView = ViewBindings.findChildViewById(rootView, id);
            if (genreTextView == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.posterCornerView;
            PosterCornerView posterCornerView = ViewBindings.findChildViewById(rootView, id);
            if (posterCornerView == null) {
                break missingId;
            }

            id = R.id.titleText;
            OneTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new OneWidgetCinemaMovieItemBinding((ConstraintLayout) rootView, bottomBarrier,
                    clMovieItem, dateTextView, genreTextView, imageView, posterCornerView,
                    titleText);
        }
        // Converts the numeric id into its resource name, so the message shows a readable
        // package:type/name instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
