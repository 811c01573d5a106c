/*
 * Binds the offers map fragment layout, a ConstraintLayout whose only required child is a Google
 * Maps MapView. inflate creates the hierarchy and passes its root to bind, which returns a binding
 * only if the MapView is present and otherwise throws, naming the missing id.
 */
package de.galsator.endiosone.oneWidgetOffers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;

import de.galsator.endiosone.oneWidgetOffers.R;

public final class OneWidgetOffersMapFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The MapView is only looked up here; nothing in this class forwards lifecycle calls to it, so
   * the owning code must do so.
   */
  @NonNull
  public final MapView mapView;

  private OneWidgetOffersMapFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MapView mapView) {
    this.rootView = rootView;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetOffersMapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetOffersMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, is returned and bound; a true
    // attachToParent then adds it to a parent that must be non-null.
    View root = inflater.inflate(R.layout.one_widget_offers_map_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetOffersMapFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mapView;
      // A null result breaks out with id still set to mapView, so the exception message names it.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      return new OneWidgetOffersMapFragmentBinding((ConstraintLayout) rootView, mapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
