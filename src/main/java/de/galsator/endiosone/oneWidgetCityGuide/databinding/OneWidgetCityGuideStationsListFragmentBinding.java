/*
 * Binds the stations list fragment layout, which holds a SwipeRefreshLayout and a RecyclerView
 * under a ConstraintLayout root. inflate builds the tree and passes it to bind. bind looks up both
 * children by id and returns them with the root, or throws a NullPointerException naming the first
 * one it did not find. bind also works for callers that inflated the layout themselves, and they
 * get the same checks.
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

import de.galsator.endiosone.oneWidgetCityGuide.R;

public final class OneWidgetCityGuideStationsListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  private OneWidgetCityGuideStationsListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRefreshLayout pullToRefresh, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.pullToRefresh = pullToRefresh;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetCityGuideStationsListFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The root is inflated without a parent and is not attached, so the caller has to place it in
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetCityGuideStationsListFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.one_widget_city_guide_stations_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetCityGuideStationsListFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // pullToRefresh is checked before recyclerView, so if both ids are absent the message names
      // only pullToRefresh.
      id = R.id.pullToRefresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Both children have been found by this point; the root is not looked up but cast, which
      // needs it to be a ConstraintLayout.
      return new OneWidgetCityGuideStationsListFragmentBinding((ConstraintLayout) rootView,
          pullToRefresh, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
