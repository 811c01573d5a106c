/*
 * Binds one row of the filter sheet list, the one_bottom_filter_sheet_item layout, to its item
 * layout and title views. bind checks both children in order and throws a NullPointerException
 * naming the first absent id. Calling inflate with a parent and attachToParent true also adds the
 * row to that parent before binding.
 */
package de.galsator.endiosone.foundation.views.pickers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.pickers.R;

public final class OneBottomFilterSheetItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by id under the root, unlike rootView, which is the inflated view itself.
   */
  @NonNull
  public final LinearLayout oneBottomFilterSheetItemLayout;

  @NonNull
  public final OneTextView oneBottomFilterSheetItemTitle;

  private OneBottomFilterSheetItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout oneBottomFilterSheetItemLayout,
      @NonNull OneTextView oneBottomFilterSheetItemTitle) {
    this.rootView = rootView;
    this.oneBottomFilterSheetItemLayout = oneBottomFilterSheetItemLayout;
    this.oneBottomFilterSheetItemTitle = oneBottomFilterSheetItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneBottomFilterSheetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneBottomFilterSheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false keeps the parent's layout params, so the row's
    // layout_ attributes apply even though it is not attached yet.
    View root = inflater.inflate(R.layout.one_bottom_filter_sheet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneBottomFilterSheetItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the first missing view.
    int id;
    // With two lookups, a missing layout is reported before a missing title, since the block exits
    // at the first null.
    missingId: {
      id = R.id.one_bottom_filter_sheet_item_layout;
      LinearLayout oneBottomFilterSheetItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (oneBottomFilterSheetItemLayout == null) {
        break missingId;
      }

      id = R.id.one_bottom_filter_sheet_item_title;
      OneTextView oneBottomFilterSheetItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (oneBottomFilterSheetItemTitle == null) {
        break missingId;
      }

      return new OneBottomFilterSheetItemBinding((LinearLayout) rootView,
          oneBottomFilterSheetItemLayout, oneBottomFilterSheetItemTitle);
    }
    // Reached only through a break, so id is the first one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
