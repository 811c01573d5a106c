/*
 * Builds the navigation requests that leave the scan card screen. ToAddCardResult carries an
 * AddCardFlow value under "flow", and ToAddCardManually carries a string under "code". Each
 * request keeps its value in a private map, offers a chained setter to replace it, and writes it
 * into a new Bundle when getArguments is called. equals and hashCode take both the stored value
 * and the fixed action id into account.
 */
package de.galsator.endiosone.oneWidgetSyrcon.ui.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetSyrcon.R;

import java.io.Serializable;
import java.util.HashMap;

public class ScanCardFragmentDirections {
  /**
   * Private, so the class is used only through its static factory methods.
   */
  private ScanCardFragmentDirections() {
  }

  /**
   * Returns a fresh request; the null check on flow happens in its constructor.
   */
  @NonNull
  public static ScanCardFragmentDirections.ToAddCardResult toAddCardResult(
      @NonNull AddCardFlow flow) {
    return new ScanCardFragmentDirections.ToAddCardResult(flow);
  }

  @NonNull
  public static ScanCardFragmentDirections.ToAddCardManually toAddCardManually(
      @Nullable String code) {
    return new ScanCardFragmentDirections.ToAddCardManually(code);
  }

  /**
   * Request for the toAddCardResult action whose single argument is an AddCardFlow value.
   */
  public static class ToAddCardResult implements NavDirections {
    /**
     * Maps "flow" to its value; the constructor and setFlow both reject null before storing.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Rejects null at construction, so getArguments finds a flow value on every request built
     * here.
     */
    private ToAddCardResult(@NonNull AddCardFlow flow) {
      if (flow == null) {
        throw new IllegalArgumentException("Argument \"flow\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("flow", flow);
    }

    /**
     * Replaces the stored value after the same null check and returns this for chaining.
     */
    @NonNull
    public ScanCardFragmentDirections.ToAddCardResult setFlow(@NonNull AddCardFlow flow) {
      if (flow == null) {
        throw new IllegalArgumentException("Argument \"flow\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("flow", flow);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Picks how to store flow from the declared type AddCardFlow, not from the runtime object.
      // If that class is Parcelable, or the value is null, it uses putParcelable; otherwise, if
      // the class is Serializable, it uses putSerializable. Because the test is on the class, the
      // same branch runs on every call. A class that is neither fails only here, when the request
      // is used, not when it is built.
      Bundle __result = new Bundle();
      if (arguments.containsKey("flow")) {
        AddCardFlow flow = (AddCardFlow) arguments.get("flow");
        if (Parcelable.class.isAssignableFrom(AddCardFlow.class) || flow == null) {
          __result.putParcelable("flow", Parcelable.class.cast(flow));
        } else if (Serializable.class.isAssignableFrom(AddCardFlow.class)) {
          __result.putSerializable("flow", Serializable.class.cast(flow));
        } else {
          throw new UnsupportedOperationException(AddCardFlow.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.toAddCardResult;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AddCardFlow getFlow() {
      return (AddCardFlow) arguments.get("flow");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      // Equal only to another ToAddCardResult with matching presence and value of flow and the
      // same action id.
      ScanCardFragmentDirections.ToAddCardResult that = (ScanCardFragmentDirections.ToAddCardResult) object;
      if (arguments.containsKey("flow") != that.arguments.containsKey("flow")) {
        return false;
      }
      if (getFlow() != null ? !getFlow().equals(that.getFlow()) : that.getFlow() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // For flow hash f and action id a the result is 961 + 31·f + a.
      int result = 1;
      result = 31 * result + (getFlow() != null ? getFlow().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToAddCardResult(actionId=" + getActionId() + "){"
          + "flow=" + getFlow()
          + "}";
    }
  }

  /**
   * Request for the toAddCardManually action whose single argument is a string stored under
   * "code".
   */
  public static class ToAddCardManually implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToAddCardManually(@NonNull String code) {
      this.arguments.put("code", code);
    }

    /**
     * Replaces the stored code and returns this for chaining.
     */
    @NonNull
    public ScanCardFragmentDirections.ToAddCardManually setCode(@NonNull String code) {
      this.arguments.put("code", code);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Writes code as a string into a new Bundle on every call, so the returned Bundle is not
      // tied to the stored map.
      Bundle __result = new Bundle();
      if (arguments.containsKey("code")) {
        String code = (String) arguments.get("code");
        __result.putString("code", code);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.toAddCardManually;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCode() {
      return (String) arguments.get("code");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      // Equal only to another ToAddCardManually with matching presence and value of code and the
      // same action id.
      ScanCardFragmentDirections.ToAddCardManually that = (ScanCardFragmentDirections.ToAddCardManually) object;
      if (arguments.containsKey("code") != that.arguments.containsKey("code")) {
        return false;
      }
      if (getCode() != null ? !getCode().equals(that.getCode()) : that.getCode() != null) {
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
      // For code hash c, or 0 when code is null, and action id a the result is 961 + 31·c + a.
      result = 31 * result + (getCode() != null ? getCode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToAddCardManually(actionId=" + getActionId() + "){"
          + "code=" + getCode()
          + "}";
    }
  }
}
