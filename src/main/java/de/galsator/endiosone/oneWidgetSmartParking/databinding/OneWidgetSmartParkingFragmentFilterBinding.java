/*
 * Binds the parking filter screen, a ConstraintLayout root with a RecyclerView for the categories
 * and a OneTextView for the filter description. inflate creates the view tree, and bind checks
 * both children in order. It returns a binding only when both are present.
 */
package de.galsator.endiosone.oneWidgetSmartParking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetSmartParking.R;

public final class OneWidgetSmartParkingFragmentFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView categoriesRecyclerView;

  @NonNull
  public final OneTextView filterDescription;

  private OneWidgetSmartParkingFragmentFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView categoriesRecyclerView, @NonNull OneTextView filterDescription) {
    this.rootView = rootView;
    this.categoriesRecyclerView = categoriesRecyclerView;
    this.filterDescription = filterDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetSmartParkingFragmentFilterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetSmartParkingFragmentFilterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent supplies only layout parameters; a true attachToParent needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.one_widget_smart_parking_fragment_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetSmartParkingFragmentFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before the lookup so the error path after the block can name whichever view
      // was missing.
      id = R.id.categoriesRecyclerView;
      RecyclerView categoriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoriesRecyclerView == null) {
        break missingId;
      }

      id = R.id.filterDescription;
      OneTextView filterDescription = ViewBindings.findChildViewById(rootView, id);
      if (filterDescription == null) {
        break missingId;
      }

      // Both views were found here; the cast requires the root to be a ConstraintLayout.
      return new OneWidgetSmartParkingFragmentFilterBinding((ConstraintLayout) rootView,
          categoriesRecyclerView, filterDescription);
    }
    // Example: a layout with the list but no filterDescription fails the second lookup, so the
    // message names filterDescription.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
