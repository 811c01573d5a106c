/*
 * Holds the one argument of the welcome screen, a long widget id kept in a private HashMap under
 * "widgetId". fromBundle and fromSavedStateHandle throw IllegalArgumentException when the key is
 * absent, and the nested Builder always sets it, so every instance carries an id. toBundle and
 * toSavedStateHandle write the id back under the same key, so an instance passes through either
 * container unchanged.
 */
package de.galsator.endiosone.oneWidgetEChanging.ui.screens.welcome;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class WelcomeEChargingFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private WelcomeEChargingFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private WelcomeEChargingFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static WelcomeEChargingFragmentArgs fromBundle(@NonNull Bundle bundle) {
    WelcomeEChargingFragmentArgs __result = new WelcomeEChargingFragmentArgs();
    bundle.setClassLoader(WelcomeEChargingFragmentArgs.class.getClassLoader());
    // The key is tested first because getLong yields 0 for an absent key; this way a missing id
    // fails instead of quietly becoming 0.
    if (bundle.containsKey("widgetId")) {
      long widgetId;
      widgetId = bundle.getLong("widgetId");
      __result.arguments.put("widgetId", widgetId);
    } else {
      throw new IllegalArgumentException("Required argument \"widgetId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static WelcomeEChargingFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    WelcomeEChargingFragmentArgs __result = new WelcomeEChargingFragmentArgs();
    if (savedStateHandle.contains("widgetId")) {
      long widgetId;
      // The stored Long is unboxed into the primitive; presence was just checked, so only a
      // missing key leads to the exception below.
      widgetId = savedStateHandle.<Long>get("widgetId");
      __result.arguments.put("widgetId", widgetId);
    } else {
      throw new IllegalArgumentException("Required argument \"widgetId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public long getWidgetId() {
    return (long) arguments.get("widgetId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Written only when present; instances of this class always have the key, so the Bundle holds
    // exactly this one entry.
    if (arguments.containsKey("widgetId")) {
      long widgetId = (long) arguments.get("widgetId");
      __result.putLong("widgetId", widgetId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("widgetId")) {
      long widgetId = (long) arguments.get("widgetId");
      __result.set("widgetId", widgetId);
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
    WelcomeEChargingFragmentArgs that = (WelcomeEChargingFragmentArgs) object;
    // Two instances are equal when both have the key, or both lack it, and their ids match as
    // primitives.
    if (arguments.containsKey("widgetId") != that.arguments.containsKey("widgetId")) {
      return false;
    }
    if (getWidgetId() != that.getWidgetId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // XOR of the upper and lower 32 bits: widgetId 7 has zero upper bits and stays 7, giving a
    // hash of 31 + 7 = 38.
    result = 31 * result + (int)(getWidgetId() ^ (getWidgetId() >>> 32));
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "WelcomeEChargingFragmentArgs{"
        + "widgetId=" + getWidgetId()
        + "}";
  }

  @SuppressWarnings("unchecked")
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(long widgetId) {
      this.arguments.put("widgetId", widgetId);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull WelcomeEChargingFragmentArgs original) {
      // Copies the map of an existing instance so that its id can then be changed with
      // setWidgetId.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public WelcomeEChargingFragmentArgs build() {
      WelcomeEChargingFragmentArgs result = new WelcomeEChargingFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setWidgetId(long widgetId) {
      this.arguments.put("widgetId", widgetId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public long getWidgetId() {
      return (long) arguments.get("widgetId");
    }
  }
}
