/*
 * Carries one boolean navigation argument, isIntro, and converts it between a Bundle, a
 * SavedStateHandle and a typed object. fromBundle and fromSavedStateHandle read the key when
 * present and otherwise store false, so objects built by them always hold the key. toBundle and
 * toSavedStateHandle write it back, also falling back to false. The Builder creates or copies an
 * instance. Values live in an untyped HashMap keyed by the argument name, so every reader unboxes
 * with a cast.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.screens.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class GarbageNotificationFragmentArgs implements NavArgs {
  /**
   * Untyped map from argument name to boxed value. The private constructor copies a builder's map
   * into it, so later builder changes do not reach an instance already built.
   */
  private final HashMap arguments = new HashMap();

  private GarbageNotificationFragmentArgs() {
  }

  private GarbageNotificationFragmentArgs(HashMap argumentsMap) {
    arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static GarbageNotificationFragmentArgs fromBundle(@NonNull Bundle bundle) {
    GarbageNotificationFragmentArgs __result = new GarbageNotificationFragmentArgs();
    // The bundle gets this class's loader before containsKey, which may need to unparcel its
    // contents.
    bundle.setClassLoader(GarbageNotificationFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("isIntro")) {
      boolean isIntro;
      isIntro = bundle.getBoolean("isIntro");
      __result.arguments.put("isIntro", isIntro);
    } else {
      // A bundle without the key yields false, matching the fallback toBundle writes.
      __result.arguments.put("isIntro", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static GarbageNotificationFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    GarbageNotificationFragmentArgs __result = new GarbageNotificationFragmentArgs();
    if (savedStateHandle.contains("isIntro")) {
      Boolean isIntro;
      isIntro = savedStateHandle.get("isIntro");
      // fails on a null value
      isIntro.booleanValue();
      __result.arguments.put("isIntro", isIntro);
    } else {
      __result.arguments.put("isIntro", false);
    }
    return __result;
  }

  public boolean getIsIntro() {
    // Unboxes the stored value, so it requires an isIntro entry. fromBundle and
    // fromSavedStateHandle always store one, but a Builder-made instance has one only if
    // setIsIntro was called or an instance was copied.
    return (boolean) arguments.get("isIntro");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The else branch is reached only by an instance from a Builder that never set isIntro; it
    // then writes false.
    if (arguments.containsKey("isIntro")) {
      boolean isIntro = (boolean) arguments.get("isIntro");
      __result.putBoolean("isIntro", isIntro);
    } else {
      __result.putBoolean("isIntro", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("isIntro")) {
      boolean isIntro = (boolean) arguments.get("isIntro");
      __result.set("isIntro", isIntro);
    } else {
      __result.set("isIntro", false);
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
    GarbageNotificationFragmentArgs that = (GarbageNotificationFragmentArgs) object;
    // Key presence is compared first, so an instance holding the key never equals one without it;
    // the values are compared next.
    if (arguments.containsKey("isIntro") != that.arguments.containsKey("isIntro")) {
      return false;
    }
    if (getIsIntro() != that.getIsIntro()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: isIntro true gives 31 * 1 + 1 = 32, and false gives 31.
    result = 31 * result + (getIsIntro() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "GarbageNotificationFragmentArgs{"
        + "isIntro=" + getIsIntro()
        + "}";
  }

  /**
   * The no-argument constructor starts empty; the copying one takes all entries of an existing
   * instance, so single values can be changed before build.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    public Builder(@NonNull GarbageNotificationFragmentArgs original) {
      arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public GarbageNotificationFragmentArgs build() {
      // The new instance copies the map, so the builder can keep being changed without altering
      // instances already built.
      GarbageNotificationFragmentArgs result = new GarbageNotificationFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setIsIntro(boolean isIntro) {
      this.arguments.put("isIntro", isIntro);
      return this;
    }

    public boolean getIsIntro() {
      // Like the outer getter, this requires isIntro to have been set or copied in first.
      return (boolean) arguments.get("isIntro");
    }
  }
}
