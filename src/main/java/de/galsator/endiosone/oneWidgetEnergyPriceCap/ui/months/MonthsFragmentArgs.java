/*
 * Holds the single required String argument navBarTitle for the months screen and converts it to
 * and from a Bundle or a SavedStateHandle. All values live in one untyped map keyed by the
 * argument name. fromBundle and fromSavedStateHandle fill the map and reject a missing or null
 * title with IllegalArgumentException. toBundle and toSavedStateHandle copy the title back out
 * under the same key. The Builder starts from an existing instance or from a title, so a caller
 * can change the title without mutating the original.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.months;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MonthsFragmentArgs implements NavArgs {
  /**
   * Keyed by the argument name, which must match the Bundle and SavedStateHandle key used in every
   * method here.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used by the static factories, which fill the map themselves after validating the title.
   */
  private MonthsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private MonthsFragmentArgs(@NonNull HashMap argumentsMap) {
    // Copies the builder's entries, so later setter calls on that builder do not alter this
    // instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MonthsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MonthsFragmentArgs __result = new MonthsFragmentArgs();
    // Sets the class loader before any value is read, so that values in the bundle are unparcelled
    // with this class's loader.
    bundle.setClassLoader(MonthsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("navBarTitle")) {
      String navBarTitle;
      navBarTitle = bundle.getString("navBarTitle");
      if (navBarTitle == null) {
        throw new IllegalArgumentException("Argument \"navBarTitle\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("navBarTitle", navBarTitle);
    } else {
      // A missing key and a present-but-null value both fail, so every instance built here holds a
      // non-null title.
      throw new IllegalArgumentException("Required argument \"navBarTitle\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MonthsFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    MonthsFragmentArgs __result = new MonthsFragmentArgs();
    if (savedStateHandle.contains("navBarTitle")) {
      String navBarTitle;
      navBarTitle = savedStateHandle.get("navBarTitle");
      if (navBarTitle == null) {
        throw new IllegalArgumentException("Argument \"navBarTitle\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("navBarTitle", navBarTitle);
    } else {
      throw new IllegalArgumentException("Required argument \"navBarTitle\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public String getNavBarTitle() {
    // Cast from the raw map; only Strings are ever stored under this key.
    return (String) arguments.get("navBarTitle");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Instances from the factories and the Builder always contain the key, so the check only
    // matters for an empty map.
    if (arguments.containsKey("navBarTitle")) {
      String navBarTitle = (String) arguments.get("navBarTitle");
      __result.putString("navBarTitle", navBarTitle);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("navBarTitle")) {
      String navBarTitle = (String) arguments.get("navBarTitle");
      __result.set("navBarTitle", navBarTitle);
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
    MonthsFragmentArgs that = (MonthsFragmentArgs) object;
    if (arguments.containsKey("navBarTitle") != that.arguments.containsKey("navBarTitle")) {
      return false;
    }
    // Null-aware comparison of the titles, in which two nulls count as equal.
    if (getNavBarTitle() != null ? !getNavBarTitle().equals(that.getNavBarTitle()) : that.getNavBarTitle() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For a title whose hash is h, the result is 31 + h, wrapping on int overflow.
    result = 31 * result + (getNavBarTitle() != null ? getNavBarTitle().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MonthsFragmentArgs{"
        + "navBarTitle=" + getNavBarTitle()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull MonthsFragmentArgs original) {
      // Copies the entries, so the setters on this builder leave the source instance unchanged.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String navBarTitle) {
      if (navBarTitle == null) {
        throw new IllegalArgumentException("Argument \"navBarTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("navBarTitle", navBarTitle);
    }

    @NonNull
    public MonthsFragmentArgs build() {
      // Each call returns a new instance holding a copy of the current map, so one builder can
      // produce several independent results.
      MonthsFragmentArgs result = new MonthsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public MonthsFragmentArgs.Builder setNavBarTitle(@NonNull String navBarTitle) {
      if (navBarTitle == null) {
        throw new IllegalArgumentException("Argument \"navBarTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("navBarTitle", navBarTitle);
      return this;
    }

    @NonNull
    public String getNavBarTitle() {
      return (String) arguments.get("navBarTitle");
    }
  }
}
