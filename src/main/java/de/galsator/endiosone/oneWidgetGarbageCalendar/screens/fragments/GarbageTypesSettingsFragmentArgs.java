/*
 * Carries one boolean navigation argument, isIntro, between a Bundle or SavedStateHandle and typed
 * code. fromBundle and fromSavedStateHandle read it into the private map and use false when the
 * key is absent. toBundle and toSavedStateHandle write it back under the same key, so after a
 * round trip the key is always present. Builder copies or fills the same map and passes it to the
 * copying constructor. equals and hashCode look only at isIntro.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.screens.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class GarbageTypesSettingsFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name; the only key ever used is "isIntro", stored as a boxed Boolean.
   */
  private final HashMap arguments = new HashMap();

  private GarbageTypesSettingsFragmentArgs() {
  }

  /**
   * putAll copies the entries instead of sharing the map, so later Builder changes do not reach an
   * instance that was already built.
   */
  private GarbageTypesSettingsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static GarbageTypesSettingsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    GarbageTypesSettingsFragmentArgs __result = new GarbageTypesSettingsFragmentArgs();
    // The class loader is set before any read so the bundle can unparcel its contents.
    bundle.setClassLoader(GarbageTypesSettingsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("isIntro")) {
      boolean isIntro;
      isIntro = bundle.getBoolean("isIntro");
      __result.arguments.put("isIntro", isIntro);
    } else {
      // An absent key becomes false, so getIsIntro on an instance from here never unboxes null.
      __result.arguments.put("isIntro", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static GarbageTypesSettingsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    GarbageTypesSettingsFragmentArgs __result = new GarbageTypesSettingsFragmentArgs();
    if (savedStateHandle.contains("isIntro")) {
      boolean isIntro;
      // get returns the stored value typed to the local, and it is unboxed to a primitive boolean
      // here.
      isIntro = savedStateHandle.get("isIntro");
      __result.arguments.put("isIntro", isIntro);
    } else {
      __result.arguments.put("isIntro", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getIsIntro() {
    return (boolean) arguments.get("isIntro");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("isIntro")) {
      boolean isIntro = (boolean) arguments.get("isIntro");
      __result.putBoolean("isIntro", isIntro);
    } else {
      // Both branches write a value, so the resulting bundle always contains isIntro.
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
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    GarbageTypesSettingsFragmentArgs that = (GarbageTypesSettingsFragmentArgs) object;
    // Key presence is compared before the values, which are then read through getIsIntro.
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
    // With one field the result is 31 * 1 + 1 = 32 when isIntro is true and 31 when it is false.
    result = 31 * result + (getIsIntro() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "GarbageTypesSettingsFragmentArgs{"
        + "isIntro=" + getIsIntro()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(GarbageTypesSettingsFragmentArgs original) {
      // Starting from an existing instance's map lets a caller change only isIntro and build a new
      // instance.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder() {
    }

    @NonNull
    public GarbageTypesSettingsFragmentArgs build() {
      // The constructor copies this builder's map, so the builder can be changed or reused
      // afterwards without affecting the built instance.
      GarbageTypesSettingsFragmentArgs result = new GarbageTypesSettingsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setIsIntro(boolean isIntro) {
      this.arguments.put("isIntro", isIntro);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsIntro() {
      return (boolean) arguments.get("isIntro");
    }
  }
}
