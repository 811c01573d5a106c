/*
 * Supplies the navigation directions that leave the add-dependent fragment: one action carries no
 * arguments, and one passes an afterCreation flag and a required DependentUser. The
 * argument-carrying action keeps its values in a map keyed by argument name. The navigation
 * component reads getActionId and getArguments, and getArguments turns the map into a Bundle,
 * storing the user as Parcelable or Serializable depending on which interface DependentUser
 * implements. equals and hashCode compare both arguments and the action id, so two directions
 * built with equal values are interchangeable.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.screens.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetOffersLarge.R;
import de.galsator.endiosone.oneWidgetOffersLarge.models.users.DependentUser;

import java.io.Serializable;
import java.util.HashMap;

public class OffersAddDependentUserFragmentLargeDirections {
  private OffersAddDependentUserFragmentLargeDirections() {
  }

  @NonNull
  public static NavDirections actionAddDependentFragmentToOptionsFragment() {
    // The action has no arguments, so a plain ActionOnlyNavDirections holding only the action id
    // is enough.
    return new ActionOnlyNavDirections(R.id.action_AddDependentFragment_to_OptionsFragment);
  }

  @NonNull
  public static ActionAddDependentFragmentToDependentUserScreen actionAddDependentFragmentToDependentUserScreen(
      boolean afterCreation, @NonNull DependentUser dependentUser) {
    return new ActionAddDependentFragmentToDependentUserScreen(afterCreation, dependentUser);
  }

  public static class ActionAddDependentFragmentToDependentUserScreen implements NavDirections {
    /**
     * Raw map from argument name to boxed value; the constructor puts both keys, so the
     * containsKey checks below are always true for instances made here.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionAddDependentFragmentToDependentUserScreen(boolean afterCreation,
        @NonNull DependentUser dependentUser) {
      // The flag is stored before the null check, but a null user still throws from the
      // constructor, so no half-filled instance is returned.
      this.arguments.put("afterCreation", afterCreation);
      if (dependentUser == null) {
        throw new IllegalArgumentException("Argument \"dependentUser\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dependentUser", dependentUser);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionAddDependentFragmentToDependentUserScreen setAfterCreation(boolean afterCreation) {
      this.arguments.put("afterCreation", afterCreation);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionAddDependentFragmentToDependentUserScreen setDependentUser(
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
        // The boxed Boolean is unboxed here; the constructor always stores one, so it is not null.
        boolean afterCreation = (boolean) arguments.get("afterCreation");
        __result.putBoolean("afterCreation", afterCreation);
      }
      if (arguments.containsKey("dependentUser")) {
        DependentUser dependentUser = (DependentUser) arguments.get("dependentUser");
        // The branch depends only on the DependentUser class, not on the object, except that a
        // null user always takes the Parcelable branch, where casting null passes.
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
      return R.id.action_AddDependentFragment_to_DependentUserScreen;
    }

    @SuppressWarnings("unchecked")
    public boolean getAfterCreation() {
      return (boolean) arguments.get("afterCreation");
    }

    @SuppressWarnings("unchecked")
    @Nullable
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
      ActionAddDependentFragmentToDependentUserScreen that = (ActionAddDependentFragmentToDependentUserScreen) object;
      if (arguments.containsKey("afterCreation") != that.arguments.containsKey("afterCreation")) {
        return false;
      }
      if (getAfterCreation() != that.getAfterCreation()) {
        return false;
      }
      if (arguments.containsKey("dependentUser") != that.arguments.containsKey("dependentUser")) {
        return false;
      }
      // Users are compared with their own equals, and two nulls count as equal.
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
      // 31-multiplier hash over the flag, the user and the action id. For example, flag true and a
      // null user give 31*(31*(31+1)+0)+actionId = 30752 + actionId.
      result = 31 * result + (getAfterCreation() ? 1 : 0);
      result = 31 * result + (getDependentUser() != null ? getDependentUser().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows the action id and both arguments, using the user's own toString.
      return "ActionAddDependentFragmentToDependentUserScreen(actionId=" + getActionId() + "){"
          + "afterCreation=" + getAfterCreation()
          + ", dependentUser=" + getDependentUser()
          + "}";
    }
  }
}
