/*
 * Describes the two navigation actions that lead away from the autocomplete screen: one toward the
 * map and one toward the route. Each static factory returns an action object that stores a widget
 * id in a HashMap. The navigation library reads the action's resource id through getActionId and
 * its arguments through getArguments. Equality and hashing cover both the widget id and the action
 * id, so two actions carrying the same widget id are still unequal when they lead to different
 * destinations.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.search;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetPublicTransport.R;

import java.util.HashMap;

public class AutocompleteFragmentDirections {
  /**
   * The private constructor leaves only the static factory methods for getting actions.
   */
  private AutocompleteFragmentDirections() {
  }

  @NonNull
  public static PublicTransportAutocompleteToMap publicTransportAutocompleteToMap(long widgetId) {
    return new PublicTransportAutocompleteToMap(widgetId);
  }

  @NonNull
  public static PublicTransportAutocompleteToRoute publicTransportAutocompleteToRoute(
      long widgetId) {
    return new PublicTransportAutocompleteToRoute(widgetId);
  }

  /**
   * Its single argument stays in the map under "widgetId". setWidgetId replaces it and returns the
   * same object for chaining.
   */
  public static class PublicTransportAutocompleteToMap implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private PublicTransportAutocompleteToMap(long widgetId) {
      this.arguments.put("widgetId", widgetId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PublicTransportAutocompleteToMap setWidgetId(long widgetId) {
      this.arguments.put("widgetId", widgetId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("widgetId")) {
        long widgetId = (long) arguments.get("widgetId");
        __result.putLong("widgetId", widgetId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id the navigation library uses to find which navigation action to run.
      return R.id.public_transport_autocomplete_to_map;
    }

    @SuppressWarnings("unchecked")
    public long getWidgetId() {
      return (long) arguments.get("widgetId");
    }

    /**
     * Compares whether the key is present, then the widget id, then the action id, returning false
     * at the first difference.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      PublicTransportAutocompleteToMap that = (PublicTransportAutocompleteToMap) object;
      if (arguments.containsKey("widgetId") != that.arguments.containsKey("widgetId")) {
        return false;
      }
      if (getWidgetId() != that.getWidgetId()) {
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
      // Folds the 64-bit id into the hash before the action id is mixed in. An id of 5 gives 31 *
      // 1 + 5 = 36 before the next step.
      result = 31 * result + (int)(getWidgetId() ^ (getWidgetId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "PublicTransportAutocompleteToMap(actionId=" + getActionId() + "){"
          + "widgetId=" + getWidgetId()
          + "}";
    }
  }

  /**
   * Has the same structure as the map action. Only the action id returned by getActionId differs,
   * which is what keeps the two classes' equals and hashCode apart.
   */
  public static class PublicTransportAutocompleteToRoute implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private PublicTransportAutocompleteToRoute(long widgetId) {
      this.arguments.put("widgetId", widgetId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PublicTransportAutocompleteToRoute setWidgetId(long widgetId) {
      this.arguments.put("widgetId", widgetId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a new Bundle holding just the widget id, under the key the destination reads.
      Bundle __result = new Bundle();
      if (arguments.containsKey("widgetId")) {
        long widgetId = (long) arguments.get("widgetId");
        __result.putLong("widgetId", widgetId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id naming the navigation action toward the route screen.
      return R.id.public_transport_autocomplete_to_route;
    }

    @SuppressWarnings("unchecked")
    public long getWidgetId() {
      return (long) arguments.get("widgetId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      PublicTransportAutocompleteToRoute that = (PublicTransportAutocompleteToRoute) object;
      if (arguments.containsKey("widgetId") != that.arguments.containsKey("widgetId")) {
        return false;
      }
      if (getWidgetId() != that.getWidgetId()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Uses the same formula as the map action. Instances with equal widget ids hash differently
      // only through getActionId.
      int result = 1;
      result = 31 * result + (int)(getWidgetId() ^ (getWidgetId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "PublicTransportAutocompleteToRoute(actionId=" + getActionId() + "){"
          + "widgetId=" + getWidgetId()
          + "}";
    }
  }
}
