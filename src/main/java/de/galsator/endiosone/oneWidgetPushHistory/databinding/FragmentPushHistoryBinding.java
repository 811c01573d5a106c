/*
 * Gives typed access to the push-history list layout, whose root is a SwipeRefreshLayout holding
 * an empty-state text view and a RecyclerView. bind checks the two children in order, the no-items
 * text first and then the list. It throws naming the first id it cannot find, and builds the
 * holder only when both exist. The swipe-refresh field and getRoot return the same root object.
 */
package de.galsator.endiosone.oneWidgetPushHistory.databinding;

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
import de.galsator.endiosone.oneWidgetPushHistory.R;

public final class FragmentPushHistoryBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final OneTextView fragmentPushHistoryNoItems;

  @NonNull
  public final RecyclerView fragmentPushHistoryRecyclerView;

  /**
   * Same instance as rootView: it is taken from the root itself by a cast rather than looked up by
   * id.
   */
  @NonNull
  public final SwipeRefreshLayout fragmentPushHistorySwipeRefresh;

  private FragmentPushHistoryBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull OneTextView fragmentPushHistoryNoItems,
      @NonNull RecyclerView fragmentPushHistoryRecyclerView,
      @NonNull SwipeRefreshLayout fragmentPushHistorySwipeRefresh) {
    this.rootView = rootView;
    this.fragmentPushHistoryNoItems = fragmentPushHistoryNoItems;
    this.fragmentPushHistoryRecyclerView = fragmentPushHistoryRecyclerView;
    this.fragmentPushHistorySwipeRefresh = fragmentPushHistorySwipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPushHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPushHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_push_history, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it; the
    // one-argument overload always passes null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPushHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fragment_push_history_no_items;
      OneTextView fragmentPushHistoryNoItems = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPushHistoryNoItems == null) {
        break missingId;
      }

      id = R.id.fragment_push_history_recyclerView;
      RecyclerView fragmentPushHistoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPushHistoryRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a SwipeRefreshLayout; the
      // same object is stored both as rootView and as the swipe-refresh field.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentPushHistoryBinding((SwipeRefreshLayout) rootView,
          fragmentPushHistoryNoItems, fragmentPushHistoryRecyclerView, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
