/*
 * Wraps the address-item layout so callers get its root and three child views as typed, non-null
 * fields. Both inflate overloads build the view tree from the layout resource and pass it to bind.
 * bind looks up each required child by id and calls the private constructor only after all three
 * are found. A returned binding therefore always has every field set, and a missing child stops
 * construction with a NullPointerException naming the absent id.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.databinding;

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
import de.galsator.endiosone.oneWidgetGarbageCalendar.R;

public final class OneWidgetGarbageCalendarAddressItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneTextView addressTextView;

  @NonNull
  public final ImageView pinIconView;

  @NonNull
  public final OneTextView typeTextView;

  private OneWidgetGarbageCalendarAddressItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneTextView addressTextView, @NonNull ImageView pinIconView,
      @NonNull OneTextView typeTextView) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.pinIconView = pinIconView;
    this.typeTextView = typeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetGarbageCalendarAddressItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetGarbageCalendarAddressItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply correct layout
    // params for the root, while the addView below decides attachment separately.
    View root = inflater.inflate(R.layout.one_widget_garbage_calendar_address_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetGarbageCalendarAddressItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to the shared error path with id still holding
    // the id that failed. For example, if pinIconView is absent, id equals R.id.pinIconView when
    // the block is left.
    missingId: {
      id = R.id.addressTextView;
      OneTextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.pinIconView;
      ImageView pinIconView = ViewBindings.findChildViewById(rootView, id);
      if (pinIconView == null) {
        break missingId;
      }

      id = R.id.typeTextView;
      OneTextView typeTextView = ViewBindings.findChildViewById(rootView, id);
      if (typeTextView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here.
      return new OneWidgetGarbageCalendarAddressItemBinding((ConstraintLayout) rootView,
          addressTextView, pinIconView, typeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
