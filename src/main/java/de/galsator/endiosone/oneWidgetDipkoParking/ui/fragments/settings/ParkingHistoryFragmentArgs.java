/*
 * Reads and writes the required onlyActiveTickets flag for the parking history screen, kept boxed
 * in a private map. Both readers, fromBundle and fromSavedStateHandle, throw
 * IllegalArgumentException when the flag is missing, because it has no default value. The writers
 * put it back under the same key that MapFragmentDirections.MapToParkingHistory uses. Builder
 * works on its own copy of the map, and build copies that map again into the new instance.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.ui.fragments.settings;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ParkingHistoryFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @SuppressLint({"LongLogTag", "LogNotTimber"})
  private ParkingHistoryFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @SuppressLint({"LongLogTag", "LogNotTimber"})
  private ParkingHistoryFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @SuppressLint({"LongLogTag", "LogNotTimber"})
  @NonNull
  public static ParkingHistoryFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ParkingHistoryFragmentArgs __result = new ParkingHistoryFragmentArgs();
    // Sets the Bundle's class loader for unparcelling before any key is looked up.
    bundle.setClassLoader(ParkingHistoryFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("onlyActiveTickets")) {
      // Read only after containsKey succeeds, so getBoolean's false default for an absent key is
      // never taken as the argument.
      boolean onlyActiveTickets = bundle.getBoolean("onlyActiveTickets");
      __result.arguments.put("onlyActiveTickets", onlyActiveTickets);
    } else {
      // A missing flag is treated as an error and is never read as false.
      throw new IllegalArgumentException("Required argument \"onlyActiveTickets\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @SuppressLint({"LongLogTag", "LogNotTimber"})
  @NonNull
  public static ParkingHistoryFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ParkingHistoryFragmentArgs __result = new ParkingHistoryFragmentArgs();
    if (savedStateHandle.contains("onlyActiveTickets")) {
      // The generic get result is unboxed into a boolean. A stored null throws
      // NullPointerException, and a value of another type throws ClassCastException.
      boolean onlyActiveTickets = savedStateHandle.get("onlyActiveTickets");
      __result.arguments.put("onlyActiveTickets", onlyActiveTickets);
    } else {
      throw new IllegalArgumentException("Required argument \"onlyActiveTickets\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getOnlyActiveTickets() {
    // Every public way to create an instance stores this key, so the unboxing does not hit null.
    return (boolean) arguments.get("onlyActiveTickets");
  }

  @SuppressWarnings("unchecked")
  @SuppressLint({"LongLogTag", "LogNotTimber"})
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("onlyActiveTickets")) {
      boolean onlyActiveTickets = (boolean) arguments.get("onlyActiveTickets");
      __result.putBoolean("onlyActiveTickets", onlyActiveTickets);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @SuppressLint({"LongLogTag", "LogNotTimber"})
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    // Writes under the key that fromSavedStateHandle reads, so the two methods round-trip the
    // flag.
    if (arguments.containsKey("onlyActiveTickets")) {
      boolean onlyActiveTickets = (boolean) arguments.get("onlyActiveTickets");
      __result.set("onlyActiveTickets", onlyActiveTickets);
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
    ParkingHistoryFragmentArgs that = (ParkingHistoryFragmentArgs) object;
    if (arguments.containsKey("onlyActiveTickets") != that.arguments.containsKey("onlyActiveTickets")) {
      return false;
    }
    if (getOnlyActiveTickets() != that.getOnlyActiveTickets()) {
      return false;
    }
    return true;
  }

  @SuppressLint({"LongLogTag", "LogNotTimber"})
  @Override
  public int hashCode() {
    int result = 1;
    // false gives 31 * 1 + 0 = 31 and true gives 32. Only the flag takes part, with no action id.
    result = 31 * result + (getOnlyActiveTickets() ? 1 : 0);
    return result;
  }

  @SuppressLint({"LongLogTag", "LogNotTimber"})
  @Override
  public String toString() {
    return "ParkingHistoryFragmentArgs{"
        + "onlyActiveTickets=" + getOnlyActiveTickets()
        + "}";
  }

  @SuppressWarnings("unchecked")
  @SuppressLint({"LongLogTag", "LogNotTimber"})
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @SuppressLint({"LongLogTag", "LogNotTimber"})
    public Builder(@NonNull ParkingHistoryFragmentArgs original) {
      // Copies the original's entries, so setters on this builder leave the original instance
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    @SuppressLint({"LongLogTag", "LogNotTimber"})
    public Builder(boolean onlyActiveTickets) {
      this.arguments.put("onlyActiveTickets", onlyActiveTickets);
    }

    @SuppressLint({"LongLogTag", "LogNotTimber"})
    @NonNull
    public ParkingHistoryFragmentArgs build() {
      ParkingHistoryFragmentArgs result = new ParkingHistoryFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setOnlyActiveTickets(boolean onlyActiveTickets) {
      this.arguments.put("onlyActiveTickets", onlyActiveTickets);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getOnlyActiveTickets() {
      // Returns the builder's current flag, including changes made through setOnlyActiveTickets.
      return (boolean) arguments.get("onlyActiveTickets");
    }
  }
}
