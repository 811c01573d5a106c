/*
 * Holds the two required navigation arguments of the day-and-night consumption screen, a
 * navBarTitle string and a popBackStack flag, in a raw map keyed by the argument names. fromBundle
 * and fromSavedStateHandle fill that map and throw IllegalArgumentException if either key is
 * absent or the title is null. toBundle and toSavedStateHandle write both keys back under the same
 * names. The nested Builder builds instances from a copy of its own map, so later builder changes
 * leave built instances alone.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ConsumptionDayAndNightFragmentArgs implements NavArgs {
  @SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the static readers, which fill both keys before returning.
   */
  private ConsumptionDayAndNightFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ConsumptionDayAndNightFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ConsumptionDayAndNightFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ConsumptionDayAndNightFragmentArgs __result = new ConsumptionDayAndNightFragmentArgs();
    // The class loader is set before any read; the values read here are a String and a boolean.
    bundle.setClassLoader(ConsumptionDayAndNightFragmentArgs.class.getClassLoader());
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
    // popBackStack has no default either, so a bundle lacking it is rejected even though
    // getBoolean would otherwise return false.
    if (bundle.containsKey("popBackStack")) {
      boolean popBackStack;
      popBackStack = bundle.getBoolean("popBackStack");
      __result.arguments.put("popBackStack", popBackStack);
    } else {
      throw new IllegalArgumentException("Required argument \"popBackStack\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ConsumptionDayAndNightFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ConsumptionDayAndNightFragmentArgs __result = new ConsumptionDayAndNightFragmentArgs();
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
    if (savedStateHandle.contains("popBackStack")) {
      // Assigning the result to a primitive unboxes the stored Boolean, so a key stored with a
      // null value ends in NullPointerException here rather than in the IllegalArgumentException
      // used for the title.
      boolean popBackStack;
      //noinspection ConstantConditions
      popBackStack = savedStateHandle.get("popBackStack");
      __result.arguments.put("popBackStack", popBackStack);
    } else {
      throw new IllegalArgumentException("Required argument \"popBackStack\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public String getNavBarTitle() {
    return (String) arguments.get("navBarTitle");
  }

  /**
   * The unboxing cast relies on the key being present, which every reader and Builder path
   * ensures.
   */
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
      // Copies the flag only if present; every instance holds it, so fromBundle accepts the
      // result.
      boolean popBackStack = (boolean) arguments.get("popBackStack");
      __result.putBoolean("popBackStack", popBackStack);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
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

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ConsumptionDayAndNightFragmentArgs that = (ConsumptionDayAndNightFragmentArgs) object;
    // Key presence is compared before each value, so an instance lacking a key is never equal to
    // one holding it.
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

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getNavBarTitle() != null ? getNavBarTitle().hashCode() : 0);
    // The title is folded first, then the flag as 1 or 0: for title "A" (hash 65) and true, 31 *
    // (31 + 65) + 1 = 2977.
    result = 31 * result + (getPopBackStack() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ConsumptionDayAndNightFragmentArgs{"
        + "navBarTitle=" + getNavBarTitle()
        + ", popBackStack=" + getPopBackStack()
        + "}";
  }

  /**
   * Mutable companion for building an instance by hand, either from both values or from an
   * existing instance.
   */
  @SuppressWarnings("unused")
  public static final class Builder {
    @SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ConsumptionDayAndNightFragmentArgs original) {
      // Copies the given instance's entries, so the setters change only this builder.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String navBarTitle, boolean popBackStack) {
      // The title annotation is not enforced at run time, so a null title is rejected here; the
      // primitive flag needs no check.
      if (navBarTitle == null) {
        throw new IllegalArgumentException("Argument \"navBarTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("navBarTitle", navBarTitle);
      this.arguments.put("popBackStack", popBackStack);
    }

    @NonNull
    public ConsumptionDayAndNightFragmentArgs build() {
      // The private constructor copies this map, so the returned instance is a snapshot of the
      // builder.
      ConsumptionDayAndNightFragmentArgs result = new ConsumptionDayAndNightFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setNavBarTitle(@NonNull String navBarTitle) {
      if (navBarTitle == null) {
        throw new IllegalArgumentException("Argument \"navBarTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("navBarTitle", navBarTitle);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setPopBackStack(boolean popBackStack) {
      // Overwrites the stored flag; the value is boxed into the raw map and unboxed again by the
      // getters.
      this.arguments.put("popBackStack", popBackStack);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getNavBarTitle() {
      return (String) arguments.get("navBarTitle");
    }

    @SuppressWarnings("unchecked")
    public boolean getPopBackStack() {
      return (boolean) arguments.get("popBackStack");
    }
  }
}
