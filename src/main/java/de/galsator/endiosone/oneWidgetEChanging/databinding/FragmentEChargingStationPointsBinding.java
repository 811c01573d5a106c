/*
 * Binds the fragment_e_charging_station_points layout: a RelativeLayout root with a navigation
 * OneButton, a close image, a RecyclerView, and title and subtitle text views. Both inflate
 * overloads end in bind, which is also the entry point for a tree that is already inflated. bind
 * resolves the five children by ID in a fixed order and builds the binding from them. If an ID is
 * not found, it throws a NullPointerException naming the first missing one.
 */
package de.galsator.endiosone.oneWidgetEChanging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetEChanging.R;

public final class FragmentEChargingStationPointsBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot, whose return type narrows ViewBinding's
   * View to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final OneButton btnMapNavigation;

  @NonNull
  public final AppCompatImageView fragmentEChargingStationChargingsClose;

  @NonNull
  public final RecyclerView fragmentEChargingStationChargingsRecyclerView;

  @NonNull
  public final OneTextView fragmentEChargingStationChargingsSubtitle;

  @NonNull
  public final OneTextView fragmentEChargingStationChargingsTitle;

  private FragmentEChargingStationPointsBinding(@NonNull RelativeLayout rootView,
      @NonNull OneButton btnMapNavigation,
      @NonNull AppCompatImageView fragmentEChargingStationChargingsClose,
      @NonNull RecyclerView fragmentEChargingStationChargingsRecyclerView,
      @NonNull OneTextView fragmentEChargingStationChargingsSubtitle,
      @NonNull OneTextView fragmentEChargingStationChargingsTitle) {
    this.rootView = rootView;
    this.btnMapNavigation = btnMapNavigation;
    this.fragmentEChargingStationChargingsClose = fragmentEChargingStationChargingsClose;
    this.fragmentEChargingStationChargingsRecyclerView = fragmentEChargingStationChargingsRecyclerView;
    this.fragmentEChargingStationChargingsSubtitle = fragmentEChargingStationChargingsSubtitle;
    this.fragmentEChargingStationChargingsTitle = fragmentEChargingStationChargingsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEChargingStationPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEChargingStationPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent for layout params but never attaches. This keeps the
    // layout's own RelativeLayout as the value passed to bind, and addView below handles
    // attaching.
    View root = inflater.inflate(R.layout.fragment_e_charging_station_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEChargingStationPointsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and its ID is reported.
    int id;
    // The lookup order is btnMapNavigation, close, recycler view, subtitle, title. If both title
    // and close are missing, for example, close is reported because it is checked second.
    missingId: {
      id = R.id.btnMapNavigation;
      OneButton btnMapNavigation = ViewBindings.findChildViewById(rootView, id);
      if (btnMapNavigation == null) {
        break missingId;
      }

      id = R.id.fragment_e_charging_station_chargings_close;
      // Each result is null-checked before the next search, so a failed lookup leaves id at this
      // entry's value for the message below.
      AppCompatImageView fragmentEChargingStationChargingsClose = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEChargingStationChargingsClose == null) {
        break missingId;
      }

      id = R.id.fragment_e_charging_station_chargings_recycler_view;
      RecyclerView fragmentEChargingStationChargingsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEChargingStationChargingsRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_e_charging_station_chargings_subtitle;
      OneTextView fragmentEChargingStationChargingsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEChargingStationChargingsSubtitle == null) {
        break missingId;
      }

      id = R.id.fragment_e_charging_station_chargings_title;
      OneTextView fragmentEChargingStationChargingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEChargingStationChargingsTitle == null) {
        break missingId;
      }

      // Reaching this return means every child was found, which is what allows every constructor
      // parameter to be marked non-null.
      return new FragmentEChargingStationPointsBinding((RelativeLayout) rootView, btnMapNavigation,
          fragmentEChargingStationChargingsClose, fragmentEChargingStationChargingsRecyclerView,
          fragmentEChargingStationChargingsSubtitle, fragmentEChargingStationChargingsTitle);
    }
    // The numeric ID is turned back into its resource name so the message shows the layout entry
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
