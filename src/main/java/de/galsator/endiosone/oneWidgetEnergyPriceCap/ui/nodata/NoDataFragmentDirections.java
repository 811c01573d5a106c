/*
 * Provides the navigation actions leaving the no-data screen. These are a ToMeterReadingDisclaimer
 * action that carries the required navBarTitle, and the external-links action taken from
 * OneWidgetCssEpcNavGraphDirections. The disclaimer action keeps the title in a map, rejects null
 * on construction and on every set, and hands it to navigation as a fresh Bundle together with the
 * id R.id.toMeterReadingDisclaimer.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.nodata;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetEnergyPriceCap.OneWidgetCssEpcNavGraphDirections;
import de.galsator.endiosone.oneWidgetEnergyPriceCap.R;

import java.util.HashMap;

public class NoDataFragmentDirections {
  private NoDataFragmentDirections() {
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
   * setNavBarTitle mutates this instance and returns it, so a caller can adjust the title before
   * navigating.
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
      Bundle __result = new Bundle();
      // The title key is always present after construction, so the resulting Bundle always carries
      // navBarTitle.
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
      // Titles are compared with equals, treating two null titles as equal.
      if (getNavBarTitle() != null ? !getNavBarTitle().equals(that.getNavBarTitle()) : that.getNavBarTitle() != null) {
        return false;
      }
      // The id is the same constant for every instance, so in practice equality rests on the
      // title.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getNavBarTitle() != null ? getNavBarTitle().hashCode() : 0);
      // Worked example: a title hash h and action id a give 31 * (31 + h) + a, that is 961 + 31h +
      // a modulo 2^32.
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
