/*
 * Inflates one row of the parking details information list, which is a ConstraintLayout holding a
 * label text view and a value text view. The inflate overloads route into bind. bind requires both
 * text views and otherwise throws, naming the first one that is missing.
 */
package de.galsator.endiosone.oneWidgetParking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetParking.R;

public final class ItemParkingDetailsInformationListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneTextView label;

  @NonNull
  public final OneTextView value;

  private ItemParkingDetailsInformationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneTextView label, @NonNull OneTextView value) {
    this.rootView = rootView;
    this.label = label;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParkingDetailsInformationListBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument overload passes a null parent and does not attach, so the root's layout_
    // attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParkingDetailsInformationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the returned view is the row root. When attachToParent is true
    // the row is added by hand, and parent must be non-null.
    View root = inflater.inflate(R.layout.item_parking_details_information_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParkingDetailsInformationListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.label;
      OneTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // value is looked up only after label was found. If label is missing, the reported id is
      // label's even when value is absent too.
      id = R.id.value;
      OneTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new ItemParkingDetailsInformationListBinding((ConstraintLayout) rootView, label,
          value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
