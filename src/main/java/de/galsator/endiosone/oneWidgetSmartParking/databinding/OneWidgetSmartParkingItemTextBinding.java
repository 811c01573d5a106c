/*
 * Gives typed access to a text item: a single OneTextView inside a LinearLayout root, found once
 * by bind and exposed as a field.
 */
package de.galsator.endiosone.oneWidgetSmartParking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetSmartParking.R;

public final class OneWidgetSmartParkingItemTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OneTextView spotTextView;

  private OneWidgetSmartParkingItemTextBinding(@NonNull LinearLayout rootView,
      @NonNull OneTextView spotTextView) {
    this.rootView = rootView;
    this.spotTextView = spotTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetSmartParkingItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetSmartParkingItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by addView only when requested, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.one_widget_smart_parking_item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetSmartParkingItemTextBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set, skipping the return and reaching the throw
    // below.
    missingId: {
      id = R.id.spotTextView;
      OneTextView spotTextView = ViewBindings.findChildViewById(rootView, id);
      if (spotTextView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new OneWidgetSmartParkingItemTextBinding((LinearLayout) rootView, spotTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
