/*
 * Binds a bottom sheet header, made of a close button, a header text and a sub-header text, that
 * is inflated straight into an existing parent. Unlike the other bindings here, the root is the
 * parent view passed in, typed only as View. bind looks up the three children beneath it and
 * throws a NullPointerException for the first one it cannot find.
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

public final class OneWidgetPublicTransportHeaderBottomSheetBinding implements ViewBinding {

  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton icClose;

  @NonNull
  public final OneTextView tvHeader;

  @NonNull
  public final OneTextView tvSubHeader;

  private OneWidgetPublicTransportHeaderBottomSheetBinding(@NonNull View rootView,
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

  /**
   * There is no overload without a parent and no attach flag: a parent is required, and the
   * content is always attached to it.
   */
  @NonNull
  public static OneWidgetPublicTransportHeaderBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent because parent is non-null. Its return value is
    // ignored and bind receives parent, so getRoot returns the container rather than a freshly
    // inflated view.
    inflater.inflate(R.layout.one_widget_public_transport_header_bottom_sheet, parent);
    return bind(parent);
  }

  @NonNull
  public static OneWidgetPublicTransportHeaderBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds that child's resource id.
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

      // rootView is stored without a cast, so any View works as the root as long as the three ids
      // are found below it.
      return new OneWidgetPublicTransportHeaderBottomSheetBinding(rootView, icClose, tvHeader,
          tvSubHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
