/*
 * Holds the one required navigation argument of the combined consumption screen, a navBarTitle
 * string, in a raw map keyed by the argument name. fromBundle and fromSavedStateHandle fill that
 * map and throw IllegalArgumentException if the title is missing or null, so every instance they
 * return holds it. toBundle and toSavedStateHandle write it back under the same key, and the
 * nested Builder builds instances from a copy of its own map.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ConsumptionCombinedFragmentArgs implements NavArgs {
  @SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the static readers, which fill the empty map before returning.
   */
  private ConsumptionCombinedFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ConsumptionCombinedFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's entries, so later builder changes do not reach the built instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ConsumptionCombinedFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ConsumptionCombinedFragmentArgs __result = new ConsumptionCombinedFragmentArgs();
    // The class loader is set before any value is read; the only value read here is a String.
    bundle.setClassLoader(ConsumptionCombinedFragmentArgs.class.getClassLoader());
    // Both a missing key and a key present with a null value end in IllegalArgumentException, so
    // no instance is returned without a title.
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
  public static ConsumptionCombinedFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ConsumptionCombinedFragmentArgs __result = new ConsumptionCombinedFragmentArgs();
    // Same rule as fromBundle, but the value is read straight from the handle with no class loader
    // step.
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

  /**
   * Never null for instances made by the readers or the Builder, since all of them store the
   * title.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public String getNavBarTitle() {
    return (String) arguments.get("navBarTitle");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Copies the title only if the key is present; every instance holds it, so the result is
    // always accepted by fromBundle.
    if (arguments.containsKey("navBarTitle")) {
      String navBarTitle = (String) arguments.get("navBarTitle");
      __result.putString("navBarTitle", navBarTitle);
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
    ConsumptionCombinedFragmentArgs that = (ConsumptionCombinedFragmentArgs) object;
    // Key presence is compared before the values, so an instance lacking the key differs from one
    // holding it.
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
    // The result is 31 * 1 plus the title hash; for title "A" (hash 65) that gives 96, and a null
    // title gives 31.
    result = 31 * result + (getNavBarTitle() != null ? getNavBarTitle().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ConsumptionCombinedFragmentArgs{"
        + "navBarTitle=" + getNavBarTitle()
        + "}";
  }

  /**
   * Mutable companion for building an instance by hand, either from a title or from an existing
   * instance.
   */
  @SuppressWarnings("unused")
  public static final class Builder {
    @SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ConsumptionCombinedFragmentArgs original) {
      // Copies the given instance's entries, so setNavBarTitle changes only this builder.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String navBarTitle) {
      // The annotation is not enforced at run time, so a null title is rejected here explicitly.
      if (navBarTitle == null) {
        throw new IllegalArgumentException("Argument \"navBarTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("navBarTitle", navBarTitle);
    }

    @NonNull
    public ConsumptionCombinedFragmentArgs build() {
      // The private constructor copies this map, so the returned instance is a snapshot of the
      // builder.
      ConsumptionCombinedFragmentArgs result = new ConsumptionCombinedFragmentArgs(arguments);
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
    public String getNavBarTitle() {
      return (String) arguments.get("navBarTitle");
    }
  }
}
