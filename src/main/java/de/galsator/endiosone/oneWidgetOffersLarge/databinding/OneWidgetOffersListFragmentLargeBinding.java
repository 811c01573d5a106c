/*
 * Binds the offers list layout: a filter bottom sheet, an error text, a progress FrameLayout and
 * the list RecyclerView under a ConstraintLayout root. inflate builds the tree and always passes
 * it through bind. bind resolves the four children in a fixed order and throws
 * NullPointerException with the first missing id's name. Unlike the other bindings here, there is
 * no field aliasing the root; it is reached only through getRoot.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.pickers.filter.OneFilterBottomSheet;
import de.galsator.endiosone.oneWidgetOffersLarge.R;

public final class OneWidgetOffersListFragmentLargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneFilterBottomSheet bottomFilterSheet;

  @NonNull
  public final OneTextView errorMessageTextView;

  /**
   * A FrameLayout, not a progress widget itself. Whatever it contains is not bound here and must
   * be reached through this container.
   */
  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final RecyclerView recyclerView;

  private OneWidgetOffersListFragmentLargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneFilterBottomSheet bottomFilterSheet,
      @NonNull OneTextView errorMessageTextView, @NonNull FrameLayout flProgress,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bottomFilterSheet = bottomFilterSheet;
    this.errorMessageTextView = errorMessageTextView;
    this.flProgress = flProgress;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetOffersListFragmentLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches through addView only when attachToParent is true, which requires a non-null parent.
   * The inflater gets the parent only for layout params.
   */
  @NonNull
  public static OneWidgetOffersListFragmentLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.one_widget_offers_list_fragment_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetOffersListFragmentLargeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Checks run bottomFilterSheet, errorMessageTextView, flProgress, recyclerView. If the sheet
    // and the recycler are both missing, only bottomFilterSheet is reported.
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

      id = R.id.flProgress;
      FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups succeed. A wrong root type therefore
      // surfaces only once every child has been found.
      return new OneWidgetOffersListFragmentLargeBinding((ConstraintLayout) rootView,
          bottomFilterSheet, errorMessageTextView, flProgress, recyclerView);
    }
    // getResourceName resolves the last id tried, which is the missing one, into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
