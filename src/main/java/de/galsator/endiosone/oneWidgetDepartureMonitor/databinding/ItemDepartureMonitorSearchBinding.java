/*
 * Binds the item_departure_monitor_search layout, which has a ConstraintLayout root rather than a
 * TileView, and exposes its addressText, distance and favoriteIcon children. inflate creates the
 * view and delegates to bind, and bind can also wrap a view the caller already holds. Every child
 * is required, so a layout missing any one of them cannot be bound at all.
 */
package de.galsator.endiosone.oneWidgetDepartureMonitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetDepartureMonitor.R;

public final class ItemDepartureMonitorSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneTextView addressText;

  @NonNull
  public final OneTextView distance;

  @NonNull
  public final ImageView favoriteIcon;

  private ItemDepartureMonitorSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneTextView addressText, @NonNull OneTextView distance,
      @NonNull ImageView favoriteIcon) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.distance = distance;
    this.favoriteIcon = favoriteIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepartureMonitorSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepartureMonitorSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_departure_monitor_search, parent, false);
    // Attaching after inflation, instead of through the inflater's own flag, keeps the returned
    // root as the inflated view itself; if the inflater attached it, inflate would return the
    // parent. Passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepartureMonitorSearchBinding bind(@NonNull View rootView) {
    // On the first missing child, 'id' still holds its id for the error message.
    int id;
    missingId: {
      id = R.id.addressText;
      OneTextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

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

      // Reached only when all three lookups succeed; the cast throws a ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemDepartureMonitorSearchBinding((ConstraintLayout) rootView, addressText,
          distance, favoriteIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
