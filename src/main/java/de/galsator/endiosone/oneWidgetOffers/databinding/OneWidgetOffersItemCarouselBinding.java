/*
 * Turns one offer carousel item layout into an object holding its root ConstraintLayout and typed
 * references to its date, description, featured label, saving and title texts, its media
 * background and its divider guideline. The inflate overloads create the view hierarchy and pass
 * its root to bind. bind resolves the seven children in a fixed order and only then calls the
 * private constructor, so every public field is set and non-null. If any child is absent, bind
 * throws instead of returning a partial binding, and the exception names the first view missing in
 * that order.
 */
package de.galsator.endiosone.oneWidgetOffers.databinding;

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
import de.galsator.endiosone.oneWidgetOffers.R;

public final class OneWidgetOffersItemCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneTextView oneWidgetOffersItemCarouselDate;

  @NonNull
  public final OneTextView oneWidgetOffersItemCarouselDescription;

  /**
   * The divider is a Guideline: it only positions the views around it and shows nothing, but bind
   * still requires it like any other child.
   */
  @NonNull
  public final Guideline oneWidgetOffersItemCarouselDivider;

  @NonNull
  public final OneTextView oneWidgetOffersItemCarouselFeaturedView;

  /**
   * Media background view for the item's image area; as with the other fields, its type must match
   * the view declared under this id, or the assignment in bind fails at runtime.
   */
  @NonNull
  public final OneViewMediaBackground oneWidgetOffersItemCarouselMediaBackground;

  @NonNull
  public final OneTextView oneWidgetOffersItemCarouselSaving;

  @NonNull
  public final OneTextView oneWidgetOffersItemCarouselTitle;

  private OneWidgetOffersItemCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneTextView oneWidgetOffersItemCarouselDate,
      @NonNull OneTextView oneWidgetOffersItemCarouselDescription,
      @NonNull Guideline oneWidgetOffersItemCarouselDivider,
      @NonNull OneTextView oneWidgetOffersItemCarouselFeaturedView,
      @NonNull OneViewMediaBackground oneWidgetOffersItemCarouselMediaBackground,
      @NonNull OneTextView oneWidgetOffersItemCarouselSaving,
      @NonNull OneTextView oneWidgetOffersItemCarouselTitle) {
    this.rootView = rootView;
    this.oneWidgetOffersItemCarouselDate = oneWidgetOffersItemCarouselDate;
    this.oneWidgetOffersItemCarouselDescription = oneWidgetOffersItemCarouselDescription;
    this.oneWidgetOffersItemCarouselDivider = oneWidgetOffersItemCarouselDivider;
    this.oneWidgetOffersItemCarouselFeaturedView = oneWidgetOffersItemCarouselFeaturedView;
    this.oneWidgetOffersItemCarouselMediaBackground = oneWidgetOffersItemCarouselMediaBackground;
    this.oneWidgetOffersItemCarouselSaving = oneWidgetOffersItemCarouselSaving;
    this.oneWidgetOffersItemCarouselTitle = oneWidgetOffersItemCarouselTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetOffersItemCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container, and the caller must
    // add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetOffersItemCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root instead of the parent, which bind
    // needs. Adding the root explicitly afterwards gives the same result as attaching. Passing
    // true with a null parent would reach parent.addView with nothing to add to.
    View root = inflater.inflate(R.layout.one_widget_offers_item_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetOffersItemCarouselBinding bind(@NonNull View rootView) {
    int id;
    // Before each of the seven lookups, id is set to the view about to be searched. A failed
    // lookup breaks out of the labeled block with id still holding that value. For example, if the
    // saving and title views are both missing, the search stops at saving, and title is never
    // checked.
    missingId: {
      id = R.id.one_widget_offers_item_carousel_date;
      OneTextView oneWidgetOffersItemCarouselDate = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetOffersItemCarouselDate == null) {
        break missingId;
      }

      id = R.id.one_widget_offers_item_carousel_description;
      OneTextView oneWidgetOffersItemCarouselDescription = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetOffersItemCarouselDescription == null) {
        break missingId;
      }

      id = R.id.one_widget_offers_item_carousel_divider;
      Guideline oneWidgetOffersItemCarouselDivider = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetOffersItemCarouselDivider == null) {
        break missingId;
      }

      id = R.id.one_widget_offers_item_carousel_featured_view;
      OneTextView oneWidgetOffersItemCarouselFeaturedView = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetOffersItemCarouselFeaturedView == null) {
        break missingId;
      }

      id = R.id.one_widget_offers_item_carousel_media_background;
      OneViewMediaBackground oneWidgetOffersItemCarouselMediaBackground = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetOffersItemCarouselMediaBackground == null) {
        break missingId;
      }

      id = R.id.one_widget_offers_item_carousel_saving;
      OneTextView oneWidgetOffersItemCarouselSaving = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetOffersItemCarouselSaving == null) {
        break missingId;
      }

      id = R.id.one_widget_offers_item_carousel_title;
      OneTextView oneWidgetOffersItemCarouselTitle = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetOffersItemCarouselTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all children exist. A root of
      // another type therefore throws ClassCastException, not the missing-view exception.
      return new OneWidgetOffersItemCarouselBinding((ConstraintLayout) rootView,
          oneWidgetOffersItemCarouselDate, oneWidgetOffersItemCarouselDescription,
          oneWidgetOffersItemCarouselDivider, oneWidgetOffersItemCarouselFeaturedView,
          oneWidgetOffersItemCarouselMediaBackground, oneWidgetOffersItemCarouselSaving,
          oneWidgetOffersItemCarouselTitle);
    }
    // getResourceName turns the failing integer id into its full resource name, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
