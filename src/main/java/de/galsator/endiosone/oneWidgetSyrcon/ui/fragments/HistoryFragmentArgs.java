/*
 * Holds the card number, birth date and zip code that the history screen receives, and converts
 * them between a Bundle, a SavedStateHandle and this typed object. Besides the Builder, fromBundle
 * and fromSavedStateHandle are the only ways to get an instance. Both refuse input that lacks any
 * of the three keys or holds null for one, so every instance has all three values. toBundle and
 * toSavedStateHandle write the values back under the same keys, so reading their output with the
 * matching from method gives an equal object.
 */
package de.galsator.endiosone.oneWidgetSyrcon.ui.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class HistoryFragmentArgs implements NavArgs {
  /**
   * Map from argument name to value, filled only by the factories or by copying a Builder's map,
   * and never changed after construction.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the two factory methods, which fill the map before returning.
   */
  private HistoryFragmentArgs() {
  }

  /**
   * putAll copies the entries into this object's own map, so later setter calls on the Builder
   * that supplied argumentsMap leave the built instance unchanged.
   */
  private HistoryFragmentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static HistoryFragmentArgs fromBundle(@NonNull Bundle bundle) {
    HistoryFragmentArgs __result = new HistoryFragmentArgs();
    // Bundle uses this class loader when it unparcels its contents on the first read below; every
    // value here is read as a String.
    bundle.setClassLoader(HistoryFragmentArgs.class.getClassLoader());
    // Each key goes through two checks, and a missing key and a key mapped to null throw
    // IllegalArgumentException with different messages. Bundle.getString also returns null when
    // the stored value is not a String, so a value of the wrong type lands in the null branch.
    // Keys are checked in order, so a Bundle lacking both cardNumber and zipCode reports
    // cardNumber.
    if (bundle.containsKey("cardNumber")) {
      String cardNumber;
      cardNumber = bundle.getString("cardNumber");
      if (cardNumber == null) {
        throw new IllegalArgumentException("Argument \"cardNumber\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("cardNumber", cardNumber);
    } else {
      throw new IllegalArgumentException("Required argument \"cardNumber\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("birthDate")) {
      String birthDate;
      birthDate = bundle.getString("birthDate");
      if (birthDate == null) {
        throw new IllegalArgumentException("Argument \"birthDate\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("birthDate", birthDate);
    } else {
      throw new IllegalArgumentException("Required argument \"birthDate\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("zipCode")) {
      String zipCode;
      zipCode = bundle.getString("zipCode");
      if (zipCode == null) {
        throw new IllegalArgumentException("Argument \"zipCode\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("zipCode", zipCode);
    } else {
      throw new IllegalArgumentException("Required argument \"zipCode\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public static HistoryFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    HistoryFragmentArgs __result = new HistoryFragmentArgs();
    // Same rules as fromBundle, except that no class loader is set. The generic get casts to
    // String on assignment, so a value of another type throws ClassCastException instead of the
    // null error.
    if (savedStateHandle.contains("cardNumber")) {
      String cardNumber;
      cardNumber = savedStateHandle.get("cardNumber");
      if (cardNumber == null) {
        throw new IllegalArgumentException("Argument \"cardNumber\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("cardNumber", cardNumber);
    } else {
      throw new IllegalArgumentException("Required argument \"cardNumber\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("birthDate")) {
      String birthDate;
      birthDate = savedStateHandle.get("birthDate");
      if (birthDate == null) {
        throw new IllegalArgumentException("Argument \"birthDate\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("birthDate", birthDate);
    } else {
      throw new IllegalArgumentException("Required argument \"birthDate\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("zipCode")) {
      String zipCode;
      zipCode = savedStateHandle.get("zipCode");
      if (zipCode == null) {
        throw new IllegalArgumentException("Argument \"zipCode\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("zipCode", zipCode);
    } else {
      throw new IllegalArgumentException("Required argument \"zipCode\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Never null on an instance from the factories or the Builder, since each stores all three keys
   * after a null check.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public String getCardNumber() {
    return (String) arguments.get("cardNumber");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getBirthDate() {
    return (String) arguments.get("birthDate");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getZipCode() {
    return (String) arguments.get("zipCode");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("cardNumber")) {
      String cardNumber = (String) arguments.get("cardNumber");
      __result.putString("cardNumber", cardNumber);
    }
    if (arguments.containsKey("birthDate")) {
      String birthDate = (String) arguments.get("birthDate");
      __result.putString("birthDate", birthDate);
    }
    if (arguments.containsKey("zipCode")) {
      String zipCode = (String) arguments.get("zipCode");
      __result.putString("zipCode", zipCode);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("cardNumber")) {
      String cardNumber = (String) arguments.get("cardNumber");
      __result.set("cardNumber", cardNumber);
    }
    if (arguments.containsKey("birthDate")) {
      String birthDate = (String) arguments.get("birthDate");
      __result.set("birthDate", birthDate);
    }
    if (arguments.containsKey("zipCode")) {
      String zipCode = (String) arguments.get("zipCode");
      __result.set("zipCode", zipCode);
    }
    return __result;
  }

  /**
   * Compares the presence and value of each key; no action id takes part, so two instances holding
   * the same three strings are equal.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    HistoryFragmentArgs that = (HistoryFragmentArgs) object;
    if (arguments.containsKey("cardNumber") != that.arguments.containsKey("cardNumber")) {
      return false;
    }
    if (getCardNumber() != null ? !getCardNumber().equals(that.getCardNumber()) : that.getCardNumber() != null) {
      return false;
    }
    if (arguments.containsKey("birthDate") != that.arguments.containsKey("birthDate")) {
      return false;
    }
    if (getBirthDate() != null ? !getBirthDate().equals(that.getBirthDate()) : that.getBirthDate() != null) {
      return false;
    }
    if (arguments.containsKey("zipCode") != that.arguments.containsKey("zipCode")) {
      return false;
    }
    if (getZipCode() != null ? !getZipCode().equals(that.getZipCode()) : that.getZipCode() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getCardNumber() != null ? getCardNumber().hashCode() : 0);
    result = 31 * result + (getBirthDate() != null ? getBirthDate().hashCode() : 0);
    result = 31 * result + (getZipCode() != null ? getZipCode().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "HistoryFragmentArgs{"
        + "cardNumber=" + getCardNumber()
        + ", birthDate=" + getBirthDate()
        + ", zipCode=" + getZipCode()
        + "}";
  }

  /**
   * Creates new instances by editing a private copy of the values; edits here never touch the
   * instance passed to the copy constructor.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the map entries, so setters on this Builder leave original unchanged.
     */
    public Builder(HistoryFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Checks and stores in parameter order; a null throws before build can be reached.
     */
    public Builder(@NonNull String cardNumber, @NonNull String birthDate, @NonNull String zipCode) {
      if (cardNumber == null) {
        throw new IllegalArgumentException("Argument \"cardNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cardNumber", cardNumber);
      if (birthDate == null) {
        throw new IllegalArgumentException("Argument \"birthDate\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("birthDate", birthDate);
      if (zipCode == null) {
        throw new IllegalArgumentException("Argument \"zipCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("zipCode", zipCode);
    }

    @NonNull
    public HistoryFragmentArgs build() {
      HistoryFragmentArgs result = new HistoryFragmentArgs(arguments);
      return result;
    }

    /**
     * Rejects null and returns this for chaining, which keeps every stored value non-null.
     */
    @NonNull
    public Builder setCardNumber(@NonNull String cardNumber) {
      if (cardNumber == null) {
        throw new IllegalArgumentException("Argument \"cardNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cardNumber", cardNumber);
      return this;
    }

    @NonNull
    public Builder setBirthDate(@NonNull String birthDate) {
      if (birthDate == null) {
        throw new IllegalArgumentException("Argument \"birthDate\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("birthDate", birthDate);
      return this;
    }

    @NonNull
    public Builder setZipCode(@NonNull String zipCode) {
      if (zipCode == null) {
        throw new IllegalArgumentException("Argument \"zipCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("zipCode", zipCode);
      return this;
    }

    /**
     * Reads the value the Builder currently holds, reflecting any setter calls made so far.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getCardNumber() {
      return (String) arguments.get("cardNumber");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getBirthDate() {
      return (String) arguments.get("birthDate");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getZipCode() {
      return (String) arguments.get("zipCode");
    }
  }
}
