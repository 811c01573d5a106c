/*
 * Binds the overview bottom sheet, a LinearLayout root containing the free spots switch, the
 * included header and the list of spots. bind takes the root itself as bottomSheetOverview, then
 * looks up the switch, the header and the RecyclerView in that order. The header is bound through
 * OneWidgetSmartParkingBottomSheetHeaderBinding. The first missing view ends the lookup and is
 * named in the thrown NullPointerException.
 */
package de.galsator.endiosone.oneWidgetSmartParking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneSwitch;
import de.galsator.endiosone.oneWidgetSmartParking.R;

public final class OneWidgetSmartParkingBottomSheetOverviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, so getRoot and this field refer to one view.
   */
  @NonNull
  public final LinearLayout bottomSheetOverview;

  @NonNull
  public final OneSwitch freeSpotsSwitch;

  /**
   * Nested header binding, giving direct access to the header's title, description, handle and
   * cancel button.
   */
  @NonNull
  public final OneWidgetSmartParkingBottomSheetHeaderBinding oneWidgetSmartParkingBottomSheetHeader;

  @NonNull
  public final RecyclerView spotRecyclerView;

  private OneWidgetSmartParkingBottomSheetOverviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetOverview, @NonNull OneSwitch freeSpotsSwitch,
      @NonNull OneWidgetSmartParkingBottomSheetHeaderBinding oneWidgetSmartParkingBottomSheetHeader,
      @NonNull RecyclerView spotRecyclerView) {
    this.rootView = rootView;
    this.bottomSheetOverview = bottomSheetOverview;
    this.freeSpotsSwitch = freeSpotsSwitch;
    this.oneWidgetSmartParkingBottomSheetHeader = oneWidgetSmartParkingBottomSheetHeader;
    this.spotRecyclerView = spotRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetSmartParkingBottomSheetOverviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetSmartParkingBottomSheetOverviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached; a true attachToParent adds it to parent afterwards, so
    // parent must not be null then.
    View root = inflater.inflate(R.layout.one_widget_smart_parking_bottom_sheet_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetSmartParkingBottomSheetOverviewBinding bind(@NonNull View rootView) {
    int id;
    // The root is cast before any lookup, so a root that is not a LinearLayout fails with a
    // ClassCastException instead of the missing-view message.
    missingId: {
      // The root layout itself is the overview container
      LinearLayout bottomSheetOverview = (LinearLayout) rootView;

      id = R.id.freeSpotsSwitch;
      OneSwitch freeSpotsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (freeSpotsSwitch == null) {
        break missingId;
      }

      id = R.id.one_widget_smart_parking_bottom_sheet_header;
      View oneWidgetSmartParkingBottomSheetHeader = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetSmartParkingBottomSheetHeader == null) {
        break missingId;
      }
      // A header missing one of its own children throws inside this call, naming that child rather
      // than the header id.
      OneWidgetSmartParkingBottomSheetHeaderBinding binding_oneWidgetSmartParkingBottomSheetHeader = OneWidgetSmartParkingBottomSheetHeaderBinding.bind(oneWidgetSmartParkingBottomSheetHeader);

      id = R.id.spotRecyclerView;
      RecyclerView spotRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (spotRecyclerView == null) {
        break missingId;
      }

      return new OneWidgetSmartParkingBottomSheetOverviewBinding((LinearLayout) rootView,
          bottomSheetOverview, freeSpotsSwitch, binding_oneWidgetSmartParkingBottomSheetHeader,
          spotRecyclerView);
    }
    // Example: if the switch is absent, id still holds R.id.freeSpotsSwitch and the message names
    // freeSpotsSwitch; the header and the list are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
