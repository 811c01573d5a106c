/*
 * Wraps one offer category row, whose root is a LinearLayout holding a category icon, a name text
 * and a switch, in an object with typed references. Inflating through either inflate overload, or
 * calling bind on an existing row, yields a binding whose three fields are all non-null. bind
 * throws if any of them is missing.
 */
package de.galsator.endiosone.oneWidgetOffers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneSwitch;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetOffers.R;

public final class OneWidgetOffersItemCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView categoryIconView;

  @NonNull
  public final OneTextView categoryNameView;

  @NonNull
  public final OneSwitch categorySwitch;

  private OneWidgetOffersItemCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView categoryIconView, @NonNull OneTextView categoryNameView,
      @NonNull OneSwitch categorySwitch) {
    this.rootView = rootView;
    this.categoryIconView = categoryIconView;
    this.categoryNameView = categoryNameView;
    this.categorySwitch = categorySwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetOffersItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetOffersItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the row root, not the parent. That root
    // is then added manually when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.one_widget_offers_item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetOffersItemCategoryBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the view currently being searched, so breaking out after a failed lookup
    // leaves the name of the first missing child for the exception. The order is icon, then name,
    // then switch.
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

      id = R.id.categorySwitch;
      OneSwitch categorySwitch = ViewBindings.findChildViewById(rootView, id);
      if (categorySwitch == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only once all three children are found. A row with a
      // different root type fails here with a ClassCastException.
      return new OneWidgetOffersItemCategoryBinding((LinearLayout) rootView, categoryIconView,
          categoryNameView, categorySwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
