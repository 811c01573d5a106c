/*
 * Builds the navigation actions that lead away from the offers options screen, for passing to a
 * NavController. Three destinations take no arguments, so each factory just wraps an action id
 * from R in an ActionOnlyNavDirections. The dependent-user destination needs two arguments. Its
 * factory returns an object that keeps them in a map and lets callers replace them through chained
 * setters. The object turns them into a Bundle only when the navigation library calls
 * getArguments.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.screens.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetOffersLarge.R;
import de.galsator.endiosone.oneWidgetOffersLarge.models.users.DependentUser;

import java.io.Serializable;
import java.util.HashMap;

public class OffersOptionsFragmentLargeDirections {
  /**
   * Private, so the class only holds the static factories and cannot be instantiated.
   */
  private OffersOptionsFragmentLargeDirections() {
  }

  @NonNull
  public static NavDirections actionOptionsFragmentToMapFragment() {
    return new ActionOnlyNavDirections(R.id.action_OptionsFragment_to_MapFragment);
  }

  @NonNull
  public static NavDirections actionOptionsFragmentToUserScreenFragment() {
    return new ActionOnlyNavDirections(R.id.action_OptionsFragment_to_UserScreenFragment);
  }

  @NonNull
  public static NavDirections actionOneWidgetOffersOptionsFragmentLargeToOneWidgetOffersHistory(
      ) {
    return new ActionOnlyNavDirections(R.id.action_oneWidgetOffersOptionsFragmentLarge_to_oneWidgetOffersHistory);
  }

  /**
   * Both arguments are required up front. They can still be replaced through the setters on the
   * returned object before it is handed to navigate.
   */
  @NonNull
  public static ActionOptionsFragmentToDependentUserScreenFragment actionOptionsFragmentToDependentUserScreenFragment(
      boolean afterCreation, @NonNull DependentUser dependentUser) {
    return new ActionOptionsFragmentToDependentUserScreenFragment(afterCreation, dependentUser);
  }

  public static class ActionOptionsFragmentToDependentUserScreenFragment implements NavDirections {
    /**
     * Maps each argument name to its boxed value. The keys are the same strings written into the
     * Bundle, so the receiving screen reads "afterCreation" and "dependentUser". Both keys are
     * always present: the only constructor puts both, and the setters only overwrite them.
     */
    private final HashMap arguments = new HashMap();

    private ActionOptionsFragmentToDependentUserScreenFragment(boolean afterCreation,
        @NonNull DependentUser dependentUser) {
      this.arguments.put("afterCreation", afterCreation);
      // The @NonNull annotation is only a static hint, so null is rejected at run time here.
      // Throwing means no instance is returned, even though afterCreation was already stored.
      if (dependentUser == null) {
        throw new IllegalArgumentException("Argument \"dependentUser\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dependentUser", dependentUser);
    }

    @NonNull
    public ActionOptionsFragmentToDependentUserScreenFragment setAfterCreation(boolean afterCreation) {
      this.arguments.put("afterCreation", afterCreation);
      return this;
    }

    @NonNull
    public ActionOptionsFragmentToDependentUserScreenFragment setDependentUser(
        @NonNull DependentUser dependentUser) {
      if (dependentUser == null) {
        throw new IllegalArgumentException("Argument \"dependentUser\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dependentUser", dependentUser);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("afterCreation")) {
        boolean afterCreation = (boolean) arguments.get("afterCreation");
        __result.putBoolean("afterCreation", afterCreation);
      }
      if (arguments.containsKey("dependentUser")) {
        DependentUser dependentUser = (DependentUser) arguments.get("dependentUser");
        // The branch depends on the DependentUser class, not the value. A Parcelable type goes in
        // with putParcelable, a Serializable one with putSerializable. A type that is neither
        // fails here, when navigation reads the arguments, rather than at construction.
        if (Parcelable.class.isAssignableFrom(DependentUser.class) || dependentUser == null) {
          __result.putParcelable("dependentUser", (Parcelable) Parcelable.class.cast(dependentUser));
        } else if (Serializable.class.isAssignableFrom(DependentUser.class)) {
          __result.putSerializable("dependentUser", (Serializable) Serializable.class.cast(dependentUser));
        } else {
          throw new UnsupportedOperationException(DependentUser.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_OptionsFragment_to_DependentUserScreenFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getAfterCreation() {
      return (boolean) arguments.get("afterCreation");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public DependentUser getDependentUser() {
      return (DependentUser) arguments.get("dependentUser");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOptionsFragmentToDependentUserScreenFragment that = (ActionOptionsFragmentToDependentUserScreenFragment) object;
      // Equality needs the same key set, the same values and the same action id. DependentUser is
      // compared with its own equals, so two distinct but equal users count as the same direction.
      if (arguments.containsKey("afterCreation") != that.arguments.containsKey("afterCreation")) {
        return false;
      }
      if (getAfterCreation() != that.getAfterCreation()) {
        return false;
      }
      if (arguments.containsKey("dependentUser") != that.arguments.containsKey("dependentUser")) {
        return false;
      }
      if (getDependentUser() != null ? !getDependentUser().equals(that.getDependentUser()) : that.getDependentUser() != null) {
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
      // Worked example: afterCreation true gives 31*1+1 = 32. That becomes 32*31 = 992 plus the
      // user's hash, then that sum times 31 plus the action id, with int overflow wrapping. The
      // fields match those compared in equals, so equal objects hash alike.
      result = 31 * result + (getAfterCreation() ? 1 : 0);
      result = 31 * result + (getDependentUser() != null ? getDependentUser().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOptionsFragmentToDependentUserScreenFragment(actionId=" + getActionId() + "){"
          + "afterCreation=" + getAfterCreation()
          + ", dependentUser=" + getDependentUser()
          + "}";
    }
  }
}
