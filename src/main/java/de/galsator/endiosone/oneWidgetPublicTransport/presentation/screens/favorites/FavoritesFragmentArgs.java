/*
 * Carries the favorites screen's one required argument, a long stored under the key "widgetId". It
 * reads the argument from a Bundle or a SavedStateHandle and writes it back to either form. Both
 * readers throw when the key is absent, so any instance they return holds an id. Builder creates
 * new instances or copies existing ones for the outgoing side.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.favorites;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class FavoritesFragmentArgs implements NavArgs {
  /**
   * Name-to-value map whose only entry is "widgetId" as a boxed Long; getters and equality read it
   * from here.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the two readers, which fill the map before returning.
   */
  private FavoritesFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private FavoritesFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's map, so the built instance does not share state with the builder.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static FavoritesFragmentArgs fromBundle(@NonNull Bundle bundle) {
    FavoritesFragmentArgs __result = new FavoritesFragmentArgs();
    // Sets the class loader before any read, so values stored in the bundle unparcel with this
    // app's classes.
    bundle.setClassLoader(FavoritesFragmentArgs.class.getClassLoader());
    // No default value is defined, so a missing key throws instead of silently yielding getLong's
    // 0.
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
  public static FavoritesFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    FavoritesFragmentArgs __result = new FavoritesFragmentArgs();
    if (savedStateHandle.contains("widgetId")) {
      long widgetId;
      // The boxed value taken from the handle is unboxed here to a primitive long.
      widgetId = savedStateHandle.get("widgetId");
      __result.arguments.put("widgetId", widgetId);
    } else {
      throw new IllegalArgumentException("Required argument \"widgetId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public long getWidgetId() {
    // Every way of creating an instance stores this key or throws, so the stored Long is present
    // to unbox.
    return (long) arguments.get("widgetId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writing the key only when present keeps toBundle and fromBundle symmetric: the id read back
    // equals the id written.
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
      // Stored under the same name fromSavedStateHandle reads, so passing the result back
      // reproduces an equal instance.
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
    FavoritesFragmentArgs that = (FavoritesFragmentArgs) object;
    if (arguments.containsKey("widgetId") != that.arguments.containsKey("widgetId")) {
      return false;
    }
    // Compares primitive ids directly; instances holding equal ids are equal however they were
    // built.
    if (getWidgetId() != that.getWidgetId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // XORs the high and low halves of the id into one int. For example, id 7 has a zero high half,
    // so the result is 31 * 1 + 7 = 38.
    result = 31 * result + (int)(getWidgetId() ^ (getWidgetId() >>> 32));
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "FavoritesFragmentArgs{"
        + "widgetId=" + getWidgetId()
        + "}";
  }

  /**
   * Mutable builder; each build call yields a separate FavoritesFragmentArgs.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(FavoritesFragmentArgs original) {
      // Copies the source's entries, so setting a new id on the builder never changes the source
      // instance.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(long widgetId) {
      this.arguments.put("widgetId", widgetId);
    }

    @NonNull
    public FavoritesFragmentArgs build() {
      FavoritesFragmentArgs result = new FavoritesFragmentArgs(arguments);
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
