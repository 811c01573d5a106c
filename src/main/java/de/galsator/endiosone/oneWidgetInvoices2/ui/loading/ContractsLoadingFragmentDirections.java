/*
 * Builds the navigation requests that the loading screen hands to the Navigation component. Three
 * static factories each return a NavDirections whose action id picks the destination and whose
 * argument Bundle carries the data. NavToContracts carries a GroupInvoiceModel array under
 * "groups", NavToList carries a title and one GroupInvoiceModel under "navTitle" and "group", and
 * navToEmpty carries nothing. Each direction keeps its values in a private map that the factory
 * fills, the setters overwrite and getArguments copies into a new Bundle on every call. Those keys
 * must match the ones Invoices2OverviewFragmentArgs and Invoices2ListFragmentArgs read back.
 */
package de.galsator.endiosone.oneWidgetInvoices2.ui.loading;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetInvoices2.R;
import de.galsator.endiosone.oneWidgetInvoices2.ui.overview.models.GroupInvoiceModel;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

public class ContractsLoadingFragmentDirections {
  /**
   * Private so the class, which only holds static factories, is never instantiated.
   */
  private ContractsLoadingFragmentDirections() {
  }

  @NonNull
  public static NavToContracts navToContracts(@NonNull GroupInvoiceModel[] groups) {
    return new NavToContracts(groups);
  }

  @NonNull
  public static NavToList navToList(@NonNull String navTitle, @NonNull GroupInvoiceModel group) {
    return new NavToList(navTitle, group);
  }

  @NonNull
  public static NavDirections navToEmpty() {
    // ActionOnlyNavDirections pairs the action id with an empty argument Bundle, so the empty
    // destination receives no arguments.
    return new ActionOnlyNavDirections(R.id.nav_to_empty);
  }

  public static class NavToList implements NavDirections {
    /**
     * Argument name to value. The constructor always puts both keys and the setters only replace
     * them with non-null values, so getNavTitle and getGroup never return null.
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
      // A new Bundle is made on every call, so changes to a returned Bundle don't reach this
      // object, and a later setter call shows up only in later calls.
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("navTitle")) {
        String navTitle = (String) arguments.get("navTitle");
        __outArguments.putString("navTitle", navTitle);
      }
      if (arguments.containsKey("group")) {
        GroupInvoiceModel group = (GroupInvoiceModel) arguments.get("group");
        // GroupInvoiceModel is a Parcelable, since NavToContracts passes a GroupInvoiceModel[] to
        // putParcelableArray, so this first branch is the one taken and the group is parceled
        // under "group"; Class.cast(null) returns null, which is why the null test can lead here
        // too.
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
      // Values are compared with their own equals after checking that both sides hold the same
      // keys, and the action id is compared last, so two NavToList with equal title and group are
      // equal.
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
      // Each field folds in as 31*result+hash, with int overflow wrapping; a title whose hash is
      // 97 gives 31*1+97 = 128 here, then the group's hash and the action id are folded the same
      // way, covering the fields equals compares.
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

  public static class NavToContracts implements NavDirections {
    private final HashMap arguments = new HashMap();

    private NavToContracts(@NonNull GroupInvoiceModel[] groups) {
      if (groups == null) {
        throw new IllegalArgumentException("Argument \"groups\" is marked as non-null but was passed a null value.");
      }
      // The caller's array reference is stored, not a copy, so later changes to its elements show
      // up in getGroups and in the next getArguments call.
      this.arguments.put("groups", groups);
    }

    @NonNull
    public NavToContracts setGroups(@NonNull GroupInvoiceModel[] groups) {
      if (groups == null) {
        throw new IllegalArgumentException("Argument \"groups\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("groups", groups);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("groups")) {
        GroupInvoiceModel[] groups = (GroupInvoiceModel[]) arguments.get("groups");
        // The typed array is passed as a Parcelable[]; the reading side must copy it back into a
        // GroupInvoiceModel[], as Invoices2OverviewFragmentArgs.fromBundle does.
        __outArguments.putParcelableArray("groups", groups);
      }
      return __outArguments;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.nav_to_contracts;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public GroupInvoiceModel[] getGroups() {
      return (GroupInvoiceModel[]) arguments.get("groups");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      NavToContracts that = (NavToContracts) object;
      if (arguments.containsKey("groups") != that.arguments.containsKey("groups")) {
        return false;
      }
      if (getGroups() != null ? !getGroups().equals(that.getGroups()) : that.getGroups() != null) {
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
      // Arrays.hashCode mixes the element hashes in order, so for an empty array this step gives
      // 31*1+1 = 32 before the action id is added.
      result = 31 * result + Arrays.hashCode(getGroups());
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NavToContracts(actionId=" + getActionId() + "){"
          + "groups=" + getGroups()
          + "}";
    }
  }
}
