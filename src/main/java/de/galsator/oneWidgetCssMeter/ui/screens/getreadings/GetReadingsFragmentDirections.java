/*
 * Builds the navigation requests that leave the get-readings screen. Each static factory returns a
 * NavDirections whose action id picks the target and whose Bundle carries the values that target
 * reads. Actions without arguments use ActionOnlyNavDirections. The three nested classes keep
 * their arguments in a private map and turn them into a Bundle only when getArguments is called.
 * Their setters return the same instance, so a caller can change arguments before navigating. The
 * menu action is not defined here; it delegates to CssMeterMainNavGraphDirections.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.getreadings;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.oneWidgetCssMeter.CssMeterMainNavGraphDirections;
import de.galsator.oneWidgetCssMeter.R;
import de.galsator.oneWidgetCssMeter.data.network.response.CssMeterAddressesResponse;
import de.galsator.oneWidgetCssMeter.ui.config.page.error.Error.ErrorConfig;

import java.io.Serializable;
import java.util.HashMap;

public class GetReadingsFragmentDirections {
  /**
   * The private constructor blocks instances; callers use only the static factories.
   */
  private GetReadingsFragmentDirections() {
  }

  @NonNull
  public static NavDirections skipContractToSelectMeter() {
    return new ActionOnlyNavDirections(R.id.skipContractToSelectMeter);
  }

  @NonNull
  public static SkipToMeterReadingReason skipToMeterReadingReason(boolean popBackStack) {
    return new SkipToMeterReadingReason(popBackStack);
  }

  @NonNull
  public static NavDirections navToTutorialFragment() {
    return new ActionOnlyNavDirections(R.id.navToTutorialFragment);
  }

  @NonNull
  public static GetReadingsToSelectContract getReadingsToSelectContract(
      @NonNull CssMeterAddressesResponse response) {
    return new GetReadingsToSelectContract(response);
  }

  @NonNull
  public static GetReadingsToError getReadingsToError(@NonNull ErrorConfig config,
      boolean showOptions) {
    return new GetReadingsToError(config, showOptions);
  }

  @NonNull
  public static NavDirections toPendingReading() {
    return new ActionOnlyNavDirections(R.id.toPendingReading);
  }

  @NonNull
  public static NavDirections actionToMenuFragment() {
    // Returns the shared graph-level menu action, so the action id comes from the main graph
    // rather than from this screen.
    return CssMeterMainNavGraphDirections.actionToMenuFragment();
  }

  public static class SkipToMeterReadingReason implements NavDirections {
    /**
     * Raw map from argument name to value. Its keys decide what getArguments writes and what
     * equals compares.
     */
    private final HashMap arguments = new HashMap();

    private SkipToMeterReadingReason(boolean popBackStack) {
      this.arguments.put("popBackStack", popBackStack);
    }

    @NonNull
    public SkipToMeterReadingReason setPopBackStack(boolean popBackStack) {
      this.arguments.put("popBackStack", popBackStack);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("popBackStack")) {
        // The unboxing cast never meets null, because the constructor always stores this key.
        boolean popBackStack = (boolean) arguments.get("popBackStack");
        __result.putBoolean("popBackStack", popBackStack);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.skipToMeterReadingReason;
    }

    @SuppressWarnings("unchecked")
    public boolean getPopBackStack() {
      // Unboxes the stored Boolean; it is always present, because the constructor puts it.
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
      SkipToMeterReadingReason that = (SkipToMeterReadingReason) object;
      // Key presence is compared first, then the value, then the action id. Two instances are
      // equal only if all three match.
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

    @Override
    public int hashCode() {
      int result = 1;
      // Worked example for popBackStack true: 31*1+1 = 32, then 31*32 + actionId = 992 + actionId.
      result = 31 * result + (getPopBackStack() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "SkipToMeterReadingReason(actionId=" + getActionId() + "){"
          + "popBackStack=" + getPopBackStack()
          + "}";
    }
  }

  public static class GetReadingsToSelectContract implements NavDirections {
    private final HashMap arguments = new HashMap();

    private GetReadingsToSelectContract(@NonNull CssMeterAddressesResponse response) {
      // The @NonNull annotation alone does not stop a null at runtime, so the constructor checks
      // explicitly, and setResponse repeats the check.
      if (response == null) {
        throw new IllegalArgumentException("Argument \"response\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("response", response);
    }

    @NonNull
    public GetReadingsToSelectContract setResponse(@NonNull CssMeterAddressesResponse response) {
      if (response == null) {
        throw new IllegalArgumentException("Argument \"response\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("response", response);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("response")) {
        CssMeterAddressesResponse response = (CssMeterAddressesResponse) arguments.get("response");
        // The storage form is chosen by the declared class, checked at runtime. The null branch
        // would store a null parcelable, but the constructor and setResponse reject null, so the
        // map never holds one.
        if (Parcelable.class.isAssignableFrom(CssMeterAddressesResponse.class) || response == null) {
          __result.putParcelable("response", (Parcelable) Parcelable.class.cast(response));
        } else if (Serializable.class.isAssignableFrom(CssMeterAddressesResponse.class)) {
          __result.putSerializable("response", (Serializable) Serializable.class.cast(response));
        } else {
          // Reached only if the response class is neither Parcelable nor Serializable. The failure
          // then surfaces at navigation time, when getArguments runs.
          throw new UnsupportedOperationException(CssMeterAddressesResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.getReadingsToSelectContract;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CssMeterAddressesResponse getResponse() {
      return (CssMeterAddressesResponse) arguments.get("response");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      GetReadingsToSelectContract that = (GetReadingsToSelectContract) object;
      if (arguments.containsKey("response") != that.arguments.containsKey("response")) {
        return false;
      }
      // Compares responses with their own equals and treats two nulls as equal.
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
      // A null response would add 0. Otherwise the response's hash comes first, then the action
      // id.
      result = 31 * result + (getResponse() != null ? getResponse().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "GetReadingsToSelectContract(actionId=" + getActionId() + "){"
          + "response=" + getResponse()
          + "}";
    }
  }

  public static class GetReadingsToError implements NavDirections {
    private final HashMap arguments = new HashMap();

    private GetReadingsToError(@NonNull ErrorConfig config, boolean showOptions) {
      // A null config fails fast here; setConfig applies the same check.
      if (config == null) {
        throw new IllegalArgumentException("Argument \"config\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("config", config);
      this.arguments.put("showOptions", showOptions);
    }

    @NonNull
    public GetReadingsToError setConfig(@NonNull ErrorConfig config) {
      if (config == null) {
        throw new IllegalArgumentException("Argument \"config\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("config", config);
      return this;
    }

    @NonNull
    public GetReadingsToError setShowOptions(boolean showOptions) {
      // showOptions has no null check because it is a primitive boolean that gets boxed into the
      // map.
      this.arguments.put("showOptions", showOptions);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("config")) {
        ErrorConfig config = (ErrorConfig) arguments.get("config");
        // Same Parcelable-first choice as for the response: ErrorConfig goes in as a parcelable if
        // its class implements Parcelable, otherwise as a serializable.
        if (Parcelable.class.isAssignableFrom(ErrorConfig.class) || config == null) {
          __result.putParcelable("config", (Parcelable) Parcelable.class.cast(config));
        } else if (Serializable.class.isAssignableFrom(ErrorConfig.class)) {
          __result.putSerializable("config", (Serializable) Serializable.class.cast(config));
        } else {
          throw new UnsupportedOperationException(ErrorConfig.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // Both keys are always present after construction, so the Bundle always carries config and
      // showOptions.
      if (arguments.containsKey("showOptions")) {
        boolean showOptions = (boolean) arguments.get("showOptions");
        __result.putBoolean("showOptions", showOptions);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.getReadingsToError;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ErrorConfig getConfig() {
      return (ErrorConfig) arguments.get("config");
    }

    @SuppressWarnings("unchecked")
    public boolean getShowOptions() {
      // Unboxing cannot fail, because the constructor always stores showOptions.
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
      GetReadingsToError that = (GetReadingsToError) object;
      // Config is compared for presence and equality, then showOptions, then the action id.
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
      // With config hash h and showOptions false: 31+h, then 31*(31+h)+0, then 31*that + actionId.
      result = 31 * result + (getConfig() != null ? getConfig().hashCode() : 0);
      result = 31 * result + (getShowOptions() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "GetReadingsToError(actionId=" + getActionId() + "){"
          + "config=" + getConfig()
          + ", showOptions=" + getShowOptions()
          + "}";
    }
  }
}
