/*
 * Carries the single required scanningState value into the manual-entry screen and converts it
 * between the Bundle and SavedStateHandle forms that the navigation and lifecycle libraries pass
 * around. Values live in a raw map keyed by argument name. The map is filled by fromBundle,
 * fromSavedStateHandle or the Builder, and each of these rejects a missing or null value, so every
 * instance built here holds a non-null scanningState. toBundle and toSavedStateHandle write the
 * value back under the same key that the readers use.
 */
package de.galsator.oneWidgetAnyline.ui.screens.manual;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import de.galsator.oneWidgetAnyline.ui.screens.scan.ScanningState;

import java.io.Serializable;
import java.util.HashMap;

public class ManualEnteringFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value. The key string must match the one used in every read and
   * write below, or the getters quietly return null.
   */
  private final HashMap arguments = new HashMap();

  private ManualEnteringFragmentArgs() {
  }

  /**
   * Copies the builder's entries so that later setter calls on that Builder do not change an
   * instance already built.
   */
  private ManualEnteringFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static ManualEnteringFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ManualEnteringFragmentArgs __result = new ManualEnteringFragmentArgs();
    // Parcelled entries are unpacked on get and need a loader that can see app classes such as
    // ScanningState; without it the get below can fail to resolve the class.
    bundle.setClassLoader(ManualEnteringFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("scanningState")) {
      // Runtime check of the declared type. Enums are Serializable, so the error branch is reached
      // only if ScanningState is neither Parcelable nor Serializable.
      if (Parcelable.class.isAssignableFrom(ScanningState.class) || Serializable.class.isAssignableFrom(ScanningState.class)) {
        ScanningState scanningState = (ScanningState) bundle.get("scanningState");
        if (scanningState == null) {
          throw new IllegalArgumentException("Argument \"scanningState\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("scanningState", scanningState);
      } else {
        throw new UnsupportedOperationException(ScanningState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"scanningState\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public static ManualEnteringFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ManualEnteringFragmentArgs __result = new ManualEnteringFragmentArgs();
    // The handle holds objects directly, so no class loader is set here. A stored value of another
    // type fails with ClassCastException on the assignment below.
    if (savedStateHandle.contains("scanningState")) {
      ScanningState scanningState = savedStateHandle.get("scanningState");
      if (scanningState == null) {
        throw new IllegalArgumentException("Argument \"scanningState\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("scanningState", scanningState);
    } else {
      throw new IllegalArgumentException("Required argument \"scanningState\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public ScanningState getScanningState() {
    // Never null for instances built here, because every creation path rejects a missing or null
    // value.
    return (ScanningState) arguments.get("scanningState");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("scanningState")) {
      ScanningState scanningState = (ScanningState) arguments.get("scanningState");
      // Parcelable is preferred when the type is both. A null value is routed through
      // putParcelable, since null casts to any type.
      if (Parcelable.class.isAssignableFrom(ScanningState.class) || scanningState == null) {
        __result.putParcelable("scanningState", (Parcelable) Parcelable.class.cast(scanningState));
      } else if (Serializable.class.isAssignableFrom(ScanningState.class)) {
        __result.putSerializable("scanningState", (Serializable) Serializable.class.cast(scanningState));
      } else {
        throw new UnsupportedOperationException(ScanningState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("scanningState")) {
      ScanningState scanningState = (ScanningState) arguments.get("scanningState");
      if (Parcelable.class.isAssignableFrom(ScanningState.class) || scanningState == null) {
        __result.set("scanningState", (Parcelable) Parcelable.class.cast(scanningState));
      } else if (Serializable.class.isAssignableFrom(ScanningState.class)) {
        __result.set("scanningState", (Serializable) Serializable.class.cast(scanningState));
      } else {
        throw new UnsupportedOperationException(ScanningState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    ManualEnteringFragmentArgs that = (ManualEnteringFragmentArgs) object;
    // Key presence is compared before the value, so a key mapped to null and an absent key are not
    // equal.
    if (arguments.containsKey("scanningState") != that.arguments.containsKey("scanningState")) {
      return false;
    }
    if (getScanningState() != null ? !getScanningState().equals(that.getScanningState()) : that.getScanningState() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts from 1 and mixes in the value's hash with factor 31. With no value the result is 31.
    result = 31 * result + (getScanningState() != null ? getScanningState().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ManualEnteringFragmentArgs{"
        + "scanningState=" + getScanningState()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the entries, not the values, so the new builder shares the same ScanningState object
     * with the original.
     */
    public Builder(@NonNull ManualEnteringFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull ScanningState scanningState) {
      if (scanningState == null) {
        throw new IllegalArgumentException("Argument \"scanningState\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("scanningState", scanningState);
    }

    @NonNull
    public ManualEnteringFragmentArgs build() {
      ManualEnteringFragmentArgs result = new ManualEnteringFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setScanningState(@NonNull ScanningState scanningState) {
      if (scanningState == null) {
        throw new IllegalArgumentException("Argument \"scanningState\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("scanningState", scanningState);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ScanningState getScanningState() {
      return (ScanningState) arguments.get("scanningState");
    }
  }
}
