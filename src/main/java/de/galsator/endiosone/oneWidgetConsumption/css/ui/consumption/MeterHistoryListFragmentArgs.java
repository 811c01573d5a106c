/*
 * Holds the one required navBarTitle argument for a screen in a raw map keyed by the argument
 * name. fromBundle and fromSavedStateHandle reject a missing or null title. Builder checks the
 * title before storing it. toBundle and toSavedStateHandle write the same key back out, so a round
 * trip keeps the value. equals, hashCode and toString all read through getNavBarTitle, so the map
 * is the only state an instance has.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings("unchecked")
public class MeterHistoryListFragmentArgs implements NavArgs {
  /**
   * Maps argument name to value, and only the navBarTitle key is ever used. The class has no
   * setter, so the map stays fixed once a factory or build has filled it.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private MeterHistoryListFragmentArgs() {
  }

  /**
   * Copies the builder's map rather than sharing it, so later setNavBarTitle calls on the same
   * Builder cannot alter an instance that was already built.
   */
  private MeterHistoryListFragmentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static MeterHistoryListFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MeterHistoryListFragmentArgs __result = new MeterHistoryListFragmentArgs();
    // Set before any read so the bundle unmarshals its contents with this app's class loader.
    bundle.setClassLoader(MeterHistoryListFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("navBarTitle")) {
      String navBarTitle;
      navBarTitle = bundle.getString("navBarTitle");
      // getString gives null both for an explicit null and for a value that is not a String, so
      // either case stops here with an exception instead of storing null.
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
  public static MeterHistoryListFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    MeterHistoryListFragmentArgs __result = new MeterHistoryListFragmentArgs();
    if (savedStateHandle.contains("navBarTitle")) {
      String navBarTitle;
      // get is unchecked, so a stored value of another type fails with ClassCastException at this
      // assignment before the null check is reached.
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
    // Null only for an instance whose map lacks the key; every public path that creates one stores
    // a non-null title.
    return (String) arguments.get("navBarTitle");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The key check keeps an absent title from being written out as an explicit null entry.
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
    MeterHistoryListFragmentArgs that = (MeterHistoryListFragmentArgs) object;
    if (arguments.containsKey("navBarTitle") != that.arguments.containsKey("navBarTitle")) {
      return false;
    }
    // After the presence check above, the titles are compared by value, and a null on both sides
    // counts as equal.
    if (getNavBarTitle() != null ? !getNavBarTitle().equals(that.getNavBarTitle()) : that.getNavBarTitle() != null) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // Folds the title's hash into a seed of 1, so the same title always gives the same hash; for
    // the title "A" (hash 65) the result is 31 * 1 + 65 = 96.
    result = 31 * result + (getNavBarTitle() != null ? getNavBarTitle().hashCode() : 0);
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "MeterHistoryListFragmentArgs{"
        + "navBarTitle=" + getNavBarTitle()
        + "}";
  }

  @SuppressWarnings("unchecked")
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull MeterHistoryListFragmentArgs original) {
      // Copies the entries, so later setter calls on this builder leave original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String navBarTitle) {
      // The annotation alone does not stop a Java caller from passing null, so the check is made
      // here at run time.
      if (navBarTitle == null) {
        throw new IllegalArgumentException("Argument \"navBarTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("navBarTitle", navBarTitle);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MeterHistoryListFragmentArgs build() {
      MeterHistoryListFragmentArgs result = new MeterHistoryListFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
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
