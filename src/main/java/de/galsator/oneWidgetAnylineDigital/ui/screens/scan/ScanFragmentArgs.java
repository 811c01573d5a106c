/*
 * Holds the two required arguments of the scan screen, a OneScanMode and an
 * AnylineScanScreenConfigs, in one map keyed by "scanMode" and "screenConfigs". An instance is
 * rebuilt on the receiving side with fromBundle or fromSavedStateHandle, and either of these
 * throws unless both keys are present and non-null. toBundle and toSavedStateHandle write the same
 * keys back out. The nested Builder is how a caller creates or changes the arguments: it copies a
 * map, is changed through setters, and build copies the map again, so a built instance never
 * shares its map with a builder.
 */
package de.galsator.oneWidgetAnylineDigital.ui.screens.scan;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import de.galsator.oneWidgetAnylineShared.domain.models.OneScanMode;
import de.galsator.oneWidgetAnylineShared.ui.screens.scan.AnylineScanScreenConfigs;

import java.io.Serializable;
import java.util.HashMap;

public class ScanFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name. Every public construction path puts both keys into it, so the
   * getters return non-null in practice.
   */
  private final HashMap arguments = new HashMap();

  private ScanFragmentArgs() {
  }

  /**
   * putAll copies the entries into this instance's own map, so later changes to the builder's map
   * do not reach the built arguments.
   */
  private ScanFragmentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ScanFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ScanFragmentArgs __result = new ScanFragmentArgs();
    // The class loader has to be set before bundle.get. Without it, unmarshalling a Parcelable
    // from the app's classes can fail with a ClassNotFoundException.
    bundle.setClassLoader(ScanFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("scanMode")) {
      // The type check runs before the value is read, so a declared type that is neither
      // Parcelable nor Serializable fails at once with a clear message.
      if (!Parcelable.class.isAssignableFrom(OneScanMode.class) && !Serializable.class.isAssignableFrom(OneScanMode.class)) {
        throw new UnsupportedOperationException(OneScanMode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      OneScanMode scanMode = (OneScanMode) bundle.get("scanMode");
      if (scanMode == null) {
        throw new IllegalArgumentException("Argument \"scanMode\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("scanMode", scanMode);
    } else {
      // There is no default value, so a missing key is an error. scanMode is checked first, so a
      // bundle missing both keys reports scanMode.
      throw new IllegalArgumentException("Required argument \"scanMode\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("screenConfigs")) {
      if (!Parcelable.class.isAssignableFrom(AnylineScanScreenConfigs.class) && !Serializable.class.isAssignableFrom(AnylineScanScreenConfigs.class)) {
        throw new UnsupportedOperationException(AnylineScanScreenConfigs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // This is the same sequence as for scanMode: type check, read, null check, store. It means a
      // present key holding null is rejected just like a missing key.
      AnylineScanScreenConfigs screenConfigs = (AnylineScanScreenConfigs) bundle.get("screenConfigs");
      if (screenConfigs == null) {
        throw new IllegalArgumentException("Argument \"screenConfigs\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("screenConfigs", screenConfigs);
    } else {
      throw new IllegalArgumentException("Required argument \"screenConfigs\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ScanFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    // SavedStateHandle holds values as objects, so this path skips the class-loader step and the
    // Parcelable/Serializable check and only casts and null-checks.
    ScanFragmentArgs __result = new ScanFragmentArgs();
    if (savedStateHandle.contains("scanMode")) {
      OneScanMode scanMode = (OneScanMode) savedStateHandle.get("scanMode");
      if (scanMode == null) {
        throw new IllegalArgumentException("Argument \"scanMode\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("scanMode", scanMode);
    } else {
      throw new IllegalArgumentException("Required argument \"scanMode\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("screenConfigs")) {
      AnylineScanScreenConfigs screenConfigs = (AnylineScanScreenConfigs) savedStateHandle.get("screenConfigs");
      if (screenConfigs == null) {
        throw new IllegalArgumentException("Argument \"screenConfigs\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("screenConfigs", screenConfigs);
    } else {
      throw new IllegalArgumentException("Required argument \"screenConfigs\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public OneScanMode getScanMode() {
    // The cast is unchecked. A value of the wrong type under this key would throw
    // ClassCastException here, not when it was stored.
    return (OneScanMode) arguments.get("scanMode");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public AnylineScanScreenConfigs getScreenConfigs() {
    return (AnylineScanScreenConfigs) arguments.get("screenConfigs");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("scanMode")) {
      OneScanMode scanMode = (OneScanMode) arguments.get("scanMode");
      // The same rule applies as for the Bundle: a Parcelable declared type or a null value takes
      // the Parcelable branch, and otherwise Serializable is tried before failing.
      if (Parcelable.class.isAssignableFrom(OneScanMode.class) || scanMode == null) {
        __result.putParcelable("scanMode", (Parcelable) Parcelable.class.cast(scanMode));
      } else if (Serializable.class.isAssignableFrom(OneScanMode.class)) {
        __result.putSerializable("scanMode", (Serializable) Serializable.class.cast(scanMode));
      } else {
        throw new UnsupportedOperationException(OneScanMode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("screenConfigs")) {
      AnylineScanScreenConfigs screenConfigs = (AnylineScanScreenConfigs) arguments.get("screenConfigs");
      if (Parcelable.class.isAssignableFrom(AnylineScanScreenConfigs.class) || screenConfigs == null) {
        __result.putParcelable("screenConfigs", (Parcelable) Parcelable.class.cast(screenConfigs));
      } else if (Serializable.class.isAssignableFrom(AnylineScanScreenConfigs.class)) {
        __result.putSerializable("screenConfigs", (Serializable) Serializable.class.cast(screenConfigs));
      } else {
        throw new UnsupportedOperationException(AnylineScanScreenConfigs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // This mirrors toBundle, but it writes into a new SavedStateHandle with set. The result can
    // therefore be read back by fromSavedStateHandle under the same two keys.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("scanMode")) {
      OneScanMode scanMode = (OneScanMode) arguments.get("scanMode");
      if (Parcelable.class.isAssignableFrom(OneScanMode.class) || scanMode == null) {
        __result.set("scanMode", (Parcelable) Parcelable.class.cast(scanMode));
      } else if (Serializable.class.isAssignableFrom(OneScanMode.class)) {
        __result.set("scanMode", (Serializable) Serializable.class.cast(scanMode));
      } else {
        throw new UnsupportedOperationException(OneScanMode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("screenConfigs")) {
      AnylineScanScreenConfigs screenConfigs = (AnylineScanScreenConfigs) arguments.get("screenConfigs");
      if (Parcelable.class.isAssignableFrom(AnylineScanScreenConfigs.class) || screenConfigs == null) {
        __result.set("screenConfigs", (Parcelable) Parcelable.class.cast(screenConfigs));
      } else if (Serializable.class.isAssignableFrom(AnylineScanScreenConfigs.class)) {
        __result.set("screenConfigs", (Serializable) Serializable.class.cast(screenConfigs));
      } else {
        throw new UnsupportedOperationException(AnylineScanScreenConfigs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ScanFragmentArgs that = (ScanFragmentArgs) object;
    // Key presence is compared before the values. Otherwise a missing key and a key mapped to null
    // would both read as null and look equal.
    if (arguments.containsKey("scanMode") != that.arguments.containsKey("scanMode")) {
      return false;
    }
    if (getScanMode() != null ? !getScanMode().equals(that.getScanMode()) : that.getScanMode() != null) {
      return false;
    }
    if (arguments.containsKey("screenConfigs") != that.arguments.containsKey("screenConfigs")) {
      return false;
    }
    if (getScreenConfigs() != null ? !getScreenConfigs().equals(that.getScreenConfigs()) : that.getScreenConfigs() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Each field is folded in order with multiplier 31. For scanMode hash 3 and screenConfigs hash
    // 4, the result is 31*(31*1+3)+4 = 1058, and swapping the two values gives a different hash.
    result = 31 * result + (getScanMode() != null ? getScanMode().hashCode() : 0);
    result = 31 * result + (getScreenConfigs() != null ? getScreenConfigs().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ScanFragmentArgs{"
        + "scanMode=" + getScanMode()
        + ", screenConfigs=" + getScreenConfigs()
        + "}";
  }

  /**
   * Mutable companion used to create arguments for navigation, or to change a copy of received
   * arguments before passing them on.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ScanFragmentArgs original) {
      // The copy is shallow. The map is new, but the argument objects themselves are shared with
      // the original.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull OneScanMode scanMode,
        @NonNull AnylineScanScreenConfigs screenConfigs) {
      // scanMode is stored before screenConfigs is checked, but a null screenConfigs still throws
      // from the constructor, so no half-filled builder can escape.
      if (scanMode == null) {
        throw new IllegalArgumentException("Argument \"scanMode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("scanMode", scanMode);
      if (screenConfigs == null) {
        throw new IllegalArgumentException("Argument \"screenConfigs\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("screenConfigs", screenConfigs);
    }

    @NonNull
    public ScanFragmentArgs build() {
      // Each call copies the current map, so one builder can produce several independent
      // ScanFragmentArgs.
      ScanFragmentArgs result = new ScanFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setScanMode(@NonNull OneScanMode scanMode) {
      if (scanMode == null) {
        throw new IllegalArgumentException("Argument \"scanMode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("scanMode", scanMode);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setScreenConfigs(@NonNull AnylineScanScreenConfigs screenConfigs) {
      if (screenConfigs == null) {
        throw new IllegalArgumentException("Argument \"screenConfigs\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("screenConfigs", screenConfigs);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OneScanMode getScanMode() {
      return (OneScanMode) arguments.get("scanMode");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AnylineScanScreenConfigs getScreenConfigs() {
      return (AnylineScanScreenConfigs) arguments.get("screenConfigs");
    }
  }
}
