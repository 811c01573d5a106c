/*
 * Binds the item_sample_overview layout, whose root is a TileView, to a header ConstraintLayout, a
 * OneViewMediaBackground and two OneTextView children. Either inflate overload inflates the layout
 * and passes the root to bind; bind can also be called on a view that already exists. Every child
 * is required: bind either returns a fully populated binding or throws, never a partial one.
 */
package de.galsator.endiosone.oneWidgetWindAndSurf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.media.OneViewMediaBackground;
import de.galsator.endiosone.foundation.views.tile.TileView;
import de.galsator.endiosone.oneWidgetWindAndSurf.R;

public final class ItemSampleOverviewBinding implements ViewBinding {
  /**
   * Typed as TileView rather than ConstraintLayout, so getRoot below returns TileView too.
   */
  @NonNull
  private final TileView rootView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final OneViewMediaBackground itemOverviewSampleMediaBackground;

  @NonNull
  public final OneTextView itemOverviewSampleMediaDescription;

  @NonNull
  public final OneTextView itemOverviewSampleMediaName;

  private ItemSampleOverviewBinding(@NonNull TileView rootView,
      @NonNull ConstraintLayout headerLayout,
      @NonNull OneViewMediaBackground itemOverviewSampleMediaBackground,
      @NonNull OneTextView itemOverviewSampleMediaDescription,
      @NonNull OneTextView itemOverviewSampleMediaName) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.itemOverviewSampleMediaBackground = itemOverviewSampleMediaBackground;
    this.itemOverviewSampleMediaDescription = itemOverviewSampleMediaDescription;
    this.itemOverviewSampleMediaName = itemOverviewSampleMediaName;
  }

  @Override
  @NonNull
  public TileView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSampleOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is neither attached nor given parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSampleOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the return value the inflated root itself; with
    // true, the inflater would return parent instead.
    View root = inflater.inflate(R.layout.item_sample_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSampleOverviewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by resource name.
    int id;
    // headerLayout is found by searching the root's descendants, so it must sit inside the
    // TileView rather than be the TileView itself. On any miss, id keeps the failing id and the
    // code after the block converts it with getResourceName.
    missingId: {
      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.item_overview_sample_media_background;
      OneViewMediaBackground itemOverviewSampleMediaBackground = ViewBindings.findChildViewById(rootView, id);
      if (itemOverviewSampleMediaBackground == null) {
        break missingId;
      }

      id = R.id.item_overview_sample_media_description;
      OneTextView itemOverviewSampleMediaDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemOverviewSampleMediaDescription == null) {
        break missingId;
      }

      id = R.id.item_overview_sample_media_name;
      OneTextView itemOverviewSampleMediaName = ViewBindings.findChildViewById(rootView, id);
      if (itemOverviewSampleMediaName == null) {
        break missingId;
      }

      // The cast assumes the root is a TileView and throws ClassCastException otherwise.
      return new ItemSampleOverviewBinding((TileView) rootView, headerLayout,
          itemOverviewSampleMediaBackground, itemOverviewSampleMediaDescription,
          itemOverviewSampleMediaName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
