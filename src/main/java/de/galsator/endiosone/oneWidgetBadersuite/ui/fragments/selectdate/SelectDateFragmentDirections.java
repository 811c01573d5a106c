/*
 * Builds the navigation directions that lead away from the select-date screen. toSelectTicket
 * needs no arguments and returns a plain action. toError returns a ToError that keeps its required
 * ErrorArgs in a private map. The navigation controller then reads getActionId and getArguments
 * from that object, and getArguments copies the map entry into a Bundle in a way that depends on
 * the ErrorArgs type.
 */
package de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.selectdate;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetBadersuite.R;
import de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.error.ErrorArgs;

import java.io.Serializable;
import java.util.HashMap;

public class SelectDateFragmentDirections {
  /**
   * Private, so the class only serves as a holder of static factory methods and is never
   * instantiated.
   */
  private SelectDateFragmentDirections() {
  }

  @NonNull
  public static ToError toError(@NonNull ErrorArgs errorArgs) {
    return new ToError(errorArgs);
  }

  @NonNull
  public static NavDirections toSelectTicket() {
    return new ActionOnlyNavDirections(R.id.toSelectTicket);
  }

  @SuppressWarnings("unchecked")
  public static class ToError implements NavDirections {
    /**
     * Raw map from argument name to value. Only the constructor and setErrorArgs write to it, and
     * both reject null, so the "errorArgs" key is always present with a non-null value.
     */
    private final HashMap arguments = new HashMap();

    private ToError(@NonNull ErrorArgs errorArgs) {
      if (errorArgs == null) {
        throw new IllegalArgumentException("Argument \"errorArgs\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("errorArgs", errorArgs);
    }

    @NonNull
    public ToError setErrorArgs(@NonNull ErrorArgs errorArgs) {
      if (errorArgs == null) {
        throw new IllegalArgumentException("Argument \"errorArgs\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("errorArgs", errorArgs);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("errorArgs")) {
        ErrorArgs errorArgs = (ErrorArgs) arguments.get("errorArgs");
        // The branch is chosen from the declared ErrorArgs class, not from the runtime object. A
        // Parcelable type goes through putParcelable and a Serializable one through
        // putSerializable. Any other type throws only when the Bundle is built, not when the
        // directions are created.
        if (Parcelable.class.isAssignableFrom(ErrorArgs.class) || errorArgs == null) {
          __outBundle.putParcelable("errorArgs", Parcelable.class.cast(errorArgs));
        } else if (Serializable.class.isAssignableFrom(ErrorArgs.class)) {
          __outBundle.putSerializable("errorArgs", Serializable.class.cast(errorArgs));
        } else {
          throw new UnsupportedOperationException(ErrorArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.toError;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ErrorArgs getErrorArgs() {
      return (ErrorArgs) arguments.get("errorArgs");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToError that = (ToError) object;
      if (arguments.containsKey("errorArgs") != that.arguments.containsKey("errorArgs")) {
        return false;
      }
      // Compares values with null tolerance, so two distinct instances holding equal ErrorArgs
      // under the same action id are equal.
      if (getErrorArgs() != null ? !getErrorArgs().equals(that.getErrorArgs()) : that.getErrorArgs() != null) {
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
      // Mixes the same fields that equals compares. For example, an ErrorArgs hash of 2 and an
      // action id of 5 give 31*1+2=33, then 31*33+5=1028.
      result = 31 * result + (getErrorArgs() != null ? getErrorArgs().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToError(actionId=" + getActionId() + "){"
          + "errorArgs=" + getErrorArgs()
          + "}";
    }
  }
}
