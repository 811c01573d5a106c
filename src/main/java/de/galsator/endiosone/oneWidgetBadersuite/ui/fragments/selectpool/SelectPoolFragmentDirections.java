/*
 * Builds the navigation directions that lead away from the select-pool screen. toSelectDate
 * returns an argument-free action. toError wraps a required ErrorArgs in a ToError, whose private
 * map is turned into a Bundle each time getArguments is called. The action id and that Bundle are
 * what the navigation controller consumes when these directions are passed to it.
 */
package de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.selectpool;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetBadersuite.R;
import de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.error.ErrorArgs;

import java.io.Serializable;
import java.util.HashMap;

public class SelectPoolFragmentDirections {
  /**
   * Private constructor: the class is only a namespace for the static factories below.
   */
  private SelectPoolFragmentDirections() {
  }

  @NonNull
  public static ToError toError(@NonNull ErrorArgs errorArgs) {
    return new ToError(errorArgs);
  }

  @NonNull
  public static NavDirections toSelectDate() {
    return new ActionOnlyNavDirections(R.id.toSelectDate);
  }

  @SuppressWarnings("unchecked")
  public static class ToError implements NavDirections {
    /**
     * Holds the single "errorArgs" entry. Because the constructor and setter both throw on null,
     * the entry is never missing or null once an instance exists.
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
      // Returns the same instance so that replacing the argument can be chained onto toError.
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("errorArgs")) {
        ErrorArgs errorArgs = (ErrorArgs) arguments.get("errorArgs");
        // The test uses the static type ErrorArgs. Parcelable wins over Serializable if both
        // apply, and a type that is neither makes this method throw UnsupportedOperationException
        // at navigation time.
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
      // A fixed id for every instance, so equality effectively depends on the ErrorArgs value
      // alone.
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
      // Delegates to ErrorArgs.equals. Identity of the wrapped object does not matter, only its
      // own notion of equality.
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
      // Starts at 1 and folds in each field with multiplier 31. With an argument hash of 0 and an
      // action id of 7, the result is 31*1+0=31, then 31*31+7=968.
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
