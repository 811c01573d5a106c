/*
 * Builds navigation requests for leaving the contract-selection screen. The targets are reading
 * reason with a popBackStack flag, meter selection and the tutorial as plain actions, an error
 * screen with an ErrorConfig and a showOptions flag, and the menu through the shared graph
 * directions. Requests that take parameters keep them in a raw map that the constructor fills
 * completely, offer chained setters, and turn the map into a Bundle in getArguments. Equality and
 * hashing cover every argument plus the action id.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.selectcontract;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.oneWidgetCssMeter.CssMeterMainNavGraphDirections;
import de.galsator.oneWidgetCssMeter.R;
import de.galsator.oneWidgetCssMeter.ui.config.page.error.Error.ErrorConfig;

import java.io.Serializable;
import java.util.HashMap;

public class SelectContractFragmentDirections {
  private SelectContractFragmentDirections() {
  }

  @NonNull
  public static SelectContractToReadingReason selectContractToReadingReason(boolean popBackStack) {
    return new SelectContractToReadingReason(popBackStack);
  }

  @NonNull
  public static NavDirections selectContractToSelectMeter() {
    // Takes no arguments, so the library's action-only directions, holding just the action id, are
    // enough.
    return new ActionOnlyNavDirections(R.id.selectContractToSelectMeter);
  }

  @NonNull
  public static NavDirections selectContractToTutorial() {
    return new ActionOnlyNavDirections(R.id.selectContractToTutorial);
  }

  @NonNull
  public static SelectContractToError selectContractToError(@NonNull ErrorConfig config,
      boolean showOptions) {
    return new SelectContractToError(config, showOptions);
  }

  @NonNull
  public static NavDirections actionToMenuFragment() {
    return CssMeterMainNavGraphDirections.actionToMenuFragment();
  }

  /**
   * Carries only the popBackStack flag, stored boxed. The constructor always sets it, so
   * getPopBackStack never unboxes a null.
   */
  public static class SelectContractToReadingReason implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private SelectContractToReadingReason(boolean popBackStack) {
      this.arguments.put("popBackStack", popBackStack);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SelectContractToReadingReason setPopBackStack(boolean popBackStack) {
      this.arguments.put("popBackStack", popBackStack);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("popBackStack")) {
        boolean popBackStack = (boolean) arguments.get("popBackStack");
        __outArguments.putBoolean("popBackStack", popBackStack);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.selectContractToReadingReason;
    }

    @SuppressWarnings("unchecked")
    public boolean getPopBackStack() {
      return (boolean) arguments.get("popBackStack");
    }

    @Override
    @SuppressWarnings("RedundantIfStatement")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      SelectContractToReadingReason that = (SelectContractToReadingReason) object;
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
      // Example: popBackStack true gives 31 * 32 + actionId = 992 + actionId, and false gives 961
      // + actionId.
      result = 31 * result + (getPopBackStack() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "SelectContractToReadingReason(actionId=" + getActionId() + "){"
          + "popBackStack=" + getPopBackStack()
          + "}";
    }
  }

  /**
   * Carries a required ErrorConfig and a showOptions flag. A null config is rejected both at
   * construction and in setConfig, so getConfig never returns null.
   */
  public static class SelectContractToError implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private SelectContractToError(@NonNull ErrorConfig config, boolean showOptions) {
      // Checked at runtime because @NonNull is only an annotation and would let a null through.
      if (config == null) {
        throw new IllegalArgumentException("Argument \"config\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("config", config);
      this.arguments.put("showOptions", showOptions);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SelectContractToError setConfig(@NonNull ErrorConfig config) {
      if (config == null) {
        throw new IllegalArgumentException("Argument \"config\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("config", config);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SelectContractToError setShowOptions(boolean showOptions) {
      this.arguments.put("showOptions", showOptions);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("config")) {
        ErrorConfig config = (ErrorConfig) arguments.get("config");
        // A config is stored as Parcelable if its class is Parcelable, otherwise as Serializable.
        // A class that is neither makes getArguments throw UnsupportedOperationException when
        // navigating, not when the request is built.
        if (Parcelable.class.isAssignableFrom(ErrorConfig.class) || config == null) {
          __outArguments.putParcelable("config", (Parcelable) Parcelable.class.cast(config));
        } else if (Serializable.class.isAssignableFrom(ErrorConfig.class)) {
          __outArguments.putSerializable("config", (Serializable) Serializable.class.cast(config));
        } else {
          throw new UnsupportedOperationException(ErrorConfig.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("showOptions")) {
        boolean showOptions = (boolean) arguments.get("showOptions");
        __outArguments.putBoolean("showOptions", showOptions);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.selectContractToError;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ErrorConfig getConfig() {
      return (ErrorConfig) arguments.get("config");
    }

    @SuppressWarnings("unchecked")
    public boolean getShowOptions() {
      return (boolean) arguments.get("showOptions");
    }

    @Override
    @SuppressWarnings("RedundantIfStatement")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      SelectContractToError that = (SelectContractToError) object;
      // Compares config with its own equals, then the flag, then the action id, and returns false
      // at the first difference.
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
      // Example: with a config hash of h and showOptions true, the result is 31 * (31 * (31 + h) +
      // 1) + actionId. Any overflow simply wraps around, as int arithmetic does.
      result = 31 * result + (getConfig() != null ? getConfig().hashCode() : 0);
      result = 31 * result + (getShowOptions() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows the action id and both arguments, with config printed through its own toString.
      return "SelectContractToError(actionId=" + getActionId() + "){"
          + "config=" + getConfig()
          + ", showOptions=" + getShowOptions()
          + "}";
    }
  }
}
