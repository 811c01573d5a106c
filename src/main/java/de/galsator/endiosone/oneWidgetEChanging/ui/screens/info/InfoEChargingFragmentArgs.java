/*
 * Carries the single required navigation argument widgetId into the info screen. Values live in a
 * map keyed by argument name. They enter through fromBundle, fromSavedStateHandle or the Builder,
 * and leave through toBundle or toSavedStateHandle, with each key copied only when present.
 * equals, hashCode and toString all read widgetId through getWidgetId.
 */
package de.galsator.endiosone.oneWidgetEChanging.ui.screens.info;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class InfoEChargingFragmentArgs implements NavArgs {
  /**
   * Maps each argument name to its boxed value; widgetId is stored as a Long.
   */
  private final HashMap arguments = new HashMap();

  private InfoEChargingFragmentArgs() {
  }

  private InfoEChargingFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static InfoEChargingFragmentArgs fromBundle(@NonNull Bundle bundle) {
    InfoEChargingFragmentArgs __result = new InfoEChargingFragmentArgs();
    // The class loader is set on the bundle before it is read, so stored values deserialize with
    // this class's loader.
    bundle.setClassLoader(InfoEChargingFragmentArgs.class.getClassLoader());
    // The key is required and has no fallback. A bundle without it fails here, so every instance
    // built this way holds widgetId.
    if (bundle.containsKey("widgetId")) {
      long widgetId;
      widgetId = bundle.getLong("widgetId");
      __result.arguments.put("widgetId", widgetId);
    } else {
      throw new IllegalArgumentException("Required argument \"widgetId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static InfoEChargingFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    InfoEChargingFragmentArgs __result = new InfoEChargingFragmentArgs();
    if (savedStateHandle.contains("widgetId")) {
      long widgetId;
      // The stored Long is unboxed into a primitive, so a key that maps to null throws
      // NullPointerException.
      widgetId = savedStateHandle.get("widgetId");
      __result.arguments.put("widgetId", widgetId);
    } else {
      throw new IllegalArgumentException("Required argument \"widgetId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public long getWidgetId() {
    // Unboxes the stored Long. Every construction path puts widgetId, so the key is present here.
    return (long) arguments.get("widgetId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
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
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    InfoEChargingFragmentArgs that = (InfoEChargingFragmentArgs) object;
    // Both sides must agree on whether the key is present before their values are compared.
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
    // Folds the 64-bit id into 32 bits by XORing its high half into its low half. For widgetId 5
    // the fold is 5 and the result is 31 + 5 = 36. For 1L << 32 the fold is 1 and the result is
    // 32.
    result = 31 * result + (int) (getWidgetId() ^ (getWidgetId() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "InfoEChargingFragmentArgs{"
        + "widgetId=" + getWidgetId()
        + "}";
  }

  /**
   * Builds args with a mutable map. The first constructor requires widgetId up front; the second
   * starts from an existing instance's values.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(long widgetId) {
      this.arguments.put("widgetId", widgetId);
    }

    public Builder(@NonNull InfoEChargingFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public InfoEChargingFragmentArgs build() {
      // The private constructor copies the builder's map, so later setWidgetId calls on the
      // builder leave an already built instance unchanged.
      InfoEChargingFragmentArgs result = new InfoEChargingFragmentArgs(arguments);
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
