/*
 * Binds the history layout, a ConstraintLayout root holding one RecyclerView, to a small holder.
 * inflate creates the tree and bind checks for the recycler, returning the holder or throwing when
 * it is absent. The constraintLayout field and getRoot both yield the root.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.oneWidgetOffersLarge.R;

public final class OneWidgetOffersHistoryFragmentLargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, not a nested layout; bind passes the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RecyclerView historyItemsRecyclerView;

  private OneWidgetOffersHistoryFragmentLargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull RecyclerView historyItemsRecyclerView) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.historyItemsRecyclerView = historyItemsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetOffersHistoryFragmentLargeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetOffersHistoryFragmentLargeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.one_widget_offers_history_fragment_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetOffersHistoryFragmentLargeBinding bind(@NonNull View rootView) {
    // id is assigned only just before the single lookup. The root cast on the next line runs
    // first, so a root that is not a ConstraintLayout throws ClassCastException before the
    // recycler is searched for.
    int id;
    missingId: {
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.history_items_recycler_view;
      RecyclerView historyItemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (historyItemsRecyclerView == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, giving the same object as constraintLayout.
      return new OneWidgetOffersHistoryFragmentLargeBinding((ConstraintLayout) rootView,
          constraintLayout, historyItemsRecyclerView);
    }
    // Only reachable when history_items_recycler_view is absent, so the message always names that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
