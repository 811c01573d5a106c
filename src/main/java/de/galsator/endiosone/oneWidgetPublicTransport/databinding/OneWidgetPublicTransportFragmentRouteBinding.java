/*
 * Binds the route screen layout: a CoordinatorLayout root holding a connection bottom sheet, an
 * error text, a filter button, a progress frame, a list and the way-point inputs. Callers either
 * inflate, which creates the view tree and hands its root to bind, or call bind on a tree they
 * already hold. bind resolves the six children in declaration order and constructs the binding
 * only once all are found, so the public fields are never null. A missing child ends bind with a
 * NullPointerException that names it.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetPublicTransport.R;
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.connections.view.ConnectionBottomSheet;
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.map.view.WayPointsInputs;

public final class OneWidgetPublicTransportFragmentRouteBinding implements ViewBinding {

  /**
   * Kept private; callers reach it only through getRoot, which returns the exact view that bind
   * received.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConnectionBottomSheet bottomSheet;

  @NonNull
  public final OneTextView errorMessageTextView;

  @NonNull
  public final OneButton filterActionButton;

  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final WayPointsInputs wayPointsInputs;

  private OneWidgetPublicTransportFragmentRouteBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConnectionBottomSheet bottomSheet, @NonNull OneTextView errorMessageTextView,
      @NonNull OneButton filterActionButton, @NonNull FrameLayout flProgress,
      @NonNull RecyclerView recyclerView, @NonNull WayPointsInputs wayPointsInputs) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.errorMessageTextView = errorMessageTextView;
    this.filterActionButton = filterActionButton;
    this.flProgress = flProgress;
    this.recyclerView = recyclerView;
    this.wayPointsInputs = wayPointsInputs;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetPublicTransportFragmentRouteBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetPublicTransportFragmentRouteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true, so the inflated root
    // takes layout params from parent but is added by the explicit addView below. With
    // attachToParent true, a null parent fails at that call.
    View root = inflater.inflate(R.layout.one_widget_public_transport_fragment_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetPublicTransportFragmentRouteBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds that child's resource id.
    int id;
    missingId: {
      id = R.id.bottomSheet;
      ConnectionBottomSheet bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.errorMessageTextView;
      OneTextView errorMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageTextView == null) {
        break missingId;
      }

      // Order matters only for the error. If bottomSheet and errorMessageTextView are found but
      // filterActionButton is not, the block is left with id set to R.id.filterActionButton, and
      // the message names that view even if later views are missing too.
      id = R.id.filterActionButton;
      OneButton filterActionButton = ViewBindings.findChildViewById(rootView, id);
      if (filterActionButton == null) {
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

      id = R.id.wayPointsInputs;
      WayPointsInputs wayPointsInputs = ViewBindings.findChildViewById(rootView, id);
      if (wayPointsInputs == null) {
        break missingId;
      }

      // rootView is cast only after every lookup has succeeded, so a root of another type passes
      // all six checks and then fails with a ClassCastException.
      return new OneWidgetPublicTransportFragmentRouteBinding((CoordinatorLayout) rootView,
          bottomSheet, errorMessageTextView, filterActionButton, flProgress, recyclerView,
          wayPointsInputs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
