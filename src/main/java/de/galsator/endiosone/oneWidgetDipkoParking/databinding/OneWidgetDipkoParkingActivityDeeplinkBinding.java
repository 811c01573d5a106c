/*
 * Binds the one_widget_dipko_parking_activity_deeplink layout to a holder with its toolbar, header
 * and content text views. Both inflate overloads create the view tree and end in bind, which looks
 * each id up below the root and builds the holder only when all three exist, so every instance has
 * non-null fields. A layout missing any of the ids fails at once with a NullPointerException
 * naming the first absent one.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.OneToolbar;
import de.galsator.endiosone.oneWidgetDipkoParking.R;

/**
 * The constructor is private, so an instance is only made by bind after every lookup has
 * succeeded; all fields are final and set once.
 */
public final class OneWidgetDipkoParkingActivityDeeplinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneTextView oneWidgetDipkoParkingActivityDeeplinkContent;

  @NonNull
  public final OneTextView oneWidgetDipkoParkingActivityDeeplinkHeader;

  @NonNull
  public final OneToolbar oneWidgetDipkoParkingActivityDeeplinkToolbar;

  private OneWidgetDipkoParkingActivityDeeplinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneTextView oneWidgetDipkoParkingActivityDeeplinkContent,
      @NonNull OneTextView oneWidgetDipkoParkingActivityDeeplinkHeader,
      @NonNull OneToolbar oneWidgetDipkoParkingActivityDeeplinkToolbar) {
    this.rootView = rootView;
    this.oneWidgetDipkoParkingActivityDeeplinkContent = oneWidgetDipkoParkingActivityDeeplinkContent;
    this.oneWidgetDipkoParkingActivityDeeplinkHeader = oneWidgetDipkoParkingActivityDeeplinkHeader;
    this.oneWidgetDipkoParkingActivityDeeplinkToolbar = oneWidgetDipkoParkingActivityDeeplinkToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetDipkoParkingActivityDeeplinkBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is left detached and no parent supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetDipkoParkingActivityDeeplinkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent only supplies layout params, and attaching
    // is done by the addView below, which requires parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.one_widget_dipko_parking_activity_deeplink, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetDipkoParkingActivityDeeplinkBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.one_widget_dipko_parking_activity_deeplink_content;
      OneTextView oneWidgetDipkoParkingActivityDeeplinkContent = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetDipkoParkingActivityDeeplinkContent == null) {
        break missingId;
      }

      id = R.id.one_widget_dipko_parking_activity_deeplink_header;
      OneTextView oneWidgetDipkoParkingActivityDeeplinkHeader = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetDipkoParkingActivityDeeplinkHeader == null) {
        break missingId;
      }

      id = R.id.one_widget_dipko_parking_activity_deeplink_toolbar;
      OneToolbar oneWidgetDipkoParkingActivityDeeplinkToolbar = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetDipkoParkingActivityDeeplinkToolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, so bind must be given the
      // root of this layout, not one of its inner views.
      return new OneWidgetDipkoParkingActivityDeeplinkBinding((ConstraintLayout) rootView,
          oneWidgetDipkoParkingActivityDeeplinkContent, oneWidgetDipkoParkingActivityDeeplinkHeader,
          oneWidgetDipkoParkingActivityDeeplinkToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
