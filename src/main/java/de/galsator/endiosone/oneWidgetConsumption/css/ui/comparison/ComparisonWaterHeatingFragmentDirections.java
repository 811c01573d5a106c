/*
 * Offers the single navigation action out of the water-heating comparison screen: a NavDirections
 * value that pairs the action id R.id.nav_to_consumptionFragment with one required navBarTitle
 * string. A caller gets it from the static factory, may replace the title through the chained
 * setter, and hands it to navigation, which reads getActionId and getArguments. The title lives in
 * a raw map and is turned into a fresh Bundle each time getArguments is called.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.comparison;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetConsumption.css.R;

import java.util.HashMap;

public class ComparisonWaterHeatingFragmentDirections {
  /**
   * Only the static factory below is meant to be used, so no instance of this holder class is ever
   * created.
   */
  private ComparisonWaterHeatingFragmentDirections() {
  }

  @NonNull
  public static NavToConsumptionFragment navToConsumptionFragment(@NonNull String navBarTitle) {
    return new NavToConsumptionFragment(navBarTitle);
  }

  public static class NavToConsumptionFragment implements NavDirections {
    @SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private NavToConsumptionFragment(@NonNull String navBarTitle) {
      if (navBarTitle == null) {
        throw new IllegalArgumentException("Argument \"navBarTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("navBarTitle", navBarTitle);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public NavToConsumptionFragment setNavBarTitle(@NonNull String navBarTitle) {
      if (navBarTitle == null) {
        throw new IllegalArgumentException("Argument \"navBarTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("navBarTitle", navBarTitle);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // Builds a new Bundle on every call, so a setNavBarTitle made after an earlier call is seen
      // by the next one.
      Bundle __result = new Bundle();
      if (arguments.containsKey("navBarTitle")) {
        String navBarTitle = (String) arguments.get("navBarTitle");
        __result.putString("navBarTitle", navBarTitle);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.nav_to_consumptionFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getNavBarTitle() {
      return (String) arguments.get("navBarTitle");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      NavToConsumptionFragment that = (NavToConsumptionFragment) object;
      if (arguments.containsKey("navBarTitle") != that.arguments.containsKey("navBarTitle")) {
        return false;
      }
      if (getNavBarTitle() != null ? !getNavBarTitle().equals(that.getNavBarTitle()) : that.getNavBarTitle() != null) {
        return false;
      }
      // The action id is fixed for this class, so in practice equality rests on the title alone.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getNavBarTitle() != null ? getNavBarTitle().hashCode() : 0);
      // The title hash is folded first, then the action id: for title "A" (hash 65) the result is
      // 31 * (31 + 65) + actionId = 2976 + actionId.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NavToConsumptionFragment(actionId=" + getActionId() + "){"
          + "navBarTitle=" + getNavBarTitle()
          + "}";
    }
  }
}
