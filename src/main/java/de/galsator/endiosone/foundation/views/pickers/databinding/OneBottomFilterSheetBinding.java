/*
 * Binds the one_bottom_filter_sheet layout: a LinearLayout root with a close button image, a
 * handle view, a RecyclerView and a title. inflate loads the layout and passes the root to bind.
 * bind requires all four children and throws a NullPointerException naming the first absent id, so
 * every public field is non-null once an instance exists.
 */
package de.galsator.endiosone.foundation.views.pickers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.pickers.R;

public final class OneBottomFilterSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView oneBottomFilterSheetCloseButton;

  @NonNull
  public final View oneBottomFilterSheetHandle;

  @NonNull
  public final RecyclerView oneBottomFilterSheetRecyclerView;

  @NonNull
  public final OneTextView oneBottomFilterSheetTitle;

  private OneBottomFilterSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView oneBottomFilterSheetCloseButton,
      @NonNull View oneBottomFilterSheetHandle,
      @NonNull RecyclerView oneBottomFilterSheetRecyclerView,
      @NonNull OneTextView oneBottomFilterSheetTitle) {
    this.rootView = rootView;
    this.oneBottomFilterSheetCloseButton = oneBottomFilterSheetCloseButton;
    this.oneBottomFilterSheetHandle = oneBottomFilterSheetHandle;
    this.oneBottomFilterSheetRecyclerView = oneBottomFilterSheetRecyclerView;
    this.oneBottomFilterSheetTitle = oneBottomFilterSheetTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneBottomFilterSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater ignores the layout's root layout_ attributes, because there
    // is no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneBottomFilterSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true it is added below,
    // after being inflated with the parent supplied for layout params.
    View root = inflater.inflate(R.layout.one_bottom_filter_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneBottomFilterSheetBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the first missing view.
    int id;
    // Lookups run close button, handle, recycler view, title. The first null breaks out with id
    // still set to that view's id, which reaches the throw below.
    missingId: {
      id = R.id.one_bottom_filter_sheet_close_button;
      ImageView oneBottomFilterSheetCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (oneBottomFilterSheetCloseButton == null) {
        break missingId;
      }

      id = R.id.one_bottom_filter_sheet_handle;
      View oneBottomFilterSheetHandle = ViewBindings.findChildViewById(rootView, id);
      if (oneBottomFilterSheetHandle == null) {
        break missingId;
      }

      id = R.id.one_bottom_filter_sheet_recycler_view;
      RecyclerView oneBottomFilterSheetRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (oneBottomFilterSheetRecyclerView == null) {
        break missingId;
      }

      id = R.id.one_bottom_filter_sheet_title;
      OneTextView oneBottomFilterSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (oneBottomFilterSheetTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. A root of another type throws
      // ClassCastException here, after all child lookups have succeeded.
      return new OneBottomFilterSheetBinding((LinearLayout) rootView,
          oneBottomFilterSheetCloseButton, oneBottomFilterSheetHandle,
          oneBottomFilterSheetRecyclerView, oneBottomFilterSheetTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
