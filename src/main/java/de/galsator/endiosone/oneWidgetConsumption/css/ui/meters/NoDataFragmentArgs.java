/*
 * Holds the no-data screen's navigation arguments, a non-null title and a popBackStack flag, in a
 * map keyed by argument name. fromBundle and fromSavedStateHandle rebuild the arguments and reject
 * missing or null values with IllegalArgumentException. toBundle and toSavedStateHandle write the
 * same keys back. The nested Builder stages values in its own map, and build copies that map into
 * a new instance.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.meters;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class NoDataFragmentArgs implements NavArgs {
  /**
   * Boxed values keyed by argument name. Every instance made through the public paths has both
   * keys, which the unboxing in getPopBackStack depends on.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Left empty on purpose, because the from* factories fill both keys right after creating the
   * object.
   */
  private NoDataFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private NoDataFragmentArgs(HashMap argumentsMap) {
    // Copying keeps the built object independent of further Builder setter calls.
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Reads the Bundle that MetersOverviewFragmentDirections builds for the no-data action. Both
   * keys must be present, and the title must read back as a non-null String.
   */
  @SuppressWarnings("unchecked")
  public static NoDataFragmentArgs fromBundle(Bundle bundle) {
    NoDataFragmentArgs __result = new NoDataFragmentArgs();
    // Set before reading so that any unparcelling during the reads uses this class's loader.
    bundle.setClassLoader(NoDataFragmentArgs.class.getClassLoader());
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
    // A present key with a value that is not a boolean reads as false rather than failing.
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
   * Same checks as fromBundle, applied to a SavedStateHandle, which restores these arguments
   * without a Bundle.
   */
  @SuppressWarnings("unchecked")
  public static NoDataFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    NoDataFragmentArgs __result = new NoDataFragmentArgs();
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
      // Unboxes the stored Boolean before it goes into the map.
      popBackStack = (boolean) savedStateHandle.get("popBackStack");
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
    return (boolean) arguments.get("popBackStack");
  }

  /**
   * Output is accepted by fromBundle, which makes save and restore symmetric.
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

  /**
   * Fills a new handle with the same keys, so fromSavedStateHandle can rebuild an equal object
   * from it.
   */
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
   * Matches key presence and values for both arguments. Instances of other classes are never
   * equal, even when they hold the same values.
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
    NoDataFragmentArgs that = (NoDataFragmentArgs) object;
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
   * For title "A" (hash 65) and popBackStack false: 31*1+65 = 96, then 31*96+0 = 2976.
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
    return "NoDataFragmentArgs{"
        + "navBarTitle=" + getNavBarTitle()
        + ", popBackStack=" + getPopBackStack()
        + "}";
  }

  /**
   * Stages changes before building. The one-argument constructor copies an existing instance, and
   * the two-argument form starts from fresh values.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(NoDataFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * A null title throws IllegalArgumentException here, so build never produces an instance
     * without a title.
     */
    @SuppressWarnings("unchecked")
    public Builder(String navBarTitle, boolean popBackStack) {
      if (navBarTitle == null) {
        throw new IllegalArgumentException("Argument \"navBarTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("navBarTitle", navBarTitle);
      this.arguments.put("popBackStack", popBackStack);
    }

    /**
     * Each call snapshots the current map, so one Builder can produce several independent
     * instances.
     */
    @NonNull
    public NoDataFragmentArgs build() {
      NoDataFragmentArgs result = new NoDataFragmentArgs(arguments);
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

    /**
     * Returns this Builder for chaining, and the new value applies only to instances built
     * afterwards.
     */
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

    /**
     * Unboxes the staged flag. Both constructors store it, so the key is present.
     */
    @SuppressWarnings("unchecked")
    public boolean getPopBackStack() {
      return (boolean) arguments.get("popBackStack");
    }
  }
}
