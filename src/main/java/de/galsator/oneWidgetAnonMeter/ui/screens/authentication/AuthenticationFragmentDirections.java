/*
 * Builds the navigation actions that leave the authentication screen. Static factory methods
 * return NavDirections objects that pair a fixed action id from R.id with the arguments the
 * destination needs. The select meter and scan targets carry no arguments, and the menu action
 * comes from AnonMeterMainNavGraphDirections. The three classes that carry arguments keep them in
 * a private HashMap keyed by argument name. Setters rewrite entries in place and return this for
 * chaining, and getArguments copies the map into a fresh Bundle when the navigation controller
 * reads it. equals and hashCode cover the arguments plus the action id, so two directions with the
 * same values are interchangeable.
 */
package de.galsator.oneWidgetAnonMeter.ui.screens.authentication;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.oneWidgetAnonMeter.AnonMeterMainNavGraphDirections;
import de.galsator.oneWidgetAnonMeter.R;
import de.galsator.oneWidgetAnonMeter.data.network.response.AnonMeterAddressesResponse;
import de.galsator.oneWidgetAnonMeter.ui.config.page.error.Error;

import java.io.Serializable;
import java.util.HashMap;

public class AuthenticationFragmentDirections {
  /**
   * Private, so the class is used only through its static factory methods.
   */
  private AuthenticationFragmentDirections() {
  }

  /**
   * A null config is rejected with IllegalArgumentException inside the NavToErrorFragment
   * constructor, before any navigation happens.
   */
  @NonNull
  public static NavToErrorFragment navToErrorFragment(@NonNull Error.ErrorConfig config,
      boolean showOptions) {
    return new NavToErrorFragment(config, showOptions);
  }

  @NonNull
  public static NavToSelectContractFragment navToSelectContractFragment(
      @NonNull AnonMeterAddressesResponse response) {
    return new NavToSelectContractFragment(response);
  }

  /**
   * Returns a plain ActionOnlyNavDirections, so the destination receives an empty argument bundle.
   */
  @NonNull
  public static NavDirections navToSelectMeterFragment() {
    return new ActionOnlyNavDirections(R.id.navToSelectMeterFragment);
  }

  /**
   * The OBIS number is stored as given and usePrefilledValue is boxed into the argument map;
   * neither is validated on this path.
   */
  @NonNull
  public static NavToManualEnteringFragment navToManualEnteringFragment(
      @Nullable String focusObisNumber, boolean usePrefilledValue) {
    return new NavToManualEnteringFragment(focusObisNumber, usePrefilledValue);
  }

  @NonNull
  public static NavDirections navToScanFragment() {
    return new ActionOnlyNavDirections(R.id.navToScanFragment);
  }

  /**
   * Delegates to the graph-wide action, so this screen and the error screen share one definition
   * of the menu action.
   */
  @NonNull
  public static NavDirections actionToMenuFragment() {
    return AnonMeterMainNavGraphDirections.actionToMenuFragment();
  }

  public static class NavToErrorFragment implements NavDirections {
    /**
     * Raw map keyed by argument name; every read casts back to the declared type, which is why the
     * getters suppress unchecked warnings.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from navToErrorFragment. Both keys are stored up front, so
     * the getters never unbox a missing value.
     */
    private NavToErrorFragment(@NonNull Error.ErrorConfig config, boolean showOptions) {
      if (config == null) {
        throw new IllegalArgumentException("Argument \"config\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("config", config);
      this.arguments.put("showOptions", showOptions);
    }

    /**
     * Mutates and returns this instance and applies the same null rule as the constructor.
     */
    @NonNull
    public NavToErrorFragment setConfig(@NonNull Error.ErrorConfig config) {
      if (config == null) {
        throw new IllegalArgumentException("Argument \"config\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("config", config);
      return this;
    }

    @NonNull
    public NavToErrorFragment setShowOptions(boolean showOptions) {
      this.arguments.put("showOptions", showOptions);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("config")) {
        Error.ErrorConfig config = (Error.ErrorConfig) arguments.get("config");
        // isAssignableFrom tests the declared class, not the instance, so the choice between
        // putParcelable and putSerializable is the same on every call. A null value also takes the
        // Parcelable branch because Class.cast(null) returns null instead of throwing.
        if (Parcelable.class.isAssignableFrom(Error.ErrorConfig.class) || config == null) {
          __result.putParcelable("config", Parcelable.class.cast(config));
        } else if (Serializable.class.isAssignableFrom(Error.ErrorConfig.class)) {
          __result.putSerializable("config", Serializable.class.cast(config));
        } else {
          // Reached only if Error.ErrorConfig implements neither interface; navigation then fails
          // at the moment the arguments are read.
          throw new UnsupportedOperationException(Error.ErrorConfig.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("showOptions")) {
        // The cast unboxes the stored Boolean; it is never null, because the constructor and
        // setter store primitive values.
        boolean showOptions = (boolean) arguments.get("showOptions");
        __result.putBoolean("showOptions", showOptions);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Identifies this action in the navigation graph; equals and hashCode include it.
      return R.id.navToErrorFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Error.ErrorConfig getConfig() {
      return (Error.ErrorConfig) arguments.get("config");
    }

    @SuppressWarnings("unchecked")
    public boolean getShowOptions() {
      // Unboxing would throw on a missing key, but the constructor always stores one.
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
      NavToErrorFragment that = (NavToErrorFragment) object;
      // Key presence is compared first, so an instance lacking a key never equals one that has it,
      // even when both getters return null.
      if (arguments.containsKey("config") != that.arguments.containsKey("config")) {
        return false;
      }
      // Null-tolerant comparison that delegates to ErrorConfig.equals.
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
      // Uses the usual 31 multiplier. For a config hash of 7, showOptions true and an action id of
      // 100, the result goes 1 -> 31+7=38 -> 38*31+1=1179 -> 1179*31+100=36649. Larger values wrap
      // silently on int overflow.
      int result = 1;
      result = 31 * result + (getConfig() != null ? getConfig().hashCode() : 0);
      result = 31 * result + (getShowOptions() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Includes the action id and each argument's own toString, for logging.
      return "NavToErrorFragment(actionId=" + getActionId() + "){"
          + "config=" + getConfig()
          + ", showOptions=" + getShowOptions()
          + "}";
    }
  }

  /**
   * Carries the addresses response to the contract selection screen; its only argument is required
   * and non-null.
   */
  public static class NavToSelectContractFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private NavToSelectContractFragment(@NonNull AnonMeterAddressesResponse response) {
      if (response == null) {
        throw new IllegalArgumentException("Argument \"response\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("response", response);
    }

    @NonNull
    public NavToSelectContractFragment setResponse(@NonNull AnonMeterAddressesResponse response) {
      if (response == null) {
        throw new IllegalArgumentException("Argument \"response\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("response", response);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("response")) {
        AnonMeterAddressesResponse response = (AnonMeterAddressesResponse) arguments.get("response");
        // Same class-level choice of encoding as in NavToErrorFragment, applied to
        // AnonMeterAddressesResponse.
        if (Parcelable.class.isAssignableFrom(AnonMeterAddressesResponse.class) || response == null) {
          __result.putParcelable("response", Parcelable.class.cast(response));
        } else if (Serializable.class.isAssignableFrom(AnonMeterAddressesResponse.class)) {
          __result.putSerializable("response", Serializable.class.cast(response));
        } else {
          throw new UnsupportedOperationException(AnonMeterAddressesResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.navToSelectContractFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AnonMeterAddressesResponse getResponse() {
      return (AnonMeterAddressesResponse) arguments.get("response");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      NavToSelectContractFragment that = (NavToSelectContractFragment) object;
      // Key presence is checked before values, as in NavToErrorFragment.
      if (arguments.containsKey("response") != that.arguments.containsKey("response")) {
        return false;
      }
      if (getResponse() != null ? !getResponse().equals(that.getResponse()) : that.getResponse() != null) {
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
      // Same scheme without a boolean term: 1 -> 31 plus the response hash -> that times 31 plus
      // the action id.
      result = 31 * result + (getResponse() != null ? getResponse().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NavToSelectContractFragment(actionId=" + getActionId() + "){"
          + "response=" + getResponse()
          + "}";
    }
  }

  /**
   * Carries the OBIS number to focus and the prefill flag to the manual entry screen.
   */
  public static class NavToManualEnteringFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private NavToManualEnteringFragment(@NonNull String focusObisNumber, boolean usePrefilledValue) {
      // Neither this constructor nor setFocusObisNumber checks for null; whatever string is given
      // is kept and later written with putString.
      this.arguments.put("focusObisNumber", focusObisNumber);
      this.arguments.put("usePrefilledValue", usePrefilledValue);
    }

    @NonNull
    public NavToManualEnteringFragment setFocusObisNumber(@NonNull String focusObisNumber) {
      this.arguments.put("focusObisNumber", focusObisNumber);
      return this;
    }

    @NonNull
    public NavToManualEnteringFragment setUsePrefilledValue(boolean usePrefilledValue) {
      this.arguments.put("usePrefilledValue", usePrefilledValue);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("focusObisNumber")) {
        String focusObisNumber = (String) arguments.get("focusObisNumber");
        // Strings go straight into the Bundle, so no Parcelable or Serializable check is needed
        // here.
        __result.putString("focusObisNumber", focusObisNumber);
      }
      if (arguments.containsKey("usePrefilledValue")) {
        boolean usePrefilledValue = (boolean) arguments.get("usePrefilledValue");
        __result.putBoolean("usePrefilledValue", usePrefilledValue);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.navToManualEnteringFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getFocusObisNumber() {
      return (String) arguments.get("focusObisNumber");
    }

    @SuppressWarnings("unchecked")
    public boolean getUsePrefilledValue() {
      return (boolean) arguments.get("usePrefilledValue");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      NavToManualEnteringFragment that = (NavToManualEnteringFragment) object;
      if (arguments.containsKey("focusObisNumber") != that.arguments.containsKey("focusObisNumber")) {
        return false;
      }
      // Null-tolerant String comparison; two null focus numbers count as equal.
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
      int result = 1;
      // A null focus number contributes 0 to the hash; otherwise String.hashCode is folded in with
      // the 31 multiplier.
      result = 31 * result + (getFocusObisNumber() != null ? getFocusObisNumber().hashCode() : 0);
      result = 31 * result + (getUsePrefilledValue() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NavToManualEnteringFragment(actionId=" + getActionId() + "){"
          + "focusObisNumber=" + getFocusObisNumber()
          + ", usePrefilledValue=" + getUsePrefilledValue()
          + "}";
    }
  }
}
