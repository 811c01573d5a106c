/*
 * Holds the single argument of the purchase-ticket screen, a ParkingProcess named extendProcess
 * that may be null, and converts it between a Bundle, a SavedStateHandle and this object.
 * fromBundle and fromSavedStateHandle require the key to be present but accept a null value.
 * toBundle and toSavedStateHandle write the value back under the same key. The Builder starts from
 * an existing instance or from a process, and build hands its map to a private constructor that
 * copies it again, so later builder changes never reach objects already built.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.ui.fragments.settings.payments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import de.galsator.endiosone.oneWidgetDipkoParking.data.network.response.ParkingProcess;

import java.io.Serializable;
import java.util.HashMap;

public class PurchaseTicketFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the static readers, which fill the map themselves or throw.
   */
  private PurchaseTicketFragmentArgs() {
  }

  private PurchaseTicketFragmentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static PurchaseTicketFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PurchaseTicketFragmentArgs __result = new PurchaseTicketFragmentArgs();
    // Gives the Bundle this class's loader so that app classes such as ParkingProcess can be
    // resolved when its contents are unparceled.
    bundle.setClassLoader(PurchaseTicketFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("extendProcess")) {
      // The type test guards the cast below; a null value passes the cast and is stored as is,
      // with no non-null check.
      if (Parcelable.class.isAssignableFrom(ParkingProcess.class) || Serializable.class.isAssignableFrom(ParkingProcess.class)) {
        ParkingProcess extendProcess = (ParkingProcess) bundle.get("extendProcess");
        __result.arguments.put("extendProcess", extendProcess);
      } else {
        throw new UnsupportedOperationException(ParkingProcess.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // A missing key is an error even though a null value is allowed, so a caller must still put
      // extendProcess, possibly as null.
      throw new IllegalArgumentException("Required argument \"extendProcess\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static PurchaseTicketFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    PurchaseTicketFragmentArgs __result = new PurchaseTicketFragmentArgs();
    // Same presence rule as fromBundle, but the value is read without the type test or the
    // class-loader step.
    if (savedStateHandle.contains("extendProcess")) {
      ParkingProcess extendProcess = (ParkingProcess) savedStateHandle.get("extendProcess");
      __result.arguments.put("extendProcess", extendProcess);
    } else {
      throw new IllegalArgumentException("Required argument \"extendProcess\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public ParkingProcess getExtendProcess() {
    return (ParkingProcess) arguments.get("extendProcess");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("extendProcess")) {
      ParkingProcess extendProcess = (ParkingProcess) arguments.get("extendProcess");
      // A null value takes this branch whatever the type, so the key is always written when the
      // map has it, and fromBundle can read it back.
      if (Parcelable.class.isAssignableFrom(ParkingProcess.class) || extendProcess == null) {
        __result.putParcelable("extendProcess", (Parcelable) Parcelable.class.cast(extendProcess));
      } else if (Serializable.class.isAssignableFrom(ParkingProcess.class)) {
        __result.putSerializable("extendProcess", (Serializable) Serializable.class.cast(extendProcess));
      } else {
        throw new UnsupportedOperationException(ParkingProcess.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("extendProcess")) {
      ParkingProcess extendProcess = (ParkingProcess) arguments.get("extendProcess");
      if (Parcelable.class.isAssignableFrom(ParkingProcess.class) || extendProcess == null) {
        __result.set("extendProcess", (Parcelable) Parcelable.class.cast(extendProcess));
      } else if (Serializable.class.isAssignableFrom(ParkingProcess.class)) {
        __result.set("extendProcess", (Serializable) Serializable.class.cast(extendProcess));
      } else {
        throw new UnsupportedOperationException(ParkingProcess.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PurchaseTicketFragmentArgs that = (PurchaseTicketFragmentArgs) object;
    // Presence is compared before value, so a missing key and a null value count as different.
    if (arguments.containsKey("extendProcess") != that.arguments.containsKey("extendProcess")) {
      return false;
    }
    if (getExtendProcess() != null ? !getExtendProcess().equals(that.getExtendProcess()) : that.getExtendProcess() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Args carry no action id, so only the argument is hashed: a null process gives 31 * 1 + 0 =
    // 31.
    result = 31 * result + (getExtendProcess() != null ? getExtendProcess().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PurchaseTicketFragmentArgs{"
        + "extendProcess=" + getExtendProcess()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull PurchaseTicketFragmentArgs original) {
      // Copies the original's entries, so setters on this builder leave the original unchanged;
      // the values themselves are shared.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(ParkingProcess extendProcess) {
      this.arguments.put("extendProcess", extendProcess);
    }

    @NonNull
    public PurchaseTicketFragmentArgs build() {
      // The constructor copies this map, so further setters on the builder do not alter the
      // returned args.
      PurchaseTicketFragmentArgs result = new PurchaseTicketFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setExtendProcess(ParkingProcess extendProcess) {
      this.arguments.put("extendProcess", extendProcess);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ParkingProcess getExtendProcess() {
      return (ParkingProcess) arguments.get("extendProcess");
    }
  }
}
