/*
 * Carries two required values into the scan screen, a scanMode string and an
 * AnylineScanScreenConfigs object, and converts them between the Bundle and SavedStateHandle
 * forms. fromBundle and fromSavedStateHandle check scanMode first and then screenSettings,
 * throwing IllegalArgumentException on the first one that is absent or null. The Builder enforces
 * the same rule when values are set in code. Both values sit in one raw map keyed by argument
 * name, and toBundle and toSavedStateHandle write back only the keys present in it. Every creation
 * path here fills both keys, so the getters return non-null values for any instance built by this
 * class.
 */
package de.galsator.oneWidgetAnyline.ui.screens.scan;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import de.galsator.oneWidgetAnylineShared.ui.screens.scan.AnylineScanScreenConfigs;

import java.io.Serializable;
import java.util.HashMap;

public class ScanFragmentArgs implements NavArgs {
  /**
   * Keys must match the strings used in every read and write, since a mismatch makes a getter
   * return null rather than fail.
   */
  private final HashMap arguments = new HashMap();

  private ScanFragmentArgs() {
  }

  /**
   * Copies rather than keeps the builder's map, so further Builder setters cannot change an
   * instance already built.
   */
  private ScanFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static ScanFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ScanFragmentArgs __result = new ScanFragmentArgs();
    // Needed before unpacking so that a parcelled AnylineScanScreenConfigs can be resolved with
    // the app's class loader.
    bundle.setClassLoader(ScanFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("scanMode")) {
      String scanMode;
      // getString returns null both when the stored value is null and when it is not a String, and
      // both cases are rejected just below.
      scanMode = bundle.getString("scanMode");
      if (scanMode == null) {
        throw new IllegalArgumentException("Argument \"scanMode\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("scanMode", scanMode);
    } else {
      throw new IllegalArgumentException("Required argument \"scanMode\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("screenSettings")) {
      // Runtime type check. Enums count as Serializable, so the unsupported branch is reached only
      // for a type that is neither Parcelable nor Serializable.
      if (Parcelable.class.isAssignableFrom(AnylineScanScreenConfigs.class) || Serializable.class.isAssignableFrom(AnylineScanScreenConfigs.class)) {
        AnylineScanScreenConfigs screenSettings = (AnylineScanScreenConfigs) bundle.get("screenSettings");
        if (screenSettings == null) {
          throw new IllegalArgumentException("Argument \"screenSettings\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("screenSettings", screenSettings);
      } else {
        throw new UnsupportedOperationException(AnylineScanScreenConfigs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"screenSettings\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public static ScanFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    ScanFragmentArgs __result = new ScanFragmentArgs();
    if (savedStateHandle.contains("scanMode")) {
      String scanMode;
      // The handle stores objects as they are, so a non-String value here fails with
      // ClassCastException instead of reading as null as it does in fromBundle.
      scanMode = savedStateHandle.get("scanMode");
      if (scanMode == null) {
        throw new IllegalArgumentException("Argument \"scanMode\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("scanMode", scanMode);
    } else {
      throw new IllegalArgumentException("Required argument \"scanMode\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("screenSettings")) {
      AnylineScanScreenConfigs screenSettings = savedStateHandle.get("screenSettings");
      if (screenSettings == null) {
        throw new IllegalArgumentException("Argument \"screenSettings\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("screenSettings", screenSettings);
    } else {
      throw new IllegalArgumentException("Required argument \"screenSettings\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public String getScanMode() {
    return (String) arguments.get("scanMode");
  }

  @NonNull
  public AnylineScanScreenConfigs getScreenSettings() {
    return (AnylineScanScreenConfigs) arguments.get("screenSettings");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("scanMode")) {
      // Strings go in with putString directly and need none of the Parcelable or Serializable
      // checks used for screenSettings.
      __result.putString("scanMode", (String) arguments.get("scanMode"));
    }
    if (arguments.containsKey("screenSettings")) {
      AnylineScanScreenConfigs screenSettings = (AnylineScanScreenConfigs) arguments.get("screenSettings");
      // Parcelable is preferred when the type is both. A null value is routed here because null
      // casts to Parcelable.
      if (Parcelable.class.isAssignableFrom(AnylineScanScreenConfigs.class) || screenSettings == null) {
        __result.putParcelable("screenSettings", (Parcelable) Parcelable.class.cast(screenSettings));
      } else if (Serializable.class.isAssignableFrom(AnylineScanScreenConfigs.class)) {
        __result.putSerializable("screenSettings", (Serializable) Serializable.class.cast(screenSettings));
      } else {
        throw new UnsupportedOperationException(AnylineScanScreenConfigs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("scanMode")) {
      // Uses the same keys as toBundle, so fromSavedStateHandle can read this handle back.
      __result.set("scanMode", (String) arguments.get("scanMode"));
    }
    if (arguments.containsKey("screenSettings")) {
      AnylineScanScreenConfigs screenSettings = (AnylineScanScreenConfigs) arguments.get("screenSettings");
      if (Parcelable.class.isAssignableFrom(AnylineScanScreenConfigs.class) || screenSettings == null) {
        __result.set("screenSettings", (Parcelable) Parcelable.class.cast(screenSettings));
      } else if (Serializable.class.isAssignableFrom(AnylineScanScreenConfigs.class)) {
        __result.set("screenSettings", (Serializable) Serializable.class.cast(screenSettings));
      } else {
        throw new UnsupportedOperationException(AnylineScanScreenConfigs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    ScanFragmentArgs that = (ScanFragmentArgs) object;
    // Checked per argument, key presence before value, so an absent key and one mapped to null are
    // not equal even though both getters return null.
    if (arguments.containsKey("scanMode") != that.arguments.containsKey("scanMode")) {
      return false;
    }
    if (getScanMode() != null ? !getScanMode().equals(that.getScanMode()) : that.getScanMode() != null) {
      return false;
    }
    if (arguments.containsKey("screenSettings") != that.arguments.containsKey("screenSettings")) {
      return false;
    }
    if (getScreenSettings() != null ? !getScreenSettings().equals(that.getScreenSettings()) : that.getScreenSettings() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Hashes the two values in order. With a scanMode hash a and a screenSettings hash b the
    // result is (31 + a) * 31 + b; for example, a = 0 and b = 0 gives 961.
    result = 31 * result + (getScanMode() != null ? getScanMode().hashCode() : 0);
    result = 31 * result + (getScreenSettings() != null ? getScreenSettings().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ScanFragmentArgs{"
        + "scanMode=" + getScanMode()
        + ", screenSettings=" + getScreenSettings()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull ScanFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * scanMode is stored before screenSettings is checked, but a null screenSettings throws out of
     * the constructor, so no builder with a partial map is ever returned.
     */
    public Builder(@NonNull String scanMode, @NonNull AnylineScanScreenConfigs screenSettings) {
      if (scanMode == null) {
        throw new IllegalArgumentException("Argument \"scanMode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("scanMode", scanMode);
      if (screenSettings == null) {
        throw new IllegalArgumentException("Argument \"screenSettings\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("screenSettings", screenSettings);
    }

    @NonNull
    public ScanFragmentArgs build() {
      // Each build call makes an independent copy, so one Builder can produce several instances
      // with different settings.
      ScanFragmentArgs result = new ScanFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setScanMode(@NonNull String scanMode) {
      if (scanMode == null) {
        throw new IllegalArgumentException("Argument \"scanMode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("scanMode", scanMode);
      return this;
    }

    @NonNull
    public Builder setScreenSettings(@NonNull AnylineScanScreenConfigs screenSettings) {
      if (screenSettings == null) {
        throw new IllegalArgumentException("Argument \"screenSettings\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("screenSettings", screenSettings);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getScanMode() {
      // Returns what the builder holds now, including values replaced by the setters after
      // construction.
      return (String) arguments.get("scanMode");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AnylineScanScreenConfigs getScreenSettings() {
      return (AnylineScanScreenConfigs) arguments.get("screenSettings");
    }
  }
}
