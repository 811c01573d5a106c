/*
 * Binds a bottom sheet layout whose views are inflated straight into a parent chosen by the
 * caller, with no root of their own. inflate adds the layout's content to that parent and then
 * binds the parent itself. bind resolves ten required children (header, apply button, two
 * backgrounds, four info rows and two labels) in a fixed order. It stops at the first one missing
 * and throws with that view's resource name, so a successful holder always has every field set.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.row.OneItemInfoRowView;
import de.galsator.endiosone.oneWidgetPublicTransport.R;
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.station.view.BottomSheetHeader;

public final class OneWidgetPublicTransportBottomSheetBinding implements ViewBinding {
  /**
   * This is the parent passed to inflate, or the view given to bind, not a view from this layout,
   * which is why it is typed only as View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final BottomSheetHeader bsHeader;

  @NonNull
  public final OneButton btnApply;

  @NonNull
  public final View group1Background;

  @NonNull
  public final View group2Background;

  @NonNull
  public final OneItemInfoRowView riArrival;

  @NonNull
  public final OneItemInfoRowView riDate;

  @NonNull
  public final OneItemInfoRowView riDeparture;

  @NonNull
  public final OneItemInfoRowView riTime;

  @NonNull
  public final OneTextView tvDateAndTime;

  @NonNull
  public final OneTextView tvOption;

  private OneWidgetPublicTransportBottomSheetBinding(@NonNull View rootView,
      @NonNull BottomSheetHeader bsHeader, @NonNull OneButton btnApply,
      @NonNull View group1Background, @NonNull View group2Background,
      @NonNull OneItemInfoRowView riArrival, @NonNull OneItemInfoRowView riDate,
      @NonNull OneItemInfoRowView riDeparture, @NonNull OneItemInfoRowView riTime,
      @NonNull OneTextView tvDateAndTime, @NonNull OneTextView tvOption) {
    this.rootView = rootView;
    this.bsHeader = bsHeader;
    this.btnApply = btnApply;
    this.group1Background = group1Background;
    this.group2Background = group2Background;
    this.riArrival = riArrival;
    this.riDate = riDate;
    this.riDeparture = riDeparture;
    this.riTime = riTime;
    this.tvDateAndTime = tvDateAndTime;
    this.tvOption = tvOption;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no one-argument or attachToParent overload: a parent is required, and the layout is
   * always attached to it.
   */
  @NonNull
  public static OneWidgetPublicTransportBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail with a named NullPointerException before any
    // inflation work is done.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent. Its return value is not used,
    // because the binding is built from parent on the next line.
    inflater.inflate(R.layout.one_widget_public_transport_bottom_sheet, parent);
    // Because parent is the root, the child lookups search everything under parent, including any
    // views it already held before this call.
    return bind(parent);
  }

  @NonNull
  public static OneWidgetPublicTransportBottomSheetBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID, which is reported below.
    int id;
    // id is set before each lookup, so when break leaves the block it holds the first missing
    // view. For example, if bsHeader and btnApply exist but group1Background does not, id is
    // R.id.group1Background and the seven later views are never searched.
    missingId: {
      id = R.id.bsHeader;
      BottomSheetHeader bsHeader = ViewBindings.findChildViewById(rootView, id);
      if (bsHeader == null) {
        break missingId;
      }

      id = R.id.btnApply;
      OneButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.group1Background;
      View group1Background = ViewBindings.findChildViewById(rootView, id);
      if (group1Background == null) {
        break missingId;
      }

      id = R.id.group2Background;
      View group2Background = ViewBindings.findChildViewById(rootView, id);
      if (group2Background == null) {
        break missingId;
      }

      id = R.id.riArrival;
      OneItemInfoRowView riArrival = ViewBindings.findChildViewById(rootView, id);
      if (riArrival == null) {
        break missingId;
      }

      id = R.id.riDate;
      OneItemInfoRowView riDate = ViewBindings.findChildViewById(rootView, id);
      if (riDate == null) {
        break missingId;
      }

      id = R.id.riDeparture;
      OneItemInfoRowView riDeparture = ViewBindings.findChildViewById(rootView, id);
      if (riDeparture == null) {
        break missingId;
      }

      id = R.id.riTime;
      OneItemInfoRowView riTime = ViewBindings.findChildViewById(rootView, id);
      if (riTime == null) {
        break missingId;
      }

      id = R.id.tvDateAndTime;
      OneTextView tvDateAndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateAndTime == null) {
        break missingId;
      }

      id = R.id.tvOption;
      OneTextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      return new OneWidgetPublicTransportBottomSheetBinding(rootView, bsHeader, btnApply,
          group1Background, group2Background, riArrival, riDate, riDeparture, riTime, tvDateAndTime,
          tvOption);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the exception
    // message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
