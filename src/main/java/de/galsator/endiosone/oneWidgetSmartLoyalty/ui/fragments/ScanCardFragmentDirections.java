/*
 * Builds the navigation actions that leave the card scanning screen. toAddCardManually carries no
 * arguments. toAddCardResult returns a ToAddCardResult that stores a required, non-null
 * AddCardFlow and converts it into a Bundle under the "flow" key when the navigation library asks
 * for arguments. AddCardResultFragmentArgs.fromBundle reads that same key back, so the key and the
 * Parcelable or Serializable encoding chosen here must stay in step with it.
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

public class ScanCardFragmentDirections {
  private ScanCardFragmentDirections() {
  }

  @NonNull
  public static ToAddCardResult toAddCardResult(@NonNull AddCardFlow flow) {
    return new ToAddCardResult(flow);
  }

  @NonNull
  public static NavDirections toAddCardManually() {
    return new ActionOnlyNavDirections(R.id.toAddCardManually);
  }

  /**
   * Navigation action with one required AddCardFlow argument. setFlow replaces the value and
   * returns this for chaining.
   */
  public static class ToAddCardResult implements NavDirections {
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
        // The branch depends on the declared AddCardFlow type: Parcelable is preferred when it
        // applies, and Serializable is tried only otherwise.
        if (Parcelable.class.isAssignableFrom(AddCardFlow.class) || flow == null) {
          __result.putParcelable("flow", (Parcelable) Parcelable.class.cast(flow));
        } else if (Serializable.class.isAssignableFrom(AddCardFlow.class)) {
          __result.putSerializable("flow", (Serializable) Serializable.class.cast(flow));
        } else {
          // Thrown only when AddCardFlow implements neither interface, and only once navigation
          // asks for the arguments.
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
      // Equality needs matching key presence, equal flows under a null-tolerant comparison, and
      // the same action id.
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
      // Produces (31 + flowHash) * 31 + actionId, which gives 961 + actionId when the flow is
      // null, matching what equals compares.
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
