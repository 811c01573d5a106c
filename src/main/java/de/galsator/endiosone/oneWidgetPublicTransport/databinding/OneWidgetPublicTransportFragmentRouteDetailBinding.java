/*
 * Binds the route detail layout: a FrameLayout root with a progress frame and a list. inflate
 * creates the tree and passes its root to bind. bind checks flProgress, then recyclerView, and
 * builds the binding only when both are found; otherwise it throws a NullPointerException naming
 * the first missing one.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.oneWidgetPublicTransport.R;

public final class OneWidgetPublicTransportFragmentRouteDetailBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final RecyclerView recyclerView;

  private OneWidgetPublicTransportFragmentRouteDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flProgress, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.flProgress = flProgress;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetPublicTransportFragmentRouteDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetPublicTransportFragmentRouteDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.one_widget_public_transport_fragment_route_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetPublicTransportFragmentRouteDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds that child's resource id.
    int id;
    missingId: {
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

      // flProgress is a separate child found by id, even though it has the same type as the root.
      // The root comes from this cast, which throws a ClassCastException if the layout's root is
      // of another type.
      return new OneWidgetPublicTransportFragmentRouteDetailBinding((FrameLayout) rootView,
          flProgress, recyclerView);
    }
    // Reached only through a break, so id always holds the id of a child that was looked up and
    // came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
