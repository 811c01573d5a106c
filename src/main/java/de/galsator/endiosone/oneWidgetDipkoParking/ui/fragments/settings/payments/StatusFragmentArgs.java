/*
 * Holds the one required argument of the status screen, a non-null StatusType, and converts it
 * between a Bundle, a SavedStateHandle and this object. Both readers throw
 * IllegalArgumentException when the key is missing or its value is null, and the Builder rejects
 * null too. Every instance therefore holds a non-null value under the key statusType. toBundle and
 * toSavedStateHandle write it back under the same key, choosing Parcelable or Serializable storage
 * by the type of StatusType.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.ui.fragments.settings.payments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class StatusFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the static readers, which either store statusType or throw.
   */
  private StatusFragmentArgs() {
  }

  /**
   * Copies the builder's map, so the new object does not share it.
   */
  private StatusFragmentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static StatusFragmentArgs fromBundle(@NonNull Bundle bundle) {
    StatusFragmentArgs __result = new StatusFragmentArgs();
    // Lets the Bundle resolve app classes such as StatusType when its contents are unparceled.
    bundle.setClassLoader(StatusFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("statusType")) {
      // An enum StatusType passes this test because every Java enum is Serializable; a type that
      // is neither Parcelable nor Serializable fails with UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(StatusType.class) || Serializable.class.isAssignableFrom(StatusType.class)) {
        StatusType statusType = (StatusType) bundle.get("statusType");
        // Unlike extendProcess in PurchaseTicketFragmentArgs, a value that is present but null is
        // rejected here, which keeps the non-null rule of getStatusType.
        if (statusType == null) {
          throw new IllegalArgumentException("Argument \"statusType\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("statusType", statusType);
      } else {
        throw new UnsupportedOperationException(StatusType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"statusType\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static StatusFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    StatusFragmentArgs __result = new StatusFragmentArgs();
    if (savedStateHandle.contains("statusType")) {
      // Read straight from the handle, without the type test or class-loader step of fromBundle,
      // but with the same presence and null checks.
      StatusType statusType = (StatusType) savedStateHandle.get("statusType");
      if (statusType == null) {
        throw new IllegalArgumentException("Argument \"statusType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("statusType", statusType);
    } else {
      throw new IllegalArgumentException("Required argument \"statusType\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public StatusType getStatusType() {
    // Non-null by construction: every path that creates an instance stores a non-null value or
    // throws.
    return (StatusType) arguments.get("statusType");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("statusType")) {
      StatusType statusType = (StatusType) arguments.get("statusType");
      // statusType is never null here, so the type alone chooses the branch; an enum is written
      // with putSerializable unless it also implements Parcelable.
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

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("statusType")) {
      StatusType statusType = (StatusType) arguments.get("statusType");
      if (Parcelable.class.isAssignableFrom(StatusType.class) || statusType == null) {
        // Mirrors toBundle, but stores into a fresh SavedStateHandle with set.
        __result.set("statusType", (Parcelable) Parcelable.class.cast(statusType));
      } else if (Serializable.class.isAssignableFrom(StatusType.class)) {
        __result.set("statusType", (Serializable) Serializable.class.cast(statusType));
      } else {
        throw new UnsupportedOperationException(StatusType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    StatusFragmentArgs that = (StatusFragmentArgs) object;
    // Args carry no action id, so key presence and value equality are the only checks.
    if (arguments.containsKey("statusType") != that.arguments.containsKey("statusType")) {
      return false;
    }
    if (getStatusType() != null ? !getStatusType().equals(that.getStatusType()) : that.getStatusType() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With a StatusType hash of h, the result is 31 * 1 + h = 31 + h.
    result = 31 * result + (getStatusType() != null ? getStatusType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "StatusFragmentArgs{"
        + "statusType=" + getStatusType()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull StatusFragmentArgs original) {
      // Copies the original's entries; the statusType value is shared, not duplicated.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull StatusType statusType) {
      // Null is rejected here and in setStatusType, so build always yields an instance with a
      // non-null value.
      if (statusType == null) {
        throw new IllegalArgumentException("Argument \"statusType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("statusType", statusType);
    }

    @NonNull
    public StatusFragmentArgs build() {
      // The constructor copies the map, so later setters on this builder do not change the
      // returned args.
      StatusFragmentArgs result = new StatusFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setStatusType(@NonNull StatusType statusType) {
      if (statusType == null) {
        throw new IllegalArgumentException("Argument \"statusType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("statusType", statusType);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public StatusType getStatusType() {
      return (StatusType) arguments.get("statusType");
    }
  }
}
