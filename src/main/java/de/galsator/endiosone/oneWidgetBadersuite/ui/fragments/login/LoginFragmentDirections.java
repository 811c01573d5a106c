/*
 * Offers one factory per navigation action leaving the login screen, each returning a
 * NavDirections that a NavController can navigate with. toTickets, toPool, toDates and
 * toRegisterView carry only an action id and no arguments. toError wraps the required ErrorArgs in
 * a ToError, whose getArguments packs it into a Bundle under the key "errorArgs", the key that
 * ErrorFragmentArgs reads.
 */
package de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.login;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetBadersuite.R;
import de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.error.ErrorArgs;

import java.io.Serializable;
import java.util.HashMap;

public class LoginFragmentDirections {
  /**
   * The private constructor means the class is used only through its static factories.
   */
  private LoginFragmentDirections() {
  }

  @NonNull
  public static NavDirections toTickets() {
    return new ActionOnlyNavDirections(R.id.toTickets);
  }

  @NonNull
  public static NavDirections toPool() {
    return new ActionOnlyNavDirections(R.id.toPool);
  }

  @NonNull
  public static NavDirections toDates() {
    return new ActionOnlyNavDirections(R.id.toDates);
  }

  @NonNull
  public static ToError toError(@NonNull ErrorArgs errorArgs) {
    return new ToError(errorArgs);
  }

  @NonNull
  public static NavDirections toRegisterView() {
    return new ActionOnlyNavDirections(R.id.toRegisterView);
  }

  public static class ToError implements NavDirections {
    /**
     * Holds the errorArgs value; the constructor and setErrorArgs both refuse null, so the key is
     * always present with a non-null value.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToError(@NonNull ErrorArgs errorArgs) {
      if (errorArgs == null) {
        throw new IllegalArgumentException("Argument \"errorArgs\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("errorArgs", errorArgs);
    }

    @SuppressWarnings("unchecked")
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
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("errorArgs")) {
        ErrorArgs errorArgs = (ErrorArgs) arguments.get("errorArgs");
        // Chooses putParcelable for a Parcelable ErrorArgs, otherwise putSerializable for a
        // Serializable one, and throws for any other type; the check runs each time the arguments
        // are requested.
        if (Parcelable.class.isAssignableFrom(ErrorArgs.class) || errorArgs == null) {
          __result.putParcelable("errorArgs", Parcelable.class.cast(errorArgs));
        } else if (Serializable.class.isAssignableFrom(ErrorArgs.class)) {
          __result.putSerializable("errorArgs", Serializable.class.cast(errorArgs));
        } else {
          throw new UnsupportedOperationException(ErrorArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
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
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToError that = (ToError) object;
      // Equality needs the same argument value and the same action id, so two directions with
      // equal ErrorArgs but different actions differ.
      if (arguments.containsKey("errorArgs") != that.arguments.containsKey("errorArgs")) {
        return false;
      }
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
      result = 31 * result + (getErrorArgs() != null ? getErrorArgs().hashCode() : 0);
      // Mixes in the action id after the argument: with an argument hash of 4 and an action id of
      // 10, (31 * 1 + 4) * 31 + 10 = 1095.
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
