/*
 * Holds the two arguments of the dependent-user screen, afterCreation and a required
 * DependentUser, in a map keyed by argument name. Instances come from fromBundle,
 * fromSavedStateHandle or the Builder, and each entry point checks that both arguments are present
 * and the user is non-null before returning. toBundle and toSavedStateHandle write the map back
 * out under the same keys, so reading args.toBundle() with fromBundle yields an equal object.
 * equals and hashCode cover only the two arguments.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.screens.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import de.galsator.endiosone.oneWidgetOffersLarge.models.users.DependentUser;

import java.io.Serializable;
import java.util.HashMap;

public class OffersDependentUserScreenFragmentLargeArgs implements NavArgs {
  /**
   * Raw map from argument name to boxed value; after any factory method or build it holds both
   * keys.
   */
  @SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private OffersDependentUserScreenFragmentLargeArgs() {
  }

  /**
   * Copies the given map, so an instance from Builder.build is not changed by later setter calls
   * on that builder; the values themselves are shared.
   */
  @SuppressWarnings("unchecked")
  private OffersDependentUserScreenFragmentLargeArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static OffersDependentUserScreenFragmentLargeArgs fromBundle(@NonNull Bundle bundle) {
    OffersDependentUserScreenFragmentLargeArgs __result = new OffersDependentUserScreenFragmentLargeArgs();
    // Sets this module's class loader on the Bundle so DependentUser can be read back when it was
    // stored as Parcelable or Serializable.
    bundle.setClassLoader(OffersDependentUserScreenFragmentLargeArgs.class.getClassLoader());
    // Both arguments are required and have no default, so a missing key throws
    // IllegalArgumentException instead of falling back.
    if (bundle.containsKey("afterCreation")) {
      boolean afterCreation;
      afterCreation = bundle.getBoolean("afterCreation");
      __result.arguments.put("afterCreation", afterCreation);
    } else {
      throw new IllegalArgumentException("Required argument \"afterCreation\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("dependentUser")) {
      // Fails if DependentUser implements neither interface, since toBundle writes only those two
      // forms.
      if (!Parcelable.class.isAssignableFrom(DependentUser.class) && !Serializable.class.isAssignableFrom(DependentUser.class)) {
        throw new UnsupportedOperationException(DependentUser.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      DependentUser dependentUser = (DependentUser) bundle.get("dependentUser");
      // A key that is present but holds a null value is rejected too, keeping the non-null rule
      // for the user.
      if (dependentUser == null) {
        throw new IllegalArgumentException("Argument \"dependentUser\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("dependentUser", dependentUser);
    } else {
      throw new IllegalArgumentException("Required argument \"dependentUser\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static OffersDependentUserScreenFragmentLargeArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    // Applies the same rules as fromBundle, reading from a SavedStateHandle instead.
    OffersDependentUserScreenFragmentLargeArgs __result = new OffersDependentUserScreenFragmentLargeArgs();
    if (savedStateHandle.contains("afterCreation")) {
      boolean afterCreation;
      // Assigning the stored value to a primitive unboxes it, so a present key holding null throws
      // NullPointerException here rather than IllegalArgumentException.
      afterCreation = savedStateHandle.get("afterCreation");
      __result.arguments.put("afterCreation", afterCreation);
    } else {
      throw new IllegalArgumentException("Required argument \"afterCreation\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("dependentUser")) {
      DependentUser dependentUser = (DependentUser) savedStateHandle.get("dependentUser");
      if (dependentUser == null) {
        throw new IllegalArgumentException("Argument \"dependentUser\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("dependentUser", dependentUser);
    } else {
      throw new IllegalArgumentException("Required argument \"dependentUser\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getAfterCreation() {
    // Unboxing cast; instances from the factories and the Builder always hold this key, so it does
    // not meet a null.
    return (boolean) arguments.get("afterCreation");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public DependentUser getDependentUser() {
    return (DependentUser) arguments.get("dependentUser");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes only keys present in the map; for instances made here both are present, so the Bundle
    // always carries both arguments.
    if (arguments.containsKey("afterCreation")) {
      boolean afterCreation = (boolean) arguments.get("afterCreation");
      __result.putBoolean("afterCreation", afterCreation);
    }
    if (arguments.containsKey("dependentUser")) {
      DependentUser dependentUser = (DependentUser) arguments.get("dependentUser");
      // The branch is chosen by the interfaces DependentUser implements; a null user would take
      // the Parcelable branch, though the factories and the Builder never store one.
      if (Parcelable.class.isAssignableFrom(DependentUser.class) || dependentUser == null) {
        __result.putParcelable("dependentUser", (Parcelable) Parcelable.class.cast(dependentUser));
      } else if (Serializable.class.isAssignableFrom(DependentUser.class)) {
        __result.putSerializable("dependentUser", (Serializable) Serializable.class.cast(dependentUser));
      } else {
        throw new UnsupportedOperationException(DependentUser.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle but sets the values into a new SavedStateHandle, under the keys
    // fromSavedStateHandle reads.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("afterCreation")) {
      boolean afterCreation = (boolean) arguments.get("afterCreation");
      __result.set("afterCreation", afterCreation);
    }
    if (arguments.containsKey("dependentUser")) {
      DependentUser dependentUser = (DependentUser) arguments.get("dependentUser");
      if (Parcelable.class.isAssignableFrom(DependentUser.class) || dependentUser == null) {
        __result.set("dependentUser", (Parcelable) Parcelable.class.cast(dependentUser));
      } else if (Serializable.class.isAssignableFrom(DependentUser.class)) {
        __result.set("dependentUser", (Serializable) Serializable.class.cast(dependentUser));
      } else {
        throw new UnsupportedOperationException(DependentUser.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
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
    OffersDependentUserScreenFragmentLargeArgs that = (OffersDependentUserScreenFragmentLargeArgs) object;
    // Presence of each key is compared before its value, and no action id is involved, so equality
    // depends only on the two arguments.
    if (arguments.containsKey("afterCreation") != that.arguments.containsKey("afterCreation")) {
      return false;
    }
    if (getAfterCreation() != that.getAfterCreation()) {
      return false;
    }
    if (arguments.containsKey("dependentUser") != that.arguments.containsKey("dependentUser")) {
      return false;
    }
    if (getDependentUser() != null ? !getDependentUser().equals(that.getDependentUser()) : that.getDependentUser() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For example, afterCreation false and a user whose hashCode is H give 31*(31*1+0)+H = 961 +
    // H.
    result = 31 * result + (getAfterCreation() ? 1 : 0);
    result = 31 * result + (getDependentUser() != null ? getDependentUser().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OffersDependentUserScreenFragmentLargeArgs{"
        + "afterCreation=" + getAfterCreation()
        + ", dependentUser=" + getDependentUser()
        + "}";
  }

  /**
   * Builds or edits argument sets: start from the required values or from an existing instance,
   * adjust them with setters, then call build.
   */
  public static final class Builder {
    @SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(OffersDependentUserScreenFragmentLargeArgs original) {
      // Copies the map entries, so setters on this builder leave original unchanged; the
      // DependentUser object itself is shared.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(boolean afterCreation, @NonNull DependentUser dependentUser) {
      this.arguments.put("afterCreation", afterCreation);
      if (dependentUser == null) {
        throw new IllegalArgumentException("Argument \"dependentUser\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dependentUser", dependentUser);
    }

    @NonNull
    public OffersDependentUserScreenFragmentLargeArgs build() {
      // The new instance copies this map, so the builder can be changed or reused after build
      // without affecting results it already returned.
      OffersDependentUserScreenFragmentLargeArgs result = new OffersDependentUserScreenFragmentLargeArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setAfterCreation(boolean afterCreation) {
      this.arguments.put("afterCreation", afterCreation);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setDependentUser(@NonNull DependentUser dependentUser) {
      if (dependentUser == null) {
        throw new IllegalArgumentException("Argument \"dependentUser\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dependentUser", dependentUser);
      return this;
    }

    /**
     * Reads the builder's current values; both constructors set both keys, so the unboxing here
     * does not meet null.
     */
    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public boolean getAfterCreation() {
      return (boolean) arguments.get("afterCreation");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @Nullable
    public DependentUser getDependentUser() {
      return (DependentUser) arguments.get("dependentUser");
    }
  }
}
