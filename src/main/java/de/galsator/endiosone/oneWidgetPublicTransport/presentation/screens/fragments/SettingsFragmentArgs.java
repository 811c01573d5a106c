/*
 * Carries one required long, widgetId, to the settings screen and back out again. Values come in
 * three ways: by parsing a Bundle with fromBundle, by parsing a SavedStateHandle with
 * fromSavedStateHandle, or through the Builder. The two parsers throw when the key is absent, and
 * the Builder takes widgetId up front. Every path fills one private HashMap keyed by the argument
 * name. toBundle and toSavedStateHandle write that map back under the same key, so reading and
 * writing must keep identical key strings.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.fragments;

import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SettingsFragmentArgs implements NavArgs {
  /**
   * Holds the boxed Long under "widgetId". Only the static parsers and the Builder ever put into
   * it, and each getter casts the stored entry back to long.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Starts empty; only the static parsers use it, and they fill the map before returning.
   */
  private SettingsFragmentArgs() {
  }

  /**
   * Copies the entries into this object's own map, so later puts on the Builder's map do not
   * change an instance already built.
   */
  private SettingsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SettingsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SettingsFragmentArgs __result = new SettingsFragmentArgs();
    // The class loader is set before any read, so the Bundle can unparcel values whose classes
    // belong to the app.
    bundle.setClassLoader(SettingsFragmentArgs.class.getClassLoader());
    // Without this check, getLong would quietly return 0 for a missing key. Since the argument has
    // no default, absence fails here instead.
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
  @RequiresApi(api = Build.VERSION_CODES.O)
  @SuppressWarnings({"unchecked", "deprecation"})
  public static SettingsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    SettingsFragmentArgs __result = new SettingsFragmentArgs();
    if (savedStateHandle.contains("widgetId")) {
      long widgetId;
      widgetId = savedStateHandle.get("widgetId");
      __result.arguments.put("widgetId", widgetId);
    } else {
      throw new IllegalArgumentException("Required argument \"widgetId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings({"unchecked", "GetterOnBuilder"})
  public long getWidgetId() {
    // Unboxes the stored Long; every instance made by the parsers or by Builder(long) has this
    // key.
    return (long) arguments.get("widgetId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The key is written only when present. A round trip keeps the value: for example, widgetId 42
    // becomes a Bundle entry "widgetId"=42, which fromBundle turns into an equal instance.
    if (arguments.containsKey("widgetId")) {
      long widgetId = (long) arguments.get("widgetId");
      __result.putLong("widgetId", widgetId);
    }
    return __result;
  }

  @RequiresApi(api = Build.VERSION_CODES.O)
  @SuppressWarnings({"unchecked", "deprecation"})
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
    SettingsFragmentArgs that = (SettingsFragmentArgs) object;
    // Key presence is compared before the value, so two instances match only when both hold the
    // key and the longs are equal.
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
    // Folds the 64-bit id into 32 bits by XORing its high and low halves. For example, widgetId 1
    // gives 31*1 + (1 ^ 0) = 32.
    result = 31 * result + (int)(getWidgetId() ^ (getWidgetId() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "SettingsFragmentArgs{"
        + "widgetId=" + getWidgetId()
        + "}";
  }

  /**
   * Collects arguments in its own map; build() copies that map, so one builder can produce several
   * independent instances.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of an existing instance's entries, so setWidgetId can change the id
     * without touching the original.
     */
    public Builder(SettingsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(long widgetId) {
      this.arguments.put("widgetId", widgetId);
    }

    @NonNull
    public SettingsFragmentArgs build() {
      SettingsFragmentArgs result = new SettingsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setWidgetId(long widgetId) {
      // Replaces any earlier value and returns the same builder, so calls can be chained.
      this.arguments.put("widgetId", widgetId);
      return this;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public long getWidgetId() {
      return (long) arguments.get("widgetId");
    }
  }
}
