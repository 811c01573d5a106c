/*
 * Wraps one inflated ticket-details row and keeps typed references to its half-width guideline,
 * its root container and six text views, so callers can fill the row without repeated lookups.
 * Instances come only from bind, which both inflate overloads reach after inflating the layout.
 * bind looks up each child by resource ID in a fixed order and stops at the first one that is
 * absent. The root view is exposed twice, through getRoot and through the background field,
 * because the layout's root container is itself that background.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.databinding;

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
import de.galsator.endiosone.oneWidgetDipkoParking.R;

public final class OneWidgetDipkoParkingTicketDetailsItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineHalfWidth;

  @NonNull
  public final ConstraintLayout oneWidgetDipkoParkingHistoryItemBackground;

  @NonNull
  public final OneTextView oneWidgetDipkoParkingHistoryItemDate;

  @NonNull
  public final OneTextView oneWidgetDipkoParkingHistoryItemDuration;

  @NonNull
  public final OneTextView oneWidgetDipkoParkingHistoryItemLocation;

  @NonNull
  public final OneTextView oneWidgetDipkoParkingHistoryItemTicketPrice;

  @NonNull
  public final OneTextView oneWidgetDipkoParkingHistoryItemTicketPriceTitle;

  @NonNull
  public final OneTextView oneWidgetDipkoParkingHistoryItemTitle;

  /**
   * Private, so bind is the only caller; nothing is checked here because bind has already found
   * every reference non-null before calling.
   */
  private OneWidgetDipkoParkingTicketDetailsItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineHalfWidth,
      @NonNull ConstraintLayout oneWidgetDipkoParkingHistoryItemBackground,
      @NonNull OneTextView oneWidgetDipkoParkingHistoryItemDate,
      @NonNull OneTextView oneWidgetDipkoParkingHistoryItemDuration,
      @NonNull OneTextView oneWidgetDipkoParkingHistoryItemLocation,
      @NonNull OneTextView oneWidgetDipkoParkingHistoryItemTicketPrice,
      @NonNull OneTextView oneWidgetDipkoParkingHistoryItemTicketPriceTitle,
      @NonNull OneTextView oneWidgetDipkoParkingHistoryItemTitle) {
    this.rootView = rootView;
    this.guidelineHalfWidth = guidelineHalfWidth;
    this.oneWidgetDipkoParkingHistoryItemBackground = oneWidgetDipkoParkingHistoryItemBackground;
    this.oneWidgetDipkoParkingHistoryItemDate = oneWidgetDipkoParkingHistoryItemDate;
    this.oneWidgetDipkoParkingHistoryItemDuration = oneWidgetDipkoParkingHistoryItemDuration;
    this.oneWidgetDipkoParkingHistoryItemLocation = oneWidgetDipkoParkingHistoryItemLocation;
    this.oneWidgetDipkoParkingHistoryItemTicketPrice = oneWidgetDipkoParkingHistoryItemTicketPrice;
    this.oneWidgetDipkoParkingHistoryItemTicketPriceTitle = oneWidgetDipkoParkingHistoryItemTicketPriceTitle;
    this.oneWidgetDipkoParkingHistoryItemTitle = oneWidgetDipkoParkingHistoryItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetDipkoParkingTicketDetailsItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the returned row stays detached until the caller adds
    // it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetDipkoParkingTicketDetailsItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attaching off, so the parent only supplies layout parameters and the
    // inflater returns the row itself rather than the parent; attaching happens in the next step
    // instead.
    View root = inflater.inflate(R.layout.one_widget_dipko_parking_ticket_details_item_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetDipkoParkingTicketDetailsItemViewBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the ID of the lookup that failed is still held after
    // the break and can be named in the error.
    int id;
    // Each failed lookup breaks out of this block; the return inside it runs only when all six
    // child lookups succeed.
    missingId: {
      id = R.id.guideline_half_width;
      Guideline guidelineHalfWidth = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHalfWidth == null) {
        break missingId;
      }

      // The background is not looked up but taken from the root itself, so a root that is not a
      // ConstraintLayout fails here with a ClassCastException rather than with the missing-view
      // error.
      ConstraintLayout oneWidgetDipkoParkingHistoryItemBackground = (ConstraintLayout) rootView;

      id = R.id.one_widget_dipko_parking_history_item_date;
      OneTextView oneWidgetDipkoParkingHistoryItemDate = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetDipkoParkingHistoryItemDate == null) {
        break missingId;
      }

      id = R.id.one_widget_dipko_parking_history_item_duration;
      OneTextView oneWidgetDipkoParkingHistoryItemDuration = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetDipkoParkingHistoryItemDuration == null) {
        break missingId;
      }

      id = R.id.one_widget_dipko_parking_history_item_location;
      OneTextView oneWidgetDipkoParkingHistoryItemLocation = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetDipkoParkingHistoryItemLocation == null) {
        break missingId;
      }

      id = R.id.one_widget_dipko_parking_history_item_ticketPrice;
      OneTextView oneWidgetDipkoParkingHistoryItemTicketPrice = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetDipkoParkingHistoryItemTicketPrice == null) {
        break missingId;
      }

      id = R.id.one_widget_dipko_parking_history_item_ticketPriceTitle;
      OneTextView oneWidgetDipkoParkingHistoryItemTicketPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetDipkoParkingHistoryItemTicketPriceTitle == null) {
        break missingId;
      }

      id = R.id.one_widget_dipko_parking_history_item_title;
      OneTextView oneWidgetDipkoParkingHistoryItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetDipkoParkingHistoryItemTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as the binding's root and once as the background field set
      // just above.
      return new OneWidgetDipkoParkingTicketDetailsItemViewBinding((ConstraintLayout) rootView,
          guidelineHalfWidth, oneWidgetDipkoParkingHistoryItemBackground,
          oneWidgetDipkoParkingHistoryItemDate, oneWidgetDipkoParkingHistoryItemDuration,
          oneWidgetDipkoParkingHistoryItemLocation, oneWidgetDipkoParkingHistoryItemTicketPrice,
          oneWidgetDipkoParkingHistoryItemTicketPriceTitle, oneWidgetDipkoParkingHistoryItemTitle);
    }
    // getResourceName turns the failing ID into its full resource name; for example, if the date
    // view is absent, the message ends with the name of
    // one_widget_dipko_parking_history_item_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
