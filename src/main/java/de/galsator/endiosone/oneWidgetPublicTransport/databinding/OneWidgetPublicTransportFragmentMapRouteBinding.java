/*
 * Binds the map-route layout, which holds a fragment container and two info-row views, as non-null
 * public fields; the ConstraintLayout root stays private behind getRoot. Both inflate overloads
 * end in bind. bind looks up each child by id in a fixed order. It then either builds the instance
 * through the private constructor or throws on the first child it cannot find, so every field of a
 * returned binding is already set.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.row.OneItemInfoRowView;
import de.galsator.endiosone.oneWidgetPublicTransport.R;

public final class OneWidgetPublicTransportFragmentMapRouteBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentMap;

  @NonNull
  public final OneItemInfoRowView rvDestination;

  @NonNull
  public final OneItemInfoRowView rvOrigin;

  private OneWidgetPublicTransportFragmentMapRouteBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentMap, @NonNull OneItemInfoRowView rvDestination,
      @NonNull OneItemInfoRowView rvOrigin) {
    this.rootView = rootView;
    this.fragmentMap = fragmentMap;
    this.rvDestination = rvDestination;
    this.rvOrigin = rvOrigin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetPublicTransportFragmentMapRouteBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetPublicTransportFragmentMapRouteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the layout's root still gets layout params from parent
    // when one is given. Attaching is left to the addView below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.one_widget_public_transport_fragment_map_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetPublicTransportFragmentMapRouteBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds that child's resource id.
    int id;
    missingId: {
      id = R.id.fragmentMap;
      FragmentContainerView fragmentMap = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMap == null) {
        break missingId;
      }

      id = R.id.rvDestination;
      OneItemInfoRowView rvDestination = ViewBindings.findChildViewById(rootView, id);
      if (rvDestination == null) {
        break missingId;
      }

      id = R.id.rvOrigin;
      OneItemInfoRowView rvOrigin = ViewBindings.findChildViewById(rootView, id);
      if (rvOrigin == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; a root of any other type
      // fails here with a ClassCastException, after all three lookups have passed.
      return new OneWidgetPublicTransportFragmentMapRouteBinding((ConstraintLayout) rootView,
          fragmentMap, rvDestination, rvOrigin);
    }
    // getResourceName gives the package:type/entry form, so a missing rvOrigin is reported by its
    // full id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
