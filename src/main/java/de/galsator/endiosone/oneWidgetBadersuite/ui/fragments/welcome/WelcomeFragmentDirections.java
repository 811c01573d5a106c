/*
 * Builds the navigation directions used to leave the welcome screen, each tied to an action id in
 * the app's navigation resources. Four destinations take no arguments and are wrapped in
 * ActionOnlyNavDirections. The error destination uses ToError, which holds one required ErrorArgs
 * value. ToError turns that value into a Bundle when the navigation library asks for it with
 * getArguments.
 */
package de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.welcome;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetBadersuite.R;
import de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.error.ErrorArgs;

import java.io.Serializable;
import java.util.HashMap;

public class WelcomeFragmentDirections {
  private WelcomeFragmentDirections() {
  }

  @NonNull
  public static ToError toError(@NonNull ErrorArgs errorArgs) {
    return new ToError(errorArgs);
  }

  @NonNull
  public static NavDirections toPurchasedTickets() {
    return new ActionOnlyNavDirections(R.id.toPurchasedTickets);
  }

  @NonNull
  public static NavDirections toSelectPool() {
    return new ActionOnlyNavDirections(R.id.toSelectPool);
  }

  @NonNull
  public static NavDirections toSelectDate() {
    return new ActionOnlyNavDirections(R.id.toSelectDate);
  }

  @NonNull
  public static NavDirections toLogin() {
    return new ActionOnlyNavDirections(R.id.toLogin);
  }

  public static class ToError implements NavDirections {
    /**
     * Holds the single argument under the key "errorArgs". Both the constructor and setErrorArgs
     * write it, so the key is always present once an instance exists.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToError(@NonNull ErrorArgs errorArgs) {
      // The @NonNull annotation is not checked at run time, so a null value is rejected here
      // instead of reaching the Bundle.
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
      // Returns this instance so calls can be chained on the same object.
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, so changes made later through setErrorArgs are
      // included.
      Bundle __result = new Bundle();
      if (arguments.containsKey("errorArgs")) {
        ErrorArgs errorArgs = (ErrorArgs) arguments.get("errorArgs");
        // The type checks look at the declared class, not the runtime object, so the same branch
        // is taken for every instance.
        if (Parcelable.class.isAssignableFrom(ErrorArgs.class) || errorArgs == null) {
          __result.putParcelable("errorArgs", Parcelable.class.cast(errorArgs));
        } else if (Serializable.class.isAssignableFrom(ErrorArgs.class)) {
          __result.putSerializable("errorArgs", Serializable.class.cast(errorArgs));
        } else {
          // The failure appears only when the arguments are read, not when the directions object
          // is built.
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
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      ToError that = (ToError) object;
      // Because the key is always set, this check never fails between two instances.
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
      // For an argument hash h, result becomes 31 + h, and the next line gives 31 × (31 + h) +
      // actionId.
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
