/*
 * Holds typed references to the route bottom sheet layout, a ConstraintLayout root with cancel and
 * confirm buttons and a tab layout. Both inflate overloads end in bind, which looks up the three
 * children by id, reports the first missing one as a NullPointerException, and otherwise passes
 * them to the private constructor. bottomSheet is not a child but the root itself, so it equals
 * getRoot().
 */
package de.galsator.endiosone.oneWidgetPublicTransport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTabLayout;
import de.galsator.endiosone.oneWidgetPublicTransport.R;

public final class OneWidgetPublicTransportRouteBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final OneButton cancelButton;

  @NonNull
  public final OneButton confirmButton;

  @NonNull
  public final OneTabLayout tabLayout;

  /**
   * rootView and bottomSheet receive the same object from bind.
   */
  private OneWidgetPublicTransportRouteBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull OneButton cancelButton,
      @NonNull OneButton confirmButton, @NonNull OneTabLayout tabLayout) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetPublicTransportRouteBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetPublicTransportRouteBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; the root is attached below when requested, which
    // fails with NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.one_widget_public_transport_route_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetPublicTransportRouteBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taken before any id is set and needs no lookup, so it can never be the missing view; a
      // root of another type fails here with ClassCastException.
      ConstraintLayout bottomSheet = (ConstraintLayout) rootView;

      // From here id tracks the current lookup: with cancelButton present and confirmButton
      // absent, the exception names confirmButton and tabLayout is not searched.
      id = R.id.cancelButton;
      OneButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      OneButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      OneTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new OneWidgetPublicTransportRouteBottomSheetBinding((ConstraintLayout) rootView,
          bottomSheet, cancelButton, confirmButton, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
