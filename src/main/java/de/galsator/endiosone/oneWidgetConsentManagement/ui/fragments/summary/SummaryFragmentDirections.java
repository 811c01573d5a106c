/*
 * Supplies the navigation directions for leaving the summary screen: argument-free actions to
 * settings and to success, and an error action that carries a ConsentBodyItemList. SummaryToError
 * stores the list in a HashMap under "bodyItemList" and converts it into a Bundle only when
 * getArguments is called. getActionId names the navigation action that the directions trigger.
 */
package de.galsator.endiosone.oneWidgetConsentManagement.ui.fragments.summary;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetConsentManagement.R;
import de.galsator.endiosone.oneWidgetConsentManagement.data.network.model.ConsentBodyItemList;

import java.io.Serializable;
import java.util.HashMap;

public class SummaryFragmentDirections {
  private SummaryFragmentDirections() {
  }

  @NonNull
  public static NavDirections summaryToSettings() {
    // Both argument-free actions use ActionOnlyNavDirections, whose argument Bundle is empty.
    return new ActionOnlyNavDirections(R.id.summaryToSettings);
  }

  @NonNull
  public static NavDirections summaryToSuccess() {
    return new ActionOnlyNavDirections(R.id.summaryToSuccess);
  }

  @NonNull
  public static SummaryToError summaryToError(@NonNull ConsentBodyItemList bodyItemList) {
    return new SummaryToError(bodyItemList);
  }

  @SuppressWarnings("unused")
  public static class SummaryToError implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Rejects null at runtime because the annotation alone does not stop it, so "bodyItemList" is
     * always in the map once an instance exists.
     */
    private SummaryToError(@NonNull ConsentBodyItemList bodyItemList) {
      if (bodyItemList == null) {
        throw new IllegalArgumentException("Argument \"bodyItemList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("bodyItemList", bodyItemList);
    }

    @NonNull
    public SummaryToError setBodyItemList(@NonNull ConsentBodyItemList bodyItemList) {
      if (bodyItemList == null) {
        throw new IllegalArgumentException("Argument \"bodyItemList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("bodyItemList", bodyItemList);
      return this;
    }

    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (this.arguments.containsKey("bodyItemList")) {
        ConsentBodyItemList bodyItemList = (ConsentBodyItemList) this.arguments.get("bodyItemList");
        // The branch is chosen by ConsentBodyItemList's declared type, trying Parcelable first and
        // then Serializable. The null test never decides it, since null is rejected earlier.
        if (Parcelable.class.isAssignableFrom(ConsentBodyItemList.class) || bodyItemList == null) {
          __result.putParcelable("bodyItemList", Parcelable.class.cast(bodyItemList));
        } else if (Serializable.class.isAssignableFrom(ConsentBodyItemList.class)) {
          __result.putSerializable("bodyItemList", Serializable.class.cast(bodyItemList));
        } else {
          // Thrown only when the Bundle is built, and only if the class implements neither
          // interface.
          throw new UnsupportedOperationException(ConsentBodyItemList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.summaryToError;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ConsentBodyItemList getBodyItemList() {
      // Returns the stored list reference itself, so later changes to that list object show in
      // these directions.
      return (ConsentBodyItemList) arguments.get("bodyItemList");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      SummaryToError that = (SummaryToError) object;
      // Key presence is compared first, then the lists by equals, then the action ids.
      if (arguments.containsKey("bodyItemList") != that.arguments.containsKey("bodyItemList")) {
        return false;
      }
      if (getBodyItemList() != null ? !getBodyItemList().equals(that.getBodyItemList()) : that.getBodyItemList() != null) {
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
      // Mixes the list's hash and the action id with factor 31. For a list hash of 2 and an id of
      // 3: 31*(31+2)+3 = 1026.
      result = 31 * result + (getBodyItemList() != null ? getBodyItemList().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "SummaryToError(actionId=" + getActionId() + "){"
          + "bodyItemList=" + getBodyItemList()
          + "}";
    }
  }
}
