/*
 * Wraps a header, a sub-header and a close button that the layout adds straight into a container
 * the caller supplies. Unlike the list and item bindings, there is no standalone root: inflate
 * requires the parent, inflates into it, and bind then searches that same parent, so getRoot
 * returns the container rather than a view of its own.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetPublicTransport.R;

public final class OneWidgetPublicTransportStationBottomSheetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton icClose;

  @NonNull
  public final OneTextView tvHeader;

  @NonNull
  public final OneTextView tvSubHeader;

  private OneWidgetPublicTransportStationBottomSheetBinding(@NonNull View rootView,
      @NonNull ImageButton icClose, @NonNull OneTextView tvHeader,
      @NonNull OneTextView tvSubHeader) {
    this.rootView = rootView;
    this.icClose = icClose;
    this.tvHeader = tvHeader;
    this.tvSubHeader = tvSubHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetPublicTransportStationBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The NonNull annotation is not checked at run time, so this explicit test fails fast with the
    // parameter name instead of failing deeper inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.one_widget_public_transport_station_bottom_sheet, parent);
    // Binding the parent means every ID is looked up among all of its descendants, so views with
    // the same IDs already in the parent could be found instead of the ones just inflated.
    return bind(parent);
  }

  @NonNull
  public static OneWidgetPublicTransportStationBottomSheetBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.icClose;
      ImageButton icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      OneTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvSubHeader;
      OneTextView tvSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeader == null) {
        break missingId;
      }

      return new OneWidgetPublicTransportStationBottomSheetBinding((View) rootView, icClose, tvHeader,
          tvSubHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
