/*
 * Binds the item_departure_monitor_stop layout. Its LinearLayout root holds a nested TileView
 * container, text views for delay, departure and description, two AppCompatImageViews and a
 * RecyclerView named detailsTest. Both inflate overloads route into bind. bind resolves seven
 * children in a fixed order and either returns a binding whose fields are all non-null or throws
 * on the first absent child. The binding holds only these references and keeps no other state.
 */
package de.galsator.endiosone.oneWidgetDepartureMonitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.tile.TileView;
import de.galsator.endiosone.oneWidgetDepartureMonitor.R;

public final class ItemDepartureMonitorStopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OneTextView delayTextView;

  @NonNull
  public final OneTextView departureTextView;

  @NonNull
  public final OneTextView descriptionTextView;

  /**
   * Only the reference is held here; the binding sets no adapter or layout manager on this
   * RecyclerView.
   */
  @NonNull
  public final RecyclerView detailsTest;

  @NonNull
  public final AppCompatImageView expandIcon;

  /**
   * This TileView is found below the LinearLayout root, whereas in the favorites and near-me
   * bindings the TileView is the root itself.
   */
  @NonNull
  public final TileView itemDepartureMonitorStopContainer;

  @NonNull
  public final AppCompatImageView transportTypeImageView;

  private ItemDepartureMonitorStopBinding(@NonNull LinearLayout rootView,
      @NonNull OneTextView delayTextView, @NonNull OneTextView departureTextView,
      @NonNull OneTextView descriptionTextView, @NonNull RecyclerView detailsTest,
      @NonNull AppCompatImageView expandIcon,
      @NonNull TileView itemDepartureMonitorStopContainer,
      @NonNull AppCompatImageView transportTypeImageView) {
    this.rootView = rootView;
    this.delayTextView = delayTextView;
    this.departureTextView = departureTextView;
    this.descriptionTextView = descriptionTextView;
    this.detailsTest = detailsTest;
    this.expandIcon = expandIcon;
    this.itemDepartureMonitorStopContainer = itemDepartureMonitorStopContainer;
    this.transportTypeImageView = transportTypeImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepartureMonitorStopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepartureMonitorStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, with the parent supplying only layout params; when attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.item_departure_monitor_stop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepartureMonitorStopBinding bind(@NonNull View rootView) {
    // On the first missing child, 'id' still holds its id for the error message.
    int id;
    // Checks run in the order the fields are declared, and only the first absent child is
    // reported. For example, if expandIcon and transportTypeImageView are both missing, the
    // message names expandIcon, and the missing transportTypeImageView only shows up on a later
    // bind once expandIcon exists.
    missingId: {
      id = R.id.delayTextView;
      OneTextView delayTextView = ViewBindings.findChildViewById(rootView, id);
      if (delayTextView == null) {
        break missingId;
      }

      id = R.id.departureTextView;
      OneTextView departureTextView = ViewBindings.findChildViewById(rootView, id);
      if (departureTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      OneTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      // The id resource is details_test while the field is detailsTest, so searching for one
      // spelling will not find the other.
      id = R.id.details_test;
      RecyclerView detailsTest = ViewBindings.findChildViewById(rootView, id);
      if (detailsTest == null) {
        break missingId;
      }

      id = R.id.expandIcon;
      AppCompatImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.item_departure_monitor_stop_container;
      TileView itemDepartureMonitorStopContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemDepartureMonitorStopContainer == null) {
        break missingId;
      }

      id = R.id.transportTypeImageView;
      AppCompatImageView transportTypeImageView = ViewBindings.findChildViewById(rootView, id);
      if (transportTypeImageView == null) {
        break missingId;
      }

      return new ItemDepartureMonitorStopBinding((LinearLayout) rootView, delayTextView,
          departureTextView, descriptionTextView, detailsTest, expandIcon,
          itemDepartureMonitorStopContainer, transportTypeImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
