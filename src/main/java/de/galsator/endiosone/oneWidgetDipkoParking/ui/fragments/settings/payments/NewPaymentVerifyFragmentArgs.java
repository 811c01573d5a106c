/*
 * Holds the three arguments the verify screen needs: a non-null redirect URL string, a long
 * payment id and a boolean re-verification flag, all kept in one untyped map keyed by argument
 * name. Values come in through fromBundle or fromSavedStateHandle, which reject a missing key or a
 * null URL, or through the Builder. They go out through typed getters or through toBundle and
 * toSavedStateHandle, which use the same key strings. Every construction path stores all three
 * keys, so the getters cast and unbox without checking, and each key string must match exactly
 * wherever it is read or written.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.ui.fragments.settings.payments;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Immutable once built, because the map is private and no method of this class writes to it after
 * construction.
 */
public class NewPaymentVerifyFragmentArgs implements NavArgs {
  @SuppressWarnings("unchecked")
  @NonNull
  @SuppressLint("NullableCollection")
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private NewPaymentVerifyFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private NewPaymentVerifyFragmentArgs(@NonNull HashMap argumentsMap) {
    // putAll copies the entries into this instance's own map, so later setter calls on the Builder
    // that supplied argumentsMap do not change an object that is already built.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static NewPaymentVerifyFragmentArgs fromBundle(@NonNull Bundle bundle) {
    NewPaymentVerifyFragmentArgs returnValue = new NewPaymentVerifyFragmentArgs();
    // Sets this class's loader on the bundle before any value is read, so any app classes inside
    // it can be resolved when the bundle unparcels.
    bundle.setClassLoader(NewPaymentVerifyFragmentArgs.class.getClassLoader());
    // Checks that the key is present before reading, so a missing argument and a key that maps to
    // null are told apart; the second case fails at the null check below.
    if (bundle.containsKey("redirectUrl")) {
      @NonNull String redirectUrl;
      redirectUrl = bundle.getString("redirectUrl");
      if (redirectUrl == null) {
        throw new IllegalArgumentException("Argument \"redirectUrl\" is marked as non-null but was passed a null value.");
      }
      returnValue.arguments.put("redirectUrl", redirectUrl);
    } else {
      throw new IllegalArgumentException("Required argument \"redirectUrl\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("paymentId")) {
      long paymentId;
      // This line runs only when the key exists, so getLong's default of 0 can never stand in for
      // a missing payment id.
      paymentId = bundle.getLong("paymentId");
      returnValue.arguments.put("paymentId", paymentId);
    } else {
      throw new IllegalArgumentException("Required argument \"paymentId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("isReverification")) {
      boolean isReverification;
      isReverification = bundle.getBoolean("isReverification");
      returnValue.arguments.put("isReverification", isReverification);
    } else {
      throw new IllegalArgumentException("Required argument \"isReverification\" is missing and does not have an android:defaultValue");
    }
    return returnValue;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static NewPaymentVerifyFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    // Follows the same checks and error messages as fromBundle, but reads from a SavedStateHandle,
    // whose get call returns the stored object with no type conversion.
    NewPaymentVerifyFragmentArgs returnValue = new NewPaymentVerifyFragmentArgs();
    if (savedStateHandle.contains("redirectUrl")) {
      @NonNull String redirectUrl;
      redirectUrl = savedStateHandle.get("redirectUrl");
      if (redirectUrl == null) {
        throw new IllegalArgumentException("Argument \"redirectUrl\" is marked as non-null but was passed a null value.");
      }
      returnValue.arguments.put("redirectUrl", redirectUrl);
    } else {
      throw new IllegalArgumentException("Required argument \"redirectUrl\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("paymentId")) {
      long paymentId;
      // Auto-unboxes the Long stored under this key, which is how toSavedStateHandle writes it.
      paymentId = savedStateHandle.get("paymentId");
      returnValue.arguments.put("paymentId", paymentId);
    } else {
      throw new IllegalArgumentException("Required argument \"paymentId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("isReverification")) {
      boolean isReverification;
      isReverification = savedStateHandle.get("isReverification");
      returnValue.arguments.put("isReverification", isReverification);
    } else {
      throw new IllegalArgumentException("Required argument \"isReverification\" is missing and does not have an android:defaultValue");
    }
    return returnValue;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getRedirectUrl() {
    // No presence check is needed, because every way of building an instance stores this key with
    // a non-null String.
    return (String) arguments.get("redirectUrl");
  }

  @SuppressWarnings("unchecked")
  public long getPaymentId() {
    // The cast turns the Object into a Long and then unboxes it, relying on the Long that every
    // construction path puts in the map.
    return (long) arguments.get("paymentId");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsReverification() {
    return (boolean) arguments.get("isReverification");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Writes each key under the same name that fromBundle reads, so fromBundle(args.toBundle())
    // returns an object equal to args.
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("redirectUrl")) {
      String redirectUrl = (String) arguments.get("redirectUrl");
      __outBundle.putString("redirectUrl", redirectUrl);
    }
    if (arguments.containsKey("paymentId")) {
      long paymentId = (long) arguments.get("paymentId");
      __outBundle.putLong("paymentId", paymentId);
    }
    if (arguments.containsKey("isReverification")) {
      boolean isReverification = (boolean) arguments.get("isReverification");
      __outBundle.putBoolean("isReverification", isReverification);
    }
    return __outBundle;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle, so fromSavedStateHandle(args.toSavedStateHandle()) returns an equal
    // object.
    SavedStateHandle __outSavedStateHandle = new SavedStateHandle();
    if (arguments.containsKey("redirectUrl")) {
      String redirectUrl = (String) arguments.get("redirectUrl");
      __outSavedStateHandle.set("redirectUrl", redirectUrl);
    }
    if (arguments.containsKey("paymentId")) {
      long paymentId = (long) arguments.get("paymentId");
      __outSavedStateHandle.set("paymentId", paymentId);
    }
    if (arguments.containsKey("isReverification")) {
      boolean isReverification = (boolean) arguments.get("isReverification");
      __outSavedStateHandle.set("isReverification", isReverification);
    }
    return __outSavedStateHandle;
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
    NewPaymentVerifyFragmentArgs that = (NewPaymentVerifyFragmentArgs) object;
    // For each key, first compares whether both maps contain it and then compares the values: the
    // URL with a null-aware equals, the id and the flag as primitives.
    if (arguments.containsKey("redirectUrl") != that.arguments.containsKey("redirectUrl")) {
      return false;
    }
    if (getRedirectUrl() != null ? !getRedirectUrl().equals(that.getRedirectUrl()) : that.getRedirectUrl() != null) {
      return false;
    }
    if (arguments.containsKey("paymentId") != that.arguments.containsKey("paymentId")) {
      return false;
    }
    if (getPaymentId() != that.getPaymentId()) {
      return false;
    }
    if (arguments.containsKey("isReverification") != that.arguments.containsKey("isReverification")) {
      return false;
    }
    if (getIsReverification() != that.getIsReverification()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getRedirectUrl() != null ? getRedirectUrl().hashCode() : 0);
    // Folds the long into an int by XOR-ing its high and low 32 bits; for example, a paymentId of
    // 4294967297 (2^32 + 1) gives 1 ^ 1 in the low word, so it contributes 0.
    result = 31 * result + (int)(getPaymentId() ^ (getPaymentId() >>> 32));
    // true adds 1 and false adds 0, after the running result is multiplied by 31.
    result = 31 * result + (getIsReverification() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "NewPaymentVerifyFragmentArgs{"
        + "redirectUrl=" + getRedirectUrl()
        + ", paymentId=" + getPaymentId()
        + ", isReverification=" + getIsReverification()
        + "}";
  }

  /**
   * Mutable companion class: start it from all three values or from an existing instance, change
   * fields with chained setters, then call build() to take a snapshot.
   */
  public static final class Builder {
    @SuppressWarnings("unchecked")
    @NonNull
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull NewPaymentVerifyFragmentArgs original) {
      // Copies the original's entries, so later edits on this builder never reach the original
      // instance.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String redirectUrl, long paymentId, boolean isReverification) {
      // A runtime check, because @NonNull alone does not stop a null from being passed.
      if (redirectUrl == null) {
        throw new IllegalArgumentException("Argument \"redirectUrl\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("redirectUrl", redirectUrl);
      this.arguments.put("paymentId", paymentId);
      this.arguments.put("isReverification", isReverification);
    }

    @NonNull
    public NewPaymentVerifyFragmentArgs build() {
      // The constructor copies the map, so this builder can keep being changed and used to build
      // further independent instances.
      NewPaymentVerifyFragmentArgs result = new NewPaymentVerifyFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setRedirectUrl(@NonNull String redirectUrl) {
      if (redirectUrl == null) {
        throw new IllegalArgumentException("Argument \"redirectUrl\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("redirectUrl", redirectUrl);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setPaymentId(long paymentId) {
      this.arguments.put("paymentId", paymentId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setIsReverification(boolean isReverification) {
      this.arguments.put("isReverification", isReverification);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRedirectUrl() {
      return (String) arguments.get("redirectUrl");
    }

    @SuppressWarnings("unchecked")
    public long getPaymentId() {
      return (long) arguments.get("paymentId");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsReverification() {
      return (boolean) arguments.get("isReverification");
    }
  }
}
