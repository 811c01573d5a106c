/*
 * Builds the navigation actions that leave the manual card entry screen. toScanCard carries no
 * arguments. toAddCardResult returns a ToAddCardResult that holds a required AddCardFlow in a
 * private map and turns it into a Bundle when the navigation library asks for its arguments. The
 * constructor and setFlow both reject null, so getFlow never returns null on an instance made
 * here.
 */
package de.galsator.endiosone.oneWidgetSmartLoyalty.ui.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetSmartLoyalty.R;

import java.io.Serializable;
import java.util.HashMap;

public class AddCardManuallyFragmentDirections {
  private AddCardManuallyFragmentDirections() {
  }

  @NonNull
  public static ToAddCardResult toAddCardResult(@NonNull AddCardFlow flow) {
    return new ToAddCardResult(flow);
  }

  @NonNull
  public static NavDirections toScanCard() {
    return new ActionOnlyNavDirections(R.id.toScanCard);
  }

  public static class ToAddCardResult implements NavDirections {
    /**
     * Holds the single "flow" entry under the same string that getArguments uses as the Bundle
     * key.
     */
    private final HashMap arguments = new HashMap();

    private ToAddCardResult(@NonNull AddCardFlow flow) {
      if (flow == null) {
        throw new IllegalArgumentException("Argument \"flow\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("flow", flow);
    }

    @NonNull
    public ToAddCardResult setFlow(@NonNull AddCardFlow flow) {
      if (flow == null) {
        throw new IllegalArgumentException("Argument \"flow\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("flow", flow);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("flow")) {
        AddCardFlow flow = (AddCardFlow) arguments.get("flow");
        // The encoding is chosen from the declared AddCardFlow type, not from the runtime object.
        // Parcelable wins when the type implements both interfaces, and Serializable is used only
        // when it is not Parcelable.
        if (Parcelable.class.isAssignableFrom(AddCardFlow.class) || flow == null) {
          __result.putParcelable("flow", (Parcelable) Parcelable.class.cast(flow));
        } else if (Serializable.class.isAssignableFrom(AddCardFlow.class)) {
          __result.putSerializable("flow", (Serializable) Serializable.class.cast(flow));
        } else {
          // Reached only when AddCardFlow implements neither interface. The failure then shows up
          // when getArguments runs during navigation, not when the action is built.
          throw new UnsupportedOperationException(AddCardFlow.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.toAddCardResult;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AddCardFlow getFlow() {
      return (AddCardFlow) arguments.get("flow");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToAddCardResult that = (ToAddCardResult) object;
      // Two actions are equal when both hold the key, their flows are equal under a null-tolerant
      // equals, and their action ids match.
      if (arguments.containsKey("flow") != that.arguments.containsKey("flow")) {
        return false;
      }
      if (getFlow() != null ? !getFlow().equals(that.getFlow()) : that.getFlow() != null) {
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
      // Combines the flow hash (0 for null) with the action id using the 31 multiplier, so it
      // stays consistent with equals.
      result = 31 * result + (getFlow() != null ? getFlow().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToAddCardResult(actionId=" + getActionId() + "){"
          + "flow=" + getFlow()
          + "}";
    }
  }
}
