/*
 * Builds the navigation directions that leave the meter-selection screen: manual entry with a
 * focused OBIS number and a prefill flag, scanning with no arguments, an error page described by
 * an ErrorConfig, and the shared menu action. The two argument-carrying classes keep their values
 * in a private map keyed by the same names later written into the Bundle. The navigator reads
 * getActionId and getArguments, and equals, hashCode and toString all read through the typed
 * getters.
 */
package de.galsator.oneWidgetAnonMeter.ui.screens.selectmeter;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.oneWidgetAnonMeter.AnonMeterMainNavGraphDirections;
import de.galsator.oneWidgetAnonMeter.R;
import de.galsator.oneWidgetAnonMeter.ui.config.page.error.Error.ErrorConfig;

import java.io.Serializable;
import java.util.HashMap;

public class SelectMeterFragmentDirections {
  private SelectMeterFragmentDirections() {
  }

  /**
   * Returns a direction with both arguments already set; the setters can still replace them before
   * it is handed to the navigator.
   */
  @NonNull
  public static SelectMeterToManualEntering selectMeterToManualEntering(
      @Nullable String focusObisNumber, boolean usePrefilledValue) {
    return new SelectMeterToManualEntering(focusObisNumber, usePrefilledValue);
  }

  /**
   * Needs no arguments, so a plain action-id direction is enough and getArguments yields an empty
   * Bundle.
   */
  @NonNull
  public static NavDirections selectMeterToScan() {
    return new ActionOnlyNavDirections(R.id.selectMeterToScan);
  }

  @NonNull
  public static SelectMeterToError selectMeterToError(@NonNull ErrorConfig config,
      boolean showOptions) {
    return new SelectMeterToError(config, showOptions);
  }

  /**
   * Delegates to the graph-wide menu action, so this screen and the others reach the menu through
   * the same action id.
   */
  @NonNull
  public static NavDirections actionToMenuFragment() {
    return AnonMeterMainNavGraphDirections.actionToMenuFragment();
  }

  public static class SelectMeterToManualEntering implements NavDirections {
    /**
     * Raw map from argument name to value; booleans are stored boxed and cast back by the getters,
     * so a key must always map to the type its getter expects.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Both keys are always stored here, so the containsKey checks in getArguments and equals
     * always pass for instances built through the factory.
     */
    private SelectMeterToManualEntering(@NonNull String focusObisNumber,
        boolean usePrefilledValue) {
      arguments.put("focusObisNumber", focusObisNumber);
      arguments.put("usePrefilledValue", usePrefilledValue);
    }

    /**
     * Overwrites the stored value and returns this so calls can be chained.
     */
    @NonNull
    public SelectMeterToManualEntering setFocusObisNumber(@NonNull String focusObisNumber) {
      arguments.put("focusObisNumber", focusObisNumber);
      return this;
    }

    @NonNull
    public SelectMeterToManualEntering setUsePrefilledValue(boolean usePrefilledValue) {
      arguments.put("usePrefilledValue", usePrefilledValue);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Creates a fresh Bundle on every call and copies each present entry under its own key name,
      // which the receiving screen must read with the same name.
      Bundle __result = new Bundle();
      if (arguments.containsKey("focusObisNumber")) {
        String focusObisNumber = (String) arguments.get("focusObisNumber");
        __result.putString("focusObisNumber", focusObisNumber);
      }
      if (arguments.containsKey("usePrefilledValue")) {
        boolean usePrefilledValue = (boolean) arguments.get("usePrefilledValue");
        __result.putBoolean("usePrefilledValue", usePrefilledValue);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.selectMeterToManualEntering;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getFocusObisNumber() {
      return (String) arguments.get("focusObisNumber");
    }

    @SuppressWarnings("unchecked")
    public boolean getUsePrefilledValue() {
      // Unboxes the stored Boolean; a missing key would throw here, which the constructor rules
      // out.
      return (boolean) arguments.get("usePrefilledValue");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Comparing getClass rather than using instanceof means a subclass instance is never equal
      // to this class.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      SelectMeterToManualEntering that = (SelectMeterToManualEntering) object;
      if (arguments.containsKey("focusObisNumber") != that.arguments.containsKey("focusObisNumber")) {
        return false;
      }
      // Null-safe string comparison: two null numbers count as equal, a null and a non-null do
      // not.
      if (getFocusObisNumber() != null ? !getFocusObisNumber().equals(that.getFocusObisNumber()) : that.getFocusObisNumber() != null) {
        return false;
      }
      if (arguments.containsKey("usePrefilledValue") != that.arguments.containsKey("usePrefilledValue")) {
        return false;
      }
      if (getUsePrefilledValue() != that.getUsePrefilledValue()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds the fields in with multiplier 31; for example a null number and usePrefilledValue
      // true give 1, then 31, then 962, then 29822 plus the action id.
      int result = 1;
      result = 31 * result + (getFocusObisNumber() != null ? getFocusObisNumber().hashCode() : 0);
      result = 31 * result + (getUsePrefilledValue() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "SelectMeterToManualEntering(actionId=" + getActionId() + "){"
          + "focusObisNumber=" + getFocusObisNumber()
          + ", usePrefilledValue=" + getUsePrefilledValue()
          + "}";
    }
  }

  public static class SelectMeterToError implements NavDirections {
    private final HashMap arguments = new HashMap();

    private SelectMeterToError(@NonNull ErrorConfig config, boolean showOptions) {
      // Rejects null right away, so getConfig never returns null for an instance built here; the
      // setter repeats the check for the same reason.
      if (config == null) {
        throw new IllegalArgumentException("Argument \"config\" is marked as non-null but was passed a null value.");
      }
      arguments.put("config", config);
      arguments.put("showOptions", showOptions);
    }

    @NonNull
    public SelectMeterToError setConfig(@NonNull ErrorConfig config) {
      if (config == null) {
        throw new IllegalArgumentException("Argument \"config\" is marked as non-null but was passed a null value.");
      }
      arguments.put("config", config);
      return this;
    }

    @NonNull
    public SelectMeterToError setShowOptions(boolean showOptions) {
      arguments.put("showOptions", showOptions);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("config")) {
        ErrorConfig config = (ErrorConfig) arguments.get("config");
        // Picks the Bundle storage from ErrorConfig's declared type: Parcelable first, or a null
        // config, then Serializable; if neither applies the exception is raised when getArguments
        // is called, not at construction.
        if (Parcelable.class.isAssignableFrom(ErrorConfig.class) || config == null) {
          __result.putParcelable("config", (Parcelable) Parcelable.class.cast(config));
        } else if (Serializable.class.isAssignableFrom(ErrorConfig.class)) {
          __result.putSerializable("config", (Serializable) Serializable.class.cast(config));
        } else {
          throw new UnsupportedOperationException(ErrorConfig.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("showOptions")) {
        boolean showOptions = (boolean) arguments.get("showOptions");
        __result.putBoolean("showOptions", showOptions);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.selectMeterToError;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ErrorConfig getConfig() {
      return (ErrorConfig) arguments.get("config");
    }

    @SuppressWarnings("unchecked")
    public boolean getShowOptions() {
      // Like the other boolean getter, this relies on the constructor having stored the key.
      return (boolean) arguments.get("showOptions");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      SelectMeterToError that = (SelectMeterToError) object;
      if (arguments.containsKey("config") != that.arguments.containsKey("config")) {
        return false;
      }
      if (getConfig() != null ? !getConfig().equals(that.getConfig()) : that.getConfig() != null) {
        return false;
      }
      if (arguments.containsKey("showOptions") != that.arguments.containsKey("showOptions")) {
        return false;
      }
      if (getShowOptions() != that.getShowOptions()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Same 31-multiplier scheme as the manual-entering direction, using the config's own
      // hashCode.
      result = 31 * result + (getConfig() != null ? getConfig().hashCode() : 0);
      result = 31 * result + (getShowOptions() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "SelectMeterToError(actionId=" + getActionId() + "){"
          + "config=" + getConfig()
          + ", showOptions=" + getShowOptions()
          + "}";
    }
  }
}
