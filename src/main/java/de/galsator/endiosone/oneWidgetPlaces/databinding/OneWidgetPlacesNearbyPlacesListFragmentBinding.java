/*
 * Binds the nearby places list fragment layout, a ConstraintLayout root holding an error text
 * view, a RecyclerView for results and a SwipeRefreshLayout. inflate creates the tree detached,
 * optionally attaches it, and passes it to bind. bind resolves the three children by id in that
 * order and builds the binding only when all of them exist. A missing child stops the lookups at
 * once and raises a NullPointerException that names it.
 */
package de.galsator.endiosone.oneWidgetPlaces.databinding;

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
import de.galsator.endiosone.oneWidgetPlaces.R;

public final class OneWidgetPlacesNearbyPlacesListFragmentBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final OneTextView errorMessageTextView;

  @NonNull public final RecyclerView nearbyPlacesFragmentRecyclerView;

  @NonNull public final SwipeRefreshLayout pullToRefresh;

  private OneWidgetPlacesNearbyPlacesListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneTextView errorMessageTextView,
      @NonNull RecyclerView nearbyPlacesFragmentRecyclerView,
      @NonNull SwipeRefreshLayout pullToRefresh) {
    this.rootView = rootView;
    this.errorMessageTextView = errorMessageTextView;
    this.nearbyPlacesFragmentRecyclerView = nearbyPlacesFragmentRecyclerView;
    this.pullToRefresh = pullToRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetPlacesNearbyPlacesListFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetPlacesNearbyPlacesListFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params from that parent
    // without adding it; attachToParent triggers the addView below, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.one_widget_places_nearby_places_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetPlacesNearbyPlacesListFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The order matters only for the error, because the first absent id is the one reported; for
      // example, with both errorMessageTextView and pullToRefresh missing, the message names
      // errorMessageTextView.
      id = R.id.errorMessageTextView;
      OneTextView errorMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageTextView == null) {
        break missingId;
      }

      id = R.id.nearbyPlacesFragmentRecyclerView;
      RecyclerView nearbyPlacesFragmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (nearbyPlacesFragmentRecyclerView == null) {
        break missingId;
      }

      id = R.id.pullToRefresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a root of another type throws
      // ClassCastException.
      return new OneWidgetPlacesNearbyPlacesListFragmentBinding((ConstraintLayout) rootView,
          errorMessageTextView, nearbyPlacesFragmentRecyclerView, pullToRefresh);
    }
    // id holds the id of the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
