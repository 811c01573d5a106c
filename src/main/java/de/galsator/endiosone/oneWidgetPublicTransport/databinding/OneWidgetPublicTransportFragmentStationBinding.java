/*
 * Binds the station layout: a bottom sheet header view, an error text, a progress bar and a list
 * under a ConstraintLayout root. Both inflate overloads funnel into bind. bind resolves the four
 * children in a fixed order and either builds the binding or throws a NullPointerException for the
 * first child it cannot find, so callers can use every public field without null checks.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.databinding;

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

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetPublicTransport.R;
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.station.view.BottomSheetHeader;

public final class OneWidgetPublicTransportFragmentStationBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only found by id; the binding does no setup on this view.
   */
  @NonNull
  public final BottomSheetHeader bsHeader;

  @NonNull
  public final OneTextView errorMessageTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  private OneWidgetPublicTransportFragmentStationBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomSheetHeader bsHeader, @NonNull OneTextView errorMessageTextView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bsHeader = bsHeader;
    this.errorMessageTextView = errorMessageTextView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetPublicTransportFragmentStationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetPublicTransportFragmentStationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root can take layout params from parent. The addView below
    // then attaches it, and that call needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.one_widget_public_transport_fragment_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetPublicTransportFragmentStationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds that child's resource id.
    int id;
    missingId: {
      // Order decides the report: with both bsHeader and progressBar absent, the block is left at
      // bsHeader and only that id is named.
      id = R.id.bsHeader;
      BottomSheetHeader bsHeader = ViewBindings.findChildViewById(rootView, id);
      if (bsHeader == null) {
        break missingId;
      }

      id = R.id.errorMessageTextView;
      OneTextView errorMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast runs after all lookups, so a root of another type fails with a ClassCastException
      // only once every child has been found.
      return new OneWidgetPublicTransportFragmentStationBinding((ConstraintLayout) rootView,
          bsHeader, errorMessageTextView, progressBar, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
