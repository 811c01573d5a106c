/*
 * Inflates a single parking tile entry: a LinearLayout root holding an icon image, a spot name
 * text view and a spots text view. The inflate overloads resolve to bind, which checks the three
 * children in order and returns a holder only when all of them exist.
 */
package de.galsator.endiosone.oneWidgetParking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetParking.R;

public final class ItemTileParkingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView parkingIconView;

  @NonNull
  public final OneTextView parkingSpotNameView;

  @NonNull
  public final OneTextView parkingSpotsView;

  private ItemTileParkingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView parkingIconView, @NonNull OneTextView parkingSpotNameView,
      @NonNull OneTextView parkingSpotsView) {
    this.rootView = rootView;
    this.parkingIconView = parkingIconView;
    this.parkingSpotNameView = parkingSpotNameView;
    this.parkingSpotsView = parkingSpotsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTileParkingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that uses no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTileParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root layout params from the parent while
    // still returning the root itself. A true attachToParent adds the root afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_tile_parking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTileParkingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // The first missing view wins. If parkingIconView is absent, parkingSpotNameView and
      // parkingSpotsView are not looked up and the message names parkingIconView.
      id = R.id.parkingIconView;
      ImageView parkingIconView = ViewBindings.findChildViewById(rootView, id);
      if (parkingIconView == null) {
        break missingId;
      }

      id = R.id.parkingSpotNameView;
      OneTextView parkingSpotNameView = ViewBindings.findChildViewById(rootView, id);
      if (parkingSpotNameView == null) {
        break missingId;
      }

      id = R.id.parkingSpotsView;
      OneTextView parkingSpotsView = ViewBindings.findChildViewById(rootView, id);
      if (parkingSpotsView == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws a ClassCastException.
      return new ItemTileParkingBinding((LinearLayout) rootView, parkingIconView,
          parkingSpotNameView, parkingSpotsView);
    }
    // The NullPointerException carries the full resource name rather than the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
