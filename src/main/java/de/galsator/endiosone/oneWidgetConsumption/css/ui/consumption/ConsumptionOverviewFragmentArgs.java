/*
 * Carries the two arguments of the consumption overview screen, a non-null navBarTitle string and
 * a popBackStack flag, between the Android Navigation component's Bundle or SavedStateHandle form
 * and typed getters. fromBundle and fromSavedStateHandle read and validate both keys and reject a
 * missing key or a null title with IllegalArgumentException. toBundle and toSavedStateHandle write
 * the same keys back. The nested Builder makes or edits an instance. Every path stores values in a
 * private map under the same key strings, so those strings are the contract between writer and
 * reader.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ConsumptionOverviewFragmentArgs implements NavArgs {
  /**
   * Maps argument name to value, either a String or a boxed Boolean. Every public way of building
   * an instance puts both keys, so the getters' casts and unboxing always find a value.
   */
  private final HashMap arguments = new HashMap();

  private ConsumptionOverviewFragmentArgs() {
  }

  /**
   * Used only by Builder.build; putAll copies the entries, so later Builder setters do not change
   * an instance already built.
   */
  private ConsumptionOverviewFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Both keys are required, and navBarTitle is checked first, so a bundle missing both reports
   * navBarTitle. The class loader is set before any read so that values the bundle unparcels
   * resolve against this app's classes.
   */
  @SuppressWarnings("unchecked")
  public static ConsumptionOverviewFragmentArgs fromBundle(Bundle bundle) {
    ConsumptionOverviewFragmentArgs __result = new ConsumptionOverviewFragmentArgs();
    bundle.setClassLoader(ConsumptionOverviewFragmentArgs.class.getClassLoader());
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
    if (bundle.containsKey("popBackStack")) {
      boolean popBackStack;
      // containsKey has already passed, so getBoolean returns the stored flag rather than its
      // false default.
      popBackStack = bundle.getBoolean("popBackStack");
      __result.arguments.put("popBackStack", popBackStack);
    } else {
      throw new IllegalArgumentException("Required argument \"popBackStack\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Applies the same rules as fromBundle to a SavedStateHandle, reading the same key strings in
   * the same order.
   */
  @SuppressWarnings("unchecked")
  public static ConsumptionOverviewFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    ConsumptionOverviewFragmentArgs __result = new ConsumptionOverviewFragmentArgs();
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
      boolean popBackStack;
      // get returns the stored Object, which is unboxed into the primitive here.
      popBackStack = savedStateHandle.get("popBackStack");
      __result.arguments.put("popBackStack", popBackStack);
    } else {
      throw new IllegalArgumentException("Required argument \"popBackStack\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getNavBarTitle() {
    return (String) arguments.get("navBarTitle");
  }

  @SuppressWarnings("unchecked")
  public boolean getPopBackStack() {
    // Unboxes the stored Boolean; the key is always present for instances made by this class's
    // factories or Builder.
    return (boolean) arguments.get("popBackStack");
  }

  /**
   * Writes only the keys present in the map, so fromBundle(args.toBundle()) yields an instance
   * equal to args.
   */
  @SuppressWarnings("unchecked")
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
   * The getClass comparison rejects subclasses, and for each key both presence and value must
   * match.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ConsumptionOverviewFragmentArgs that = (ConsumptionOverviewFragmentArgs) object;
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
   * Follows the same fields as equals; for title hash h and popBackStack true: 31*1+h = 31+h, then
   * 31*(31+h)+1 = 962+31h.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getNavBarTitle() != null ? getNavBarTitle().hashCode() : 0);
    result = 31 * result + (getPopBackStack() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ConsumptionOverviewFragmentArgs{"
        + "navBarTitle=" + getNavBarTitle()
        + ", popBackStack=" + getPopBackStack()
        + "}";
  }

  /**
   * Either copies an existing instance or starts from both required values, so build() never
   * yields a map missing a key; build copies the map, so one Builder can produce several
   * instances.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(ConsumptionOverviewFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(String navBarTitle, boolean popBackStack) {
      if (navBarTitle == null) {
        throw new IllegalArgumentException("Argument \"navBarTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("navBarTitle", navBarTitle);
      this.arguments.put("popBackStack", popBackStack);
    }

    public ConsumptionOverviewFragmentArgs build() {
      ConsumptionOverviewFragmentArgs result = new ConsumptionOverviewFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setNavBarTitle(@NonNull String navBarTitle) {
      // @NonNull is only a hint to tools, so null is rejected here at run time, as in fromBundle.
      if (navBarTitle == null) {
        throw new IllegalArgumentException("Argument \"navBarTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("navBarTitle", navBarTitle);
      return this;
    }

    @NonNull
    public Builder setPopBackStack(boolean popBackStack) {
      this.arguments.put("popBackStack", popBackStack);
      return this;
    }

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
