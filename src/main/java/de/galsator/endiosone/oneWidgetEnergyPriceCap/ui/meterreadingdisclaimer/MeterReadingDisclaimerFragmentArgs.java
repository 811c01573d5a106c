/*
 * Holds and checks the navBarTitle argument for the meter-reading disclaimer destination.
 * fromBundle and fromSavedStateHandle rebuild it from stored state and throw when the title is
 * absent or null. toBundle and toSavedStateHandle write it back under the same key, so a round
 * trip yields an equal object. Builder either copies an existing instance or starts from a title,
 * lets the title be replaced, and build hands a copy of its map to a new instance.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.meterreadingdisclaimer;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings("unused")
public class MeterReadingDisclaimerFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name. After any public construction path it holds a non-null
   * navBarTitle.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the static readers, which fill the map themselves before returning.
   */
  private MeterReadingDisclaimerFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private MeterReadingDisclaimerFragmentArgs(@NonNull HashMap argumentsMap) {
    // putAll copies the entries, so later Builder edits do not change an instance that was already
    // built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MeterReadingDisclaimerFragmentArgs fromBundle(
      @NonNull Bundle bundle) {
    MeterReadingDisclaimerFragmentArgs __result = new MeterReadingDisclaimerFragmentArgs();
    // Sets the class loader the bundle uses if it has to unparcel its contents, and does so before
    // any value is read.
    bundle.setClassLoader(MeterReadingDisclaimerFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("navBarTitle")) {
      String navBarTitle;
      navBarTitle = bundle.getString("navBarTitle");
      if (navBarTitle == null) {
        throw new IllegalArgumentException("Argument \"navBarTitle\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("navBarTitle", navBarTitle);
    } else {
      // The argument has no default, so a bundle lacking the key is rejected instead of yielding a
      // null title.
      throw new IllegalArgumentException("Required argument \"navBarTitle\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MeterReadingDisclaimerFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    MeterReadingDisclaimerFragmentArgs __result = new MeterReadingDisclaimerFragmentArgs();
    if (savedStateHandle.contains("navBarTitle")) {
      String navBarTitle;
      // get is generic, and the String assignment fixes the type, so a non-string value stored
      // under this key fails with ClassCastException.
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

  @SuppressWarnings("unchecked")
  @NonNull
  public String getNavBarTitle() {
    return (String) arguments.get("navBarTitle");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("navBarTitle")) {
      String navBarTitle = (String) arguments.get("navBarTitle");
      __result.putString("navBarTitle", navBarTitle);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // A new handle is made on each call and holds only the title.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("navBarTitle")) {
      String navBarTitle = (String) arguments.get("navBarTitle");
      __result.set("navBarTitle", navBarTitle);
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
    MeterReadingDisclaimerFragmentArgs that = (MeterReadingDisclaimerFragmentArgs) object;
    // Equality rests on the title alone; unlike the navigation actions, there is no action id to
    // compare.
    if (arguments.containsKey("navBarTitle") != that.arguments.containsKey("navBarTitle")) {
      return false;
    }
    if (getNavBarTitle() != null ? !getNavBarTitle().equals(that.getNavBarTitle()) : that.getNavBarTitle() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getNavBarTitle() != null ? getNavBarTitle().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MeterReadingDisclaimerFragmentArgs{"
        + "navBarTitle=" + getNavBarTitle()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from the existing instance's entries; a null original throws NullPointerException.
     */
    public Builder(MeterReadingDisclaimerFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String navBarTitle) {
      if (navBarTitle == null) {
        throw new IllegalArgumentException("Argument \"navBarTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("navBarTitle", navBarTitle);
    }

    @NonNull
    public MeterReadingDisclaimerFragmentArgs build() {
      // Every call makes a new instance from the current entries, so one builder can produce
      // several independent results.
      MeterReadingDisclaimerFragmentArgs result = new MeterReadingDisclaimerFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setNavBarTitle(@NonNull String navBarTitle) {
      if (navBarTitle == null) {
        throw new IllegalArgumentException("Argument \"navBarTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("navBarTitle", navBarTitle);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getNavBarTitle() {
      return (String) arguments.get("navBarTitle");
    }
  }
}
