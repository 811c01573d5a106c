/*
 * Wraps the price-detail-price layout, whose root is a single OneItemInfoRowView with no required
 * children. bind does no id lookups: it only rejects a null root and casts it, so
 * viewPublicTransportDetailTicketPriceView and getRoot both return that one view.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.galsator.endiosone.foundation.views.row.OneItemInfoRowView;
import de.galsator.endiosone.oneWidgetPublicTransport.R;

public final class OneWidgetPublicTransportPriceDetailPriceBinding implements ViewBinding {
  @NonNull
  private final OneItemInfoRowView rootView;

  @NonNull
  public final OneItemInfoRowView viewPublicTransportDetailTicketPriceView;

  /**
   * Both arguments are the same view when called from bind.
   */
  private OneWidgetPublicTransportPriceDetailPriceBinding(@NonNull OneItemInfoRowView rootView,
      @NonNull OneItemInfoRowView viewPublicTransportDetailTicketPriceView) {
    this.rootView = rootView;
    this.viewPublicTransportDetailTicketPriceView = viewPublicTransportDetailTicketPriceView;
  }

  @Override
  @NonNull
  public OneItemInfoRowView getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetPublicTransportPriceDetailPriceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetPublicTransportPriceDetailPriceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the root is added with addView after
    // inflating.
    View root = inflater.inflate(R.layout.one_widget_public_transport_price_detail_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetPublicTransportPriceDetailPriceBinding bind(@NonNull View rootView) {
    // Unlike the other bindings here, the only failure checked is a null root; a root of another
    // view type fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    OneItemInfoRowView viewPublicTransportDetailTicketPriceView = (OneItemInfoRowView) rootView;

    return new OneWidgetPublicTransportPriceDetailPriceBinding((OneItemInfoRowView) rootView, viewPublicTransportDetailTicketPriceView);
  }
}
