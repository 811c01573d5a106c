/*
 * Holds typed references to the price-item layout, a TileView root containing ticketNameTextView
 * and ticketPriceTextView. inflate creates the view tree and delegates to bind, which finds both
 * text views by id and builds the instance only if both exist, otherwise throwing
 * NullPointerException with the missing view's resource name.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.tile.TileView;
import de.galsator.endiosone.oneWidgetPublicTransport.R;

public final class OneWidgetPublicTransportPriceItemBinding implements ViewBinding {
  @NonNull
  private final TileView rootView;

  @NonNull
  public final OneTextView ticketNameTextView;

  @NonNull
  public final OneTextView ticketPriceTextView;

  /**
   * Called only from bind, so both text views are known to be present.
   */
  private OneWidgetPublicTransportPriceItemBinding(@NonNull TileView rootView,
      @NonNull OneTextView ticketNameTextView, @NonNull OneTextView ticketPriceTextView) {
    this.rootView = rootView;
    this.ticketNameTextView = ticketNameTextView;
    this.ticketPriceTextView = ticketPriceTextView;
  }

  @Override
  @NonNull
  public TileView getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetPublicTransportPriceItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the root detached and without a parent's layout params; the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetPublicTransportPriceItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so attachToParent true with a null parent fails
    // at addView with NullPointerException.
    View root = inflater.inflate(R.layout.one_widget_public_transport_price_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetPublicTransportPriceItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If ticketNameTextView is missing the block exits at once and ticketPriceTextView is never
    // searched, so only the first absent id is reported.
    missingId: {
      id = R.id.ticketNameTextView;
      OneTextView ticketNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (ticketNameTextView == null) {
        break missingId;
      }

      id = R.id.ticketPriceTextView;
      OneTextView ticketPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (ticketPriceTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a TileView.
      return new OneWidgetPublicTransportPriceItemBinding((TileView) rootView, ticketNameTextView,
          ticketPriceTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
