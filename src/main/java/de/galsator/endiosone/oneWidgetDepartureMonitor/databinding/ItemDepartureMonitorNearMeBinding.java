/*
 * Gives typed access to the distance, favoriteIcon and stationName children of a TileView-rooted
 * layout inflated from R.layout.item_departure_monitor_near_me. Both inflate overloads funnel into
 * bind. bind resolves each child in order and then either builds the immutable binding or throws,
 * naming the first absent id.
 */
package de.galsator.endiosone.oneWidgetDepartureMonitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.tile.TileView;
import de.galsator.endiosone.oneWidgetDepartureMonitor.R;

public final class ItemDepartureMonitorNearMeBinding implements ViewBinding {
  @NonNull
  private final TileView rootView;

  @NonNull
  public final OneTextView distance;

  @NonNull
  public final ImageView favoriteIcon;

  @NonNull
  public final OneTextView stationName;

  private ItemDepartureMonitorNearMeBinding(@NonNull TileView rootView,
      @NonNull OneTextView distance, @NonNull ImageView favoriteIcon,
      @NonNull OneTextView stationName) {
    this.rootView = rootView;
    this.distance = distance;
    this.favoriteIcon = favoriteIcon;
    this.stationName = stationName;
  }

  @Override
  @NonNull
  public TileView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepartureMonitorNearMeBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates with no parent and leaves the view detached, so the caller must add
    // getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepartureMonitorNearMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_departure_monitor_near_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepartureMonitorNearMeBinding bind(@NonNull View rootView) {
    // On the first missing child, 'id' still holds its id for the error message.
    int id;
    // Lookups run in the order distance, favoriteIcon, stationName. For example, if favoriteIcon
    // and stationName are both absent, the block is left at favoriteIcon, and the message ends
    // with a name of the form package:id/favoriteIcon.
    missingId: {
      id = R.id.distance;
      OneTextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.favoriteIcon;
      ImageView favoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoriteIcon == null) {
        break missingId;
      }

      id = R.id.stationName;
      OneTextView stationName = ViewBindings.findChildViewById(rootView, id);
      if (stationName == null) {
        break missingId;
      }

      return new ItemDepartureMonitorNearMeBinding((TileView) rootView, distance, favoriteIcon,
          stationName);
    }
    // getResourceName turns the int id back into its package:type/entry name, and it throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
