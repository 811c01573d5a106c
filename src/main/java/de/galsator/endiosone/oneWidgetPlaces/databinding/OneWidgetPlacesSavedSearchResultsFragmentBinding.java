/*
 * Gives typed access to the saved-search results screen's error text, list and pull-to-refresh
 * container. inflate builds the view tree from the layout and passes its root to bind, and bind
 * alone can also wrap a tree that was inflated elsewhere. Each binding keeps the root and the
 * three child views in final fields that only the private constructor sets, so the references stay
 * fixed for the binding's life and all point into that one tree.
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

public final class OneWidgetPlacesSavedSearchResultsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneTextView errorMessageTextView;

  @NonNull
  public final RecyclerView filteredFragmentRecyclerView;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  private OneWidgetPlacesSavedSearchResultsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneTextView errorMessageTextView,
      @NonNull RecyclerView filteredFragmentRecyclerView,
      @NonNull SwipeRefreshLayout pullToRefresh) {
    this.rootView = rootView;
    this.errorMessageTextView = errorMessageTextView;
    this.filteredFragmentRecyclerView = filteredFragmentRecyclerView;
    this.pullToRefresh = pullToRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetPlacesSavedSearchResultsFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater ignores the layout_ attributes on the layout's root element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetPlacesSavedSearchResultsFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the returned view is the layout root; the parent, when given,
    // only resolves its layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.one_widget_places_saved_search_results_fragment, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetPlacesSavedSearchResultsFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Children are searched among the descendants of rootView and the root itself is never
      // matched, so each id must sit below it.
      id = R.id.errorMessageTextView;
      OneTextView errorMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageTextView == null) {
        break missingId;
      }

      id = R.id.filteredFragmentRecyclerView;
      RecyclerView filteredFragmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filteredFragmentRecyclerView == null) {
        break missingId;
      }

      id = R.id.pullToRefresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      return new OneWidgetPlacesSavedSearchResultsFragmentBinding((ConstraintLayout) rootView,
          errorMessageTextView, filteredFragmentRecyclerView, pullToRefresh);
    }
    // Example: a tree that has errorMessageTextView but lacks filteredFragmentRecyclerView leaves
    // id at R.id.filteredFragmentRecyclerView, so the message names that entry and pullToRefresh
    // is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
