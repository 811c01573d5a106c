/*
 * Holds the two required navigation arguments of the water-heating comparison screen, a title
 * string and a ComparisonModel, in one untyped map keyed by the argument names. fromBundle and
 * fromSavedStateHandle fill that map and throw IllegalArgumentException when either key is absent
 * or holds null, so an instance they return always has both values. toBundle and
 * toSavedStateHandle copy whichever keys are present back out under the same names, so the pairs
 * round-trip. The nested Builder keeps its own map, and build copies it into a new instance, so
 * later builder setter calls never change an instance already built.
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

public class ComparisonWaterHeatingFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name ("navTitle", "comparisonModel") to value; nothing checks types on
   * insert, so the getters' casts are where a wrongly typed value would fail.
   */
  @SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the static readers, which fill the empty map themselves before returning.
   */
  private ComparisonWaterHeatingFragmentArgs() {
  }

  /**
   * Copies the entries rather than keeping the given map, so a Builder that goes on being changed
   * after build does not reach into this instance.
   */
  @SuppressWarnings("unchecked")
  private ComparisonWaterHeatingFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ComparisonWaterHeatingFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ComparisonWaterHeatingFragmentArgs __result = new ComparisonWaterHeatingFragmentArgs();
    // The class loader must be set before any value is read, so that the bundle can rebuild the
    // ComparisonModel with this app's classes; a custom Parcelable read from a restored bundle
    // without it can fail with ClassNotFoundException.
    bundle.setClassLoader(ComparisonWaterHeatingFragmentArgs.class.getClassLoader());
    // A missing key and a key present with a null value are both rejected, each with its own
    // message.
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
      // The test is on the class, not on the value, so its outcome is the same on every call: if
      // ComparisonModel were neither Parcelable nor Serializable, every bundle holding the key
      // would throw UnsupportedOperationException. bundle.get returns either form, and the cast
      // restores the type.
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

  @NonNull
  @SuppressWarnings("unchecked")
  public static ComparisonWaterHeatingFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ComparisonWaterHeatingFragmentArgs __result = new ComparisonWaterHeatingFragmentArgs();
    // Unlike fromBundle, this sets no class loader and makes no Parcelable or Serializable check;
    // the stored value is read and cast directly.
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

  /**
   * Returns null only if the map lacks the key, which never happens for instances made by the
   * readers or either Builder constructor.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public String getNavTitle() {
    return (String) arguments.get("navTitle");
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public ComparisonModel getComparisonModel() {
    return (ComparisonModel) arguments.get("comparisonModel");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Writes only keys present in the map; since every instance holds both, the result carries
    // both arguments and fromBundle can read it back.
    Bundle __result = new Bundle();
    if (arguments.containsKey("navTitle")) {
      String navTitle = (String) arguments.get("navTitle");
      __result.putString("navTitle", navTitle);
    }
    if (arguments.containsKey("comparisonModel")) {
      ComparisonModel comparisonModel = (ComparisonModel) arguments.get("comparisonModel");
      // A null value takes the Parcelable branch: Parcelable.class.cast(null) yields null, so the
      // key is written with null, and fromBundle would then reject it as a null argument.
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

  @NonNull
  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    // Chooses the Parcelable or Serializable form with the same rule as toBundle, so both writers
    // store the model in the same shape.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("navTitle")) {
      String navTitle = (String) arguments.get("navTitle");
      __result.set("navTitle", navTitle);
    }
    if (arguments.containsKey("comparisonModel")) {
      ComparisonModel comparisonModel = (ComparisonModel) arguments.get("comparisonModel");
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
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ComparisonWaterHeatingFragmentArgs that = (ComparisonWaterHeatingFragmentArgs) object;
    // Key presence is compared before the values, so an instance lacking the key differs from one
    // holding it even when both getters would return null.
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
    // Folds both hashes starting from 1; with both values null the result is 31 * (31 * 1 + 0) + 0
    // = 961. Equal instances compare the same two values, so they hash alike.
    result = 31 * result + (getNavTitle() != null ? getNavTitle().hashCode() : 0);
    result = 31 * result + (getComparisonModel() != null ? getComparisonModel().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ComparisonWaterHeatingFragmentArgs{"
        + "navTitle=" + getNavTitle()
        + ", comparisonModel=" + getComparisonModel()
        + "}";
  }

  /**
   * Mutable companion for building an instance by hand, either from both required values or from
   * an existing instance.
   */
  @SuppressWarnings("unused")
  public static final class Builder {
    @SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ComparisonWaterHeatingFragmentArgs original) {
      // Copies the given instance's entries, so the setters below change only this builder and
      // leave that instance as it was.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String navTitle, @NonNull ComparisonModel comparisonModel) {
      // The @NonNull annotation does not stop a null at run time, so each value is checked here
      // and a null throws IllegalArgumentException.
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
    public ComparisonWaterHeatingFragmentArgs build() {
      // The private constructor copies this map, so the returned instance is a snapshot of the
      // builder's current values.
      ComparisonWaterHeatingFragmentArgs result = new ComparisonWaterHeatingFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setNavTitle(@NonNull String navTitle) {
      if (navTitle == null) {
        throw new IllegalArgumentException("Argument \"navTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("navTitle", navTitle);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setComparisonModel(@NonNull ComparisonModel comparisonModel) {
      if (comparisonModel == null) {
        throw new IllegalArgumentException("Argument \"comparisonModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("comparisonModel", comparisonModel);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getNavTitle() {
      return (String) arguments.get("navTitle");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ComparisonModel getComparisonModel() {
      return (ComparisonModel) arguments.get("comparisonModel");
    }
  }
}
