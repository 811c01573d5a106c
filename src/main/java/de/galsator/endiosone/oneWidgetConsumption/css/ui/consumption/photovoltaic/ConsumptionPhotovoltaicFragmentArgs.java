/*
 * Holds the two arguments of a photovoltaic consumption screen, a non-null title string and a
 * boolean flag, in one map keyed by argument name. Instances come from fromBundle or
 * fromSavedStateHandle, which reject a missing key or a null title, or from the nested Builder.
 * toBundle and toSavedStateHandle write the same keys back out, so what one writes the matching
 * from method reads back unchanged. equals, hashCode and toString all read through the getters.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.photovoltaic;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ConsumptionPhotovoltaicFragmentArgs implements NavArgs {
  /**
   * Untyped map from argument name to value; every reader casts by key, so "navBarTitle" must hold
   * a String and "popBackStack" a Boolean.
   */
  private final HashMap arguments = new HashMap();
  /**
   * Starts empty; only the two from methods use it, and they fill every key or throw before
   * returning.
   */
  @SuppressWarnings("unchecked")
  private ConsumptionPhotovoltaicFragmentArgs() {
  }
  /**
   * Copies the entries into this instance's own map, so later setter calls on a Builder don't
   * reach an object it already built.
   */
  @SuppressWarnings("unchecked")
  private ConsumptionPhotovoltaicFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Reads the arguments in a fixed order and throws IllegalArgumentException at the first one
   * absent, so a bundle lacking both reports the title.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public static ConsumptionPhotovoltaicFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ConsumptionPhotovoltaicFragmentArgs __result = new ConsumptionPhotovoltaicFragmentArgs();
    // Set before any read so the bundle unparcels its contents with this app's class loader.
    bundle.setClassLoader(ConsumptionPhotovoltaicFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("navBarTitle")) {
      String navBarTitle;
      navBarTitle = bundle.getString("navBarTitle");
      // getString also returns null when the key holds a non-String value, so that case throws
      // here too.
      if (navBarTitle == null) {
        throw new IllegalArgumentException("Argument \"navBarTitle\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("navBarTitle", navBarTitle);
    } else {
      throw new IllegalArgumentException("Required argument \"navBarTitle\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("popBackStack")) {
      boolean popBackStack;
      // The key is known present, but getBoolean returns false rather than failing if the stored
      // value isn't a boolean.
      popBackStack = bundle.getBoolean("popBackStack");
      __result.arguments.put("popBackStack", popBackStack);
    } else {
      throw new IllegalArgumentException("Required argument \"popBackStack\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ConsumptionPhotovoltaicFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ConsumptionPhotovoltaicFragmentArgs __result = new ConsumptionPhotovoltaicFragmentArgs();
    if (savedStateHandle.contains("navBarTitle")) {
      String navBarTitle;
      navBarTitle = savedStateHandle.<String>get("navBarTitle");
      if (navBarTitle == null) {
        throw new IllegalArgumentException("Argument \"navBarTitle\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("navBarTitle", navBarTitle);
    } else {
      throw new IllegalArgumentException("Required argument \"navBarTitle\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("popBackStack")) {
      boolean popBackStack;
      // Unboxed on assignment, so a present key holding null throws NullPointerException, not the
      // IllegalArgumentException the title gets.
      popBackStack = savedStateHandle.<Boolean>get("popBackStack");
      __result.arguments.put("popBackStack", popBackStack);
    } else {
      throw new IllegalArgumentException("Required argument \"popBackStack\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Every shown path that creates an instance stores a non-null title, so this cast returns a
   * value.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public String getNavBarTitle() {
    return (String) arguments.get("navBarTitle");
  }

  @SuppressWarnings("unchecked")
  public boolean getPopBackStack() {
    return (boolean) arguments.get("popBackStack");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("navBarTitle")) {
      String navBarTitle = (String) arguments.get("navBarTitle");
      __result.putString("navBarTitle", navBarTitle);
    }
    if (arguments.containsKey("popBackStack")) {
      boolean popBackStack = (boolean) arguments.get("popBackStack");
      __result.putBoolean("popBackStack", popBackStack);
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
    if (arguments.containsKey("popBackStack")) {
      boolean popBackStack = (boolean) arguments.get("popBackStack");
      __result.set("popBackStack", popBackStack);
    }
    return __result;
  }

  /**
   * Equal only when each key is present in both or neither and the values match; the title is
   * compared with a null guard, the flag with !=.
   */
  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ConsumptionPhotovoltaicFragmentArgs that = (ConsumptionPhotovoltaicFragmentArgs) object;
    if (arguments.containsKey("navBarTitle") != that.arguments.containsKey("navBarTitle")) {
      return false;
    }
    if (getNavBarTitle() != null ? !getNavBarTitle().equals(that.getNavBarTitle()) : that.getNavBarTitle() != null) {
      return false;
    }
    if (arguments.containsKey("popBackStack") != that.arguments.containsKey("popBackStack")) {
      return false;
    }
    if (getPopBackStack() != that.getPopBackStack()) {
      return false;
    }
    return true;
  }

  /**
   * Uses the 31 multiplier: title "A" (hash 65) and flag true give 31*1+65 = 96, then 31*96+1 =
   * 2977.
   */
  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getNavBarTitle() != null ? getNavBarTitle().hashCode() : 0);
    result = 31 * result + (getPopBackStack() ? 1 : 0);
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "ConsumptionPhotovoltaicFragmentArgs{"
        + "navBarTitle=" + getNavBarTitle()
        + ", popBackStack=" + getPopBackStack()
        + "}";
  }

  /**
   * Makes an instance from both values or from a copy of an existing one, then lets single values
   * be replaced before build.
   */
  public static final class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();
    /**
     * Copies the original's entries, so setters here leave the original untouched.
     */
    @SuppressWarnings("unchecked")
    public Builder(@NonNull ConsumptionPhotovoltaicFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Checks null at runtime, since the NonNull annotation alone doesn't stop a null caller.
     */
    @SuppressWarnings("unchecked")
    public Builder(@NonNull String navBarTitle, boolean popBackStack) {
      if (navBarTitle == null) {
        throw new IllegalArgumentException("Argument \"navBarTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("navBarTitle", navBarTitle);
      this.arguments.put("popBackStack", popBackStack);
    }

    /**
     * Each call returns a new instance with a copy of the current map, so one builder can produce
     * several differing results.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ConsumptionPhotovoltaicFragmentArgs build() {
      ConsumptionPhotovoltaicFragmentArgs result = new ConsumptionPhotovoltaicFragmentArgs(arguments);
      return result;
    }

    /**
     * Returns this builder for chaining; a null title throws and keeps the earlier value.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ConsumptionPhotovoltaicFragmentArgs.Builder setNavBarTitle(@NonNull String navBarTitle) {
      if (navBarTitle == null) {
        throw new IllegalArgumentException("Argument \"navBarTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("navBarTitle", navBarTitle);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ConsumptionPhotovoltaicFragmentArgs.Builder setPopBackStack(boolean popBackStack) {
      this.arguments.put("popBackStack", popBackStack);
      return this;
    }

    /**
     * Reflects the builder's current values, including setter calls made so far.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getNavBarTitle() {
      return (String) arguments.get("navBarTitle");
    }

    @SuppressWarnings("unchecked")
    public boolean getPopBackStack() {
      return (boolean) arguments.get("popBackStack");
    }
  }
}
