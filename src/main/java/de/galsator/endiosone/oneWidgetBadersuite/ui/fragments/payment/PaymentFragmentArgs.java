/*
 * Carries the one required String argument, paymentUrl, for the payment screen's fragment and
 * converts it between a Bundle, a SavedStateHandle and this typed object. fromBundle and
 * fromSavedStateHandle throw IllegalArgumentException when the key is missing or its value is
 * null. toBundle and toSavedStateHandle write the string back under the same key, so reading back
 * what they wrote yields an equal object. The nested Builder accepts either a URL or an existing
 * instance and produces a new instance from a copy of its map.
 */
package de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.payment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PaymentFragmentArgs implements NavArgs {
  /**
   * Maps "paymentUrl" to a non-null String; every public way of creating an instance fills it.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private PaymentFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private PaymentFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static PaymentFragmentArgs fromBundle(Bundle bundle) {
    PaymentFragmentArgs __result = new PaymentFragmentArgs();
    bundle.setClassLoader(PaymentFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("paymentUrl")) {
      String paymentUrl;
      // getString returns null both for an explicit null and for a value of another type under
      // this key, and either case ends in the exception below.
      paymentUrl = bundle.getString("paymentUrl");
      if (paymentUrl == null) {
        throw new IllegalArgumentException("Argument \"paymentUrl\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("paymentUrl", paymentUrl);
    } else {
      throw new IllegalArgumentException("Required argument \"paymentUrl\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static PaymentFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    PaymentFragmentArgs __result = new PaymentFragmentArgs();
    if (savedStateHandle.contains("paymentUrl")) {
      String paymentUrl;
      // The value is cast to String as it is assigned, so a non-String stored under this key
      // throws ClassCastException here rather than the IllegalArgumentException below.
      paymentUrl = savedStateHandle.get("paymentUrl");
      if (paymentUrl == null) {
        throw new IllegalArgumentException("Argument \"paymentUrl\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("paymentUrl", paymentUrl);
    } else {
      throw new IllegalArgumentException("Required argument \"paymentUrl\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getPaymentUrl() {
    return (String) arguments.get("paymentUrl");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("paymentUrl")) {
      String paymentUrl = (String) arguments.get("paymentUrl");
      // Written with putString, the counterpart of the getString read in fromBundle.
      __result.putString("paymentUrl", paymentUrl);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("paymentUrl")) {
      String paymentUrl = (String) arguments.get("paymentUrl");
      __result.set("paymentUrl", paymentUrl);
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
    PaymentFragmentArgs that = (PaymentFragmentArgs) object;
    // Two instances are equal only when both hold the key and the two URLs are equal strings.
    if (arguments.containsKey("paymentUrl") != that.arguments.containsKey("paymentUrl")) {
      return false;
    }
    if (getPaymentUrl() != null ? !getPaymentUrl().equals(that.getPaymentUrl()) : that.getPaymentUrl() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The hash starts from 1: a URL of "a", whose String hash is 97, gives 31 * 1 + 97 = 128.
    result = 31 * result + (getPaymentUrl() != null ? getPaymentUrl().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PaymentFragmentArgs{"
        + "paymentUrl=" + getPaymentUrl()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(PaymentFragmentArgs original) {
      // Copies the original's map, so changes made through this Builder leave the original
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String paymentUrl) {
      if (paymentUrl == null) {
        throw new IllegalArgumentException("Argument \"paymentUrl\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("paymentUrl", paymentUrl);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PaymentFragmentArgs build() {
      // The new instance copies the map, so later setPaymentUrl calls on this Builder do not alter
      // instances already built.
      PaymentFragmentArgs result = new PaymentFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PaymentFragmentArgs.Builder setPaymentUrl(@NonNull String paymentUrl) {
      if (paymentUrl == null) {
        throw new IllegalArgumentException("Argument \"paymentUrl\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("paymentUrl", paymentUrl);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPaymentUrl() {
      return (String) arguments.get("paymentUrl");
    }
  }
}
