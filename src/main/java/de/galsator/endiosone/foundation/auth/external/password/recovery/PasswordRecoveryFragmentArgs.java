/*
 * Holds the one required objectHash argument of the password-recovery screen and converts it
 * between a Bundle, a SavedStateHandle and a typed getter. fromBundle and fromSavedStateHandle
 * throw IllegalArgumentException when the key is missing or maps to null, so every instance they
 * return carries a non-null hash. toBundle and toSavedStateHandle write the same key back, so a
 * value can round-trip through either form. Builder copies arguments into its own map, and build
 * copies them again, so later builder changes never alter an instance already built.
 */
package de.galsator.endiosone.foundation.auth.external.password.recovery;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PasswordRecoveryFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; only the static factories and the private map-copying
   * constructor fill it.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used by the factories, which fill the empty map themselves after validation.
   */
  private PasswordRecoveryFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private PasswordRecoveryFragmentArgs(HashMap argumentsMap) {
    // Copies the entries instead of keeping the builder's map, so later setObjectHash calls on
    // that builder do not leak into this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PasswordRecoveryFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PasswordRecoveryFragmentArgs __result = new PasswordRecoveryFragmentArgs();
    // Sets the class loader the Bundle uses to unmarshal its values before any lookup is made.
    bundle.setClassLoader(PasswordRecoveryFragmentArgs.class.getClassLoader());
    // A missing key and a key present with a null value are both rejected, with different
    // messages; there is no default to fall back on.
    if (bundle.containsKey("objectHash")) {
      String objectHash;
      objectHash = bundle.getString("objectHash");
      if (objectHash == null) {
        throw new IllegalArgumentException("Argument \"objectHash\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("objectHash", objectHash);
    } else {
      throw new IllegalArgumentException("Required argument \"objectHash\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PasswordRecoveryFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    PasswordRecoveryFragmentArgs __result = new PasswordRecoveryFragmentArgs();
    if (savedStateHandle.contains("objectHash")) {
      String objectHash;
      // The assignment types the generic get as String, so a value of another type stored under
      // this key fails here with ClassCastException.
      objectHash = savedStateHandle.get("objectHash");
      if (objectHash == null) {
        throw new IllegalArgumentException("Argument \"objectHash\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("objectHash", objectHash);
    } else {
      throw new IllegalArgumentException("Required argument \"objectHash\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getObjectHash() {
    return (String) arguments.get("objectHash");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Only present keys are written, so a value read back through fromBundle finds exactly the
    // string stored here.
    if (arguments.containsKey("objectHash")) {
      String objectHash = (String) arguments.get("objectHash");
      __result.putString("objectHash", objectHash);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("objectHash")) {
      String objectHash = (String) arguments.get("objectHash");
      // Mirrors toBundle so the result can be read back by fromSavedStateHandle under the same
      // key.
      __result.set("objectHash", objectHash);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }

    PasswordRecoveryFragmentArgs that = (PasswordRecoveryFragmentArgs) object;
    if (arguments.containsKey("objectHash") != that.arguments.containsKey("objectHash")) {
      return false;
    }
    if (getObjectHash() != null ? !getObjectHash().equals(that.getObjectHash()) : that.getObjectHash() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: a hash with hashCode h gives 31*1 + h = 31 + h; no action id is involved, since
    // these are destination arguments rather than a navigation request.
    result = 31 * result + (getObjectHash() != null ? getObjectHash().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PasswordRecoveryFragmentArgs{"
        + "objectHash=" + getObjectHash()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries so the builder can change values without touching the original
     * instance.
     */
    public Builder(PasswordRecoveryFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String objectHash) {
      if (objectHash == null) {
        throw new IllegalArgumentException("Argument \"objectHash\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("objectHash", objectHash);
    }

    @NonNull
    public PasswordRecoveryFragmentArgs build() {
      // Passes the builder's map to a constructor that copies it, so the builder stays reusable
      // after build.
      PasswordRecoveryFragmentArgs result = new PasswordRecoveryFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setObjectHash(@NonNull String objectHash) {
      if (objectHash == null) {
        throw new IllegalArgumentException("Argument \"objectHash\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("objectHash", objectHash);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getObjectHash() {
      return (String) arguments.get("objectHash");
    }
  }
}
