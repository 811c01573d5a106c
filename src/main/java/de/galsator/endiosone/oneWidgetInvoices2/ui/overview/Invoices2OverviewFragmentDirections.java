/*
 * Builds the navigation requests that the overview screen hands to the Navigation component:
 * navToList for one group's invoice list and navToEmpty for the empty screen. NavToList keeps a
 * title and a GroupInvoiceModel in a private map that the factory fills and the setters overwrite
 * with non-null values. getArguments turns that map into a new Bundle on each call under
 * "navTitle" and "group", the keys Invoices2ListFragmentArgs.fromBundle requires. Action ids come
 * from the module's R.id resources, and equals and hashCode include them along with both values.
 */
package de.galsator.endiosone.oneWidgetInvoices2.ui.overview;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetInvoices2.R;
import de.galsator.endiosone.oneWidgetInvoices2.ui.overview.models.GroupInvoiceModel;

import java.io.Serializable;
import java.util.HashMap;

public class Invoices2OverviewFragmentDirections {
  /**
   * Private so the class, which only holds static factories, is never instantiated.
   */
  private Invoices2OverviewFragmentDirections() {
  }

  @NonNull
  public static NavToList navToList(@NonNull String navTitle, @NonNull GroupInvoiceModel group) {
    return new NavToList(navTitle, group);
  }

  @NonNull
  public static NavDirections navToEmpty() {
    // An action with no arguments; the empty destination receives an empty Bundle.
    return new ActionOnlyNavDirections(R.id.nav_to_empty);
  }

  public static class NavToList implements NavDirections {
    /**
     * Holds both keys from construction on, and the setters reject null, so getNavTitle and
     * getGroup never return null.
     */
    private final HashMap arguments = new HashMap();

    private NavToList(@NonNull String navTitle, @NonNull GroupInvoiceModel group) {
      if (navTitle == null) {
        throw new IllegalArgumentException("Argument \"navTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("navTitle", navTitle);
      if (group == null) {
        throw new IllegalArgumentException("Argument \"group\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("group", group);
    }

    @NonNull
    public NavToList setNavTitle(@NonNull String navTitle) {
      if (navTitle == null) {
        throw new IllegalArgumentException("Argument \"navTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("navTitle", navTitle);
      return this;
    }

    @NonNull
    public NavToList setGroup(@NonNull GroupInvoiceModel group) {
      if (group == null) {
        throw new IllegalArgumentException("Argument \"group\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("group", group);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is made on every call, so later setter calls only affect Bundles built after
      // them.
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("navTitle")) {
        String navTitle = (String) arguments.get("navTitle");
        __outArguments.putString("navTitle", navTitle);
      }
      if (arguments.containsKey("group")) {
        GroupInvoiceModel group = (GroupInvoiceModel) arguments.get("group");
        // GroupInvoiceModel is a Parcelable, so this branch is the one taken and the group is
        // stored under "group" as a Parcelable.
        if (Parcelable.class.isAssignableFrom(GroupInvoiceModel.class) || group == null) {
          __outArguments.putParcelable("group", (Parcelable) Parcelable.class.cast(group));
        } else if (Serializable.class.isAssignableFrom(GroupInvoiceModel.class)) {
          __outArguments.putSerializable("group", (Serializable) Serializable.class.cast(group));
        } else {
          throw new UnsupportedOperationException(GroupInvoiceModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outArguments;
    }

    @Override
    @IdRes
    public int getActionId() {
      // The NavController looks this id up as an action of the current destination to find where
      // to go.
      return R.id.nav_to_list;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getNavTitle() {
      return (String) arguments.get("navTitle");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public GroupInvoiceModel getGroup() {
      return (GroupInvoiceModel) arguments.get("group");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      NavToList that = (NavToList) object;
      if (arguments.containsKey("navTitle") != that.arguments.containsKey("navTitle")) {
        return false;
      }
      // The title and group are compared by their own equals once both sides are known to hold the
      // same keys.
      if (getNavTitle() != null ? !getNavTitle().equals(that.getNavTitle()) : that.getNavTitle() != null) {
        return false;
      }
      if (arguments.containsKey("group") != that.arguments.containsKey("group")) {
        return false;
      }
      if (getGroup() != null ? !getGroup().equals(that.getGroup()) : that.getGroup() != null) {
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
      // A title with hash 97 gives 31*1+97 = 128 here; the group's hash and the action id are then
      // folded in as 31*result+hash, wrapping on int overflow.
      result = 31 * result + (getNavTitle() != null ? getNavTitle().hashCode() : 0);
      result = 31 * result + (getGroup() != null ? getGroup().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NavToList(actionId=" + getActionId() + "){"
          + "navTitle=" + getNavTitle()
          + ", group=" + getGroup()
          + "}";
    }
  }
}
