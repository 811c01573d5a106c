/*
 * Builds the navigation actions leading away from the user screen: one argument-free action to the
 * add-dependent screen and one to a single dependent's screen. The dependent action object holds
 * its two arguments in a map and accepts replacements through chained setters. It packs them into
 * a Bundle under their own names only when the navigation library calls getArguments. Its action
 * id is fixed to the user-screen-to-dependent route.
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

public class OffersUserScreenFragmentLargeDirections {
  /**
   * No instances; callers use the static factory methods only.
   */
  private OffersUserScreenFragmentLargeDirections() {
  }

  @NonNull
  public static NavDirections actionUserScreenFragmentToAddDependentFragment() {
    return new ActionOnlyNavDirections(R.id.action_UserScreenFragment_to_AddDependentFragment);
  }

  @NonNull
  public static ActionUserScreenFragmentToDependentUserScreenFragment actionUserScreenFragmentToDependentUserScreenFragment(
      boolean afterCreation, @NonNull DependentUser dependentUser) {
    return new ActionUserScreenFragmentToDependentUserScreenFragment(afterCreation, dependentUser);
  }

  public static class ActionUserScreenFragmentToDependentUserScreenFragment implements NavDirections {
    /**
     * The keys here are the same strings later used as Bundle keys. The constructor stores both
     * and nothing removes them, so every containsKey check below is true for instances of this
     * class.
     */
    private final HashMap arguments = new HashMap();

    private ActionUserScreenFragmentToDependentUserScreenFragment(boolean afterCreation,
        @NonNull DependentUser dependentUser) {
      this.arguments.put("afterCreation", afterCreation);
      // This runs after afterCreation is stored, but a throw means the object is never returned,
      // so the partial map is never seen.
      if (dependentUser == null) {
        throw new IllegalArgumentException("Argument \"dependentUser\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dependentUser", dependentUser);
    }

    @NonNull
    public ActionUserScreenFragmentToDependentUserScreenFragment setAfterCreation(
        boolean afterCreation) {
      this.arguments.put("afterCreation", afterCreation);
      return this;
    }

    @NonNull
    public ActionUserScreenFragmentToDependentUserScreenFragment setDependentUser(
        @NonNull DependentUser dependentUser) {
      // Same null rule as the constructor, so a chain of setters cannot put a null user into the
      // map.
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
        // isAssignableFrom tests the declared type on every call. The null test would route a null
        // value to putParcelable, though the null checks above keep that case from arising. A type
        // that is neither Parcelable nor Serializable fails only when the arguments are read.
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
      return R.id.action_UserScreenFragment_to_DependentUserScreenFragment;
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
      ActionUserScreenFragmentToDependentUserScreenFragment that = (ActionUserScreenFragmentToDependentUserScreenFragment) object;
      // Key presence is compared before the values, then the action id. The id is constant for
      // this class, so it always matches between two instances that get this far.
      if (arguments.containsKey("afterCreation") != that.arguments.containsKey("afterCreation")) {
        return false;
      }
      if (getAfterCreation() != that.getAfterCreation()) {
        return false;
      }
      if (arguments.containsKey("dependentUser") != that.arguments.containsKey("dependentUser")) {
        return false;
      }
      // Null-aware comparison: equal when both users are null, or when the first user's equals
      // accepts the second.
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
      // Example: afterCreation false adds 0, giving 31*1+0 = 31. The user's hash h then gives
      // 961+h, and the last step multiplies by 31 and adds the action id, wrapping on int
      // overflow.
      result = 31 * result + (getAfterCreation() ? 1 : 0);
      result = 31 * result + (getDependentUser() != null ? getDependentUser().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The user part comes from DependentUser's toString, so this output depends on that class.
      return "ActionUserScreenFragmentToDependentUserScreenFragment(actionId=" + getActionId() + "){"
          + "afterCreation=" + getAfterCreation()
          + ", dependentUser=" + getDependentUser()
          + "}";
    }
  }
}
