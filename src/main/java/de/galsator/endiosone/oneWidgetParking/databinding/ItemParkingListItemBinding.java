/*
 * Inflates a parking list entry whose root is a TileView and keeps references to its eleven child
 * views. These are text views for the title, address, state, opening hours and several kinds of
 * spot, a ConstraintLayout for the special spot, and two LinearLayout icon containers. Both
 * inflate overloads feed bind, which looks up every child in the constructor's parameter order and
 * stops at the first one missing. The holder keeps these references, so a caller can fill a row
 * without further lookups.
 */
package de.galsator.endiosone.oneWidgetParking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.tile.TileView;
import de.galsator.endiosone.oneWidgetParking.R;

public final class ItemParkingListItemBinding implements ViewBinding {
  @NonNull
  private final TileView rootView;

  @NonNull
  public final OneTextView address;

  @NonNull
  public final OneTextView availableSpot;

  @NonNull
  public final ConstraintLayout availableSpotSpecial;

  @NonNull
  public final OneTextView chargeSpot;

  @NonNull
  public final OneTextView handicappedSpot;

  @NonNull
  public final LinearLayout iconsContainerFirst;

  @NonNull
  public final LinearLayout iconsContainerSecond;

  @NonNull
  public final OneTextView openingHours;

  @NonNull
  public final OneTextView state;

  @NonNull
  public final OneTextView title;

  @NonNull
  public final OneTextView usualSpot;

  /**
   * Takes views that are already resolved. bind is the only caller and has checked that none of
   * them is null.
   */
  private ItemParkingListItemBinding(@NonNull TileView rootView, @NonNull OneTextView address,
      @NonNull OneTextView availableSpot, @NonNull ConstraintLayout availableSpotSpecial,
      @NonNull OneTextView chargeSpot, @NonNull OneTextView handicappedSpot,
      @NonNull LinearLayout iconsContainerFirst, @NonNull LinearLayout iconsContainerSecond,
      @NonNull OneTextView openingHours, @NonNull OneTextView state, @NonNull OneTextView title,
      @NonNull OneTextView usualSpot) {
    this.rootView = rootView;
    this.address = address;
    this.availableSpot = availableSpot;
    this.availableSpotSpecial = availableSpotSpecial;
    this.chargeSpot = chargeSpot;
    this.handicappedSpot = handicappedSpot;
    this.iconsContainerFirst = iconsContainerFirst;
    this.iconsContainerSecond = iconsContainerSecond;
    this.openingHours = openingHours;
    this.state = state;
    this.title = title;
    this.usualSpot = usualSpot;
  }

  @Override
  @NonNull
  public TileView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the entry is not attached and gets no layout params from a
   * container.
   */
  @NonNull
  public static ItemParkingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParkingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the inflater return the TileView root instead of the
    // parent, which the cast in bind relies on. A true attachToParent then adds the root by hand
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_parking_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParkingListItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // The checks run in this order: address, availableSpot, availableSpotSpecial, chargeSpot,
      // handicappedSpot, the two icon containers, openingHours, state, title and usualSpot. For
      // example, if chargeSpot and title are both missing, only chargeSpot is reported.
      id = R.id.address;
      OneTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.availableSpot;
      OneTextView availableSpot = ViewBindings.findChildViewById(rootView, id);
      if (availableSpot == null) {
        break missingId;
      }

      id = R.id.availableSpotSpecial;
      // Each lookup is typed by the variable it is assigned to. A view with this id but of another
      // class therefore fails with a ClassCastException instead of breaking out of the block.
      ConstraintLayout availableSpotSpecial = ViewBindings.findChildViewById(rootView, id);
      if (availableSpotSpecial == null) {
        break missingId;
      }

      id = R.id.chargeSpot;
      OneTextView chargeSpot = ViewBindings.findChildViewById(rootView, id);
      if (chargeSpot == null) {
        break missingId;
      }

      id = R.id.handicappedSpot;
      OneTextView handicappedSpot = ViewBindings.findChildViewById(rootView, id);
      if (handicappedSpot == null) {
        break missingId;
      }

      id = R.id.iconsContainerFirst;
      LinearLayout iconsContainerFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconsContainerFirst == null) {
        break missingId;
      }

      id = R.id.iconsContainerSecond;
      LinearLayout iconsContainerSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconsContainerSecond == null) {
        break missingId;
      }

      id = R.id.openingHours;
      OneTextView openingHours = ViewBindings.findChildViewById(rootView, id);
      if (openingHours == null) {
        break missingId;
      }

      id = R.id.state;
      OneTextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.title;
      OneTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.usualSpot;
      OneTextView usualSpot = ViewBindings.findChildViewById(rootView, id);
      if (usualSpot == null) {
        break missingId;
      }

      // The root must itself be a TileView. Otherwise this cast throws a ClassCastException, even
      // after all eleven children were found.
      return new ItemParkingListItemBinding((TileView) rootView, address, availableSpot,
          availableSpotSpecial, chargeSpot, handicappedSpot, iconsContainerFirst,
          iconsContainerSecond, openingHours, state, title, usualSpot);
    }
    // This is reached only through a break, when id still holds the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
