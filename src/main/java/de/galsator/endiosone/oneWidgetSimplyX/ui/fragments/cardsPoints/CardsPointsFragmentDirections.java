/*
 * Builds the navigation requests that leave the cards-and-points screen. Two of them carry only an
 * action id, and one carries the active card to the QR code sheet. That card is kept in a map
 * under the key "activeCard" and is checked for null when it is set. It is packed into a Bundle
 * only when getArguments is called, so a null card fails at construction rather than at navigation
 * time.
 */
package de.galsator.endiosone.oneWidgetSimplyX.ui.fragments.cardsPoints;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetSimplyX.R;
import de.galsator.endiosone.oneWidgetSimplyX.data.models.points.SimplyXCardNetworkModel;

import java.io.Serializable;
import java.util.HashMap;

public class CardsPointsFragmentDirections {
  /**
   * The private constructor leaves only the static factory methods as the way in.
   */
  private CardsPointsFragmentDirections() {
  }

  @NonNull
  public static NavDirections navToErrorFragment() {
    return new ActionOnlyNavDirections(R.id.navToErrorFragment);
  }

  @NonNull
  public static NavDirections navToRedeemFragment() {
    return new ActionOnlyNavDirections(R.id.navToRedeemFragment);
  }

  @NonNull
  public static NavToQrCodeBottomSheetDialog navToQrCodeBottomSheetDialog(
      @NonNull SimplyXCardNetworkModel activeCard) {
    return new NavToQrCodeBottomSheetDialog(activeCard);
  }

  public static class NavToQrCodeBottomSheetDialog implements NavDirections {
    /**
     * Holds the card under the key "activeCard". QrCodeBottomSheetDialogArgs reads the same key
     * back, so renaming it on one side alone would break the lookup.
     */
    private final HashMap arguments = new HashMap();

    private NavToQrCodeBottomSheetDialog(@NonNull SimplyXCardNetworkModel activeCard) {
      if (activeCard == null) {
        throw new IllegalArgumentException("Argument \"activeCard\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("activeCard", activeCard);
    }

    @NonNull
    public NavToQrCodeBottomSheetDialog setActiveCard(@NonNull SimplyXCardNetworkModel activeCard) {
      if (activeCard == null) {
        throw new IllegalArgumentException("Argument \"activeCard\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("activeCard", activeCard);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("activeCard")) {
        SimplyXCardNetworkModel activeCard = (SimplyXCardNetworkModel) arguments.get("activeCard");
        // The branch is chosen from the declared model class, not from the runtime object. A
        // Parcelable type is stored as Parcelable, otherwise as Serializable, and otherwise the
        // call throws. A null card would also take the Parcelable path, but the constructor and
        // setter keep the card from being null.
        if (Parcelable.class.isAssignableFrom(SimplyXCardNetworkModel.class) || activeCard == null) {
          __result.putParcelable("activeCard", Parcelable.class.cast(activeCard));
        } else if (Serializable.class.isAssignableFrom(SimplyXCardNetworkModel.class)) {
          __result.putSerializable("activeCard", Serializable.class.cast(activeCard));
        } else {
          throw new UnsupportedOperationException(SimplyXCardNetworkModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.navToQrCodeBottomSheetDialog;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SimplyXCardNetworkModel getActiveCard() {
      return (SimplyXCardNetworkModel) arguments.get("activeCard");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      NavToQrCodeBottomSheetDialog that = (NavToQrCodeBottomSheetDialog) object;
      if (arguments.containsKey("activeCard") != that.arguments.containsKey("activeCard")) {
        return false;
      }
      // Compares the cards with their own equals, with two null cards counting as equal, and then
      // compares the action id.
      if (getActiveCard() != null ? !getActiveCard().equals(that.getActiveCard()) : that.getActiveCard() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Mixes the card hash and the action id with the 31-multiplier pattern, so equal directions
      // give equal hashes.
      result = 31 * result + (getActiveCard() != null ? getActiveCard().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NavToQrCodeBottomSheetDialog(actionId=" + getActionId() + "){"
          + "activeCard=" + getActiveCard()
          + "}";
    }
  }
}
