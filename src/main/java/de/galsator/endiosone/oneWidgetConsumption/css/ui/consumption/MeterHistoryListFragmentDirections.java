/*
 * Builds the navigation action from the meter history list to the reading details screen, carrying
 * a navBarTitle string and a MeterReadingHistoryModel. The static factory requires both values,
 * and the action's own setters can replace them before use. getArguments turns the stored values
 * into a Bundle, writing the model as Parcelable or Serializable depending on its class.
 * getActionId names the fixed action resource. equals and hashCode cover both arguments and that
 * id.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetConsumption.css.R;
import de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.models.MeterReadingHistoryModel;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("unchecked")
public class MeterHistoryListFragmentDirections {
  private MeterHistoryListFragmentDirections() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static NavToMetersReadingDetails navToMetersReadingDetails(@NonNull String navBarTitle,
      @NonNull MeterReadingHistoryModel meterReadingHistoryModel) {
    // The only public way to create the action, so both arguments must be supplied up front.
    return new NavToMetersReadingDetails(navBarTitle, meterReadingHistoryModel);
  }

  @SuppressWarnings("unchecked")
  public static class NavToMetersReadingDetails implements NavDirections {
    /**
     * Holds the two argument values by key. A constructed action always has both keys, because the
     * constructor throws before returning if either value is null.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private NavToMetersReadingDetails(@NonNull String navBarTitle,
        @NonNull MeterReadingHistoryModel meterReadingHistoryModel) {
      if (navBarTitle == null) {
        throw new IllegalArgumentException("Argument \"navBarTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("navBarTitle", navBarTitle);
      // The title is already in the map when this check runs, but the throw means a partly filled
      // action never reaches the caller.
      if (meterReadingHistoryModel == null) {
        throw new IllegalArgumentException("Argument \"meterReadingHistoryModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("meterReadingHistoryModel", meterReadingHistoryModel);
    }

    /**
     * Changes this same instance and returns it for chaining, so equals and hashCode change too;
     * don't change an action while it sits in a hash-based collection.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public NavToMetersReadingDetails setNavBarTitle(@NonNull String navBarTitle) {
      if (navBarTitle == null) {
        throw new IllegalArgumentException("Argument \"navBarTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("navBarTitle", navBarTitle);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public NavToMetersReadingDetails setMeterReadingHistoryModel(
        @NonNull MeterReadingHistoryModel meterReadingHistoryModel) {
      if (meterReadingHistoryModel == null) {
        throw new IllegalArgumentException("Argument \"meterReadingHistoryModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("meterReadingHistoryModel", meterReadingHistoryModel);
      return this;
    }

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
        // The test is on the declared class, not the instance, so the same branch is taken on
        // every call. Parcelable is tried first, so a type that implements both interfaces is
        // stored as a Parcelable.
        if (Parcelable.class.isAssignableFrom(MeterReadingHistoryModel.class) || meterReadingHistoryModel == null) {
          __result.putParcelable("meterReadingHistoryModel", Parcelable.class.cast(meterReadingHistoryModel));
        } else if (Serializable.class.isAssignableFrom(MeterReadingHistoryModel.class)) {
          __result.putSerializable("meterReadingHistoryModel", Serializable.class.cast(meterReadingHistoryModel));
        } else {
          // Reached only if the model type implements neither interface, and the failure appears
          // when arguments are read rather than when the action is created.
          throw new UnsupportedOperationException(MeterReadingHistoryModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      // The same constant resource id for every instance, so two actions with equal arguments
      // always match on this field in equals.
      return R.id.nav_to_metersReadingDetails;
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

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      NavToMetersReadingDetails that = (NavToMetersReadingDetails) object;
      if (arguments.containsKey("navBarTitle") != that.arguments.containsKey("navBarTitle")) {
        return false;
      }
      if (getNavBarTitle() != null ? !getNavBarTitle().equals(that.getNavBarTitle()) : that.getNavBarTitle() != null) {
        return false;
      }
      if (arguments.containsKey("meterReadingHistoryModel") != that.arguments.containsKey("meterReadingHistoryModel")) {
        return false;
      }
      // The model is compared through its own equals, so two actions are equal only as far as
      // MeterReadingHistoryModel defines equality.
      if (getMeterReadingHistoryModel() != null ? !getMeterReadingHistoryModel().equals(that.getMeterReadingHistoryModel()) : that.getMeterReadingHistoryModel() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getNavBarTitle() != null ? getNavBarTitle().hashCode() : 0);
      result = 31 * result + (getMeterReadingHistoryModel() != null ? getMeterReadingHistoryModel().hashCode() : 0);
      // Seed 1 folded with title, model and action id in that order. For title "A" (hash 65) and a
      // model hash h, the result is 96 * 31 + h = 2976 + h, and then (2976 + h) * 31 + actionId.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      // The model part of the text comes from MeterReadingHistoryModel's own toString.
      return "NavToMetersReadingDetails(actionId=" + getActionId() + "){"
          + "navBarTitle=" + getNavBarTitle()
          + ", meterReadingHistoryModel=" + getMeterReadingHistoryModel()
          + "}";
    }
  }
}
