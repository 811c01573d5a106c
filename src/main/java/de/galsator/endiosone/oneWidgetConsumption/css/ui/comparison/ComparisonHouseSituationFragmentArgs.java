/*
 * Carries two required navigation arguments, a String navTitle and a ComparisonModel, between a
 * Bundle or SavedStateHandle and typed getters. The fromBundle and fromSavedStateHandle factories
 * read both keys and throw if either is missing or null. toBundle and toSavedStateHandle write
 * them back under the same keys. All paths share one string-keyed map, so the key names must match
 * everywhere. The nested Builder collects values in its own map and copies it into each new
 * instance.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.comparison;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import de.galsator.endiosone.oneWidgetConsumption.css.ui.comparison.model.ComparisonModel;

import java.io.Serializable;
import java.util.HashMap;

public class ComparisonHouseSituationFragmentArgs implements NavArgs {
  @SuppressWarnings("unused")
  private final HashMap arguments = new HashMap();

  private ComparisonHouseSituationFragmentArgs() {
  }

  @SuppressWarnings("unused")
  private ComparisonHouseSituationFragmentArgs(@NonNull HashMap argumentsMap) {
    // putAll copies the Builder's entries, so later setter calls on that Builder do not change an
    // instance that was already built.
    arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unused")
  @NonNull
  public static ComparisonHouseSituationFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ComparisonHouseSituationFragmentArgs __result = new ComparisonHouseSituationFragmentArgs();
    // The class loader is set before any read so the bundle can recreate the ComparisonModel
    // object from its stored form.
    bundle.setClassLoader(ComparisonHouseSituationFragmentArgs.class.getClassLoader());
    // A missing key and a null value each throw IllegalArgumentException. An instance returned
    // from here therefore always holds both arguments, non-null.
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
    if (bundle.containsKey("comparisonModel")) {
      ComparisonModel comparisonModel;
      // This test depends only on the ComparisonModel class, not on the stored value. If the class
      // implements neither Parcelable nor Serializable, every call fails here even when the key is
      // present.
      if (Parcelable.class.isAssignableFrom(ComparisonModel.class) || Serializable.class.isAssignableFrom(ComparisonModel.class)) {
        comparisonModel = (ComparisonModel) bundle.get("comparisonModel");
      } else {
        throw new UnsupportedOperationException(ComparisonModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (comparisonModel == null) {
        throw new IllegalArgumentException("Argument \"comparisonModel\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("comparisonModel", comparisonModel);
    } else {
      throw new IllegalArgumentException("Required argument \"comparisonModel\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unused")
  @NonNull
  public static ComparisonHouseSituationFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ComparisonHouseSituationFragmentArgs __result = new ComparisonHouseSituationFragmentArgs();
    // Applies the same required-and-non-null rules as fromBundle. It reads values straight from
    // the handle, with no class-loader step and no type check.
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
    if (savedStateHandle.contains("comparisonModel")) {
      ComparisonModel comparisonModel;
      comparisonModel = savedStateHandle.get("comparisonModel");
      if (comparisonModel == null) {
        throw new IllegalArgumentException("Argument \"comparisonModel\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("comparisonModel", comparisonModel);
    } else {
      throw new IllegalArgumentException("Required argument \"comparisonModel\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unused")
  @NonNull
  public String getNavTitle() {
    // Unchecked cast of the map entry. Instances made through the factories or the Builder always
    // store a String here.
    return (String) arguments.get("navTitle");
  }

  @SuppressWarnings("unused")
  @NonNull
  public ComparisonModel getComparisonModel() {
    return (ComparisonModel) arguments.get("comparisonModel");
  }

  @SuppressWarnings("unused")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("navTitle")) {
      String navTitle = (String) arguments.get("navTitle");
      __result.putString("navTitle", navTitle);
    }
    if (arguments.containsKey("comparisonModel")) {
      ComparisonModel comparisonModel = (ComparisonModel) arguments.get("comparisonModel");
      // Parcelable takes precedence when the class implements it. The null test sends a null value
      // into putParcelable as well, which stores a null entry instead of reaching the Serializable
      // branch or throwing.
      if (Parcelable.class.isAssignableFrom(ComparisonModel.class) || comparisonModel == null) {
        __result.putParcelable("comparisonModel", Parcelable.class.cast(comparisonModel));
      } else if (Serializable.class.isAssignableFrom(ComparisonModel.class)) {
        __result.putSerializable("comparisonModel", Serializable.class.cast(comparisonModel));
      } else {
        throw new UnsupportedOperationException(ComparisonModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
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
    if (arguments.containsKey("comparisonModel")) {
      ComparisonModel comparisonModel = (ComparisonModel) arguments.get("comparisonModel");
      // Uses the same branch order as toBundle, so a value stored here has the same Parcelable or
      // Serializable type it would have in a Bundle.
      if (Parcelable.class.isAssignableFrom(ComparisonModel.class) || comparisonModel == null) {
        __result.set("comparisonModel", Parcelable.class.cast(comparisonModel));
      } else if (Serializable.class.isAssignableFrom(ComparisonModel.class)) {
        __result.set("comparisonModel", Serializable.class.cast(comparisonModel));
      } else {
        throw new UnsupportedOperationException(ComparisonModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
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
    ComparisonHouseSituationFragmentArgs that = (ComparisonHouseSituationFragmentArgs) object;
    // Two instances are equal only when they agree on which keys are present and on each value.
    // Values are compared with equals, and two nulls count as equal.
    if (arguments.containsKey("navTitle") != that.arguments.containsKey("navTitle")) {
      return false;
    }
    if (getNavTitle() != null ? !getNavTitle().equals(that.getNavTitle()) : that.getNavTitle() != null) {
      return false;
    }
    if (arguments.containsKey("comparisonModel") != that.arguments.containsKey("comparisonModel")) {
      return false;
    }
    if (getComparisonModel() != null ? !getComparisonModel().equals(that.getComparisonModel()) : that.getComparisonModel() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Hashes the same two values that equals compares, starting at 1 with the usual 31 multiplier,
    // so equal instances get equal hash codes. A null value contributes 0.
    result = 31 * result + (getNavTitle() != null ? getNavTitle().hashCode() : 0);
    result = 31 * result + (getComparisonModel() != null ? getComparisonModel().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ComparisonHouseSituationFragmentArgs{"
        + "navTitle=" + getNavTitle()
        + ", comparisonModel=" + getComparisonModel()
        + "}";
  }

  @SuppressWarnings("unused")
  public static final class Builder {
    @SuppressWarnings("unused")
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull ComparisonHouseSituationFragmentArgs original) {
      // Copies an existing instance's entries so it can be modified through the setters without
      // touching the original.
      arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unused")
    public Builder(@NonNull String navTitle, @NonNull ComparisonModel comparisonModel) {
      // Each value is checked before it is stored, so a Builder made this way never holds a null
      // argument.
      if (navTitle == null) {
        throw new IllegalArgumentException("Argument \"navTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("navTitle", navTitle);
      if (comparisonModel == null) {
        throw new IllegalArgumentException("Argument \"comparisonModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("comparisonModel", comparisonModel);
    }

    @NonNull
    public ComparisonHouseSituationFragmentArgs build() {
      // Every call creates a new instance with its own copy of the current entries, so one Builder
      // can produce several independent argument sets.
      ComparisonHouseSituationFragmentArgs result = new ComparisonHouseSituationFragmentArgs(arguments);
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

    @SuppressWarnings("unused")
    @NonNull
    public Builder setComparisonModel(@NonNull ComparisonModel comparisonModel) {
      if (comparisonModel == null) {
        throw new IllegalArgumentException("Argument \"comparisonModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("comparisonModel", comparisonModel);
      return this;
    }

    @SuppressWarnings({"unused","GrazieInspection"})
    @NonNull
    public String getNavTitle() {
      return (String) arguments.get("navTitle");
    }

    @SuppressWarnings({"unused","GrazieInspection"})
    @NonNull
    public ComparisonModel getComparisonModel() {
      return (ComparisonModel) arguments.get("comparisonModel");
    }
  }
}
