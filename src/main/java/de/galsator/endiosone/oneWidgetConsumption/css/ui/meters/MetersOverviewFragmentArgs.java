/*
 * Holds the two navigation arguments for the meters overview screen, a non-null title string and a
 * popBackStack flag, in one map keyed by argument name. Instances come from fromBundle,
 * fromSavedStateHandle or the nested Builder, and each of these either fills both keys or throws
 * IllegalArgumentException. toBundle and toSavedStateHandle write the same keys back out, so a
 * round trip through either form gives an equal object. equals, hashCode and toString read through
 * the public getters, so they see the same values a caller sees.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.meters;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MetersOverviewFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to boxed value. getPopBackStack unboxes without a null check, so it
   * relies on every public way of building an instance storing both keys.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the two from* factories, which fill both keys before returning the object.
   */
  private MetersOverviewFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private MetersOverviewFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later calls on the Builder that passed this map do not change an
    // object already built.
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Both keys are required and neither has a default. A missing key, or a navBarTitle that reads
   * back as null, throws IllegalArgumentException instead of returning a partly filled object.
   */
  @SuppressWarnings("unchecked")
  public static MetersOverviewFragmentArgs fromBundle(Bundle bundle) {
    MetersOverviewFragmentArgs __result = new MetersOverviewFragmentArgs();
    // Set before any read, so that any unparcelling done during the reads below uses this class's
    // loader.
    bundle.setClassLoader(MetersOverviewFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("navBarTitle")) {
      String navBarTitle;
      navBarTitle = bundle.getString("navBarTitle");
      // getString also returns null when the key holds a value that is not a String, so a present
      // but mistyped title is rejected here as well.
      if (navBarTitle == null) {
        throw new IllegalArgumentException("Argument \"navBarTitle\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("navBarTitle", navBarTitle);
    } else {
      throw new IllegalArgumentException("Required argument \"navBarTitle\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("popBackStack")) {
      boolean popBackStack;
      // getBoolean falls back to false when the stored value is not a boolean, so only a missing
      // key is rejected for this argument.
      popBackStack = bundle.getBoolean("popBackStack");
      __result.arguments.put("popBackStack", popBackStack);
    } else {
      throw new IllegalArgumentException("Required argument \"popBackStack\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Same required-key and non-null rules as fromBundle, read from a SavedStateHandle. No class
   * loader step is needed because the handle stores plain objects.
   */
  @SuppressWarnings("unchecked")
  public static MetersOverviewFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    MetersOverviewFragmentArgs __result = new MetersOverviewFragmentArgs();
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
      // The cast unboxes the stored Boolean into the primitive that is kept in the map.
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
   * Writes only keys present in the map. Because every instance holds both,
   * fromBundle(args.toBundle()) rebuilds an equal object.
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
   * Mirror of toBundle for a new SavedStateHandle, and it is read back by fromSavedStateHandle.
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
   * Two instances are equal when they agree on which keys are present and on each value. The title
   * is compared with a null-safe equals.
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
    MetersOverviewFragmentArgs that = (MetersOverviewFragmentArgs) object;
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
   * Uses the usual 31-multiplier fold. For title "A" (hash 65) and popBackStack true: 31*1+65 =
   * 96, then 31*96+1 = 2977.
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
    return "MetersOverviewFragmentArgs{"
        + "navBarTitle=" + getNavBarTitle()
        + ", popBackStack=" + getPopBackStack()
        + "}";
  }

  /**
   * Mutable staging map for making or changing arguments. build snapshots the map, so one Builder
   * can produce several independent instances.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of an existing instance's entries, so setter calls here leave that
     * original unchanged.
     */
    public Builder(MetersOverviewFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(String navBarTitle, boolean popBackStack) {
      if (navBarTitle == null) {
        throw new IllegalArgumentException("Argument \"navBarTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("navBarTitle", navBarTitle);
      this.arguments.put("popBackStack", popBackStack);
    }

    @NonNull
    public MetersOverviewFragmentArgs build() {
      MetersOverviewFragmentArgs result = new MetersOverviewFragmentArgs(arguments);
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
     * Unboxes the stored flag. Both Builder constructors put this key, so it is present.
     */
    @SuppressWarnings("unchecked")
    public boolean getPopBackStack() {
      return (boolean) arguments.get("popBackStack");
    }
  }
}
