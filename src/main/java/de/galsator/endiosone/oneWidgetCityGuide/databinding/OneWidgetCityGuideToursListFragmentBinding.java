/*
 * Binds the tours list fragment layout, which holds a OneTextView, a SwipeRefreshLayout and a
 * RecyclerView inside a ConstraintLayout root. inflate builds the tree from
 * R.layout.one_widget_city_guide_tours_list_fragment and passes it to bind. bind checks the three
 * children in order and builds the object only after all of them are found. Every view is
 * required: if the layout lacks any of them, bind throws instead of returning a partial binding.
 */
package de.galsator.endiosone.oneWidgetCityGuide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetCityGuide.R;

public final class OneWidgetCityGuideToursListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind looks this view up first, so if it is absent that is reported ahead of any missing list
   * view.
   */
  @NonNull
  public final OneTextView noItemsView;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  private OneWidgetCityGuideToursListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneTextView noItemsView, @NonNull SwipeRefreshLayout pullToRefresh,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.noItemsView = noItemsView;
    this.pullToRefresh = pullToRefresh;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetCityGuideToursListFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetCityGuideToursListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root is the inflated layout; when attachToParent is true,
    // addView adds it to parent as the last child.
    View root = inflater.inflate(R.layout.one_widget_city_guide_tours_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetCityGuideToursListFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.noItemsView;
      OneTextView noItemsView = ViewBindings.findChildViewById(rootView, id);
      if (noItemsView == null) {
        break missingId;
      }

      id = R.id.pullToRefresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      // Example: if noItemsView and pullToRefresh exist but recyclerView does not, id holds
      // R.id.recyclerView at the break and the exception names that entry.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new OneWidgetCityGuideToursListFragmentBinding((ConstraintLayout) rootView, noItemsView,
          pullToRefresh, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
