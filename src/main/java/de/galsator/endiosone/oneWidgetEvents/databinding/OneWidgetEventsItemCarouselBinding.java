/*
 * Binds the carousel item layout to typed fields, so callers reach its seven child views without
 * repeated lookups. inflate creates the layout without attaching it, adds it to the parent only
 * when asked, and hands it to bind. bind looks up each child by id in a fixed order. It either
 * builds the binding or throws NullPointerException naming the first id it could not find. The
 * root must be a ConstraintLayout, since bind casts it.
 */
package de.galsator.endiosone.oneWidgetEvents.databinding;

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
import de.galsator.endiosone.oneWidgetEvents.R;

public final class OneWidgetEventsItemCarouselBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; the public fields all lie inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneTextView oneWidgetEventsItemCarouselDate;

  @NonNull
  public final OneTextView oneWidgetEventsItemCarouselDescription;

  /**
   * A ConstraintLayout Guideline is an invisible positioning line, so this field is for anchoring
   * the layout, not for displayed content.
   */
  @NonNull
  public final Guideline oneWidgetEventsItemCarouselDivider;

  @NonNull
  public final OneTextView oneWidgetEventsItemCarouselFeaturedView;

  @NonNull
  public final OneViewMediaBackground oneWidgetEventsItemCarouselMediaBackground;

  @NonNull
  public final OneTextView oneWidgetEventsItemCarouselTime;

  @NonNull
  public final OneTextView oneWidgetEventsItemCarouselTitle;

  /**
   * Private, so an instance exists only after bind has found every view.
   */
  private OneWidgetEventsItemCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneTextView oneWidgetEventsItemCarouselDate,
      @NonNull OneTextView oneWidgetEventsItemCarouselDescription,
      @NonNull Guideline oneWidgetEventsItemCarouselDivider,
      @NonNull OneTextView oneWidgetEventsItemCarouselFeaturedView,
      @NonNull OneViewMediaBackground oneWidgetEventsItemCarouselMediaBackground,
      @NonNull OneTextView oneWidgetEventsItemCarouselTime,
      @NonNull OneTextView oneWidgetEventsItemCarouselTitle) {
    this.rootView = rootView;
    this.oneWidgetEventsItemCarouselDate = oneWidgetEventsItemCarouselDate;
    this.oneWidgetEventsItemCarouselDescription = oneWidgetEventsItemCarouselDescription;
    this.oneWidgetEventsItemCarouselDivider = oneWidgetEventsItemCarouselDivider;
    this.oneWidgetEventsItemCarouselFeaturedView = oneWidgetEventsItemCarouselFeaturedView;
    this.oneWidgetEventsItemCarouselMediaBackground = oneWidgetEventsItemCarouselMediaBackground;
    this.oneWidgetEventsItemCarouselTime = oneWidgetEventsItemCarouselTime;
    this.oneWidgetEventsItemCarouselTitle = oneWidgetEventsItemCarouselTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so layout parameters declared on the layout's root element are not applied.
   */
  @NonNull
  public static OneWidgetEventsItemCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetEventsItemCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build the root's layout
    // parameters from it without adding the view; attaching is left to the next step.
    View root = inflater.inflate(R.layout.one_widget_events_item_carousel, parent, false);
    // attachToParent set to true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, so if both the date and the title views are absent, the exception
   * names the date id.
   */
  @NonNull
  public static OneWidgetEventsItemCarouselBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id it searched for,
    // which skips the return.
    missingId: {
      id = R.id.one_widget_events_item_carousel_date;
      OneTextView oneWidgetEventsItemCarouselDate = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetEventsItemCarouselDate == null) {
        break missingId;
      }

      id = R.id.one_widget_events_item_carousel_description;
      OneTextView oneWidgetEventsItemCarouselDescription = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetEventsItemCarouselDescription == null) {
        break missingId;
      }

      id = R.id.one_widget_events_item_carousel_divider;
      Guideline oneWidgetEventsItemCarouselDivider = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetEventsItemCarouselDivider == null) {
        break missingId;
      }

      id = R.id.one_widget_events_item_carousel_featured_view;
      OneTextView oneWidgetEventsItemCarouselFeaturedView = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetEventsItemCarouselFeaturedView == null) {
        break missingId;
      }

      id = R.id.one_widget_events_item_carousel_media_background;
      OneViewMediaBackground oneWidgetEventsItemCarouselMediaBackground = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetEventsItemCarouselMediaBackground == null) {
        break missingId;
      }

      id = R.id.one_widget_events_item_carousel_time;
      OneTextView oneWidgetEventsItemCarouselTime = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetEventsItemCarouselTime == null) {
        break missingId;
      }

      id = R.id.one_widget_events_item_carousel_title;
      OneTextView oneWidgetEventsItemCarouselTitle = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetEventsItemCarouselTitle == null) {
        break missingId;
      }

      // Reached only when all seven views exist; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new OneWidgetEventsItemCarouselBinding((ConstraintLayout) rootView,
          oneWidgetEventsItemCarouselDate, oneWidgetEventsItemCarouselDescription,
          oneWidgetEventsItemCarouselDivider, oneWidgetEventsItemCarouselFeaturedView,
          oneWidgetEventsItemCarouselMediaBackground, oneWidgetEventsItemCarouselTime,
          oneWidgetEventsItemCarouselTitle);
    }
    // Turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
