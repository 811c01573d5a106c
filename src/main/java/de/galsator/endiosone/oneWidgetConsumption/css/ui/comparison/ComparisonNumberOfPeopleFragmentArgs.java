/*
 * Carries the single required navTitle argument for the number of people screen. It converts
 * between a Bundle or SavedStateHandle and a typed getter. Both factories throw if "navTitle" is
 * missing or null. The two converters write it back under the same key. A nested Builder collects
 * the value in its own map and copies it into each instance it builds, so built instances stay
 * independent of later Builder changes.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.comparison;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ComparisonNumberOfPeopleFragmentArgs implements NavArgs {
  @SuppressWarnings("unused")
  private final HashMap arguments = new HashMap();

  private ComparisonNumberOfPeopleFragmentArgs() {
  }

  @SuppressWarnings("unused")
  private ComparisonNumberOfPeopleFragmentArgs(@NonNull HashMap argumentsMap) {
    arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unused")
  @NonNull
  public static ComparisonNumberOfPeopleFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ComparisonNumberOfPeopleFragmentArgs __result = new ComparisonNumberOfPeopleFragmentArgs();
    // The class loader is set before reading, the same step used for every Bundle read here.
    bundle.setClassLoader(ComparisonNumberOfPeopleFragmentArgs.class.getClassLoader());
    // A missing key or a null value throws IllegalArgumentException. An instance returned here
    // therefore always has a non-null title.
    if (bundle.containsKey("navTitle")) {
      String navTitle;
      navTitle = bundle.getString("navTitle");
      if (navTitle == null) {
        throw new IllegalArgumentException("Argument \"navTitle\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("navTitle", navTitle);
    } else {
      throw new IllegalArgumentException("Required argument \"navTitle\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unused")
  @NonNull
  public static ComparisonNumberOfPeopleFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ComparisonNumberOfPeopleFragmentArgs __result = new ComparisonNumberOfPeopleFragmentArgs();
    // Applies the same required-and-non-null rule as fromBundle, reading the value straight from
    // the handle.
    if (savedStateHandle.contains("navTitle")) {
      String navTitle;
      navTitle = savedStateHandle.get("navTitle");
      if (navTitle == null) {
        throw new IllegalArgumentException("Argument \"navTitle\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("navTitle", navTitle);
    } else {
      throw new IllegalArgumentException("Required argument \"navTitle\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unused")
  @NonNull
  public String getNavTitle() {
    return (String) arguments.get("navTitle");
  }

  @SuppressWarnings("unused")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The key check means an empty map yields an empty Bundle, not one holding a null title.
    if (arguments.containsKey("navTitle")) {
      String navTitle = (String) arguments.get("navTitle");
      __result.putString("navTitle", navTitle);
    }
    return __result;
  }

  @SuppressWarnings("unused")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("navTitle")) {
      String navTitle = (String) arguments.get("navTitle");
      __result.set("navTitle", navTitle);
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
    ComparisonNumberOfPeopleFragmentArgs that = (ComparisonNumberOfPeopleFragmentArgs) object;
    // Instances are equal only when they agree on whether the key is present and on the title
    // text. Two null titles count as equal.
    if (arguments.containsKey("navTitle") != that.arguments.containsKey("navTitle")) {
      return false;
    }
    if (getNavTitle() != null ? !getNavTitle().equals(that.getNavTitle()) : that.getNavTitle() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starting at 1 with the usual 31 multiplier, a title "A" hashes to 31 + "A".hashCode(), which
    // equals 31 + 65 = 96. A null title gives 31.
    result = 31 * result + (getNavTitle() != null ? getNavTitle().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ComparisonNumberOfPeopleFragmentArgs{"
        + "navTitle=" + getNavTitle()
        + "}";
  }

  @SuppressWarnings("unused")
  public static final class Builder {
    @SuppressWarnings("unused")
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull ComparisonNumberOfPeopleFragmentArgs original) {
      // Copies the original's entries so the setters can change this Builder without affecting
      // that instance.
      arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unused")
    public Builder(@NonNull String navTitle) {
      // Rejects null explicitly, because the @NonNull annotation is not checked at runtime.
      if (navTitle == null) {
        throw new IllegalArgumentException("Argument \"navTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("navTitle", navTitle);
    }

    @NonNull
    public ComparisonNumberOfPeopleFragmentArgs build() {
      // Every build creates a new instance with its own copy of the map, so one Builder can
      // produce several instances.
      ComparisonNumberOfPeopleFragmentArgs result = new ComparisonNumberOfPeopleFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unused")
    @NonNull
    public Builder setNavTitle(@NonNull String navTitle) {
      if (navTitle == null) {
        throw new IllegalArgumentException("Argument \"navTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("navTitle", navTitle);
      return this;
    }

    @SuppressWarnings({"unused","GrazieInspection"})
    @NonNull
    public String getNavTitle() {
      return (String) arguments.get("navTitle");
    }
  }
}
