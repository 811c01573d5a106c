/*
 * Binds the item_sample_carousel layout to typed fields: the ConstraintLayout root, two
 * OneTextView children, a Guideline and a OneViewMediaBackground. Control runs from either inflate
 * overload into bind, or straight into bind for a view inflated elsewhere. bind looks up all four
 * children before building the instance, so a caller that receives a binding can use every field
 * without null checks. The root stays private and is reached through getRoot.
 */
package de.galsator.endiosone.oneWidgetWindAndSurf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.media.OneViewMediaBackground;
import de.galsator.endiosone.oneWidgetWindAndSurf.R;

public final class ItemSampleCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneTextView itemCarouselSampleDescription;

  /**
   * A Guideline is still a view in the hierarchy, so it is looked up and required like the others.
   */
  @NonNull
  public final Guideline itemCarouselSampleDivider;

  @NonNull
  public final OneViewMediaBackground itemCarouselSampleMediaBackground;

  @NonNull
  public final OneTextView itemCarouselSampleTitle;

  private ItemSampleCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneTextView itemCarouselSampleDescription,
      @NonNull Guideline itemCarouselSampleDivider,
      @NonNull OneViewMediaBackground itemCarouselSampleMediaBackground,
      @NonNull OneTextView itemCarouselSampleTitle) {
    this.rootView = rootView;
    this.itemCarouselSampleDescription = itemCarouselSampleDescription;
    this.itemCarouselSampleDivider = itemCarouselSampleDivider;
    this.itemCarouselSampleMediaBackground = itemCarouselSampleMediaBackground;
    this.itemCarouselSampleTitle = itemCarouselSampleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSampleCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller owns adding the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSampleCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added by the addView below
    // instead, and bind receives the root either way.
    View root = inflater.inflate(R.layout.item_sample_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSampleCarouselBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by resource name.
    int id;
    // Breaking out of the block skips the constructor and falls through to the error path, where
    // id still holds the last id tried; a missing divider, for example, yields a message ending in
    // the resource name of item_carousel_sample_divider.
    missingId: {
      id = R.id.item_carousel_sample_description;
      OneTextView itemCarouselSampleDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemCarouselSampleDescription == null) {
        break missingId;
      }

      id = R.id.item_carousel_sample_divider;
      Guideline itemCarouselSampleDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemCarouselSampleDivider == null) {
        break missingId;
      }

      id = R.id.item_carousel_sample_media_background;
      OneViewMediaBackground itemCarouselSampleMediaBackground = ViewBindings.findChildViewById(rootView, id);
      if (itemCarouselSampleMediaBackground == null) {
        break missingId;
      }

      id = R.id.item_carousel_sample_title;
      OneTextView itemCarouselSampleTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCarouselSampleTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemSampleCarouselBinding((ConstraintLayout) rootView,
          itemCarouselSampleDescription, itemCarouselSampleDivider,
          itemCarouselSampleMediaBackground, itemCarouselSampleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
