/*
 * Carries the route screen's one required argument, a long stored under the key "widgetId", and
 * converts it to and from a Bundle or a SavedStateHandle. Incoming arguments are read through
 * fromBundle or fromSavedStateHandle, which throw when the key is absent. Builder creates or
 * copies instances for the outgoing side. toBundle and toSavedStateHandle write the same key back,
 * so a round trip yields an equal object.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.connections;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class RouteFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name. Its only key is "widgetId", held as a boxed Long, and every
   * getter as well as equals and hashCode reads through it.
   */
  private final HashMap arguments = new HashMap();

  private RouteFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private RouteFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static RouteFragmentArgs fromBundle(@NonNull Bundle bundle) {
    RouteFragmentArgs __result = new RouteFragmentArgs();
    // Points the bundle at this class's loader before any value is read, so stored values can be
    // unparcelled with the app's classes.
    bundle.setClassLoader(RouteFragmentArgs.class.getClassLoader());
    // The argument has no default value, so a missing key fails here instead of letting getLong
    // quietly return 0.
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
  public static RouteFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    RouteFragmentArgs __result = new RouteFragmentArgs();
    if (savedStateHandle.contains("widgetId")) {
      long widgetId;
      // The handle returns the stored object, which is unboxed here into the primitive long.
      widgetId = savedStateHandle.get("widgetId");
      __result.arguments.put("widgetId", widgetId);
    } else {
      throw new IllegalArgumentException("Required argument \"widgetId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public long getWidgetId() {
    // Unboxes the stored Long. Every path that creates an instance (fromBundle,
    // fromSavedStateHandle, either Builder constructor) puts this key or throws.
    return (long) arguments.get("widgetId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The key is written only when present, so toBundle followed by fromBundle reproduces the same
    // widgetId.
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
    RouteFragmentArgs that = (RouteFragmentArgs) object;
    if (arguments.containsKey("widgetId") != that.arguments.containsKey("widgetId")) {
      return false;
    }
    // Compares the raw long values, so two instances holding id 5 are equal however each was
    // built.
    if (getWidgetId() != that.getWidgetId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the 64-bit id into an int by XORing its high and low halves. For example, 0x1_00000002
    // gives 1 ^ 2 = 3, and the result is 31 * 1 + 3 = 34; equal ids therefore always hash equally.
    result = 31 * result + (int)(getWidgetId() ^ (getWidgetId() >>> 32));
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "RouteFragmentArgs{"
        + "widgetId=" + getWidgetId()
        + "}";
  }

  /**
   * Mutable companion that collects the argument and produces a new RouteFragmentArgs on each
   * build call.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(RouteFragmentArgs original) {
      // Copies the original's map, so later setWidgetId calls on the builder leave the original
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(long widgetId) {
      this.arguments.put("widgetId", widgetId);
    }

    @NonNull
    public RouteFragmentArgs build() {
      // The private constructor copies this map, so changing the builder after build does not
      // alter instances already built.
      RouteFragmentArgs result = new RouteFragmentArgs(arguments);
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
