/*
 * Binds the offer tile strip layout, a TileView root holding an image, a text container and title
 * and subtitle texts. The inflate overloads inflate the layout and hand the root to bind. bind
 * resolves all four children in order before the private constructor runs, so every public field
 * is non-null, and it throws on the first child it cannot find.
 */
package de.galsator.endiosone.oneWidgetOffers.databinding;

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
import de.galsator.endiosone.oneWidgetOffers.R;

public final class OneWidgetOffersTileStripTextBinding implements ViewBinding {
  @NonNull
  private final TileView rootView;

  @NonNull
  public final ImageView mainImageView;

  @NonNull
  public final OneTextView subtitleTextView;

  /**
   * textHolder is the ConstraintLayout that groups the title and subtitle views; those two are
   * also exposed directly, so callers need not search inside it.
   */
  @NonNull
  public final ConstraintLayout textHolder;

  @NonNull
  public final OneTextView titleTextView;

  private OneWidgetOffersTileStripTextBinding(@NonNull TileView rootView,
      @NonNull ImageView mainImageView, @NonNull OneTextView subtitleTextView,
      @NonNull ConstraintLayout textHolder, @NonNull OneTextView titleTextView) {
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
  public static OneWidgetOffersTileStripTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetOffersTileStripTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the tile root that bind expects; adding it to
    // parent afterwards requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.one_widget_offers_tile_strip_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetOffersTileStripTextBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it names the first child that was not
    // found. For example, if textHolder and titleTextView are both missing, only textHolder is
    // reported.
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

      // The root is cast to TileView only after all four children are found, so a wrongly typed
      // root throws ClassCastException instead of the missing-view error.
      return new OneWidgetOffersTileStripTextBinding((TileView) rootView, mainImageView,
          subtitleTextView, textHolder, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
