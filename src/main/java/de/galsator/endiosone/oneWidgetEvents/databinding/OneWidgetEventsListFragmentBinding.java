/*
 * Binds the event list fragment layout: a CoordinatorLayout root holding a filter bottom sheet, an
 * error message text, a progress bar and a recycler view. inflate builds the layout without
 * attaching it, adds it to the parent only on request, then calls bind. bind finds the four views
 * by id and throws NullPointerException naming the first one missing.
 */
package de.galsator.endiosone.oneWidgetEvents.databinding;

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
import de.galsator.endiosone.foundation.views.pickers.filter.OneFilterBottomSheet;
import de.galsator.endiosone.oneWidgetEvents.R;

public final class OneWidgetEventsListFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final OneFilterBottomSheet bottomFilterSheet;

  @NonNull
  public final OneTextView errorMessageTextView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Declared non-null because bind refuses to construct the binding without it; the same holds for
   * every public field.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private; only bind calls it, after every view has been found.
   */
  private OneWidgetEventsListFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull OneFilterBottomSheet bottomFilterSheet,
      @NonNull OneTextView errorMessageTextView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bottomFilterSheet = bottomFilterSheet;
    this.errorMessageTextView = errorMessageTextView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetEventsListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetEventsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the view is added by addView below, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.one_widget_events_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetEventsListFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Views are checked in field order, bottom sheet first; a break leaves id set to the lookup
    // that failed.
    missingId: {
      id = R.id.bottomFilterSheet;
      OneFilterBottomSheet bottomFilterSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomFilterSheet == null) {
        break missingId;
      }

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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, so a layout with another root type fails here with
      // ClassCastException.
      return new OneWidgetEventsListFragmentBinding((CoordinatorLayout) rootView, bottomFilterSheet,
          errorMessageTextView, progressBar, recyclerView);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
