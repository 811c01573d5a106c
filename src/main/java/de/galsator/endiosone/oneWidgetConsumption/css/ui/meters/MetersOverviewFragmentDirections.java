/*
 * Builds the navigation actions that lead away from the meters overview: one to a no-data screen,
 * one to a photovoltaic screen and one to a consumption overview screen. Each static factory
 * returns a small mutable object that holds the title and popBackStack arguments in a map, and its
 * setters change that same object and return it for chaining. When a navigator asks, getArguments
 * turns the map into a new Bundle, and getActionId names the action resource to follow. The Bundle
 * keys and value types match what NoDataFragmentArgs.fromBundle requires, so that class can read
 * the arguments built by navToNoDataFragment.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.meters;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetConsumption.css.R;

import java.util.HashMap;

/**
 * Only a holder for the static factories, and the private constructor keeps it from being
 * instantiated.
 */
public class MetersOverviewFragmentDirections {
  private MetersOverviewFragmentDirections() {
  }

  /**
   * A null title throws IllegalArgumentException from the action's constructor, so a returned
   * action always holds both arguments.
   */
  @NonNull
  public static NavToNoDataFragment navToNoDataFragment(@NonNull String navBarTitle,
      boolean popBackStack) {
    return new NavToNoDataFragment(navBarTitle, popBackStack);
  }

  /**
   * Same argument rules as the other factories. Only the action id of the returned object differs.
   */
  @NonNull
  public static NavToPhotovoltaicFragment navToPhotovoltaicFragment(@NonNull String navBarTitle,
      boolean popBackStack) {
    return new NavToPhotovoltaicFragment(navBarTitle, popBackStack);
  }

  /**
   * Returns a fresh action on each call, so changing one returned object through its setters never
   * affects another.
   */
  @NonNull
  public static NavToConsumptionOverviewFragment navToConsumptionOverviewFragment(
      @NonNull String navBarTitle, boolean popBackStack) {
    return new NavToConsumptionOverviewFragment(navBarTitle, popBackStack);
  }

  /**
   * Carries the arguments for the photovoltaic action. The object is mutable until it is handed to
   * navigation, and the values then in its map are the ones sent.
   */
  public static class NavToPhotovoltaicFragment implements NavDirections {
    /**
     * Raw name-to-value map. getPopBackStack unboxes from it, so both keys must stay present, and
     * the constructor guarantees that.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so the factory is the only entry point. Both keys are stored here, before any
     * setter or getter can run.
     */
    @SuppressWarnings("unchecked")
    private NavToPhotovoltaicFragment(@NonNull String navBarTitle, boolean popBackStack) {
      if (navBarTitle == null) {
        throw new IllegalArgumentException("Argument \"navBarTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("navBarTitle", navBarTitle);
      this.arguments.put("popBackStack", popBackStack);
    }

    /**
     * Changes this same action rather than returning a copy, and rejects null the same way the
     * constructor does.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public NavToPhotovoltaicFragment setNavBarTitle(@NonNull String navBarTitle) {
      if (navBarTitle == null) {
        throw new IllegalArgumentException("Argument \"navBarTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("navBarTitle", navBarTitle);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public NavToPhotovoltaicFragment setPopBackStack(boolean popBackStack) {
      this.arguments.put("popBackStack", popBackStack);
      return this;
    }

    /**
     * Builds a new Bundle on every call from the current map. A setter called after one
     * getArguments call is reflected in the next call but not in the Bundle already returned.
     */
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
        boolean popBackStack = (boolean) arguments.get("popBackStack");
        __result.putBoolean("popBackStack", popBackStack);
      }
      return __result;
    }

    /**
     * Identifies the action resource that the navigator follows with these arguments.
     */
    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return R.id.navToPhotovoltaicFragment;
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

    /**
     * Compares key presence, then values, then the action id. The getClass check already separates
     * the three action types, so the last test only matters within one type.
     */
    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      NavToPhotovoltaicFragment that = (NavToPhotovoltaicFragment) object;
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

    /**
     * Extends the argument hash with the action id, for example 31*2977 + actionId when the title
     * is "A" and popBackStack is true.
     */
    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getNavBarTitle() != null ? getNavBarTitle().hashCode() : 0);
      result = 31 * result + (getPopBackStack() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Puts the numeric action id in front of the argument values, which is useful when logging
     * which action was built.
     */
    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      return "NavToPhotovoltaicFragment(actionId=" + getActionId() + "){"
          + "navBarTitle=" + getNavBarTitle()
          + ", popBackStack=" + getPopBackStack()
          + "}";
    }
  }

  /**
   * Carries the arguments for the no-data action, with the same storage, setter and equality rules
   * as the photovoltaic action.
   */
  public static class NavToNoDataFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Private, so only navToNoDataFragment creates instances. A null title is rejected before
     * anything is stored.
     */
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
      this.arguments.put("popBackStack", popBackStack);
      return this;
    }

    /**
     * Writes the navBarTitle string and popBackStack boolean under the keys that
     * NoDataFragmentArgs.fromBundle checks for.
     */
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
        boolean popBackStack = (boolean) arguments.get("popBackStack");
        __result.putBoolean("popBackStack", popBackStack);
      }
      return __result;
    }

    /**
     * This resource id decides which destination the arguments go to, and it also takes part in
     * equals and hashCode.
     */
    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return R.id.nav_to_noDataFragment;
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

    /**
     * Two no-data actions are equal when both arguments match, because their action id is always
     * the same resource.
     */
    @Override
    @SuppressWarnings("unchecked")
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
    @SuppressWarnings("unchecked")
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getNavBarTitle() != null ? getNavBarTitle().hashCode() : 0);
      result = 31 * result + (getPopBackStack() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      return "NavToNoDataFragment(actionId=" + getActionId() + "){"
          + "navBarTitle=" + getNavBarTitle()
          + ", popBackStack=" + getPopBackStack()
          + "}";
    }
  }

  /**
   * Carries the arguments for the consumption overview action. Its setters mutate it in place, as
   * in the other two action types.
   */
  public static class NavToConsumptionOverviewFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances exist only through navToConsumptionOverviewFragment, which always
     * passes both arguments.
     */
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

    @SuppressWarnings("unchecked")
    @NonNull
    public NavToConsumptionOverviewFragment setPopBackStack(boolean popBackStack) {
      this.arguments.put("popBackStack", popBackStack);
      return this;
    }

    /**
     * Both keys are always present, so the Bundle always carries a title string and a boolean
     * flag.
     */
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
        boolean popBackStack = (boolean) arguments.get("popBackStack");
        __result.putBoolean("popBackStack", popBackStack);
      }
      return __result;
    }

    /**
     * Unlike the flag and title, this value cannot be changed by a setter. It is fixed per action
     * type.
     */
    @Override
    @SuppressWarnings("unchecked")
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
      return (boolean) arguments.get("popBackStack");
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Same fold as the other actions: title hash, then the flag as 1 or 0, then the action id,
     * each step multiplied by 31 first.
     */
    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getNavBarTitle() != null ? getNavBarTitle().hashCode() : 0);
      result = 31 * result + (getPopBackStack() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      return "NavToConsumptionOverviewFragment(actionId=" + getActionId() + "){"
          + "navBarTitle=" + getNavBarTitle()
          + ", popBackStack=" + getPopBackStack()
          + "}";
    }
  }
}
