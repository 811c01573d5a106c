/*
 * Reads and writes the single required argument of the licence plates screen, the
 * popBackStackOnPlateSelection flag, kept boxed in a private map. fromBundle and
 * fromSavedStateHandle parse incoming state and throw IllegalArgumentException when the flag is
 * absent, because it has no default. toBundle and toSavedStateHandle write the flag back under the
 * same key, so the value survives a round trip. Builder starts from an existing instance or from a
 * flag, and build hands back an instance with its own copy of the map.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.ui.fragments.settings;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class LicencePlatesFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @SuppressLint({"LongLogTag", "LogNotTimber"})
  private LicencePlatesFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @SuppressLint({"LongLogTag", "LogNotTimber"})
  private LicencePlatesFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @SuppressLint({"LongLogTag", "LogNotTimber"})
  @NonNull
  public static LicencePlatesFragmentArgs fromBundle(@NonNull Bundle bundle) {
    LicencePlatesFragmentArgs __result = new LicencePlatesFragmentArgs();
    // Sets the class loader the Bundle uses to unparcel its values. This happens before any key is
    // read.
    bundle.setClassLoader(LicencePlatesFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("popBackStackOnPlateSelection")) {
      // getBoolean is reached only after containsKey succeeds, so its false default for an absent
      // key is never mistaken for a real value.
      boolean popBackStackOnPlateSelection = bundle.getBoolean("popBackStackOnPlateSelection");
      __result.arguments.put("popBackStackOnPlateSelection", popBackStackOnPlateSelection);
    } else {
      throw new IllegalArgumentException("Required argument \"popBackStackOnPlateSelection\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @SuppressLint({"LongLogTag", "LogNotTimber"})
  @NonNull
  public static LicencePlatesFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    LicencePlatesFragmentArgs __result = new LicencePlatesFragmentArgs();
    if (savedStateHandle.contains("popBackStackOnPlateSelection")) {
      // SavedStateHandle.get is generic, and assigning its result to a boolean unboxes it. A
      // stored null throws NullPointerException, and a non-Boolean value throws
      // ClassCastException.
      boolean popBackStackOnPlateSelection = savedStateHandle.get("popBackStackOnPlateSelection");
      __result.arguments.put("popBackStackOnPlateSelection", popBackStackOnPlateSelection);
    } else {
      throw new IllegalArgumentException("Required argument \"popBackStackOnPlateSelection\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getPopBackStackOnPlateSelection() {
    // Every public way to obtain an instance stores this key, so the unboxing finds a value.
    return (boolean) arguments.get("popBackStackOnPlateSelection");
  }

  @SuppressWarnings("unchecked")
  @SuppressLint({"LongLogTag", "LogNotTimber"})
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes the same key that fromBundle reads, so fromBundle(toBundle()) gives an equal
    // instance.
    if (arguments.containsKey("popBackStackOnPlateSelection")) {
      boolean popBackStackOnPlateSelection = (boolean) arguments.get("popBackStackOnPlateSelection");
      __result.putBoolean("popBackStackOnPlateSelection", popBackStackOnPlateSelection);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @SuppressLint({"LongLogTag", "LogNotTimber"})
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("popBackStackOnPlateSelection")) {
      boolean popBackStackOnPlateSelection = (boolean) arguments.get("popBackStackOnPlateSelection");
      __result.set("popBackStackOnPlateSelection", popBackStackOnPlateSelection);
    }
    return __result;
  }

  @SuppressLint({"LongLogTag", "LogNotTimber"})
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    LicencePlatesFragmentArgs that = (LicencePlatesFragmentArgs) object;
    if (arguments.containsKey("popBackStackOnPlateSelection") != that.arguments.containsKey("popBackStackOnPlateSelection")) {
      return false;
    }
    if (getPopBackStackOnPlateSelection() != that.getPopBackStackOnPlateSelection()) {
      return false;
    }
    return true;
  }

  @SuppressLint({"LongLogTag", "LogNotTimber"})
  @Override
  public int hashCode() {
    int result = 1;
    // true hashes to 31 * 1 + 1 = 32 and false to 31. Unlike the directions classes, no action id
    // is folded in.
    result = 31 * result + (getPopBackStackOnPlateSelection() ? 1 : 0);
    return result;
  }

  @SuppressLint({"LongLogTag", "LogNotTimber"})
  @Override
  public String toString() {
    return "LicencePlatesFragmentArgs{"
        + "popBackStackOnPlateSelection=" + getPopBackStackOnPlateSelection()
        + "}";
  }

  @SuppressWarnings("unchecked")
  @SuppressLint({"LongLogTag", "LogNotTimber"})
  public static final class Builder {
    // The map is copied on the way in from original and again on the way out in build, so builder,
    // original and result never share a map.
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @SuppressLint({"LongLogTag", "LogNotTimber"})
    public Builder(@NonNull LicencePlatesFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    @SuppressLint({"LongLogTag", "LogNotTimber"})
    public Builder(boolean popBackStackOnPlateSelection) {
      this.arguments.put("popBackStackOnPlateSelection", popBackStackOnPlateSelection);
    }

    @SuppressLint({"LongLogTag", "LogNotTimber"})
    @NonNull
    public LicencePlatesFragmentArgs build() {
      LicencePlatesFragmentArgs result = new LicencePlatesFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setPopBackStackOnPlateSelection(boolean popBackStackOnPlateSelection) {
      this.arguments.put("popBackStackOnPlateSelection", popBackStackOnPlateSelection);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getPopBackStackOnPlateSelection() {
      // Reads the builder's current value, which reflects any setter calls made since
      // construction.
      return (boolean) arguments.get("popBackStackOnPlateSelection");
    }
  }
}
