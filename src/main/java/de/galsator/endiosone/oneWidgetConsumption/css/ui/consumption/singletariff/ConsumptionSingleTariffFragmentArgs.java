/*
 * Holds three arguments of a single-tariff consumption screen: a non-null title string and two
 * boolean flags, all in one map keyed by argument name. fromBundle and fromSavedStateHandle read
 * them in the order title, fromPatchCall, popBackStack and throw IllegalArgumentException on the
 * first missing one or on a null title. The Builder takes all three up front or copies an existing
 * instance, and build hands out a separate copy. toBundle and toSavedStateHandle write the same
 * keys back, so each writer pairs with its matching reader.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.singletariff;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ConsumptionSingleTariffFragmentArgs implements NavArgs {
  /**
   * Untyped map from argument name to value; readers cast "navBarTitle" to String and both flags
   * to Boolean, so a different type under these keys fails at the cast.
   */
  private final HashMap arguments = new HashMap();
  /**
   * Starts empty; only the from methods use it, and they fill all three keys or throw before
   * returning.
   */
  @SuppressWarnings("unchecked")
  private ConsumptionSingleTariffFragmentArgs() {
  }
  /**
   * Copies the entries into this instance's own map, so builder changes made after build don't
   * show up here.
   */
  @SuppressWarnings("unchecked")
  private ConsumptionSingleTariffFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * A bundle missing several arguments reports only the first in read order, for example the title
   * before either flag.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public static ConsumptionSingleTariffFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ConsumptionSingleTariffFragmentArgs __result = new ConsumptionSingleTariffFragmentArgs();
    // Set before any read so the bundle's contents are unparcelled with this app's class loader.
    bundle.setClassLoader(ConsumptionSingleTariffFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("navBarTitle")) {
      String navBarTitle;
      navBarTitle = bundle.getString("navBarTitle");
      // getString returns null for a non-String value too, so a wrongly typed title also ends
      // here.
      if (navBarTitle == null) {
        throw new IllegalArgumentException("Argument \"navBarTitle\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("navBarTitle", navBarTitle);
    } else {
      throw new IllegalArgumentException("Required argument \"navBarTitle\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("fromPatchCall")) {
      boolean fromPatchCall;
      // getBoolean returns false instead of failing when the key holds a non-boolean, so a wrong
      // type silently reads as false.
      fromPatchCall = bundle.getBoolean("fromPatchCall");
      __result.arguments.put("fromPatchCall", fromPatchCall);
    } else {
      throw new IllegalArgumentException("Required argument \"fromPatchCall\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("popBackStack")) {
      boolean popBackStack;
      popBackStack = bundle.getBoolean("popBackStack");
      __result.arguments.put("popBackStack", popBackStack);
    } else {
      throw new IllegalArgumentException("Required argument \"popBackStack\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Same order and messages as fromBundle, without the class loader step.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public static ConsumptionSingleTariffFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ConsumptionSingleTariffFragmentArgs __result = new ConsumptionSingleTariffFragmentArgs();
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
    if (savedStateHandle.contains("fromPatchCall")) {
      boolean fromPatchCall;
      // Unboxed on assignment: a present key mapped to null throws NullPointerException rather
      // than IllegalArgumentException.
      fromPatchCall = savedStateHandle.<Boolean>get("fromPatchCall");
      __result.arguments.put("fromPatchCall", fromPatchCall);
    } else {
      throw new IllegalArgumentException("Required argument \"fromPatchCall\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("popBackStack")) {
      boolean popBackStack;
      popBackStack = savedStateHandle.<Boolean>get("popBackStack");
      __result.arguments.put("popBackStack", popBackStack);
    } else {
      throw new IllegalArgumentException("Required argument \"popBackStack\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getNavBarTitle() {
    return (String) arguments.get("navBarTitle");
  }

  /**
   * Unboxing cast; all shown ways of creating an instance store both flags, so the value is
   * present.
   */
  @SuppressWarnings("unchecked")
  public boolean getFromPatchCall() {
    return (boolean) arguments.get("fromPatchCall");
  }

  @SuppressWarnings("unchecked")
  public boolean getPopBackStack() {
    return (boolean) arguments.get("popBackStack");
  }

  /**
   * Writes each present argument under the same key with the matching typed put, giving a bundle
   * fromBundle accepts.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("navBarTitle")) {
      String navBarTitle = (String) arguments.get("navBarTitle");
      __result.putString("navBarTitle", navBarTitle);
    }
    if (arguments.containsKey("fromPatchCall")) {
      boolean fromPatchCall = (boolean) arguments.get("fromPatchCall");
      __result.putBoolean("fromPatchCall", fromPatchCall);
    }
    if (arguments.containsKey("popBackStack")) {
      boolean popBackStack = (boolean) arguments.get("popBackStack");
      __result.putBoolean("popBackStack", popBackStack);
    }
    return __result;
  }

  /**
   * Stores the same three keys into a new SavedStateHandle, the form fromSavedStateHandle reads.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("navBarTitle")) {
      String navBarTitle = (String) arguments.get("navBarTitle");
      __result.set("navBarTitle", navBarTitle);
    }
    if (arguments.containsKey("fromPatchCall")) {
      boolean fromPatchCall = (boolean) arguments.get("fromPatchCall");
      __result.set("fromPatchCall", fromPatchCall);
    }
    if (arguments.containsKey("popBackStack")) {
      boolean popBackStack = (boolean) arguments.get("popBackStack");
      __result.set("popBackStack", popBackStack);
    }
    return __result;
  }

  /**
   * Equal only if each key's presence and value match in both objects; the flags are compared in
   * the same order they are read.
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
    ConsumptionSingleTariffFragmentArgs that = (ConsumptionSingleTariffFragmentArgs) object;
    if (arguments.containsKey("navBarTitle") != that.arguments.containsKey("navBarTitle")) {
      return false;
    }
    if (getNavBarTitle() != null ? !getNavBarTitle().equals(that.getNavBarTitle()) : that.getNavBarTitle() != null) {
      return false;
    }
    if (arguments.containsKey("fromPatchCall") != that.arguments.containsKey("fromPatchCall")) {
      return false;
    }
    if (getFromPatchCall() != that.getFromPatchCall()) {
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
   * Folds the fields with 31: title "A" (hash 65), fromPatchCall true, popBackStack false gives
   * 31+65 = 96, then 96*31+1 = 2977, then 2977*31+0 = 92287. Swapping the two flags changes the
   * result, since each is multiplied a different number of times.
   */
  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getNavBarTitle() != null ? getNavBarTitle().hashCode() : 0);
    result = 31 * result + (getFromPatchCall() ? 1 : 0);
    result = 31 * result + (getPopBackStack() ? 1 : 0);
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "ConsumptionSingleTariffFragmentArgs{"
        + "navBarTitle=" + getNavBarTitle()
        + ", fromPatchCall=" + getFromPatchCall()
        + ", popBackStack=" + getPopBackStack()
        + "}";
  }

  /**
   * Creates instances from all three values or from an existing instance, with setters to replace
   * single values before build.
   */
  public static final class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();
    /**
     * Copies the original's entries, so later setter calls leave the original unchanged.
     */
    @SuppressWarnings("unchecked")
    public Builder(@NonNull ConsumptionSingleTariffFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Only the title needs a null check; the flags are primitives and are boxed into the map.
     */
    @SuppressWarnings("unchecked")
    public Builder(@NonNull String navBarTitle, boolean fromPatchCall, boolean popBackStack) {
      if (navBarTitle == null) {
        throw new IllegalArgumentException("Argument \"navBarTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("navBarTitle", navBarTitle);
      this.arguments.put("fromPatchCall", fromPatchCall);
      this.arguments.put("popBackStack", popBackStack);
    }

    /**
     * Every call returns a new instance with a copy of the current map, so the builder can be
     * reused after it.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ConsumptionSingleTariffFragmentArgs build() {
      ConsumptionSingleTariffFragmentArgs result = new ConsumptionSingleTariffFragmentArgs(arguments);
      return result;
    }

    /**
     * Returns this builder for chaining; a null title throws and the earlier title stays.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ConsumptionSingleTariffFragmentArgs.Builder setNavBarTitle(@NonNull String navBarTitle) {
      if (navBarTitle == null) {
        throw new IllegalArgumentException("Argument \"navBarTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("navBarTitle", navBarTitle);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ConsumptionSingleTariffFragmentArgs.Builder setFromPatchCall(boolean fromPatchCall) {
      this.arguments.put("fromPatchCall", fromPatchCall);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ConsumptionSingleTariffFragmentArgs.Builder setPopBackStack(boolean popBackStack) {
      this.arguments.put("popBackStack", popBackStack);
      return this;
    }

    /**
     * Return the builder's current values, including any setter changes.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getNavBarTitle() {
      return (String) arguments.get("navBarTitle");
    }

    @SuppressWarnings("unchecked")
    public boolean getFromPatchCall() {
      return (boolean) arguments.get("fromPatchCall");
    }

    @SuppressWarnings("unchecked")
    public boolean getPopBackStack() {
      return (boolean) arguments.get("popBackStack");
    }
  }
}
