/*
 * Binds the layout for one cinema entry on the movie detail screen. Its TileView root holds a
 * cinema name, a distance text, a pin icon, a separator and a LinearLayout for times. Passing a
 * parent with attachToParent false gives the entry that parent's layout params without adding it.
 * bind does all the lookups and builds the instance through the private constructor. getRoot
 * returns the TileView itself, so callers get the tile type without casting.
 */
package de.galsator.endiosone.oneWidgetCinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.tile.TileView;
import de.galsator.endiosone.oneWidgetCinema.R;

public final class OneWidgetCinemaMovieDetailCinemaItemBinding implements ViewBinding {
    @NonNull
    private final TileView rootView;

    @NonNull
    public final OneTextView cinemaNameView;

    @NonNull
    public final OneTextView distanceTextView;

    @NonNull
    public final ImageView pinIconView;

    /**
     * Typed as a plain View, so a view of any class carrying this id satisfies the lookup.
     */
    @NonNull
    public final View separator;

    /**
     * Only this container is bound. Any children it holds or gets later have no fields in this
     * class.
     */
    @NonNull
    public final LinearLayout timesLinearLayout;

    private OneWidgetCinemaMovieDetailCinemaItemBinding(@NonNull TileView rootView,
        @NonNull OneTextView cinemaNameView, @NonNull OneTextView distanceTextView,
        @NonNull ImageView pinIconView, @NonNull View separator,
        @NonNull LinearLayout timesLinearLayout) {
      this.rootView = rootView;
      this.cinemaNameView = cinemaNameView;
      this.distanceTextView = distanceTextView;
      this.pinIconView = pinIconView;
      this.separator = separator;
      this.timesLinearLayout = timesLinearLayout;
    }

    @Override
    @NonNull
    public TileView getRoot() {
      return rootView;
    }

    @NonNull
    public static OneWidgetCinemaMovieDetailCinemaItemBinding inflate(
        @NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static OneWidgetCinemaMovieDetailCinemaItemBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Attach is false so the inflater returns the tile itself. Adding it to the parent happens
      // below, which requires a non-null parent when attachToParent is true.
      View root = inflater.inflate(R.layout.one_widget_cinema_movie_detail_cinema_item, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static OneWidgetCinemaMovieDetailCinemaItemBinding bind(@NonNull View rootView) {
      // A missing view leaves the block with its id set for the error below.
      int id;
      // Lookups go in field order and the first null stops the block. For example, if
      // cinemaNameView is found but distanceTextView is not, id stays at R.id.distanceTextView and
      // the message ends with package:id/distanceTextView.
      missingId: {
        id = R.id.cinemaNameView;
        OneTextView cinemaNameView = ViewBindings.findChildViewById(rootView, id);
        if (cinemaNameView == null) {
          break missingId;
        }

        id = R.id.distanceTextView;
        OneTextView distanceTextView = ViewBindings.findChildViewById(rootView, id);
        if (distanceTextView == null) {
          break missingId;
        }

        id = R.id.pinIconView;
        ImageView pinIconView = ViewBindings.findChildViewById(rootView, id);
        if (pinIconView == null) {
          break missingId;
        }

        id = R.id.separator;
        View separator = ViewBindings.findChildViewById(rootView, id);
        if (separator == null) {
          break missingId;
        }

        id = R.id.timesLinearLayout;
        LinearLayout timesLinearLayout = ViewBindings.findChildViewById(rootView, id);
        if (timesLinearLayout == null) {
          break missingId;
        }

        // The root must be a TileView; any other root type makes this cast throw
        // ClassCastException after all five lookups succeeded.
        return new OneWidgetCinemaMovieDetailCinemaItemBinding((TileView) rootView, cinemaNameView,
            distanceTextView, pinIconView, separator, timesLinearLayout);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
