/*
 * Binds a strip tile layout made of an image view, a ConstraintLayout and two text views. inflate
 * creates the views and passes the root to bind, which looks up the four children by id beneath a
 * TileView root and stores them in final fields. A missing child aborts binding with a
 * NullPointerException that names it.
 */
package de.galsator.endiosone.oneWidgetEvents.databinding;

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
import de.galsator.endiosone.oneWidgetEvents.R;

/**
 * Created only by bind; getRoot hands back the same TileView that bind received.
 */
public final class OneWidgetEventsTileStripTextBinding implements ViewBinding {
  @NonNull
  private final TileView rootView;

  @NonNull
  public final ImageView eventMainImageView;

  @NonNull
  public final OneTextView subtitleTextView;

  @NonNull
  public final ConstraintLayout textHolder;

  @NonNull
  public final OneTextView titleTextView;

  private OneWidgetEventsTileStripTextBinding(@NonNull TileView rootView,
      @NonNull ImageView eventMainImageView, @NonNull OneTextView subtitleTextView,
      @NonNull ConstraintLayout textHolder, @NonNull OneTextView titleTextView) {
    this.rootView = rootView;
    this.eventMainImageView = eventMainImageView;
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
  public static OneWidgetEventsTileStripTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetEventsTileStripTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so any parent only shapes the layout params and the add is done
    // explicitly below.
    View root = inflater.inflate(R.layout.one_widget_events_tile_strip_text, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetEventsTileStripTextBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Lookups run in the order image, subtitle, textHolder, title. Example: if textHolder is
      // missing, two lookups have passed, id holds R.id.textHolder, and the title lookup never
      // runs.
      id = R.id.eventMainImageView;
      ImageView eventMainImageView = ViewBindings.findChildViewById(rootView, id);
      if (eventMainImageView == null) {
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

      // Only reached when all four views exist; the root is cast to TileView and throws
      // ClassCastException if it is of another type.
      return new OneWidgetEventsTileStripTextBinding((TileView) rootView, eventMainImageView,
          subtitleTextView, textHolder, titleTextView);
    }
    // id still holds the failing lookup's id here, so the resource name in the message points at
    // the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
