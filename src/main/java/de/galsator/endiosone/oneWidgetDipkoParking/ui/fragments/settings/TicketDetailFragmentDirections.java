/*
 * Builds the navigation requests that leave the ticket detail screen: one to ticket purchase with
 * an optional parking process, one to an info screen with a parking area, and one to a status
 * screen with a status type. Each static factory returns a small NavDirections object. That object
 * keeps its arguments in a private HashMap under fixed string keys, and its setters overwrite the
 * same key and return this for chaining. When the Navigation library navigates with one of these
 * objects, it reads getActionId to pick the action and getArguments to get a new Bundle built from
 * the map. equals and hashCode use the map contents plus the action id, so two requests with equal
 * arguments compare equal.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.ui.fragments.settings;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetDipkoParking.R;
import de.galsator.endiosone.oneWidgetDipkoParking.data.network.response.ParkingProcess;
import de.galsator.endiosone.oneWidgetDipkoParking.domain.model.ParkingArea;
import de.galsator.endiosone.oneWidgetDipkoParking.ui.fragments.settings.payments.StatusType;

import java.io.Serializable;
import java.util.HashMap;

public class TicketDetailFragmentDirections {
  /**
   * The private constructor keeps this holder of static factories from being instantiated.
   */
  private TicketDetailFragmentDirections() {
  }

  /**
   * A null extendProcess is accepted and still stored under its key, so the resulting Bundle
   * always has an extendProcess entry, possibly null.
   */
  @NonNull
  public static TicketDetailToPurchaseTicket ticketDetailToPurchaseTicket(
      @Nullable ParkingProcess extendProcess) {
    return new TicketDetailToPurchaseTicket(extendProcess);
  }

  @NonNull
  public static TicketDetailToInfo ticketDetailToInfo(@NonNull ParkingArea area) {
    return new TicketDetailToInfo(area);
  }

  @NonNull
  public static TicketDetailToStatus ticketDetailToStatus(@NonNull StatusType statusType) {
    return new TicketDetailToStatus(statusType);
  }

  public static class TicketDetailToPurchaseTicket implements NavDirections {
    /**
     * Keyed by argument name. The constructor always puts extendProcess, so the containsKey checks
     * below are true for every instance made here.
     */
    private final HashMap arguments = new HashMap();

    private TicketDetailToPurchaseTicket(@Nullable ParkingProcess extendProcess) {
      this.arguments.put("extendProcess", extendProcess);
    }

    @NonNull
    public TicketDetailToPurchaseTicket setExtendProcess(@Nullable ParkingProcess extendProcess) {
      this.arguments.put("extendProcess", extendProcess);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      // A new Bundle is built on every call, so a caller that changes it does not touch this
      // object's map.
      Bundle __result = new Bundle();
      if (arguments.containsKey("extendProcess")) {
        ParkingProcess extendProcess = (ParkingProcess) arguments.get("extendProcess");
        // The type test runs on the declared class at run time. A Parcelable type or a null value
        // goes through putParcelable, which stores null as a null entry. Otherwise a Serializable
        // type goes through putSerializable. A type that is neither fails here with
        // UnsupportedOperationException, not when the object is built.
        if (Parcelable.class.isAssignableFrom(ParkingProcess.class) || extendProcess == null) {
          __result.putParcelable("extendProcess", Parcelable.class.cast(extendProcess));
        } else if (Serializable.class.isAssignableFrom(ParkingProcess.class)) {
          __result.putSerializable("extendProcess", Serializable.class.cast(extendProcess));
        } else {
          throw new UnsupportedOperationException(ParkingProcess.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.ticketDetailToPurchaseTicket;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public ParkingProcess getExtendProcess() {
      // Returns whatever was last stored, null included, because the key is always present.
      return (ParkingProcess) arguments.get("extendProcess");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      TicketDetailToPurchaseTicket that = (TicketDetailToPurchaseTicket) object;
      // Key presence is compared first, then the values, where null equals only null. The action
      // id is compared last; it is a constant for this class, and other classes are already
      // rejected by the getClass check.
      if (arguments.containsKey("extendProcess") != that.arguments.containsKey("extendProcess")) {
        return false;
      }
      if (getExtendProcess() != null ? !getExtendProcess().equals(that.getExtendProcess()) : that.getExtendProcess() != null) {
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
      // Mixes in the same fields that equals uses, starting from 1 and multiplying by 31 per
      // field. A null process adds 0, so the result is 31 * 31 + actionId = 961 + actionId.
      result = 31 * result + (getExtendProcess() != null ? getExtendProcess().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "TicketDetailToPurchaseTicket(actionId=" + getActionId() + "){"
          + "extendProcess=" + getExtendProcess()
          + "}";
    }
  }

  @SuppressWarnings("unchecked")
  public static class TicketDetailToInfo implements NavDirections {
    private final HashMap arguments = new HashMap();

    private TicketDetailToInfo(@NonNull ParkingArea area) {
      // @NonNull is not enforced at run time, so this check throws IllegalArgumentException at
      // once and no null area reaches the map.
      if (area == null) {
        throw new IllegalArgumentException("Argument \"area\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("area", area);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public TicketDetailToInfo setArea(@NonNull ParkingArea area) {
      // The setter repeats the constructor's check, so getArea never returns null for an object of
      // this class.
      if (area == null) {
        throw new IllegalArgumentException("Argument \"area\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("area", area);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("area")) {
        ParkingArea area = (ParkingArea) arguments.get("area");
        // Same order as the purchase request: Parcelable, then Serializable, else an exception.
        // Null is refused on entry, so the null test never decides the branch here.
        if (Parcelable.class.isAssignableFrom(ParkingArea.class) || area == null) {
          __result.putParcelable("area", Parcelable.class.cast(area));
        } else if (Serializable.class.isAssignableFrom(ParkingArea.class)) {
          __result.putSerializable("area", Serializable.class.cast(area));
        } else {
          throw new UnsupportedOperationException(ParkingArea.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.ticketDetailToInfo;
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
      TicketDetailToInfo that = (TicketDetailToInfo) object;
      if (arguments.containsKey("area") != that.arguments.containsKey("area")) {
        return false;
      }
      // getArea is never null here, so in practice this reduces to ParkingArea.equals.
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
      // 31 + area hash, then times 31 plus the action id; equal areas therefore give equal hashes.
      result = 31 * result + (getArea() != null ? getArea().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "TicketDetailToInfo(actionId=" + getActionId() + "){"
          + "area=" + getArea()
          + "}";
    }
  }

  @SuppressWarnings("unchecked")
  public static class TicketDetailToStatus implements NavDirections {
    private final HashMap arguments = new HashMap();

    private TicketDetailToStatus(@NonNull StatusType statusType) {
      // A null status type is refused on entry, the same way as the area.
      if (statusType == null) {
        throw new IllegalArgumentException("Argument \"statusType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("statusType", statusType);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public TicketDetailToStatus setStatusType(@NonNull StatusType statusType) {
      // Overwrites the single stored value; the earlier one is dropped.
      if (statusType == null) {
        throw new IllegalArgumentException("Argument \"statusType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("statusType", statusType);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("statusType")) {
        StatusType statusType = (StatusType) arguments.get("statusType");
        // If StatusType is an enum, the language makes it Serializable, so it takes the
        // putSerializable branch unless it is also Parcelable. A type that is neither makes
        // getArguments throw.
        if (Parcelable.class.isAssignableFrom(StatusType.class) || statusType == null) {
          __result.putParcelable("statusType", Parcelable.class.cast(statusType));
        } else if (Serializable.class.isAssignableFrom(StatusType.class)) {
          __result.putSerializable("statusType", Serializable.class.cast(statusType));
        } else {
          throw new UnsupportedOperationException(StatusType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.ticketDetailToStatus;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public StatusType getStatusType() {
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
      TicketDetailToStatus that = (TicketDetailToStatus) object;
      // Both sides always hold the key, so this check only matters in principle; the value
      // comparison decides.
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
      // For an enum, hashCode is identity based, so the hash is stable only within one process.
      result = 31 * result + (getStatusType() != null ? getStatusType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "TicketDetailToStatus(actionId=" + getActionId() + "){"
          + "statusType=" + getStatusType()
          + "}";
    }
  }
}
