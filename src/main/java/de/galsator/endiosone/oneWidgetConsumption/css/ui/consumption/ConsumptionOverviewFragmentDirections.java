/*
 * Describes every navigation action that leaves the consumption overview screen, each pairing an
 * action resource id with the arguments that action sends. Static factory methods take the
 * required arguments and return one direction object per action, and the object's setters can then
 * change those values before the caller hands it to the navigation controller. The controller
 * reads getActionId to pick the action and getArguments to get a fresh Bundle whose key strings
 * the receiving screen must read. The warning action takes no arguments and uses
 * ActionOnlyNavDirections instead of a class of its own.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetConsumption.css.R;
import de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.models.MeterReadingHistoryModel;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds only static factories; the private constructor stops instantiation.
 */
public class ConsumptionOverviewFragmentDirections {
  private ConsumptionOverviewFragmentDirections() {
  }

  /**
   * The factory is the only way to obtain this direction, because its constructor is private, so
   * the non-null check in the constructor always runs.
   */
  @NonNull
  public static ConsumptionOverviewFragmentDirections.NavToComparisonStartFragment navToComparisonStartFragment(
      @NonNull String navBarTitle) {
    return new ConsumptionOverviewFragmentDirections.NavToComparisonStartFragment(navBarTitle);
  }

  /**
   * Both values are required up front; setNavBarTitle and setPopBackStack can change them later on
   * the returned object.
   */
  @NonNull
  public static ConsumptionOverviewFragmentDirections.NavToDayAndNightFragment navToDayAndNightFragment(
      @NonNull String navBarTitle, boolean popBackStack) {
    return new ConsumptionOverviewFragmentDirections.NavToDayAndNightFragment(navBarTitle, popBackStack);
  }

  /**
   * fromPatchCall and popBackStack are primitives, so only navBarTitle needs a null check.
   */
  @NonNull
  public static ConsumptionOverviewFragmentDirections.NavToSingleTariffFragment navToSingleTariffFragment(
      @NonNull String navBarTitle, boolean fromPatchCall, boolean popBackStack) {
    return new ConsumptionOverviewFragmentDirections.NavToSingleTariffFragment(navBarTitle, fromPatchCall, popBackStack);
  }

  /**
   * The action sends no arguments, so ActionOnlyNavDirections wraps just the action id and
   * supplies an empty argument Bundle.
   */
  @NonNull
  public static NavDirections navToConsumptionWarningFragment() {
    return new ActionOnlyNavDirections(R.id.navToConsumptionWarningFragment);
  }

  /**
   * Both arguments are required and checked for null in the constructor, title first.
   */
  @NonNull
  public static ConsumptionOverviewFragmentDirections.NavToMeterReadingDetails navToMeterReadingDetails(
      @NonNull String navBarTitle, @NonNull MeterReadingHistoryModel meterReadingHistoryModel) {
    return new ConsumptionOverviewFragmentDirections.NavToMeterReadingDetails(navBarTitle, meterReadingHistoryModel);
  }

  @NonNull
  public static ConsumptionOverviewFragmentDirections.NavToMeterHistoryList navToMeterHistoryList(
      @NonNull String navBarTitle) {
    return new ConsumptionOverviewFragmentDirections.NavToMeterHistoryList(navBarTitle);
  }

  /**
   * Direction for the comparison start action; keeps its single navBarTitle in a map so that
   * getArguments can copy each present key into a Bundle.
   */
  public static class NavToComparisonStartFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private NavToComparisonStartFragment(@NonNull String navBarTitle) {
      if (navBarTitle == null) {
        throw new IllegalArgumentException("Argument \"navBarTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("navBarTitle", navBarTitle);
    }

    /**
     * Mutates this object and returns it for chaining, so equals and hashCode change after the
     * call; don't change an instance while it is a key in a hash-based collection.
     */
    @NonNull
    public ConsumptionOverviewFragmentDirections.NavToComparisonStartFragment setNavBarTitle(
        @NonNull String navBarTitle) {
      if (navBarTitle == null) {
        throw new IllegalArgumentException("Argument \"navBarTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("navBarTitle", navBarTitle);
      return this;
    }

    /**
     * Builds a new Bundle on every call, so changes to the returned Bundle do not reach this
     * object.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("navBarTitle")) {
        String navBarTitle = (String) arguments.get("navBarTitle");
        __result.putString("navBarTitle", navBarTitle);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.navToComparisonStartFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getNavBarTitle() {
      return (String) arguments.get("navBarTitle");
    }

    /**
     * Two directions are equal only if the action id and the argument values both match; the
     * action id is fixed per class, so its check here never fails.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ConsumptionOverviewFragmentDirections.NavToComparisonStartFragment that = (ConsumptionOverviewFragmentDirections.NavToComparisonStartFragment) object;
      if (arguments.containsKey("navBarTitle") != that.arguments.containsKey("navBarTitle")) {
        return false;
      }
      if (getNavBarTitle() != null ? !getNavBarTitle().equals(that.getNavBarTitle()) : that.getNavBarTitle() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * With title hash h and action id a: 31*1+h = 31+h, then 31*(31+h)+a = 961+31h+a.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getNavBarTitle() != null ? getNavBarTitle().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NavToComparisonStartFragment(actionId=" + getActionId() + "){"
          + "navBarTitle=" + getNavBarTitle()
          + "}";
    }
  }

  /**
   * Direction for the day-and-night action, carrying navBarTitle and popBackStack under the same
   * key strings that ConsumptionOverviewFragmentArgs reads.
   */
  public static class NavToDayAndNightFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private NavToDayAndNightFragment(@NonNull String navBarTitle, boolean popBackStack) {
      if (navBarTitle == null) {
        throw new IllegalArgumentException("Argument \"navBarTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("navBarTitle", navBarTitle);
      this.arguments.put("popBackStack", popBackStack);
    }

    @NonNull
    public ConsumptionOverviewFragmentDirections.NavToDayAndNightFragment setNavBarTitle(
        @NonNull String navBarTitle) {
      if (navBarTitle == null) {
        throw new IllegalArgumentException("Argument \"navBarTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("navBarTitle", navBarTitle);
      return this;
    }

    /**
     * No null check is needed because the value is a primitive boolean, boxed on storage.
     */
    @NonNull
    public ConsumptionOverviewFragmentDirections.NavToDayAndNightFragment setPopBackStack(
        boolean popBackStack) {
      this.arguments.put("popBackStack", popBackStack);
      return this;
    }

    /**
     * The keys are written in a fixed order, title then flag; a Bundle lookup is by key, so the
     * order does not affect the reader.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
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

    @Override
    public int getActionId() {
      return R.id.navToDayAndNightFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getNavBarTitle() {
      return (String) arguments.get("navBarTitle");
    }

    @SuppressWarnings("unchecked")
    public boolean getPopBackStack() {
      // Unboxing is reached only after the constructor put the key, so the stored value is never
      // null.
      return (boolean) arguments.get("popBackStack");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ConsumptionOverviewFragmentDirections.NavToDayAndNightFragment that = (ConsumptionOverviewFragmentDirections.NavToDayAndNightFragment) object;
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Each field folds in with factor 31; for title hash h, popBackStack false and action id a:
     * 31+h, then 31*(31+h)+0 = 961+31h, then 31*(961+31h)+a = 29791+961h+a.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getNavBarTitle() != null ? getNavBarTitle().hashCode() : 0);
      result = 31 * result + (getPopBackStack() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NavToDayAndNightFragment(actionId=" + getActionId() + "){"
          + "navBarTitle=" + getNavBarTitle()
          + ", popBackStack=" + getPopBackStack()
          + "}";
    }
  }

  /**
   * Direction for the single-tariff action, carrying a title and two independent flags,
   * fromPatchCall and popBackStack, each stored as a boxed Boolean.
   */
  public static class NavToSingleTariffFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private NavToSingleTariffFragment(@NonNull String navBarTitle, boolean fromPatchCall,
        boolean popBackStack) {
      if (navBarTitle == null) {
        throw new IllegalArgumentException("Argument \"navBarTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("navBarTitle", navBarTitle);
      this.arguments.put("fromPatchCall", fromPatchCall);
      this.arguments.put("popBackStack", popBackStack);
    }

    @NonNull
    public ConsumptionOverviewFragmentDirections.NavToSingleTariffFragment setNavBarTitle(
        @NonNull String navBarTitle) {
      if (navBarTitle == null) {
        throw new IllegalArgumentException("Argument \"navBarTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("navBarTitle", navBarTitle);
      return this;
    }

    /**
     * Changes only fromPatchCall; the other two arguments keep their values.
     */
    @NonNull
    public ConsumptionOverviewFragmentDirections.NavToSingleTariffFragment setFromPatchCall(
        boolean fromPatchCall) {
      this.arguments.put("fromPatchCall", fromPatchCall);
      return this;
    }

    @NonNull
    public ConsumptionOverviewFragmentDirections.NavToSingleTariffFragment setPopBackStack(
        boolean popBackStack) {
      this.arguments.put("popBackStack", popBackStack);
      return this;
    }

    /**
     * All three keys are always present, so the returned Bundle always has the string and both
     * booleans.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("navBarTitle")) {
        String navBarTitle = (String) arguments.get("navBarTitle");
        __result.putString("navBarTitle", navBarTitle);
      }
      if (arguments.containsKey("fromPatchCall")) {
        boolean fromPatchCall = (boolean) arguments.get("fromPatchCall");
        __result.putBoolean("fromPatchCall", fromPatchCall);
      }
      if (arguments.containsKey("popBackStack")) {
        boolean popBackStack = (boolean) arguments.get("popBackStack");
        __result.putBoolean("popBackStack", popBackStack);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.navToSingleTariffFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getNavBarTitle() {
      return (String) arguments.get("navBarTitle");
    }

    @SuppressWarnings("unchecked")
    public boolean getFromPatchCall() {
      return (boolean) arguments.get("fromPatchCall");
    }

    @SuppressWarnings("unchecked")
    public boolean getPopBackStack() {
      return (boolean) arguments.get("popBackStack");
    }

    /**
     * Checks presence and then value for each argument in the order they were declared, then the
     * action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ConsumptionOverviewFragmentDirections.NavToSingleTariffFragment that = (ConsumptionOverviewFragmentDirections.NavToSingleTariffFragment) object;
      if (arguments.containsKey("navBarTitle") != that.arguments.containsKey("navBarTitle")) {
        return false;
      }
      if (getNavBarTitle() != null ? !getNavBarTitle().equals(that.getNavBarTitle()) : that.getNavBarTitle() != null) {
        return false;
      }
      if (arguments.containsKey("fromPatchCall") != that.arguments.containsKey("fromPatchCall")) {
        return false;
      }
      if (getFromPatchCall() != that.getFromPatchCall()) {
        return false;
      }
      if (arguments.containsKey("popBackStack") != that.arguments.containsKey("popBackStack")) {
        return false;
      }
      if (getPopBackStack() != that.getPopBackStack()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * For a title hash h, fromPatchCall true, popBackStack false and action id a: 31+h, then
     * 31*(31+h)+1 = 962+31h, then 31*(962+31h)+0 = 29822+961h, then 31*(29822+961h)+a.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getNavBarTitle() != null ? getNavBarTitle().hashCode() : 0);
      result = 31 * result + (getFromPatchCall() ? 1 : 0);
      result = 31 * result + (getPopBackStack() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NavToSingleTariffFragment(actionId=" + getActionId() + "){"
          + "navBarTitle=" + getNavBarTitle()
          + ", fromPatchCall=" + getFromPatchCall()
          + ", popBackStack=" + getPopBackStack()
          + "}";
    }
  }

  /**
   * Direction for the meter reading details action, carrying the title and one
   * MeterReadingHistoryModel object that must be written into the Bundle as a Parcelable or a
   * Serializable.
   */
  public static class NavToMeterReadingDetails implements NavDirections {
    private final HashMap arguments = new HashMap();

    private NavToMeterReadingDetails(@NonNull String navBarTitle,
        @NonNull MeterReadingHistoryModel meterReadingHistoryModel) {
      if (navBarTitle == null) {
        throw new IllegalArgumentException("Argument \"navBarTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("navBarTitle", navBarTitle);
      // The model is checked after the title was stored; if it is null the constructor throws, so
      // the partly filled object is never returned.
      if (meterReadingHistoryModel == null) {
        throw new IllegalArgumentException("Argument \"meterReadingHistoryModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("meterReadingHistoryModel", meterReadingHistoryModel);
    }

    @NonNull
    public ConsumptionOverviewFragmentDirections.NavToMeterReadingDetails setNavBarTitle(
        @NonNull String navBarTitle) {
      if (navBarTitle == null) {
        throw new IllegalArgumentException("Argument \"navBarTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("navBarTitle", navBarTitle);
      return this;
    }

    @NonNull
    public ConsumptionOverviewFragmentDirections.NavToMeterReadingDetails setMeterReadingHistoryModel(
        @NonNull MeterReadingHistoryModel meterReadingHistoryModel) {
      if (meterReadingHistoryModel == null) {
        throw new IllegalArgumentException("Argument \"meterReadingHistoryModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("meterReadingHistoryModel", meterReadingHistoryModel);
      return this;
    }

    /**
     * The model's Bundle form is chosen at run time by the checks below rather than fixed by its
     * declared type.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("navBarTitle")) {
        String navBarTitle = (String) arguments.get("navBarTitle");
        __result.putString("navBarTitle", navBarTitle);
      }
      if (arguments.containsKey("meterReadingHistoryModel")) {
        MeterReadingHistoryModel meterReadingHistoryModel = (MeterReadingHistoryModel) arguments.get("meterReadingHistoryModel");
        // Parcelable is tried first, so a model that is both Parcelable and Serializable is stored
        // as a Parcelable; a null value also takes this branch, since the cast of null succeeds.
        if (Parcelable.class.isAssignableFrom(MeterReadingHistoryModel.class) || meterReadingHistoryModel == null) {
          __result.putParcelable("meterReadingHistoryModel", Parcelable.class.cast(meterReadingHistoryModel));
        } else if (Serializable.class.isAssignableFrom(MeterReadingHistoryModel.class)) {
          __result.putSerializable("meterReadingHistoryModel", Serializable.class.cast(meterReadingHistoryModel));
        } else {
          // Reached only when the model class implements neither interface, so getArguments fails
          // at navigation time and not when the direction is built.
          throw new UnsupportedOperationException(MeterReadingHistoryModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.navToMeterReadingDetails;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getNavBarTitle() {
      return (String) arguments.get("navBarTitle");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MeterReadingHistoryModel getMeterReadingHistoryModel() {
      return (MeterReadingHistoryModel) arguments.get("meterReadingHistoryModel");
    }

    /**
     * The model comparison calls MeterReadingHistoryModel.equals, which by the Java rules compares
     * identity unless that class overrides it.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ConsumptionOverviewFragmentDirections.NavToMeterReadingDetails that = (ConsumptionOverviewFragmentDirections.NavToMeterReadingDetails) object;
      if (arguments.containsKey("navBarTitle") != that.arguments.containsKey("navBarTitle")) {
        return false;
      }
      if (getNavBarTitle() != null ? !getNavBarTitle().equals(that.getNavBarTitle()) : that.getNavBarTitle() != null) {
        return false;
      }
      if (arguments.containsKey("meterReadingHistoryModel") != that.arguments.containsKey("meterReadingHistoryModel")) {
        return false;
      }
      if (getMeterReadingHistoryModel() != null ? !getMeterReadingHistoryModel().equals(that.getMeterReadingHistoryModel()) : that.getMeterReadingHistoryModel() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Uses the model's hashCode, so the result stays consistent with equals only if the model's
     * equals and hashCode agree.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getNavBarTitle() != null ? getNavBarTitle().hashCode() : 0);
      result = 31 * result + (getMeterReadingHistoryModel() != null ? getMeterReadingHistoryModel().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NavToMeterReadingDetails(actionId=" + getActionId() + "){"
          + "navBarTitle=" + getNavBarTitle()
          + ", meterReadingHistoryModel=" + getMeterReadingHistoryModel()
          + "}";
    }
  }

  /**
   * Direction for the meter history list action; it sends only navBarTitle, with the same null
   * rule as the other directions.
   */
  public static class NavToMeterHistoryList implements NavDirections {
    private final HashMap arguments = new HashMap();

    private NavToMeterHistoryList(@NonNull String navBarTitle) {
      if (navBarTitle == null) {
        throw new IllegalArgumentException("Argument \"navBarTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("navBarTitle", navBarTitle);
    }

    @NonNull
    public ConsumptionOverviewFragmentDirections.NavToMeterHistoryList setNavBarTitle(
        @NonNull String navBarTitle) {
      if (navBarTitle == null) {
        throw new IllegalArgumentException("Argument \"navBarTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("navBarTitle", navBarTitle);
      return this;
    }

    /**
     * The constructor always stores the title, so the Bundle always has the single navBarTitle
     * key.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("navBarTitle")) {
        String navBarTitle = (String) arguments.get("navBarTitle");
        __result.putString("navBarTitle", navBarTitle);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.navToMeterHistoryList;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getNavBarTitle() {
      return (String) arguments.get("navBarTitle");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ConsumptionOverviewFragmentDirections.NavToMeterHistoryList that = (ConsumptionOverviewFragmentDirections.NavToMeterHistoryList) object;
      if (arguments.containsKey("navBarTitle") != that.arguments.containsKey("navBarTitle")) {
        return false;
      }
      if (getNavBarTitle() != null ? !getNavBarTitle().equals(that.getNavBarTitle()) : that.getNavBarTitle() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * With title hash h and action id a this gives 961+31h+a, as for the comparison start
     * direction; equal hashes across the two classes are harmless, because equals compares classes
     * first.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getNavBarTitle() != null ? getNavBarTitle().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NavToMeterHistoryList(actionId=" + getActionId() + "){"
          + "navBarTitle=" + getNavBarTitle()
          + "}";
    }
  }
}
