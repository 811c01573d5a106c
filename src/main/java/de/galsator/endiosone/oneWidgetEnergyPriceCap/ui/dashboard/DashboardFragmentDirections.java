/*
 * Builds the navigation actions the dashboard can fire. Three of them (price details,
 * meter-reading disclaimer, months) need a navBarTitle string. Each of those gets its own
 * NavDirections class that keeps the title in a map, hands it to the destination through
 * getArguments and fixes its own action id. The manual-entry action carries no arguments, and the
 * external-links action is shared through OneWidgetCssEpcNavGraphDirections. Callers take an
 * object from a static factory, may replace the title with the setter, then pass it to navigation.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.dashboard;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetEnergyPriceCap.OneWidgetCssEpcNavGraphDirections;
import de.galsator.endiosone.oneWidgetEnergyPriceCap.R;

import java.util.HashMap;

public class DashboardFragmentDirections {
  private DashboardFragmentDirections() {
  }

  /**
   * The ToPriceDetails constructor checks the title for null, so a null here throws
   * IllegalArgumentException before any navigation happens.
   */
  @NonNull
  public static ToPriceDetails toPriceDetails(@NonNull String navBarTitle) {
    return new ToPriceDetails(navBarTitle);
  }

  @NonNull
  public static ToMeterReadingDisclaimer toMeterReadingDisclaimer(
      @NonNull String navBarTitle) {
    return new ToMeterReadingDisclaimer(navBarTitle);
  }

  @NonNull
  public static ToMonths toMonths(@NonNull String navBarTitle) {
    return new ToMonths(navBarTitle);
  }

  /**
   * No arguments reach the destination, because ActionOnlyNavDirections returns an empty bundle.
   */
  @NonNull
  public static NavDirections toSubsidizedConsumptionLimitManualEntry() {
    return new ActionOnlyNavDirections(R.id.toSubsidizedConsumptionLimitManualEntry);
  }

  @NonNull
  public static NavDirections actionToExternalLinksFragment() {
    return OneWidgetCssEpcNavGraphDirections.actionToExternalLinksFragment();
  }

  /**
   * Action to the price-details destination; its only state is the title in arguments. The
   * constructor is private, so the factory above is the only way to create one.
   */
  public static class ToPriceDetails implements NavDirections {
    /**
     * Raw map keyed by argument name. It always holds navBarTitle, because the constructor puts it
     * and the setter only replaces it.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToPriceDetails(@NonNull String navBarTitle) {
      // @NonNull is not enforced at run time, so this explicit check is what stops a null title
      // from being stored and later sent as a null string.
      if (navBarTitle == null) {
        throw new IllegalArgumentException("Argument \"navBarTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("navBarTitle", navBarTitle);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToPriceDetails setNavBarTitle(@NonNull String navBarTitle) {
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
      // A fresh bundle is built on each call, so changes a caller makes to it never touch this
      // object. The key check always passes, since the title is set at construction and never
      // removed.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("navBarTitle")) {
        String navBarTitle = (String) arguments.get("navBarTitle");
        __outBundle.putString("navBarTitle", navBarTitle);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.toPriceDetails;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getNavBarTitle() {
      // The cast is unchecked on the raw map, but only strings are ever put under this key.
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
      ToPriceDetails that = (ToPriceDetails) object;
      // Equality follows the title's presence, the title text and the action id, matching hashCode
      // below so equal actions hash alike.
      if (arguments.containsKey("navBarTitle") != that.arguments.containsKey("navBarTitle")) {
        return false;
      }
      if (getNavBarTitle() != null ? !getNavBarTitle().equals(that.getNavBarTitle()) : that.getNavBarTitle() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Combines the title and the action id with the usual 31 multiplier. For title "A" (hash
      // 65), the first step gives 31 * 1 + 65 = 96 and the second gives 96 * 31 + actionId = 2976
      // + actionId.
      int result = 1;
      result = 31 * result + (getNavBarTitle() != null ? getNavBarTitle().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToPriceDetails(actionId=" + getActionId() + "){"
          + "navBarTitle=" + getNavBarTitle()
          + "}";
    }
  }

  /**
   * Same shape and null checks as ToPriceDetails, but the action id leads to the meter-reading
   * disclaimer destination.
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

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("navBarTitle")) {
        String navBarTitle = (String) arguments.get("navBarTitle");
        // The key must stay "navBarTitle", because MeterReadingDisclaimerFragmentArgs.fromBundle
        // throws when it is missing.
        __outBundle.putString("navBarTitle", navBarTitle);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // The id is fixed per class, so two ToMeterReadingDisclaimer objects differ in equals and
      // hashCode only by their title.
      return R.id.toMeterReadingDisclaimer;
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
      ToMeterReadingDisclaimer that = (ToMeterReadingDisclaimer) object;
      if (arguments.containsKey("navBarTitle") != that.arguments.containsKey("navBarTitle")) {
        return false;
      }
      if (getNavBarTitle() != null ? !getNavBarTitle().equals(that.getNavBarTitle()) : that.getNavBarTitle() != null) {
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
      result = 31 * result + (getNavBarTitle() != null ? getNavBarTitle().hashCode() : 0);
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

  /**
   * Same structure again for the months destination. Keep the key, the null checks and the
   * equality rules in step with the two classes above when editing any of them.
   */
  public static class ToMonths implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToMonths(@NonNull String navBarTitle) {
      if (navBarTitle == null) {
        throw new IllegalArgumentException("Argument \"navBarTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("navBarTitle", navBarTitle);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToMonths setNavBarTitle(@NonNull String navBarTitle) {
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
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("navBarTitle")) {
        String navBarTitle = (String) arguments.get("navBarTitle");
        // Only this one key is written. Any further argument added to the map must also be copied
        // here, or it never reaches the destination.
        __outBundle.putString("navBarTitle", navBarTitle);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.toMonths;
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
      ToMonths that = (ToMonths) object;
      if (arguments.containsKey("navBarTitle") != that.arguments.containsKey("navBarTitle")) {
        return false;
      }
      if (getNavBarTitle() != null ? !getNavBarTitle().equals(that.getNavBarTitle()) : that.getNavBarTitle() != null) {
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
      result = 31 * result + (getNavBarTitle() != null ? getNavBarTitle().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToMonths(actionId=" + getActionId() + "){"
          + "navBarTitle=" + getNavBarTitle()
          + "}";
    }
  }
}
