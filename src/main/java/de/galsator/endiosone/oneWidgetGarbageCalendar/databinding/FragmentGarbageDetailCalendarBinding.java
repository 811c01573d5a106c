/*
 * Wraps the detail calendar layout, rooted in a CoordinatorLayout that holds an error text, a
 * progress bar, a calendar list and two included sub-layouts. bind finds each child under the root
 * in order. The bottom sheet and weekday row views are handed to their own binding classes, so
 * callers reach their inner views through nested bindings rather than raw views. Any absent child
 * makes bind throw with that child's resource name.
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
public final class FragmentGarbageDetailCalendarBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding wrapped around the view found under R.id.bottomSheet, rather than that view
   * itself.
   */
  @NonNull
  public final OneWidgetGarbageCalendarFragmentDetailBottomSheetBinding bottomSheet;

  @NonNull
  public final OneTextView errorMessageTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewDetailCalendar;

  @NonNull
  public final OneWidgetGarbageCalendarDetailCalendarWeekdayRowBinding weekdayRow;

  private FragmentGarbageDetailCalendarBinding(@NonNull CoordinatorLayout rootView,
      @NonNull OneWidgetGarbageCalendarFragmentDetailBottomSheetBinding bottomSheet,
      @NonNull OneTextView errorMessageTextView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerViewDetailCalendar,
      @NonNull OneWidgetGarbageCalendarDetailCalendarWeekdayRowBinding weekdayRow) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.errorMessageTextView = errorMessageTextView;
    this.progressBar = progressBar;
    this.recyclerViewDetailCalendar = recyclerViewDetailCalendar;
    this.weekdayRow = weekdayRow;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGarbageDetailCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGarbageDetailCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the manual addView below controls attachment; attachToParent
    // true with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_garbage_detail_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGarbageDetailCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomSheet;
      // Fetched as a plain View and wrapped on the next line. The null check comes first, so an
      // absent include is reported here by its own id.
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

      id = R.id.recyclerViewDetailCalendar;
      RecyclerView recyclerViewDetailCalendar = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDetailCalendar == null) {
        break missingId;
      }

      // Same two-step pattern as the bottom sheet: find the included row, then wrap it in its own
      // binding before construction.
      id = R.id.weekdayRow;
      View weekdayRow = ViewBindings.findChildViewById(rootView, id);
      if (weekdayRow == null) {
        break missingId;
      }
      OneWidgetGarbageCalendarDetailCalendarWeekdayRowBinding bindingWeekdayRow = OneWidgetGarbageCalendarDetailCalendarWeekdayRowBinding.bind(weekdayRow);

      // The root cast to CoordinatorLayout throws ClassCastException if the layout's root has
      // another type, and it runs only after all child lookups succeed.
      return new FragmentGarbageDetailCalendarBinding((CoordinatorLayout) rootView,
          bindingBottomSheet, errorMessageTextView, progressBar, recyclerViewDetailCalendar,
          bindingWeekdayRow);
    }
    // id names the first failed lookup in the order bottomSheet, errorMessageTextView,
    // progressBar, recyclerViewDetailCalendar, weekdayRow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
