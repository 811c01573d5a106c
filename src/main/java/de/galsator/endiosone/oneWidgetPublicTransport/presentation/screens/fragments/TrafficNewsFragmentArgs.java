/*
 * Carries one required long, widgetId, to the traffic news screen. fromBundle and
 * fromSavedStateHandle accept input only when the key is present. The Builder either takes the id
 * directly or copies an existing instance. All values are kept in one private HashMap under
 * "widgetId", and toBundle and toSavedStateHandle write them back under that same key. As a
 * result, a parse of the written output yields an equal object.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.fragments;

import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class TrafficNewsFragmentArgs implements NavArgs {
  /**
   * Stores the boxed Long under "widgetId"; the parsers and the Builder are the only writers.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Left empty until a parser puts the id and returns the instance.
   */
  private TrafficNewsFragmentArgs() {
  }

  /**
   * Copies the Builder's entries into this instance's own map, detaching it from later Builder
   * changes.
   */
  private TrafficNewsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static TrafficNewsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    TrafficNewsFragmentArgs __result = new TrafficNewsFragmentArgs();
    // Sets the class loader before the Bundle is read, so unparcelling can find app classes.
    bundle.setClassLoader(TrafficNewsFragmentArgs.class.getClassLoader());
    // Absence throws because there is no default; otherwise getLong would return 0 as if that were
    // a real id.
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
  public static TrafficNewsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    TrafficNewsFragmentArgs __result = new TrafficNewsFragmentArgs();
    if (savedStateHandle.contains("widgetId")) {
      long widgetId;
      // The value read from the handle is unboxed into a primitive long here.
      widgetId = savedStateHandle.get("widgetId");
      __result.arguments.put("widgetId", widgetId);
    } else {
      throw new IllegalArgumentException("Required argument \"widgetId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings({"unchecked", "GetterOnBuilder"})
  public long getWidgetId() {
    // Unboxes the stored id, which every parser-built or Builder-built instance holds.
    return (long) arguments.get("widgetId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes the id only when present. For example, widgetId 7 becomes a Bundle entry
    // "widgetId"=7, which fromBundle reads back to an equal instance.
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
    TrafficNewsFragmentArgs that = (TrafficNewsFragmentArgs) object;
    // The two instances must agree on whether the key is present before their values are compared.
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
    // XOR of the high and low 32-bit halves reduces the id to an int. For example, widgetId 2
    // gives 31 + 2 = 33.
    result = 31 * result + (int)(getWidgetId() ^ (getWidgetId() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "TrafficNewsFragmentArgs{"
        + "widgetId=" + getWidgetId()
        + "}";
  }

  /**
   * Holds arguments in its own map; build() copies that map, so one builder can produce several
   * separate instances.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(long widgetId) {
      this.arguments.put("widgetId", widgetId);
    }

    /**
     * Starts from an existing instance's entries so the id can be changed with setWidgetId without
     * altering the original.
     */
    public Builder(TrafficNewsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public TrafficNewsFragmentArgs build() {
      TrafficNewsFragmentArgs result = new TrafficNewsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setWidgetId(long widgetId) {
      // Overwrites the stored id and returns this builder, so calls can be chained.
      this.arguments.put("widgetId", widgetId);
      return this;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public long getWidgetId() {
      return (long) arguments.get("widgetId");
    }
  }
}
