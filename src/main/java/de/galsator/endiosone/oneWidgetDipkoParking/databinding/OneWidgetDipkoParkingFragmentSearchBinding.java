/*
 * Gives typed access to the search fragment layout: a text input layout with its edit text, a
 * cancel button, a progress bar and a RecyclerView for results, under a ConstraintLayout root.
 * inflate creates the tree from R.layout.one_widget_dipko_parking_fragment_search and passes it to
 * bind, which checks all five children in a fixed order. If a child is missing, bind throws
 * instead of returning a partly filled object, so every field is non-null once an instance exists.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextInputEditText;
import de.galsator.endiosone.foundation.views.OneTextInputLayout;
import de.galsator.endiosone.oneWidgetDipkoParking.R;

/**
 * Instances only come from bind, because the constructor is private, and each field points to the
 * same view for the object's whole life.
 */
public final class OneWidgetDipkoParkingFragmentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneTextInputLayout oneWidgetDipkoParkingFragmentSearchQuery;

  /**
   * The edit text is a separate required lookup from its input layout. Finding the layout does not
   * stand in for finding the edit text, and either one missing stops bind.
   */
  @NonNull
  public final OneTextInputEditText oneWidgetDipkoParkingFragmentSearchQueryValue;

  @NonNull
  public final OneButton oneWidgetDipkoParkingFragmentTicketCancelButton;

  @NonNull
  public final ProgressBar oneWidgetDipkoParkingHistoryProgress;

  @NonNull
  public final RecyclerView oneWidgetDipkoParkingSearchResults;

  private OneWidgetDipkoParkingFragmentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneTextInputLayout oneWidgetDipkoParkingFragmentSearchQuery,
      @NonNull OneTextInputEditText oneWidgetDipkoParkingFragmentSearchQueryValue,
      @NonNull OneButton oneWidgetDipkoParkingFragmentTicketCancelButton,
      @NonNull ProgressBar oneWidgetDipkoParkingHistoryProgress,
      @NonNull RecyclerView oneWidgetDipkoParkingSearchResults) {
    this.rootView = rootView;
    this.oneWidgetDipkoParkingFragmentSearchQuery = oneWidgetDipkoParkingFragmentSearchQuery;
    this.oneWidgetDipkoParkingFragmentSearchQueryValue = oneWidgetDipkoParkingFragmentSearchQueryValue;
    this.oneWidgetDipkoParkingFragmentTicketCancelButton = oneWidgetDipkoParkingFragmentTicketCancelButton;
    this.oneWidgetDipkoParkingHistoryProgress = oneWidgetDipkoParkingHistoryProgress;
    this.oneWidgetDipkoParkingSearchResults = oneWidgetDipkoParkingSearchResults;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetDipkoParkingFragmentSearchBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root sits outside any hierarchy
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetDipkoParkingFragmentSearchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the return value as the layout root rather than the parent. The parent,
    // if any, only supplies layout params.
    View root = inflater.inflate(R.layout.one_widget_dipko_parking_fragment_search, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true. The view is added before bind
      // runs, so lookups happen on an attached tree.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetDipkoParkingFragmentSearchBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The query layout is checked first and the results list last. With two views missing, for
    // example the progress bar and the results list, the message names only the progress bar,
    // since its break comes first.
    missingId: {
      id = R.id.one_widget_dipko_parking_fragment_search_query;
      OneTextInputLayout oneWidgetDipkoParkingFragmentSearchQuery = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetDipkoParkingFragmentSearchQuery == null) {
        break missingId;
      }

      id = R.id.one_widget_dipko_parking_fragment_search_query_value;
      OneTextInputEditText oneWidgetDipkoParkingFragmentSearchQueryValue = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetDipkoParkingFragmentSearchQueryValue == null) {
        break missingId;
      }

      id = R.id.one_widget_dipko_parking_fragment_ticket_cancel_button;
      OneButton oneWidgetDipkoParkingFragmentTicketCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetDipkoParkingFragmentTicketCancelButton == null) {
        break missingId;
      }

      id = R.id.one_widget_dipko_parking_history_progress;
      ProgressBar oneWidgetDipkoParkingHistoryProgress = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetDipkoParkingHistoryProgress == null) {
        break missingId;
      }

      id = R.id.one_widget_dipko_parking_search_results;
      RecyclerView oneWidgetDipkoParkingSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetDipkoParkingSearchResults == null) {
        break missingId;
      }

      // Only reached after five successful lookups. A root that is not a ConstraintLayout fails
      // the cast with ClassCastException.
      return new OneWidgetDipkoParkingFragmentSearchBinding((ConstraintLayout) rootView,
          oneWidgetDipkoParkingFragmentSearchQuery, oneWidgetDipkoParkingFragmentSearchQueryValue,
          oneWidgetDipkoParkingFragmentTicketCancelButton, oneWidgetDipkoParkingHistoryProgress,
          oneWidgetDipkoParkingSearchResults);
    }
    // id still holds the value set just before the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
