/*
 * Supplies the navigation directions used to leave the settings screen: an argument-free action to
 * the success destination, and an action to the error destination that carries a
 * ConsentBodyItemList. The list is kept in a HashMap under the key "bodyItemList" and is packed
 * into a Bundle only when getArguments is called. The Navigation library calls getArguments,
 * together with getActionId, when it navigates.
 */
package de.galsator.endiosone.oneWidgetConsentManagement.ui.fragments.settings;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetConsentManagement.R;
import de.galsator.endiosone.oneWidgetConsentManagement.data.network.model.ConsentBodyItemList;

import java.io.Serializable;
import java.util.HashMap;

public class SettingsFragmentDirections {
  private SettingsFragmentDirections() {
  }

  @NonNull
  public static NavDirections settingsToSuccessFragment() {
    // ActionOnlyNavDirections carries just the action id, so the target receives an empty argument
    // Bundle.
    return new ActionOnlyNavDirections(R.id.settingsToSuccessFragment);
  }

  @NonNull
  public static SettingsToErrorFragment settingsToErrorFragment(
      @NonNull ConsentBodyItemList bodyItemList) {
    return new SettingsToErrorFragment(bodyItemList);
  }

  public static class SettingsToErrorFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private SettingsToErrorFragment(@NonNull ConsentBodyItemList bodyItemList) {
      if (bodyItemList == null) {
        throw new IllegalArgumentException("Argument \"bodyItemList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("bodyItemList", bodyItemList);
    }

    @NonNull
    public SettingsToErrorFragment setBodyItemList(@NonNull ConsentBodyItemList bodyItemList) {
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
        // The branch is picked from the declared class, not the instance: a Parcelable
        // ConsentBodyItemList goes in via putParcelable, otherwise a Serializable one goes in via
        // putSerializable.
        if (Parcelable.class.isAssignableFrom(ConsentBodyItemList.class) || bodyItemList == null) {
          __result.putParcelable("bodyItemList", Parcelable.class.cast(bodyItemList));
        } else if (Serializable.class.isAssignableFrom(ConsentBodyItemList.class)) {
          __result.putSerializable("bodyItemList", Serializable.class.cast(bodyItemList));
        } else {
          // Reached only when ConsentBodyItemList implements neither interface, and only at
          // getArguments time, not at construction.
          throw new UnsupportedOperationException(ConsentBodyItemList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.settingsToErrorFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ConsentBodyItemList getBodyItemList() {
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
      SettingsToErrorFragment that = (SettingsToErrorFragment) object;
      if (arguments.containsKey("bodyItemList") != that.arguments.containsKey("bodyItemList")) {
        return false;
      }
      // Equality needs equal lists, compared with ConsentBodyItemList.equals, and the same action
      // id.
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
      // Combines the list hash and the action id with factor 31, matching what equals compares. A
      // list hashing to 0 with action id 7 gives 31*(31*1+0)+7 = 968.
      result = 31 * result + (getBodyItemList() != null ? getBodyItemList().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "SettingsToErrorFragment(actionId=" + getActionId() + "){"
          + "bodyItemList=" + getBodyItemList()
          + "}";
    }
  }
}
