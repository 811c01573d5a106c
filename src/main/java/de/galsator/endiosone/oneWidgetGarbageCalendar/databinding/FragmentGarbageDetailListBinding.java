/*
 * Wraps the detail list layout: a CoordinatorLayout root holding an included bottom sheet, an
 * error text, a progress bar and the list. Inflation goes through bind, which finds each child
 * beneath the root, wraps the bottom sheet in its own binding, and throws naming the first child
 * it cannot find.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetGarbageCalendar.R;

@SuppressWarnings("UnusedDeclaration")
public final class FragmentGarbageDetailListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Exposed as a nested binding for the included bottom sheet, so its inner views are reached
   * through it.
   */
  @NonNull
  public final OneWidgetGarbageCalendarFragmentDetailBottomSheetBinding bottomSheet;

  @NonNull
  public final OneTextView errorMessageTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewDetailList;

  private FragmentGarbageDetailListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull OneWidgetGarbageCalendarFragmentDetailBottomSheetBinding bottomSheet,
      @NonNull OneTextView errorMessageTextView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerViewDetailList) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.errorMessageTextView = errorMessageTextView;
    this.progressBar = progressBar;
    this.recyclerViewDetailList = recyclerViewDetailList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGarbageDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGarbageDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false in the inflater call. When attachToParent is true the root is added
    // below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_garbage_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGarbageDetailListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The included bottom sheet is found as a plain View, checked for null and then wrapped, so
      // a missing include reports R.id.bottomSheet.
      id = R.id.bottomSheet;
      View bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }
      OneWidgetGarbageCalendarFragmentDetailBottomSheetBinding bindingBottomSheet = OneWidgetGarbageCalendarFragmentDetailBottomSheetBinding.bind(bottomSheet);

      id = R.id.errorMessageTextView;
      OneTextView errorMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewDetailList;
      RecyclerView recyclerViewDetailList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDetailList == null) {
        break missingId;
      }

      // Unlike the calendar variant, there is no weekday row. The root cast to CoordinatorLayout
      // throws ClassCastException for any other root type.
      return new FragmentGarbageDetailListBinding((CoordinatorLayout) rootView, bindingBottomSheet,
          errorMessageTextView, progressBar, recyclerViewDetailList);
    }
    // If several children are absent, only the first in lookup order is named; for example,
    // lacking both progressBar and recyclerViewDetailList reports progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
