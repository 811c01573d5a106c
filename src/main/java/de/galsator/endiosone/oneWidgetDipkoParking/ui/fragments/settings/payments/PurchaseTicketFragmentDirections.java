/*
 * Builds the three navigation requests that leave the purchase-ticket screen, each carrying
 * exactly one argument: a boolean for the licence-plate request, a StatusType for the status
 * request and a ParkingArea for the info request. Each request stores its argument in a private
 * map under a fixed key. The navigation controller reads the destination through getActionId and
 * the argument through getArguments. The two object arguments are checked for null on every write,
 * and the boolean cannot be null. Instances exist only through the static factories, because every
 * constructor is private.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.ui.fragments.settings.payments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetDipkoParking.R;
import de.galsator.endiosone.oneWidgetDipkoParking.domain.model.ParkingArea;

import java.io.Serializable;
import java.util.HashMap;

public class PurchaseTicketFragmentDirections {
  private PurchaseTicketFragmentDirections() {
  }

  @NonNull
  public static PurchaseTicketToLicencePlates purchaseTicketToLicencePlates(
      boolean popBackStackOnPlateSelection) {
    // There is no default for popBackStackOnPlateSelection, so every caller must supply it.
    return new PurchaseTicketToLicencePlates(popBackStackOnPlateSelection);
  }

  @NonNull
  public static PurchaseTicketToStatus purchaseTicketToStatus(@NonNull StatusType statusType) {
    return new PurchaseTicketToStatus(statusType);
  }

  @NonNull
  public static PurchaseTicketToInfo purchaseTicketToInfo(@NonNull ParkingArea area) {
    return new PurchaseTicketToInfo(area);
  }

  public static class PurchaseTicketToLicencePlates implements NavDirections {
    private final HashMap arguments = new HashMap();

    private PurchaseTicketToLicencePlates(boolean popBackStackOnPlateSelection) {
      // The boolean is boxed into the map; the constructor always stores it, so the unboxing
      // getter never finds the key missing.
      this.arguments.put("popBackStackOnPlateSelection", popBackStackOnPlateSelection);
    }

    @NonNull
    public PurchaseTicketToLicencePlates setPopBackStackOnPlateSelection(
        boolean popBackStackOnPlateSelection) {
      this.arguments.put("popBackStackOnPlateSelection", popBackStackOnPlateSelection);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("popBackStackOnPlateSelection")) {
        // A primitive needs no Parcelable or Serializable dispatch and goes straight into the
        // Bundle with putBoolean.
        boolean popBackStackOnPlateSelection = (boolean) arguments.get("popBackStackOnPlateSelection");
        __result.putBoolean("popBackStackOnPlateSelection", popBackStackOnPlateSelection);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.purchaseTicketToLicencePlates;
    }

    @SuppressWarnings("unchecked")
    public boolean getPopBackStackOnPlateSelection() {
      // Unboxes the stored Boolean; this would throw if the key were absent, which the constructor
      // rules out.
      return (boolean) arguments.get("popBackStackOnPlateSelection");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      PurchaseTicketToLicencePlates that = (PurchaseTicketToLicencePlates) object;
      if (arguments.containsKey("popBackStackOnPlateSelection") != that.arguments.containsKey("popBackStackOnPlateSelection")) {
        return false;
      }
      // Plain primitive comparison; a boolean needs no null handling.
      if (getPopBackStackOnPlateSelection() != that.getPopBackStackOnPlateSelection()) {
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
      // true contributes 1 and false 0: for true, 31 * 1 + 1 = 32, and the next line gives 32 * 31
      // + actionId = 992 + actionId.
      result = 31 * result + (getPopBackStackOnPlateSelection() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "PurchaseTicketToLicencePlates(actionId=" + getActionId() + "){"
          + "popBackStackOnPlateSelection=" + getPopBackStackOnPlateSelection()
          + "}";
    }
  }

  public static class PurchaseTicketToStatus implements NavDirections {
    private final HashMap arguments = new HashMap();

    private PurchaseTicketToStatus(@NonNull StatusType statusType) {
      // Enforces the @NonNull contract at runtime; setStatusType repeats the check, so the map
      // never holds a null statusType.
      if (statusType == null) {
        throw new IllegalArgumentException("Argument \"statusType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("statusType", statusType);
    }

    @NonNull
    public PurchaseTicketToStatus setStatusType(@NonNull StatusType statusType) {
      if (statusType == null) {
        throw new IllegalArgumentException("Argument \"statusType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("statusType", statusType);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("statusType")) {
        StatusType statusType = (StatusType) arguments.get("statusType");
        // Null is already excluded, so the branch depends only on the type. An enum passes the
        // Serializable test because every Java enum is Serializable. A type that is neither
        // Parcelable nor Serializable fails here with UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(StatusType.class) || statusType == null) {
          __result.putParcelable("statusType", (Parcelable) Parcelable.class.cast(statusType));
        } else if (Serializable.class.isAssignableFrom(StatusType.class)) {
          __result.putSerializable("statusType", (Serializable) Serializable.class.cast(statusType));
        } else {
          throw new UnsupportedOperationException(StatusType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.purchaseTicketToStatus;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public StatusType getStatusType() {
      // Non-null by the checks in the constructor and the setter.
      return (StatusType) arguments.get("statusType");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      PurchaseTicketToStatus that = (PurchaseTicketToStatus) object;
      // Compares key presence first, then value equality, then the action id.
      if (arguments.containsKey("statusType") != that.arguments.containsKey("statusType")) {
        return false;
      }
      if (getStatusType() != null ? !getStatusType().equals(that.getStatusType()) : that.getStatusType() != null) {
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
      result = 31 * result + (getStatusType() != null ? getStatusType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "PurchaseTicketToStatus(actionId=" + getActionId() + "){"
          + "statusType=" + getStatusType()
          + "}";
    }
  }

  public static class PurchaseTicketToInfo implements NavDirections {
    private final HashMap arguments = new HashMap();

    private PurchaseTicketToInfo(@NonNull ParkingArea area) {
      // Same runtime null guard as for statusType, repeated in setArea.
      if (area == null) {
        throw new IllegalArgumentException("Argument \"area\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("area", area);
    }

    @NonNull
    public PurchaseTicketToInfo setArea(@NonNull ParkingArea area) {
      if (area == null) {
        throw new IllegalArgumentException("Argument \"area\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("area", area);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("area")) {
        ParkingArea area = (ParkingArea) arguments.get("area");
        // ParkingArea goes through the same dispatch, Parcelable first and then Serializable; the
        // area == null test cannot hold here because construction and setArea reject null.
        if (Parcelable.class.isAssignableFrom(ParkingArea.class) || area == null) {
          __result.putParcelable("area", (Parcelable) Parcelable.class.cast(area));
        } else if (Serializable.class.isAssignableFrom(ParkingArea.class)) {
          __result.putSerializable("area", (Serializable) Serializable.class.cast(area));
        } else {
          throw new UnsupportedOperationException(ParkingArea.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.purchaseTicketToInfo;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ParkingArea getArea() {
      return (ParkingArea) arguments.get("area");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      PurchaseTicketToInfo that = (PurchaseTicketToInfo) object;
      if (arguments.containsKey("area") != that.arguments.containsKey("area")) {
        return false;
      }
      // Only the ParkingArea.equals branch can be taken, since the stored area is never null.
      if (getArea() != null ? !getArea().equals(that.getArea()) : that.getArea() != null) {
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
      result = 31 * result + (getArea() != null ? getArea().hashCode() : 0);
      // Works out to 31 * (31 + area.hashCode()) + actionId, so two requests with equal areas hash
      // alike.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "PurchaseTicketToInfo(actionId=" + getActionId() + "){"
          + "area=" + getArea()
          + "}";
    }
  }
}
