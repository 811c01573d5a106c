/*
 * Reads and writes the register screen's one optional argument, the "prefilled_credentials" map
 * (field key to prefilled text). AuthActivity puts it into the graph arguments of the start
 * destination and the login screen sends it along with its register actions; the map may be null.
 */
package de.galsator.endiosone.foundation.auth.ui.register;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Arguments live in an untyped map keyed by argument name, so a key can be absent (Builder without
 * a setter call) or present with a null value (fromBundle or fromSavedStateHandle when the key is
 * missing); toBundle, toSavedStateHandle and equals treat these two cases differently.
 */
public class RegisterFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private RegisterFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private RegisterFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's entries into this instance's own map, so later setter calls on the
    // builder do not change the built args.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static RegisterFragmentArgs fromBundle(@NonNull Bundle bundle) {
    RegisterFragmentArgs __result = new RegisterFragmentArgs();
    // The class loader is set before reading so the bundle can restore the stored map.
    bundle.setClassLoader(RegisterFragmentArgs.class.getClassLoader());
    // A missing key is stored as a null value rather than left out, so args from this method
    // always hold the key.
    if (bundle.containsKey("prefilled_credentials")) {
      HashMap prefilledCredentials;
      // HashMap implements Serializable, so this branch is taken and the value is read back with a
      // plain cast.
      if (Parcelable.class.isAssignableFrom(HashMap.class) || Serializable.class.isAssignableFrom(HashMap.class)) {
        prefilledCredentials = (HashMap) bundle.get("prefilled_credentials");
      } else {
        throw new UnsupportedOperationException(HashMap.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("prefilled_credentials", prefilledCredentials);
    } else {
      __result.arguments.put("prefilled_credentials", null);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static RegisterFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    RegisterFragmentArgs __result = new RegisterFragmentArgs();
    if (savedStateHandle.contains("prefilled_credentials")) {
      // A key that is present but set to null reads back as null here too.
      HashMap prefilledCredentials = savedStateHandle.get("prefilled_credentials");
      __result.arguments.put("prefilled_credentials", prefilledCredentials);
    } else {
      __result.arguments.put("prefilled_credentials", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public HashMap<String, String> getPrefilledCredentials() {
    // Returns null both when the key is absent and when it holds null.
    return (HashMap<String, String>) arguments.get("prefilled_credentials");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("prefilled_credentials")) {
      HashMap prefilledCredentials = (HashMap) arguments.get("prefilled_credentials");
      // HashMap is not Parcelable, so this branch runs only for a null map, which putParcelable
      // accepts; a non-null map goes to putSerializable below.
      if (Parcelable.class.isAssignableFrom(HashMap.class) || prefilledCredentials == null) {
        __result.putParcelable("prefilled_credentials", Parcelable.class.cast(prefilledCredentials));
      } else if (Serializable.class.isAssignableFrom(HashMap.class)) {
        __result.putSerializable("prefilled_credentials", Serializable.class.cast(prefilledCredentials));
      } else {
        throw new UnsupportedOperationException(HashMap.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // With the key absent the bundle still gets the key with a null value, so fromBundle on the
      // result finds it present.
      __result.putSerializable("prefilled_credentials", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("prefilled_credentials")) {
      HashMap prefilledCredentials = (HashMap) arguments.get("prefilled_credentials");
      __result.set("prefilled_credentials", prefilledCredentials);
    } else {
      // As in toBundle, the key is always set, with null when absent.
      __result.set("prefilled_credentials", null);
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
    RegisterFragmentArgs that = (RegisterFragmentArgs) object;
    // Two instances differ when only one holds the key, even though both read null: for example
    // Builder().build() against fromBundle of an empty bundle.
    if (arguments.containsKey("prefilled_credentials") != that.arguments.containsKey("prefilled_credentials")) {
      return false;
    }
    // Maps are compared with HashMap.equals, so equal entries match even in different map
    // instances.
    if (getPrefilledCredentials() != null ? !getPrefilledCredentials().equals(that.getPrefilledCredentials()) : that.getPrefilledCredentials() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A null map gives 31 * 1 + 0 = 31; otherwise 31 plus the map's hash code.
    result = 31 * result + (getPrefilledCredentials() != null ? getPrefilledCredentials().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RegisterFragmentArgs{"
        + "prefilledCredentials=" + getPrefilledCredentials()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull RegisterFragmentArgs original) {
      // Starts from a copy of the existing args' entries, so changing the builder leaves the
      // original untouched.
      this.arguments.putAll(original.arguments);
    }

    /**
     * Without a setter call the key stays absent, which toBundle writes as a null value.
     */
    public Builder() {
    }

    @NonNull
    public RegisterFragmentArgs build() {
      return new RegisterFragmentArgs(arguments);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setPrefilledCredentials(@Nullable HashMap prefilledCredentials) {
      this.arguments.put("prefilled_credentials", prefilledCredentials);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public HashMap<String, String> getPrefilledCredentials() {
      return (HashMap<String, String>) arguments.get("prefilled_credentials");
    }
  }
}
