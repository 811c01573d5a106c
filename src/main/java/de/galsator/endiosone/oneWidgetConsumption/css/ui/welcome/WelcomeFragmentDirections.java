/*
 * Creates the three navigation actions that lead away from the welcome screen. Each static factory
 * returns a NavDirections object that pairs a fixed action id from R.id with the action's
 * arguments, and NavDirections exposes both through getActionId and getArguments for a
 * NavController to read. All three actions carry a required non-null "navBarTitle" string, and the
 * contracts-overview and no-data actions also carry a "popBackStack" boolean. Each action object
 * keeps its arguments in its own map. Setters change that map in place and return the same object
 * for chaining, and getArguments builds a new Bundle from the map on every call.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.welcome;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetConsumption.css.R;

import java.util.HashMap;

public class WelcomeFragmentDirections {
  /**
   * Private, so the class is never instantiated; the static factories are its only entry points.
   */
  private WelcomeFragmentDirections() {
  }

  @NonNull
  public static NavToMapFragment navToMapFragment(@NonNull String navBarTitle) {
    return new NavToMapFragment(navBarTitle);
  }

  @NonNull
  public static NavToContractsOverviewFragment navToContractsOverviewFragment(
      @NonNull String navBarTitle, boolean popBackStack) {
    // popBackStack has no default here, so every caller must choose it explicitly.
    return new NavToContractsOverviewFragment(navBarTitle, popBackStack);
  }

  @NonNull
  public static NavToNoDataFragment navToNoDataFragment(@NonNull String navBarTitle,
      boolean popBackStack) {
    return new NavToNoDataFragment(navBarTitle, popBackStack);
  }

  public static class NavToMapFragment implements NavDirections {
    /**
     * Holds only "navBarTitle", which the constructor stores and setNavBarTitle replaces.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private NavToMapFragment(@NonNull String navBarTitle) {
      // @NonNull is not enforced at runtime, so null is rejected explicitly, both here and in the
      // setter.
      if (navBarTitle == null) {
        throw new IllegalArgumentException("Argument \"navBarTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("navBarTitle", navBarTitle);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public NavToMapFragment setNavBarTitle(@NonNull String navBarTitle) {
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
      // The constructor always stores the title, so in practice the returned Bundle always
      // contains it.
      if (arguments.containsKey("navBarTitle")) {
        String navBarTitle = (String) arguments.get("navBarTitle");
        __result.putString("navBarTitle", navBarTitle);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Every NavToMapFragment returns this same id, so comparing it in equals never separates two
      // instances of this class.
      return R.id.nav_to_mapFragment;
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
      NavToMapFragment that = (NavToMapFragment) object;
      // Key presence is compared first, then the title null-safely, and finally the action id.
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
      // For a title with hash h, the result is 31*(31+h) plus the action id: the first step gives
      // 31*1+h, and the second multiplies that by 31 before adding the id.
      result = 31 * result + (getNavBarTitle() != null ? getNavBarTitle().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NavToMapFragment(actionId=" + getActionId() + "){"
          + "navBarTitle=" + getNavBarTitle()
          + "}";
    }
  }

  public static class NavToContractsOverviewFragment implements NavDirections {
    /**
     * Holds a String under "navBarTitle" and a boxed Boolean under "popBackStack", and both are
     * always set by the constructor.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private NavToContractsOverviewFragment(@NonNull String navBarTitle, boolean popBackStack) {
      if (navBarTitle == null) {
        throw new IllegalArgumentException("Argument \"navBarTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("navBarTitle", navBarTitle);
      // popBackStack is autoboxed to Boolean; because it is always stored, the unboxing in
      // getPopBackStack never meets a missing value.
      this.arguments.put("popBackStack", popBackStack);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public NavToContractsOverviewFragment setNavBarTitle(@NonNull String navBarTitle) {
      if (navBarTitle == null) {
        throw new IllegalArgumentException("Argument \"navBarTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("navBarTitle", navBarTitle);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public NavToContractsOverviewFragment setPopBackStack(boolean popBackStack) {
      // Needs no null check, because a primitive boolean cannot be null.
      this.arguments.put("popBackStack", popBackStack);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("navBarTitle")) {
        String navBarTitle = (String) arguments.get("navBarTitle");
        __result.putString("navBarTitle", navBarTitle);
      }
      if (arguments.containsKey("popBackStack")) {
        // The cast from Object to boolean unboxes the Boolean that the constructor or
        // setPopBackStack stored.
        boolean popBackStack = (boolean) arguments.get("popBackStack");
        __result.putBoolean("popBackStack", popBackStack);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.nav_to_contractsOverviewFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getNavBarTitle() {
      return (String) arguments.get("navBarTitle");
    }

    @SuppressWarnings("unchecked")
    public boolean getPopBackStack() {
      // Unboxes the stored Boolean; this is safe here only because the constructor always puts the
      // key.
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
      NavToContractsOverviewFragment that = (NavToContractsOverviewFragment) object;
      if (arguments.containsKey("navBarTitle") != that.arguments.containsKey("navBarTitle")) {
        return false;
      }
      if (getNavBarTitle() != null ? !getNavBarTitle().equals(that.getNavBarTitle()) : that.getNavBarTitle() != null) {
        return false;
      }
      // The flag is compared in the same order as the title: presence first, then value.
      if (arguments.containsKey("popBackStack") != that.arguments.containsKey("popBackStack")) {
        return false;
      }
      if (getPopBackStack() != that.getPopBackStack()) {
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
      // A true flag adds 1 and a false flag adds 0. With title hash h and true, the result is
      // 31*(31*(31+h)+1) plus the action id.
      result = 31 * result + (getPopBackStack() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NavToContractsOverviewFragment(actionId=" + getActionId() + "){"
          + "navBarTitle=" + getNavBarTitle()
          + ", popBackStack=" + getPopBackStack()
          + "}";
    }
  }

  public static class NavToNoDataFragment implements NavDirections {
    /**
     * Same argument map as NavToContractsOverviewFragment: a title and a boxed popBackStack flag,
     * both set by the constructor.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private NavToNoDataFragment(@NonNull String navBarTitle, boolean popBackStack) {
      if (navBarTitle == null) {
        throw new IllegalArgumentException("Argument \"navBarTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("navBarTitle", navBarTitle);
      this.arguments.put("popBackStack", popBackStack);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public NavToNoDataFragment setNavBarTitle(@NonNull String navBarTitle) {
      if (navBarTitle == null) {
        throw new IllegalArgumentException("Argument \"navBarTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("navBarTitle", navBarTitle);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public NavToNoDataFragment setPopBackStack(boolean popBackStack) {
      // Replaces the flag in place, so later getArguments calls and equals comparisons see the new
      // value.
      this.arguments.put("popBackStack", popBackStack);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("navBarTitle")) {
        String navBarTitle = (String) arguments.get("navBarTitle");
        __result.putString("navBarTitle", navBarTitle);
      }
      if (arguments.containsKey("popBackStack")) {
        // Copied into the Bundle with putBoolean, so the receiving side reads it back as a boolean
        // under the same key.
        boolean popBackStack = (boolean) arguments.get("popBackStack");
        __result.putBoolean("popBackStack", popBackStack);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // This id is what separates this action from NavToContractsOverviewFragment, whose arguments
      // have the same shape.
      return R.id.navToNoDataFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getNavBarTitle() {
      return (String) arguments.get("navBarTitle");
    }

    @SuppressWarnings("unchecked")
    public boolean getPopBackStack() {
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
      NavToNoDataFragment that = (NavToNoDataFragment) object;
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getNavBarTitle() != null ? getNavBarTitle().hashCode() : 0);
      // A false flag contributes 0, so the result is 31*(31*(31+h)+0) plus the action id, where h
      // is the title's hash.
      result = 31 * result + (getPopBackStack() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Lists the action id followed by both arguments, read through their getters.
      return "NavToNoDataFragment(actionId=" + getActionId() + "){"
          + "navBarTitle=" + getNavBarTitle()
          + ", popBackStack=" + getPopBackStack()
          + "}";
    }
  }
}
