/*
 * Provides the navigation actions leaving the months screen. toMeterReadingDisclaimer builds a
 * ToMeterReadingDisclaimer that pairs the action id R.id.toMeterReadingDisclaimer with a required
 * non-null navBarTitle. The navigation framework reads the id through getActionId and the title
 * through getArguments, which writes it under the key navBarTitle. The external-links action is
 * delegated to the graph-wide OneWidgetCssEpcNavGraphDirections.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.months;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetEnergyPriceCap.OneWidgetCssEpcNavGraphDirections;
import de.galsator.endiosone.oneWidgetEnergyPriceCap.R;

import java.util.HashMap;

public class MonthsFragmentDirections {
  private MonthsFragmentDirections() {
  }

  @NonNull
  public static ToMeterReadingDisclaimer toMeterReadingDisclaimer(@NonNull String navBarTitle) {
    return new ToMeterReadingDisclaimer(navBarTitle);
  }

  @NonNull
  public static NavDirections actionToExternalLinksFragment() {
    return OneWidgetCssEpcNavGraphDirections.actionToExternalLinksFragment();
  }

  /**
   * Mutable: setNavBarTitle changes this object in place and returns it for chaining, so its
   * equals and hashCode results change with it.
   */
  public static class ToMeterReadingDisclaimer implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToMeterReadingDisclaimer(@NonNull String navBarTitle) {
      if (navBarTitle == null) {
        throw new IllegalArgumentException("Argument \"navBarTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("navBarTitle", navBarTitle);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToMeterReadingDisclaimer setNavBarTitle(@NonNull String navBarTitle) {
      if (navBarTitle == null) {
        throw new IllegalArgumentException("Argument \"navBarTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("navBarTitle", navBarTitle);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so editing the result does not change the arguments
      // held by this action.
      Bundle __result = new Bundle();
      if (arguments.containsKey("navBarTitle")) {
        String navBarTitle = (String) arguments.get("navBarTitle");
        __result.putString("navBarTitle", navBarTitle);
      }
      return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    @IdRes
    public int getActionId() {
      return R.id.toMeterReadingDisclaimer;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getNavBarTitle() {
      return (String) arguments.get("navBarTitle");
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
      ToMeterReadingDisclaimer that = (ToMeterReadingDisclaimer) object;
      if (arguments.containsKey("navBarTitle") != that.arguments.containsKey("navBarTitle")) {
        return false;
      }
      if (getNavBarTitle() != null ? !getNavBarTitle().equals(that.getNavBarTitle()) : that.getNavBarTitle() != null) {
        return false;
      }
      // Two actions are equal only when both the title and the action id match.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getNavBarTitle() != null ? getNavBarTitle().hashCode() : 0);
      // For a title whose hash is h and an action id a, the result is 961 + 31h + a, with int
      // overflow wrapping.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToMeterReadingDisclaimer(actionId=" + getActionId() + "){"
          + "navBarTitle=" + getNavBarTitle()
          + "}";
    }
  }
}
