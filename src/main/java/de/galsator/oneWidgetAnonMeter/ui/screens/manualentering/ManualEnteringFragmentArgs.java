/*
 * Carries the two arguments of the manual-entry screen, a focusObisNumber string and a
 * usePrefilledValue flag, between a Bundle or SavedStateHandle and typed getters. fromBundle and
 * fromSavedStateHandle read both keys into a private map and throw if either is missing. toBundle
 * and toSavedStateHandle write back only the keys present in that map. The Builder copies or seeds
 * the same map, so an existing instance can serve as a template without being changed. equals,
 * hashCode and toString all read through the getters.
 */
package de.galsator.oneWidgetAnonMeter.ui.screens.manualentering;

import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ManualEnteringFragmentArgs implements NavArgs {
  /**
   * Maps argument names to a String and a Boolean; these key strings must match the ones used
   * everywhere else in this class and by the senders of the arguments.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the factories, which fill the map themselves after construction.
   */
  private ManualEnteringFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ManualEnteringFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ManualEnteringFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ManualEnteringFragmentArgs __result = new ManualEnteringFragmentArgs();
    // Sets the class loader so the bundle can unparcel its values with this app's classes before
    // any key is read.
    bundle.setClassLoader(ManualEnteringFragmentArgs.class.getClassLoader());
    // Both arguments are required: a missing key throws IllegalArgumentException, and there is no
    // fallback default.
    if (bundle.containsKey("focusObisNumber")) {
      String focusObisNumber;
      focusObisNumber = bundle.getString("focusObisNumber");
      __result.arguments.put("focusObisNumber", focusObisNumber);
    } else {
      throw new IllegalArgumentException("Required argument \"focusObisNumber\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("usePrefilledValue")) {
      boolean usePrefilledValue;
      usePrefilledValue = bundle.getBoolean("usePrefilledValue");
      __result.arguments.put("usePrefilledValue", usePrefilledValue);
    } else {
      throw new IllegalArgumentException("Required argument \"usePrefilledValue\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Follows the same contract as fromBundle but reads a SavedStateHandle; it is annotated for API
   * 23 and up.
   */
  @NonNull
  @RequiresApi(api = Build.VERSION_CODES.M)
  @SuppressWarnings("unchecked")
  public static ManualEnteringFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ManualEnteringFragmentArgs __result = new ManualEnteringFragmentArgs();
    if (savedStateHandle.contains("focusObisNumber")) {
      String focusObisNumber;
      focusObisNumber = savedStateHandle.get("focusObisNumber");
      __result.arguments.put("focusObisNumber", focusObisNumber);
    } else {
      throw new IllegalArgumentException("Required argument \"focusObisNumber\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("usePrefilledValue")) {
      boolean usePrefilledValue;
      usePrefilledValue = savedStateHandle.get("usePrefilledValue");
      __result.arguments.put("usePrefilledValue", usePrefilledValue);
    } else {
      throw new IllegalArgumentException("Required argument \"usePrefilledValue\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getFocusObisNumber() {
    return (String) arguments.get("focusObisNumber");
  }

  @SuppressWarnings("unchecked")
  public boolean getUsePrefilledValue() {
    return (boolean) arguments.get("usePrefilledValue");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Writes only the keys present in the map; instances from the factories or the Builder hold
    // both keys.
    Bundle __result = new Bundle();
    if (arguments.containsKey("focusObisNumber")) {
      String focusObisNumber = (String) arguments.get("focusObisNumber");
      __result.putString("focusObisNumber", focusObisNumber);
    }
    if (arguments.containsKey("usePrefilledValue")) {
      boolean usePrefilledValue = (boolean) arguments.get("usePrefilledValue");
      __result.putBoolean("usePrefilledValue", usePrefilledValue);
    }
    return __result;
  }

  @RequiresApi(api = Build.VERSION_CODES.M)
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle for a SavedStateHandle, so fromSavedStateHandle can read the result back.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("focusObisNumber")) {
      String focusObisNumber = (String) arguments.get("focusObisNumber");
      __result.set("focusObisNumber", focusObisNumber);
    }
    if (arguments.containsKey("usePrefilledValue")) {
      boolean usePrefilledValue = (boolean) arguments.get("usePrefilledValue");
      __result.set("usePrefilledValue", usePrefilledValue);
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ManualEnteringFragmentArgs that = (ManualEnteringFragmentArgs) object;
    // Key presence is compared before each value, so args missing a key never equal args that hold
    // it.
    if (arguments.containsKey("focusObisNumber") != that.arguments.containsKey("focusObisNumber")) {
      return false;
    }
    if (getFocusObisNumber() != null ? !getFocusObisNumber().equals(that.getFocusObisNumber()) : that.getFocusObisNumber() != null) {
      return false;
    }
    if (arguments.containsKey("usePrefilledValue") != that.arguments.containsKey("usePrefilledValue")) {
      return false;
    }
    if (getUsePrefilledValue() != that.getUsePrefilledValue()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Combines the fields with the usual 31 multiplier; e.g. a null number and a true flag give
    // 31*1+0 = 31, then 31*31+1 = 962.
    int result = 1;
    result = 31 * result + (getFocusObisNumber() != null ? getFocusObisNumber().hashCode() : 0);
    result = 31 * result + (getUsePrefilledValue() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ManualEnteringFragmentArgs{"
        + "focusObisNumber=" + getFocusObisNumber()
        + ", usePrefilledValue=" + getUsePrefilledValue()
        + "}";
  }

  /**
   * Starts either from an existing instance, by copying its map, or from both values; the setters
   * replace single entries and return the builder for chaining.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(ManualEnteringFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String focusObisNumber, boolean usePrefilledValue) {
      this.arguments.put("focusObisNumber", focusObisNumber);
      this.arguments.put("usePrefilledValue", usePrefilledValue);
    }

    @NonNull
    public ManualEnteringFragmentArgs build() {
      // Each build copies the map through the private constructor, so one builder can produce
      // several independent instances.
      ManualEnteringFragmentArgs result = new ManualEnteringFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setFocusObisNumber(@NonNull String focusObisNumber) {
      this.arguments.put("focusObisNumber", focusObisNumber);
      return this;
    }

    @NonNull
    public Builder setUsePrefilledValue(boolean usePrefilledValue) {
      this.arguments.put("usePrefilledValue", usePrefilledValue);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getFocusObisNumber() {
      return (String) arguments.get("focusObisNumber");
    }

    @SuppressWarnings("unchecked")
    public boolean getUsePrefilledValue() {
      return (boolean) arguments.get("usePrefilledValue");
    }
  }
}
