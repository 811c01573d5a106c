/*
 * Inflates the parking list fragment layout and exposes its pull-to-refresh root, a recycler view
 * and an error text view. Both inflate overloads lead into bind. bind looks up the children in a
 * fixed order and builds the holder only when all of them are present.
 */
package de.galsator.endiosone.oneWidgetParking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetParking.R;

public final class FragmentParkingListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final OneTextView errorMessageTextView;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentParkingListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull OneTextView errorMessageTextView, @NonNull SwipeRefreshLayout pullToRefresh,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.errorMessageTextView = errorMessageTextView;
    this.pullToRefresh = pullToRefresh;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParkingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParkingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets the parent supply layout params, and it keeps the
    // returned view as the layout root that bind expects. Attaching afterwards requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_parking_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParkingListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.errorMessageTextView;
      OneTextView errorMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageTextView == null) {
        break missingId;
      }

      // No lookup is needed here because pullToRefresh is the root view itself, so this field and
      // getRoot() return the same SwipeRefreshLayout. A root of any other type fails this cast
      // with a ClassCastException.
      SwipeRefreshLayout pullToRefresh = (SwipeRefreshLayout) rootView;

      // Lookups stop at the first missing view. If both errorMessageTextView and recyclerView are
      // absent, only errorMessageTextView is named in the exception.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentParkingListBinding((SwipeRefreshLayout) rootView, errorMessageTextView,
          pullToRefresh, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
