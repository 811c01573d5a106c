/*
 * Gives typed access to the views of one category row: an icon, a name label and a switch, under a
 * ConstraintLayout root. Inflating, with or without a parent, always ends in bind, which checks
 * the three children in order and throws a NullPointerException naming the first one it cannot
 * find.
 */
package de.galsator.endiosone.oneWidgetSmartParking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneSwitch;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetSmartParking.R;

public final class OneWidgetSmartParkingItemCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView categoryIconView;

  @NonNull
  public final OneTextView categoryNameView;

  @NonNull
  public final OneSwitch categorySwitch;

  private OneWidgetSmartParkingItemCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView categoryIconView, @NonNull OneTextView categoryNameView,
      @NonNull OneSwitch categorySwitch) {
    this.rootView = rootView;
    this.categoryIconView = categoryIconView;
    this.categoryNameView = categoryNameView;
    this.categorySwitch = categorySwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetSmartParkingItemCategoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the row's root layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetSmartParkingItemCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added manually below, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.one_widget_smart_parking_item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetSmartParkingItemCategoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with id holding the view that was not found.
    int id;
    missingId: {
      id = R.id.categoryIconView;
      ImageView categoryIconView = ViewBindings.findChildViewById(rootView, id);
      if (categoryIconView == null) {
        break missingId;
      }

      id = R.id.categoryNameView;
      OneTextView categoryNameView = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameView == null) {
        break missingId;
      }

      // The lookup order is icon, name, switch, so when several views are missing the error names
      // the earliest of them.
      id = R.id.categorySwitch;
      OneSwitch categorySwitch = ViewBindings.findChildViewById(rootView, id);
      if (categorySwitch == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new OneWidgetSmartParkingItemCategoryBinding((ConstraintLayout) rootView, categoryIconView,
          categoryNameView, categorySwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
