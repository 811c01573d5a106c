/*
 * Reads and writes the single required AddCardFlow argument of the add-card result screen.
 * fromBundle and fromSavedStateHandle parse incoming state and throw IllegalArgumentException when
 * the "flow" key is absent or its value is null, so every instance they return holds a non-null
 * flow. toBundle and toSavedStateHandle reverse the process with the same key. The Builder creates
 * or copies the argument map before producing a new instance. Every path shares the "flow" string
 * key, which must match the key the navigation actions use when they deliver this argument.
 */
package de.galsator.endiosone.oneWidgetSmartLoyalty.ui.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class AddCardResultFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private AddCardResultFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private AddCardResultFragmentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AddCardResultFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AddCardResultFragmentArgs __result = new AddCardResultFragmentArgs();
    // Setting the class loader lets the Bundle unmarshal a custom AddCardFlow class. Without it,
    // reading a Parcelable or Serializable value from a restored Bundle can fail to find the
    // class.
    bundle.setClassLoader(AddCardResultFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("flow")) {
      // The type check runs before the read, so an AddCardFlow that is neither Parcelable nor
      // Serializable fails with a clear message rather than a later cast error.
      if (!Parcelable.class.isAssignableFrom(AddCardFlow.class) && !Serializable.class.isAssignableFrom(AddCardFlow.class)) {
        throw new UnsupportedOperationException(AddCardFlow.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      AddCardFlow flow;
      // Bundle.get returns an untyped value, so this cast throws ClassCastException if the key
      // holds something other than an AddCardFlow.
      flow = (AddCardFlow) bundle.get("flow");
      if (flow == null) {
        throw new IllegalArgumentException("Argument \"flow\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("flow", flow);
    } else {
      // The argument has no default, so a missing key is always an error, never a fallback.
      throw new IllegalArgumentException("Required argument \"flow\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static AddCardResultFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    AddCardResultFragmentArgs __result = new AddCardResultFragmentArgs();
    if (savedStateHandle.contains("flow")) {
      AddCardFlow flow;
      // Unlike fromBundle, no class loader or type check is applied here. The value from get is
      // assigned straight to an AddCardFlow, so a value of another type fails at this assignment
      // with ClassCastException.
      flow = savedStateHandle.get("flow");
      if (flow == null) {
        throw new IllegalArgumentException("Argument \"flow\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("flow", flow);
    } else {
      throw new IllegalArgumentException("Required argument \"flow\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public AddCardFlow getFlow() {
    return (AddCardFlow) arguments.get("flow");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("flow")) {
      AddCardFlow flow = (AddCardFlow) arguments.get("flow");
      // Uses the same type-driven choice as the navigation actions: putParcelable when AddCardFlow
      // is Parcelable, otherwise putSerializable. Either way, fromBundle can read the value back
      // through Bundle.get.
      if (Parcelable.class.isAssignableFrom(AddCardFlow.class) || flow == null) {
        __result.putParcelable("flow", (Parcelable) Parcelable.class.cast(flow));
      } else if (Serializable.class.isAssignableFrom(AddCardFlow.class)) {
        __result.putSerializable("flow", (Serializable) Serializable.class.cast(flow));
      } else {
        throw new UnsupportedOperationException(AddCardFlow.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("flow")) {
      AddCardFlow flow = (AddCardFlow) arguments.get("flow");
      if (Parcelable.class.isAssignableFrom(AddCardFlow.class) || flow == null) {
        // Mirrors toBundle, so a value stored here can later be read back by fromSavedStateHandle
        // under the same key.
        __result.set("flow", (Parcelable) Parcelable.class.cast(flow));
      } else if (Serializable.class.isAssignableFrom(AddCardFlow.class)) {
        __result.set("flow", (Serializable) Serializable.class.cast(flow));
      } else {
        throw new UnsupportedOperationException(AddCardFlow.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    AddCardResultFragmentArgs that = (AddCardResultFragmentArgs) object;
    // Equality needs the same key presence and an equal flow. Unlike the navigation action
    // classes, no action id takes part.
    if (arguments.containsKey("flow") != that.arguments.containsKey("flow")) {
      return false;
    }
    if (getFlow() != null ? !getFlow().equals(that.getFlow()) : that.getFlow() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Depends only on the flow, matching equals: 31 plus the flow hash, or 31 when the flow is
    // null.
    result = 31 * result + (getFlow() != null ? getFlow().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AddCardResultFragmentArgs{"
        + "flow=" + getFlow()
        + "}";
  }

  /**
   * Mutable helper for creating or altering arguments. Start from a flow or from an existing
   * instance, optionally replace the flow, then call build.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Rejects a null flow at run time, just as setFlow does.
     */
    public Builder(AddCardFlow flow) {
      if (flow == null) {
        throw new IllegalArgumentException("Argument \"flow\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("flow", flow);
    }

    public Builder(@NonNull AddCardResultFragmentArgs original) {
      // Copies the original's entries, so edits through this builder leave the original instance
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public AddCardResultFragmentArgs build() {
      // The private constructor copies the builder's map into the new instance. Later setFlow
      // calls on the same builder therefore do not change instances already built.
      AddCardResultFragmentArgs result = new AddCardResultFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setFlow(@NonNull AddCardFlow flow) {
      if (flow == null) {
        throw new IllegalArgumentException("Argument \"flow\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("flow", flow);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AddCardFlow getFlow() {
      return (AddCardFlow) arguments.get("flow");
    }
  }
}
