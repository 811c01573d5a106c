/*
 * Carries five required arguments for the ticket detail screen: four non-null strings (name,
 * price, description, category) and a long widgetId. fromBundle and fromSavedStateHandle check
 * each key in a fixed order and throw IllegalArgumentException at the first one that is absent or,
 * for a string, null. The Builder applies the same null checks in its constructor and in each
 * setter. All values sit in one private HashMap keyed by argument name. toBundle and
 * toSavedStateHandle write that map back under the same names, so a round trip gives an equal
 * object.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.fragments;

import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class TicketDetailFragmentArgs implements NavArgs {
  /**
   * Maps each argument name to its value: String for the four ticket fields and a boxed Long for
   * widgetId. The key strings must match across the parsers, the getters, the writers and the
   * Builder.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the parsers, which put every key before returning the instance.
   */
  private TicketDetailFragmentArgs() {
  }

  /**
   * Takes its own copy of the Builder's entries, so the built object is unaffected by later setter
   * calls.
   */
  private TicketDetailFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static TicketDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    TicketDetailFragmentArgs __result = new TicketDetailFragmentArgs();
    // The class loader is set before any key lookup so that unparcelling can resolve app classes.
    bundle.setClassLoader(TicketDetailFragmentArgs.class.getClassLoader());
    // Keys are checked in the order name, price, description, category, widgetId, and parsing
    // stops at the first failure. For example, a Bundle holding only widgetId fails on
    // ticketDetailName, and the later keys are never examined.
    if (bundle.containsKey("ticketDetailName")) {
      String ticketDetailName;
      ticketDetailName = bundle.getString("ticketDetailName");
      // A key that is present but mapped to null passes containsKey, yet is still rejected here,
      // with a message that differs from the one for a missing key.
      if (ticketDetailName == null) {
        throw new IllegalArgumentException("Argument \"ticketDetailName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("ticketDetailName", ticketDetailName);
    } else {
      throw new IllegalArgumentException("Required argument \"ticketDetailName\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("ticketDetailPrice")) {
      String ticketDetailPrice;
      // The price is kept as the raw string it was given; no parsing or number formatting happens
      // here.
      ticketDetailPrice = bundle.getString("ticketDetailPrice");
      if (ticketDetailPrice == null) {
        throw new IllegalArgumentException("Argument \"ticketDetailPrice\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("ticketDetailPrice", ticketDetailPrice);
    } else {
      throw new IllegalArgumentException("Required argument \"ticketDetailPrice\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("ticketDetailDescription")) {
      String ticketDetailDescription;
      ticketDetailDescription = bundle.getString("ticketDetailDescription");
      if (ticketDetailDescription == null) {
        throw new IllegalArgumentException("Argument \"ticketDetailDescription\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("ticketDetailDescription", ticketDetailDescription);
    } else {
      throw new IllegalArgumentException("Required argument \"ticketDetailDescription\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("ticketDetailCategory")) {
      String ticketDetailCategory;
      ticketDetailCategory = bundle.getString("ticketDetailCategory");
      if (ticketDetailCategory == null) {
        throw new IllegalArgumentException("Argument \"ticketDetailCategory\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("ticketDetailCategory", ticketDetailCategory);
    } else {
      throw new IllegalArgumentException("Required argument \"ticketDetailCategory\" is missing and does not have an android:defaultValue");
    }
    // There is no null check, because getLong returns a primitive. Key presence is the only guard
    // against a silent 0.
    if (bundle.containsKey("widgetId")) {
      long widgetId;
      widgetId = bundle.getLong("widgetId");
      __result.arguments.put("widgetId", widgetId);
    } else {
      throw new IllegalArgumentException("Required argument \"widgetId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @RequiresApi(api = Build.VERSION_CODES.O)
  @SuppressWarnings({"unchecked", "deprecation"})
  public static TicketDetailFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    TicketDetailFragmentArgs __result = new TicketDetailFragmentArgs();
    // Applies the same checks, in the same order, as fromBundle, but reads from a
    // SavedStateHandle. The generic get result is cast to String by the assignment.
    if (savedStateHandle.contains("ticketDetailName")) {
      String ticketDetailName;
      ticketDetailName = savedStateHandle.get("ticketDetailName");
      if (ticketDetailName == null) {
        throw new IllegalArgumentException("Argument \"ticketDetailName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("ticketDetailName", ticketDetailName);
    } else {
      throw new IllegalArgumentException("Required argument \"ticketDetailName\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("ticketDetailPrice")) {
      String ticketDetailPrice;
      ticketDetailPrice = savedStateHandle.get("ticketDetailPrice");
      if (ticketDetailPrice == null) {
        throw new IllegalArgumentException("Argument \"ticketDetailPrice\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("ticketDetailPrice", ticketDetailPrice);
    } else {
      throw new IllegalArgumentException("Required argument \"ticketDetailPrice\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("ticketDetailDescription")) {
      String ticketDetailDescription;
      ticketDetailDescription = savedStateHandle.get("ticketDetailDescription");
      if (ticketDetailDescription == null) {
        throw new IllegalArgumentException("Argument \"ticketDetailDescription\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("ticketDetailDescription", ticketDetailDescription);
    } else {
      throw new IllegalArgumentException("Required argument \"ticketDetailDescription\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("ticketDetailCategory")) {
      String ticketDetailCategory;
      ticketDetailCategory = savedStateHandle.get("ticketDetailCategory");
      if (ticketDetailCategory == null) {
        throw new IllegalArgumentException("Argument \"ticketDetailCategory\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("ticketDetailCategory", ticketDetailCategory);
    } else {
      throw new IllegalArgumentException("Required argument \"ticketDetailCategory\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("widgetId")) {
      long widgetId;
      // The value from the handle is unboxed into a primitive long on assignment.
      widgetId = savedStateHandle.get("widgetId");
      __result.arguments.put("widgetId", widgetId);
    } else {
      throw new IllegalArgumentException("Required argument \"widgetId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings({"unchecked", "GetterOnBuilder"})
  @NonNull
  public String getTicketDetailName() {
    // The cast result is non-null for any instance from the parsers or the Builder, since each of
    // those paths rejects null strings before storing them.
    return (String) arguments.get("ticketDetailName");
  }

  @SuppressWarnings({"unchecked", "GetterOnBuilder"})
  @NonNull
  public String getTicketDetailPrice() {
    return (String) arguments.get("ticketDetailPrice");
  }

  @SuppressWarnings({"unchecked", "GetterOnBuilder"})
  @NonNull
  public String getTicketDetailDescription() {
    // Returns the stored string unchanged; the same holds for name, price and category.
    return (String) arguments.get("ticketDetailDescription");
  }

  @SuppressWarnings({"unchecked", "GetterOnBuilder"})
  @NonNull
  public String getTicketDetailCategory() {
    return (String) arguments.get("ticketDetailCategory");
  }

  @SuppressWarnings({"unchecked", "GetterOnBuilder"})
  public long getWidgetId() {
    // Unboxes the stored Long; present on every instance from the parsers or the Builder
    // constructor.
    return (long) arguments.get("widgetId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Each present entry is written with the put method matching its type: putString for the text
    // fields and putLong for widgetId. This lets fromBundle read them back with getString and
    // getLong.
    Bundle __result = new Bundle();
    // Each guard skips an absent key rather than writing null. Because every construction path
    // stores all five keys, all five are written in practice.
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
    if (arguments.containsKey("widgetId")) {
      long widgetId = (long) arguments.get("widgetId");
      __result.putLong("widgetId", widgetId);
    }
    return __result;
  }

  @RequiresApi(api = Build.VERSION_CODES.O)
  @SuppressWarnings({"unchecked", "deprecation"})
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Writes the same five keys as toBundle, but into a SavedStateHandle, which
    // fromSavedStateHandle can parse back into an equal instance.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("ticketDetailName")) {
      String ticketDetailName = (String) arguments.get("ticketDetailName");
      __result.set("ticketDetailName", ticketDetailName);
    }
    if (arguments.containsKey("ticketDetailPrice")) {
      String ticketDetailPrice = (String) arguments.get("ticketDetailPrice");
      __result.set("ticketDetailPrice", ticketDetailPrice);
    }
    if (arguments.containsKey("ticketDetailDescription")) {
      String ticketDetailDescription = (String) arguments.get("ticketDetailDescription");
      __result.set("ticketDetailDescription", ticketDetailDescription);
    }
    if (arguments.containsKey("ticketDetailCategory")) {
      String ticketDetailCategory = (String) arguments.get("ticketDetailCategory");
      __result.set("ticketDetailCategory", ticketDetailCategory);
    }
    if (arguments.containsKey("widgetId")) {
      long widgetId = (long) arguments.get("widgetId");
      __result.set("widgetId", widgetId);
    }
    return __result;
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
    TicketDetailFragmentArgs that = (TicketDetailFragmentArgs) object;
    // For each argument, key presence is compared first and then the value. The checks run in
    // declaration order, and the first mismatch returns false.
    if (arguments.containsKey("ticketDetailName") != that.arguments.containsKey("ticketDetailName")) {
      return false;
    }
    // A null-aware comparison: two nulls match, a null and a non-null do not, and two strings
    // match only when they are equal.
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
    // The ids are compared as primitives, so 5 and 5 are equal even when the boxed Longs are
    // different objects.
    if (getWidgetId() != that.getWidgetId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Combines the fields in declaration order with multiplier 31, and a null string adds 0. The
    // order must stay aligned with equals, so that equal instances always hash alike.
    result = 31 * result + (getTicketDetailName() != null ? getTicketDetailName().hashCode() : 0);
    result = 31 * result + (getTicketDetailPrice() != null ? getTicketDetailPrice().hashCode() : 0);
    result = 31 * result + (getTicketDetailDescription() != null ? getTicketDetailDescription().hashCode() : 0);
    result = 31 * result + (getTicketDetailCategory() != null ? getTicketDetailCategory().hashCode() : 0);
    // Folds the 64-bit id into 32 bits by XORing its high and low halves. For example, widgetId 1
    // adds 1 to the running total after multiplying it by 31.
    result = 31 * result + (int)(getWidgetId() ^ (getWidgetId() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    // Lists all five values, including the full description and price text, in declaration order.
    return "TicketDetailFragmentArgs{"
        + "ticketDetailName=" + getTicketDetailName()
        + ", ticketDetailPrice=" + getTicketDetailPrice()
        + ", ticketDetailDescription=" + getTicketDetailDescription()
        + ", ticketDetailCategory=" + getTicketDetailCategory()
        + ", widgetId=" + getWidgetId()
        + "}";
  }

  /**
   * Builds instances step by step with the same non-null rules as the parsers. build() copies the
   * map, so one builder can be reused after each build.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies an existing instance's entries, so that single fields can be replaced without
     * affecting that instance.
     */
    public Builder(TicketDetailFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String ticketDetailName, @NonNull String ticketDetailPrice,
        @NonNull String ticketDetailDescription, @NonNull String ticketDetailCategory,
        long widgetId) {
      // Each string is checked just before it is stored. If one is null, the constructor throws
      // and no builder is produced at all.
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
      // widgetId is a primitive here, so it needs no null check.
      this.arguments.put("widgetId", widgetId);
    }

    @NonNull
    public TicketDetailFragmentArgs build() {
      // Hands over this builder's map; the new instance copies it, so later setter calls leave the
      // returned object unchanged.
      TicketDetailFragmentArgs result = new TicketDetailFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setTicketDetailName(@NonNull String ticketDetailName) {
      // Enforces the same null rule as the constructor, so build() never yields an instance with a
      // null ticket string.
      if (ticketDetailName == null) {
        throw new IllegalArgumentException("Argument \"ticketDetailName\" is marked as non-null but was passed a null value.");
      }
      // Overwrites the previous name and returns this builder, so calls can be chained.
      this.arguments.put("ticketDetailName", ticketDetailName);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setTicketDetailPrice(@NonNull String ticketDetailPrice) {
      if (ticketDetailPrice == null) {
        throw new IllegalArgumentException("Argument \"ticketDetailPrice\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ticketDetailPrice", ticketDetailPrice);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setTicketDetailDescription(@NonNull String ticketDetailDescription) {
      if (ticketDetailDescription == null) {
        throw new IllegalArgumentException("Argument \"ticketDetailDescription\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ticketDetailDescription", ticketDetailDescription);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setTicketDetailCategory(@NonNull String ticketDetailCategory) {
      if (ticketDetailCategory == null) {
        throw new IllegalArgumentException("Argument \"ticketDetailCategory\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ticketDetailCategory", ticketDetailCategory);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setWidgetId(long widgetId) {
      // Replaces the stored id; any long is accepted.
      this.arguments.put("widgetId", widgetId);
      return this;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    @NonNull
    public String getTicketDetailName() {
      // Reads the builder's current state, which reflects the constructor arguments or copied
      // entries plus any later setter calls.
      return (String) arguments.get("ticketDetailName");
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    @NonNull
    public String getTicketDetailPrice() {
      return (String) arguments.get("ticketDetailPrice");
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    @NonNull
    public String getTicketDetailDescription() {
      return (String) arguments.get("ticketDetailDescription");
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    @NonNull
    public String getTicketDetailCategory() {
      return (String) arguments.get("ticketDetailCategory");
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public long getWidgetId() {
      return (long) arguments.get("widgetId");
    }
  }
}
