/*
 * Binds one movie entry on the cinema detail screen, rooted in a TileView. The entry holds an
 * image, a title, a separator, a headline for show times and a LinearLayout for those times.
 * inflate builds the tree and calls bind, which resolves the five children by id and constructs
 * the binding only when all exist. Unlike the other bindings here, the root type is TileView, so
 * getRoot returns that type.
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

public final class OneWidgetCinemaCinemaDetailMovieItemBinding implements ViewBinding {
  @NonNull
  private final TileView rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Declared as plain View, so any widget type can carry the separator id.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final OneTextView timesHeadlineView;

  @NonNull
  public final LinearLayout timesLinearLayout;

  @NonNull
  public final OneTextView titleView;

  private OneWidgetCinemaCinemaDetailMovieItemBinding(@NonNull TileView rootView,
      @NonNull ImageView imageView, @NonNull View separator,
      @NonNull OneTextView timesHeadlineView, @NonNull LinearLayout timesLinearLayout,
      @NonNull OneTextView titleView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.separator = separator;
    this.timesHeadlineView = timesHeadlineView;
    this.timesLinearLayout = timesLinearLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public TileView getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetCinemaCinemaDetailMovieItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetCinemaCinemaDetailMovieItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here. Attaching is the addView below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.one_widget_cinema_cinema_detail_movie_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetCinemaCinemaDetailMovieItemBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // Checks run image, separator, times headline, times layout, then title. The first missing
      // one is the id that ends up in the exception.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.separator;
      // The lookup with type View accepts whatever widget carries this id.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.timesHeadlineView;
      OneTextView timesHeadlineView = ViewBindings.findChildViewById(rootView, id);
      if (timesHeadlineView == null) {
        break missingId;
      }

      id = R.id.timesLinearLayout;
      LinearLayout timesLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (timesLinearLayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      OneTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root must be a TileView or this cast throws ClassCastException.
      return new OneWidgetCinemaCinemaDetailMovieItemBinding((TileView) rootView, imageView,
          separator, timesHeadlineView, timesLinearLayout, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
