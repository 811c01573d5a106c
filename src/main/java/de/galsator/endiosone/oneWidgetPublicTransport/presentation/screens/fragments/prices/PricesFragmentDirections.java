/*
 * Describes one navigation step from the prices screen to a price detail screen: an action id plus
 * five arguments, four non-null strings and one long id. The static factory is the only way to get
 * a PricesToPriceDetail, and its constructor checks and stores every argument in a string-keyed
 * map. Setters replace single values in place and return the same object for chaining.
 * getArguments turns the map into a fresh Bundle whose keys are the argument names, and equals,
 * hashCode and toString read the same map together with the action id.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.fragments.prices;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetPublicTransport.R;

import java.util.HashMap;

public class PricesFragmentDirections {
  /**
   * Private and empty, so the class serves only as a holder for the static factory.
   */
  private PricesFragmentDirections() {
  }

  @NonNull
  public static PricesToPriceDetail pricesToPriceDetail(@NonNull String ticketDetailName,
      @NonNull String ticketDetailPrice, @NonNull String ticketDetailDescription,
      @NonNull String ticketDetailCategory, long widgetId) {
    return new PricesToPriceDetail(ticketDetailName, ticketDetailPrice, ticketDetailDescription, ticketDetailCategory, widgetId);
  }

  public static class PricesToPriceDetail implements NavDirections {
    /**
     * Keyed by the argument names; the four text values are stored as String and widgetId as a
     * boxed Long. The constructor always puts all five keys, and no path removes one.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private PricesToPriceDetail(@NonNull String ticketDetailName, @NonNull String ticketDetailPrice,
        @NonNull String ticketDetailDescription, @NonNull String ticketDetailCategory,
        long widgetId) {
      // The NonNull annotations are not enforced at run time, so each string is checked here. A
      // null throws IllegalArgumentException naming that argument, and the object is never
      // returned. widgetId is a primitive, so it cannot be null and is not checked.
      if (ticketDetailName == null) {
        throw new IllegalArgumentException("Argument \"ticketDetailName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ticketDetailName", ticketDetailName);
      if (ticketDetailPrice == null) {
        throw new IllegalArgumentException("Argument \"ticketDetailPrice\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ticketDetailPrice", ticketDetailPrice);
      if (ticketDetailDescription == null) {
        throw new IllegalArgumentException("Argument \"ticketDetailDescription\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ticketDetailDescription", ticketDetailDescription);
      if (ticketDetailCategory == null) {
        throw new IllegalArgumentException("Argument \"ticketDetailCategory\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ticketDetailCategory", ticketDetailCategory);
      this.arguments.put("widgetId", widgetId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PricesToPriceDetail setTicketDetailName(@NonNull String ticketDetailName) {
      // Keeps the constructor's rule, so a setter can never put null into the map. The entry is
      // replaced in place on this same object, which also changes what equals and hashCode return
      // for it.
      if (ticketDetailName == null) {
        throw new IllegalArgumentException("Argument \"ticketDetailName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ticketDetailName", ticketDetailName);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PricesToPriceDetail setTicketDetailPrice(@NonNull String ticketDetailPrice) {
      if (ticketDetailPrice == null) {
        throw new IllegalArgumentException("Argument \"ticketDetailPrice\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ticketDetailPrice", ticketDetailPrice);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PricesToPriceDetail setTicketDetailDescription(
        @NonNull String ticketDetailDescription) {
      if (ticketDetailDescription == null) {
        throw new IllegalArgumentException("Argument \"ticketDetailDescription\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ticketDetailDescription", ticketDetailDescription);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PricesToPriceDetail setTicketDetailCategory(@NonNull String ticketDetailCategory) {
      if (ticketDetailCategory == null) {
        throw new IllegalArgumentException("Argument \"ticketDetailCategory\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ticketDetailCategory", ticketDetailCategory);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PricesToPriceDetail setWidgetId(long widgetId) {
      // No check is needed for a primitive; the value is boxed into the map.
      this.arguments.put("widgetId", widgetId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, so writing into it never reaches this object, and
      // setter calls made afterwards show up only in later calls.
      Bundle __result = new Bundle();
      if (arguments.containsKey("ticketDetailName")) {
        String ticketDetailName = (String) arguments.get("ticketDetailName");
        __result.putString("ticketDetailName", ticketDetailName);
      }
      if (arguments.containsKey("ticketDetailPrice")) {
        String ticketDetailPrice = (String) arguments.get("ticketDetailPrice");
        __result.putString("ticketDetailPrice", ticketDetailPrice);
      }
      if (arguments.containsKey("ticketDetailDescription")) {
        String ticketDetailDescription = (String) arguments.get("ticketDetailDescription");
        __result.putString("ticketDetailDescription", ticketDetailDescription);
      }
      if (arguments.containsKey("ticketDetailCategory")) {
        String ticketDetailCategory = (String) arguments.get("ticketDetailCategory");
        __result.putString("ticketDetailCategory", ticketDetailCategory);
      }
      // Stored with putLong, while the four strings go in with putString, so each value keeps its
      // own type in the bundle.
      if (arguments.containsKey("widgetId")) {
        long widgetId = (long) arguments.get("widgetId");
        __result.putLong("widgetId", widgetId);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // A resource id that names this navigation step; it is the same for every instance, and
      // equals, hashCode and toString include it.
      return R.id.pricesToPriceDetail;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTicketDetailName() {
      return (String) arguments.get("ticketDetailName");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTicketDetailPrice() {
      return (String) arguments.get("ticketDetailPrice");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTicketDetailDescription() {
      return (String) arguments.get("ticketDetailDescription");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTicketDetailCategory() {
      return (String) arguments.get("ticketDetailCategory");
    }

    @SuppressWarnings("unchecked")
    public long getWidgetId() {
      // Unboxes the stored Long; the constructor always stores one, so this cannot meet a missing
      // key.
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
      PricesToPriceDetail that = (PricesToPriceDetail) object;
      // Each argument is compared for presence and then for value, in the constructor's order.
      // Strings use equals, with null matching only null, while widgetId and the action id compare
      // as primitives.
      if (arguments.containsKey("ticketDetailName") != that.arguments.containsKey("ticketDetailName")) {
        return false;
      }
      if (getTicketDetailName() != null ? !getTicketDetailName().equals(that.getTicketDetailName()) : that.getTicketDetailName() != null) {
        return false;
      }
      if (arguments.containsKey("ticketDetailPrice") != that.arguments.containsKey("ticketDetailPrice")) {
        return false;
      }
      if (getTicketDetailPrice() != null ? !getTicketDetailPrice().equals(that.getTicketDetailPrice()) : that.getTicketDetailPrice() != null) {
        return false;
      }
      if (arguments.containsKey("ticketDetailDescription") != that.arguments.containsKey("ticketDetailDescription")) {
        return false;
      }
      if (getTicketDetailDescription() != null ? !getTicketDetailDescription().equals(that.getTicketDetailDescription()) : that.getTicketDetailDescription() != null) {
        return false;
      }
      if (arguments.containsKey("ticketDetailCategory") != that.arguments.containsKey("ticketDetailCategory")) {
        return false;
      }
      if (getTicketDetailCategory() != null ? !getTicketDetailCategory().equals(that.getTicketDetailCategory()) : that.getTicketDetailCategory() != null) {
        return false;
      }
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
      // Combines the four strings, widgetId and the action id left to right as result = 31*result
      // + part; a null string would add 0. widgetId is folded by xoring its two 32-bit halves, so
      // (3L<<32)|5 gives 3^5 = 6.
      result = 31 * result + (getTicketDetailName() != null ? getTicketDetailName().hashCode() : 0);
      result = 31 * result + (getTicketDetailPrice() != null ? getTicketDetailPrice().hashCode() : 0);
      result = 31 * result + (getTicketDetailDescription() != null ? getTicketDetailDescription().hashCode() : 0);
      result = 31 * result + (getTicketDetailCategory() != null ? getTicketDetailCategory().hashCode() : 0);
      result = 31 * result + ((int) (getWidgetId() ^ (getWidgetId() >>> 32)));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Lists the action id first, then every argument in the order the constructor takes them.
      return "PricesToPriceDetail(actionId=" + getActionId() + "){"
          + "ticketDetailName=" + getTicketDetailName()
          + ", ticketDetailPrice=" + getTicketDetailPrice()
          + ", ticketDetailDescription=" + getTicketDetailDescription()
          + ", ticketDetailCategory=" + getTicketDetailCategory()
          + ", widgetId=" + getWidgetId()
          + "}";
    }
  }
}
