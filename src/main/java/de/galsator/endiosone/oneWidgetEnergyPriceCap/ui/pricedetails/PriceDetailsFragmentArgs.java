/*
 * Holds the one required navigation argument of the price details screen, a non-null String title,
 * in a map keyed by argument name. fromBundle and fromSavedStateHandle read that key and throw
 * IllegalArgumentException when it is absent or null. toBundle and toSavedStateHandle write it
 * back under the same key, so a round trip gives an equal instance. Builder starts either from a
 * title or from a copy of an existing instance, and build hands its map to the private
 * constructor, which copies it. equals and hashCode look only at the title.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.pricedetails;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PriceDetailsFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value; only "navBarTitle" is ever stored here, which is why the
   * getters can cast to String.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Leaves the map empty; the static factories fill it before returning the instance.
   */
  private PriceDetailsFragmentArgs() {
  }

  /**
   * Copies the entries, so later Builder setter calls do not change an instance that was already
   * built.
   */
  @SuppressWarnings("unchecked")
  private PriceDetailsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static PriceDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PriceDetailsFragmentArgs __result = new PriceDetailsFragmentArgs();
    // Sets this class's loader on the bundle before any read, so values still held in parcelled
    // form can be unmarshalled.
    bundle.setClassLoader(PriceDetailsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("navBarTitle")) {
      String navBarTitle;
      navBarTitle = bundle.getString("navBarTitle");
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
  @SuppressWarnings("unchecked")
  public static PriceDetailsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    PriceDetailsFragmentArgs __result = new PriceDetailsFragmentArgs();
    if (savedStateHandle.contains("navBarTitle")) {
      String navBarTitle;
      // get is generic, so a value of another type stored under this key fails here with
      // ClassCastException, not IllegalArgumentException.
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
    return (String) arguments.get("navBarTitle");
  }

  /**
   * Writes the title only when the map has it; every public way of building an instance puts it
   * there.
   */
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
    PriceDetailsFragmentArgs that = (PriceDetailsFragmentArgs) object;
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
    // A title of "a" (hash 97) gives 31 * 1 + 97 = 128; a missing title gives 31.
    result = 31 * result + (getNavBarTitle() != null ? getNavBarTitle().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PriceDetailsFragmentArgs{"
        + "navBarTitle=" + getNavBarTitle()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries, so setters on this Builder leave the original unchanged.
     */
    public Builder(PriceDetailsFragmentArgs original) {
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
    public PriceDetailsFragmentArgs build() {
      // The constructor copies this map, so one Builder can build several independent instances.
      PriceDetailsFragmentArgs result = new PriceDetailsFragmentArgs(arguments);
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
