/*
 * Offers the navigation action out of the combined consumption screen toward the consumption
 * overview: a NavDirections value pairing the action id R.id.navToConsumptionOverviewFragment with
 * a required navBarTitle and a popBackStack flag. A caller gets it from the static factory, may
 * change either value through the chained setters, and hands it to navigation, which reads
 * getActionId and getArguments. Both values live in a raw map and are written into a fresh Bundle
 * each time getArguments is called.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetConsumption.css.R;

import java.util.HashMap;

public class ConsumptionCombinedFragmentDirections {
  private ConsumptionCombinedFragmentDirections() {
  }

  @NonNull
  public static NavToConsumptionOverviewFragment navToConsumptionOverviewFragment(
      @NonNull String navBarTitle, boolean popBackStack) {
    return new NavToConsumptionOverviewFragment(navBarTitle, popBackStack);
  }

  public static class NavToConsumptionOverviewFragment implements NavDirections {
    @SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private NavToConsumptionOverviewFragment(@NonNull String navBarTitle, boolean popBackStack) {
      if (navBarTitle == null) {
        throw new IllegalArgumentException("Argument \"navBarTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("navBarTitle", navBarTitle);
      this.arguments.put("popBackStack", popBackStack);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public NavToConsumptionOverviewFragment setNavBarTitle(@NonNull String navBarTitle) {
      if (navBarTitle == null) {
        throw new IllegalArgumentException("Argument \"navBarTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("navBarTitle", navBarTitle);
      return this;
    }

    /**
     * A primitive boolean cannot be null, so, unlike the title setter, this one needs no check.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public NavToConsumptionOverviewFragment setPopBackStack(boolean popBackStack) {
      this.arguments.put("popBackStack", popBackStack);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // A fresh Bundle is built on each call, so setter calls made after an earlier call show up
      // in the next one.
      Bundle __result = new Bundle();
      if (arguments.containsKey("navBarTitle")) {
        String navBarTitle = (String) arguments.get("navBarTitle");
        __result.putString("navBarTitle", navBarTitle);
      }
      if (arguments.containsKey("popBackStack")) {
        // The cast unboxes the stored Boolean; the constructor always stores the key, so it never
        // meets null here.
        boolean popBackStack = (boolean) arguments.get("popBackStack");
        __result.putBoolean("popBackStack", popBackStack);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.navToConsumptionOverviewFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getNavBarTitle() {
      return (String) arguments.get("navBarTitle");
    }

    @SuppressWarnings("unchecked")
    public boolean getPopBackStack() {
      // Safe to unbox because the constructor always puts a Boolean under this key.
      return (boolean) arguments.get("popBackStack");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      NavToConsumptionOverviewFragment that = (NavToConsumptionOverviewFragment) object;
      if (arguments.containsKey("navBarTitle") != that.arguments.containsKey("navBarTitle")) {
        return false;
      }
      if (getNavBarTitle() != null ? !getNavBarTitle().equals(that.getNavBarTitle()) : that.getNavBarTitle() != null) {
        return false;
      }
      if (arguments.containsKey("popBackStack") != that.arguments.containsKey("popBackStack")) {
        return false;
      }
      if (getPopBackStack() != that.getPopBackStack()) {
        return false;
      }
      // The action id is constant for this class, so it never decides equality between two
      // instances of it.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getNavBarTitle() != null ? getNavBarTitle().hashCode() : 0);
      // A flag folds in as 1 or 0 after the title: for title "A" (hash 65) and true, the result is
      // (31 * (31 + 65) + 1) * 31 + actionId = 92287 + actionId.
      result = 31 * result + (getPopBackStack() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NavToConsumptionOverviewFragment(actionId=" + getActionId() + "){"
          + "navBarTitle=" + getNavBarTitle()
          + ", popBackStack=" + getPopBackStack()
          + "}";
    }
  }
}
