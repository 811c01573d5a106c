/*
 * Carries the two arguments of a single-tariff comparison screen: a non-null
 * ConsumptionSharedModel and a non-null tariff type string, kept in one map keyed by argument
 * name. fromBundle and fromSavedStateHandle read and validate both, throwing on a missing key or a
 * null value, and the Builder checks the same rules when values are set. toBundle and
 * toSavedStateHandle write the model as a Parcelable if its class is Parcelable, otherwise as a
 * Serializable, and throw if it is neither. equals, hashCode and toString work on both values
 * through the getters.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.singletariff;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.model.ConsumptionSharedModel;

import java.io.Serializable;
import java.util.HashMap;

public class ConsumptionSingleTariffComparisonFragmentArgs implements NavArgs {
  /**
   * Untyped map from argument name to value; readers cast "tariffModel" to ConsumptionSharedModel
   * and "tariffType" to String, so other types stored under these keys fail at the cast.
   */
  private final HashMap arguments = new HashMap();
  /**
   * Starts empty; only the from methods use it, and they fill both keys or throw.
   */
  @SuppressWarnings("unchecked")
  private ConsumptionSingleTariffComparisonFragmentArgs() {
  }
  /**
   * Copies the builder's entries into a fresh map, so the built object doesn't change when the
   * builder does afterwards.
   */
  @SuppressWarnings("unchecked")
  private ConsumptionSingleTariffComparisonFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Checks the model first, then the type, so a bundle missing both reports the model.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public static ConsumptionSingleTariffComparisonFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ConsumptionSingleTariffComparisonFragmentArgs __result = new ConsumptionSingleTariffComparisonFragmentArgs();
    // Needed before reading the model, since the bundle must find ConsumptionSharedModel through
    // this app's class loader to unparcel it.
    bundle.setClassLoader(ConsumptionSingleTariffComparisonFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("tariffModel")) {
      ConsumptionSharedModel tariffModel;
      // Tests the declared class, not the stored object: if ConsumptionSharedModel is neither
      // Parcelable nor Serializable every present model is refused. bundle.get returns either
      // kind, and the cast throws ClassCastException if the stored object is some other class.
      if (Parcelable.class.isAssignableFrom(ConsumptionSharedModel.class) || Serializable.class.isAssignableFrom(ConsumptionSharedModel.class)) {
        tariffModel = (ConsumptionSharedModel) bundle.get("tariffModel");
      } else {
        throw new UnsupportedOperationException(ConsumptionSharedModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key stored with a null value passes containsKey, so this separate check is what rejects
      // it.
      if (tariffModel == null) {
        throw new IllegalArgumentException("Argument \"tariffModel\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("tariffModel", tariffModel);
    } else {
      throw new IllegalArgumentException("Required argument \"tariffModel\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("tariffType")) {
      String tariffType;
      // getString returns null for a non-String value as well, which this check also turns into
      // IllegalArgumentException.
      tariffType = bundle.getString("tariffType");
      if (tariffType == null) {
        throw new IllegalArgumentException("Argument \"tariffType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("tariffType", tariffType);
    } else {
      throw new IllegalArgumentException("Required argument \"tariffType\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ConsumptionSingleTariffComparisonFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    // Same order and messages as fromBundle; there is no Parcelable or Serializable test here, the
    // value is simply taken as stored.
    ConsumptionSingleTariffComparisonFragmentArgs __result = new ConsumptionSingleTariffComparisonFragmentArgs();
    if (savedStateHandle.contains("tariffModel")) {
      ConsumptionSharedModel tariffModel;
      // The assignment casts to ConsumptionSharedModel, so a stored value of another type throws
      // ClassCastException here.
      tariffModel = savedStateHandle.get("tariffModel");
      if (tariffModel == null) {
        throw new IllegalArgumentException("Argument \"tariffModel\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("tariffModel", tariffModel);
    } else {
      throw new IllegalArgumentException("Required argument \"tariffModel\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("tariffType")) {
      String tariffType;
      tariffType = savedStateHandle.<String>get("tariffType");
      if (tariffType == null) {
        throw new IllegalArgumentException("Argument \"tariffType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("tariffType", tariffType);
    } else {
      throw new IllegalArgumentException("Required argument \"tariffType\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Both getters return non-null for instances made by the shown paths, since each path rejects
   * null before storing.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public ConsumptionSharedModel getTariffModel() {
    return (ConsumptionSharedModel) arguments.get("tariffModel");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getTariffType() {
    return (String) arguments.get("tariffType");
  }

  /**
   * Writes each present argument under its own key, in the form fromBundle reads back.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("tariffModel")) {
      ConsumptionSharedModel tariffModel = (ConsumptionSharedModel) arguments.get("tariffModel");
      // Parcelable wins when the class supports both; a null model also takes this branch because
      // Class.cast accepts null. Otherwise Serializable is used, and a class that is neither
      // throws UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(ConsumptionSharedModel.class) || tariffModel == null) {
        __result.putParcelable("tariffModel", Parcelable.class.cast(tariffModel));
      } else if (Serializable.class.isAssignableFrom(ConsumptionSharedModel.class)) {
        __result.putSerializable("tariffModel", Serializable.class.cast(tariffModel));
      } else {
        throw new UnsupportedOperationException(ConsumptionSharedModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("tariffType")) {
      String tariffType = (String) arguments.get("tariffType");
      __result.putString("tariffType", tariffType);
    }
    return __result;
  }

  /**
   * Applies the same Parcelable-then-Serializable choice as toBundle, but stores into a new
   * SavedStateHandle.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("tariffModel")) {
      ConsumptionSharedModel tariffModel = (ConsumptionSharedModel) arguments.get("tariffModel");
      if (Parcelable.class.isAssignableFrom(ConsumptionSharedModel.class) || tariffModel == null) {
        __result.set("tariffModel", Parcelable.class.cast(tariffModel));
      } else if (Serializable.class.isAssignableFrom(ConsumptionSharedModel.class)) {
        __result.set("tariffModel", Serializable.class.cast(tariffModel));
      } else {
        throw new UnsupportedOperationException(ConsumptionSharedModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("tariffType")) {
      String tariffType = (String) arguments.get("tariffType");
      __result.set("tariffType", tariffType);
    }
    return __result;
  }

  /**
   * Requires matching key presence and equal values for both arguments; equality of the model
   * depends on ConsumptionSharedModel's own equals.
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
    ConsumptionSingleTariffComparisonFragmentArgs that = (ConsumptionSingleTariffComparisonFragmentArgs) object;
    if (arguments.containsKey("tariffModel") != that.arguments.containsKey("tariffModel")) {
      return false;
    }
    if (getTariffModel() != null ? !getTariffModel().equals(that.getTariffModel()) : that.getTariffModel() != null) {
      return false;
    }
    if (arguments.containsKey("tariffType") != that.arguments.containsKey("tariffType")) {
      return false;
    }
    if (getTariffType() != null ? !getTariffType().equals(that.getTariffType()) : that.getTariffType() != null) {
      return false;
    }
    return true;
  }

  /**
   * With a model whose hashCode is 10 and type "A" (hash 65): 31*1+10 = 41, then 41*31+65 = 1336.
   * Equal objects hash alike only if ConsumptionSharedModel's hashCode agrees with its equals.
   */
  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getTariffModel() != null ? getTariffModel().hashCode() : 0);
    result = 31 * result + (getTariffType() != null ? getTariffType().hashCode() : 0);
    return result;
  }

  /**
   * Prints the model through its own toString.
   */
  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "ConsumptionSingleTariffComparisonFragmentArgs{"
        + "tariffModel=" + getTariffModel()
        + ", tariffType=" + getTariffType()
        + "}";
  }

  /**
   * Builds instances from both required values or from a copy of an existing instance, allowing
   * single values to be replaced before build.
   */
  public static final class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();
    /**
     * The model is checked and stored before the type is looked at, so a call with both null
     * reports the model.
     */
    @SuppressWarnings("unchecked")
    public Builder(@NonNull ConsumptionSharedModel tariffModel, @NonNull String tariffType) {
      if (tariffModel == null) {
        throw new IllegalArgumentException("Argument \"tariffModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tariffModel", tariffModel);
      if (tariffType == null) {
        throw new IllegalArgumentException("Argument \"tariffType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tariffType", tariffType);
    }

    /**
     * Copies the original's entries; the model object itself is shared, not duplicated.
     */
    @SuppressWarnings("unchecked")
    public Builder(@NonNull ConsumptionSingleTariffComparisonFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Each call returns a new instance with its own copy of the map.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ConsumptionSingleTariffComparisonFragmentArgs build() {
      ConsumptionSingleTariffComparisonFragmentArgs result = new ConsumptionSingleTariffComparisonFragmentArgs(arguments);
      return result;
    }

    /**
     * Returns this builder for chaining; a null model throws and keeps the earlier one.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ConsumptionSingleTariffComparisonFragmentArgs.Builder setTariffModel(
        @NonNull ConsumptionSharedModel tariffModel) {
      if (tariffModel == null) {
        throw new IllegalArgumentException("Argument \"tariffModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tariffModel", tariffModel);
      return this;
    }

    /**
     * Same rule for the type: null throws, and the previous value stays.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ConsumptionSingleTariffComparisonFragmentArgs.Builder setTariffType(
        @NonNull String tariffType) {
      if (tariffType == null) {
        throw new IllegalArgumentException("Argument \"tariffType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tariffType", tariffType);
      return this;
    }

    /**
     * Return the builder's current values, including changes from setters.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ConsumptionSharedModel getTariffModel() {
      return (ConsumptionSharedModel) arguments.get("tariffModel");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTariffType() {
      return (String) arguments.get("tariffType");
    }
  }
}
