/*
 * Binds the layout that lists the cinemas for a movie. Its NestedScrollView root holds a date
 * button, an error message text, a progress FrameLayout, a map button and a RecyclerView. inflate
 * builds the tree, and bind collects the five children by id. bind throws a NullPointerException
 * naming the first absent id, so callers can use every field without null checks. The class only
 * keeps references; nothing here sets visibility, text or click handling on these views.
 */
package de.galsator.endiosone.oneWidgetCinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetCinema.R;

public final class OneWidgetCinemaMovieDetailCinemasFragmentBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final OneButton dateButton;

    @NonNull
    public final OneTextView errorMessageTextView;

    @NonNull
    public final FrameLayout flProgress;

    @NonNull
    public final ImageView mapButton;

    /**
     * Exposed as found; this class sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView recyclerView;

    private OneWidgetCinemaMovieDetailCinemasFragmentBinding(@NonNull NestedScrollView rootView,
        @NonNull OneButton dateButton, @NonNull OneTextView errorMessageTextView,
        @NonNull FrameLayout flProgress, @NonNull ImageView mapButton,
        @NonNull RecyclerView recyclerView) {
      this.rootView = rootView;
      this.dateButton = dateButton;
      this.errorMessageTextView = errorMessageTextView;
      this.flProgress = flProgress;
      this.mapButton = mapButton;
      this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
      return rootView;
    }

    @NonNull
    public static OneWidgetCinemaMovieDetailCinemasFragmentBinding inflate(
        @NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static OneWidgetCinemaMovieDetailCinemasFragmentBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Attach is false so the inflater returns the scroll view itself for bind. Adding it to the
      // parent is done by hand below and needs a non-null parent when attachToParent is true.
      View root = inflater.inflate(R.layout.one_widget_cinema_movie_detail_cinemas_fragment, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static OneWidgetCinemaMovieDetailCinemasFragmentBinding bind(@NonNull View rootView) {
      // A missing view leaves the block with its id set for the error below.
      int id;
      // The five ids are tried in field order. For example, with dateButton and
      // errorMessageTextView present but flProgress absent, id is left at R.id.flProgress, and the
      // message ends with package:id/flProgress. mapButton and recyclerView are then never looked
      // up.
      missingId: {
        id = R.id.dateButton;
        OneButton dateButton = ViewBindings.findChildViewById(rootView, id);
        if (dateButton == null) {
          break missingId;
        }

        id = R.id.errorMessageTextView;
        OneTextView errorMessageTextView = ViewBindings.findChildViewById(rootView, id);
        if (errorMessageTextView == null) {
          break missingId;
        }

        id = R.id.flProgress;
        FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
        if (flProgress == null) {
          break missingId;
        }

        id = R.id.mapButton;
        ImageView mapButton = ViewBindings.findChildViewById(rootView, id);
        if (mapButton == null) {
          break missingId;
        }

        id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
          break missingId;
        }

        // The root must be a NestedScrollView; otherwise this cast throws ClassCastException
        // rather than the missing-view error.
        return new OneWidgetCinemaMovieDetailCinemasFragmentBinding((NestedScrollView) rootView,
            dateButton, errorMessageTextView, flProgress, mapButton, recyclerView);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
