/*
 * Builds the navigation request for the actionDirectDebitToFinalIban action, carrying the same
 * five values that DirectDebitFragmentArgs reads. The static factory forwards to the private
 * constructor of ActionDirectDebitToFinalIban, which rejects null object values and stores all
 * five in a HashMap. Chainable setters can then replace entries on the same object. Through the
 * NavDirections interface, getActionId supplies the action's resource id and getArguments supplies
 * a freshly built Bundle whose keys match those DirectDebitFragmentArgs.fromBundle requires.
 */
package de.galsator.endiosone.oneWidgetBankData2.presentation.ui.directdebit;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetBankData2.R;
import de.galsator.endiosone.oneWidgetBankData2.domain.models.GroupModel;
import de.galsator.endiosone.oneWidgetBankData2.presentation.ui.contracts.models.TypesItemListModel;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds only the static factory; the private constructor keeps it from being instantiated.
 */
public class DirectDebitFragmentDirections {
  private DirectDebitFragmentDirections() {
  }

  /**
   * The only public way to get an ActionDirectDebitToFinalIban. A null iban, ibanType or group
   * throws IllegalArgumentException from the constructor.
   */
  @NonNull
  public static ActionDirectDebitToFinalIban actionDirectDebitToFinalIban(@NonNull String iban,
      @NonNull TypesItemListModel ibanType, @NonNull GroupModel group, boolean useIbanForBoth,
      boolean isOldIbanEmpty) {
    return new ActionDirectDebitToFinalIban(iban, ibanType, group, useIbanForBoth, isOldIbanEmpty);
  }

  public static class ActionDirectDebitToFinalIban implements NavDirections {
    /**
     * Keyed by the same names that DirectDebitFragmentArgs.fromBundle requires. All five keys are
     * stored once the constructor returns.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Validates and stores in parameter order; the first null object argument aborts construction
     * with IllegalArgumentException.
     */
    @SuppressWarnings("unchecked")
    private ActionDirectDebitToFinalIban(@NonNull String iban, @NonNull TypesItemListModel ibanType,
        @NonNull GroupModel group, boolean useIbanForBoth, boolean isOldIbanEmpty) {
      if (iban == null) {
        throw new IllegalArgumentException("Argument \"iban\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("iban", iban);
      if (ibanType == null) {
        throw new IllegalArgumentException("Argument \"ibanType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ibanType", ibanType);
      if (group == null) {
        throw new IllegalArgumentException("Argument \"group\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("group", group);
      this.arguments.put("useIbanForBoth", useIbanForBoth);
      this.arguments.put("isOldIbanEmpty", isOldIbanEmpty);
    }

    /**
     * Changes this action in place and returns it. Because equals and hashCode read the map,
     * changing a value after the object was put into a hash-based collection changes its hash
     * there.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionDirectDebitToFinalIban setIban(@NonNull String iban) {
      if (iban == null) {
        throw new IllegalArgumentException("Argument \"iban\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("iban", iban);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionDirectDebitToFinalIban setIbanType(@NonNull TypesItemListModel ibanType) {
      if (ibanType == null) {
        throw new IllegalArgumentException("Argument \"ibanType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ibanType", ibanType);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionDirectDebitToFinalIban setGroup(@NonNull GroupModel group) {
      if (group == null) {
        throw new IllegalArgumentException("Argument \"group\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("group", group);
      return this;
    }

    /**
     * Boxes the primitive into the map; the boolean setters have no null check.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionDirectDebitToFinalIban setUseIbanForBoth(boolean useIbanForBoth) {
      this.arguments.put("useIbanForBoth", useIbanForBoth);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionDirectDebitToFinalIban setIsOldIbanEmpty(boolean isOldIbanEmpty) {
      this.arguments.put("isOldIbanEmpty", isOldIbanEmpty);
      return this;
    }

    /**
     * Builds a new Bundle on every call, so edits to the returned Bundle do not flow back into
     * this action. The choice between putParcelable and putSerializable for ibanType and group
     * follows the declared class, the same way as DirectDebitFragmentArgs.toBundle.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("iban")) {
        String iban = (String) arguments.get("iban");
        __result.putString("iban", iban);
      }
      if (arguments.containsKey("ibanType")) {
        TypesItemListModel ibanType = (TypesItemListModel) arguments.get("ibanType");
        if (Parcelable.class.isAssignableFrom(TypesItemListModel.class) || ibanType == null) {
          __result.putParcelable("ibanType", Parcelable.class.cast(ibanType));
        } else if (Serializable.class.isAssignableFrom(TypesItemListModel.class)) {
          __result.putSerializable("ibanType", Serializable.class.cast(ibanType));
        } else {
          throw new UnsupportedOperationException(TypesItemListModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("group")) {
        GroupModel group = (GroupModel) arguments.get("group");
        if (Parcelable.class.isAssignableFrom(GroupModel.class) || group == null) {
          __result.putParcelable("group", Parcelable.class.cast(group));
        } else if (Serializable.class.isAssignableFrom(GroupModel.class)) {
          __result.putSerializable("group", Serializable.class.cast(group));
        } else {
          throw new UnsupportedOperationException(GroupModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("useIbanForBoth")) {
        boolean useIbanForBoth = (boolean) arguments.get("useIbanForBoth");
        __result.putBoolean("useIbanForBoth", useIbanForBoth);
      }
      if (arguments.containsKey("isOldIbanEmpty")) {
        boolean isOldIbanEmpty = (boolean) arguments.get("isOldIbanEmpty");
        __result.putBoolean("isOldIbanEmpty", isOldIbanEmpty);
      }
      return __result;
    }

    /**
     * Every instance of this class returns the same resource id, yet equals and hashCode still
     * include it.
     */
    @Override
    public int getActionId() {
      return R.id.actionDirectDebitToFinalIban;
    }

    /**
     * Getters return the stored entries; after construction the three object entries are never
     * null, because every setter rejects null.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getIban() {
      return (String) arguments.get("iban");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public TypesItemListModel getIbanType() {
      return (TypesItemListModel) arguments.get("ibanType");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public GroupModel getGroup() {
      return (GroupModel) arguments.get("group");
    }

    @SuppressWarnings("unchecked")
    public boolean getUseIbanForBoth() {
      return (boolean) arguments.get("useIbanForBoth");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsOldIbanEmpty() {
      return (boolean) arguments.get("isOldIbanEmpty");
    }

    /**
     * Compares the five keys in the same way as DirectDebitFragmentArgs.equals, then compares the
     * action id. Because of the getClass check, an args object holding identical values never
     * equals an action.
     */
    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDirectDebitToFinalIban that = (ActionDirectDebitToFinalIban) object;
      if (arguments.containsKey("iban") != that.arguments.containsKey("iban")) {
        return false;
      }
      if (getIban() != null ? !getIban().equals(that.getIban()) : that.getIban() != null) {
        return false;
      }
      if (arguments.containsKey("ibanType") != that.arguments.containsKey("ibanType")) {
        return false;
      }
      if (getIbanType() != null ? !getIbanType().equals(that.getIbanType()) : that.getIbanType() != null) {
        return false;
      }
      if (arguments.containsKey("group") != that.arguments.containsKey("group")) {
        return false;
      }
      if (getGroup() != null ? !getGroup().equals(that.getGroup()) : that.getGroup() != null) {
        return false;
      }
      if (arguments.containsKey("useIbanForBoth") != that.arguments.containsKey("useIbanForBoth")) {
        return false;
      }
      if (getUseIbanForBoth() != that.getUseIbanForBoth()) {
        return false;
      }
      if (arguments.containsKey("isOldIbanEmpty") != that.arguments.containsKey("isOldIbanEmpty")) {
        return false;
      }
      if (getIsOldIbanEmpty() != that.getIsOldIbanEmpty()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Adds one more 31-step for the action id. With h the five-value hash built the same way as in
     * DirectDebitFragmentArgs, the result is 31*h + actionId.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getIban() != null ? getIban().hashCode() : 0);
      result = 31 * result + (getIbanType() != null ? getIbanType().hashCode() : 0);
      result = 31 * result + (getGroup() != null ? getGroup().hashCode() : 0);
      result = 31 * result + (getUseIbanForBoth() ? 1 : 0);
      result = 31 * result + (getIsOldIbanEmpty() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * The action id in the prefix is printed as a decimal int, not as a resource name.
     */
    @Override
    public String toString() {
      return "ActionDirectDebitToFinalIban(actionId=" + getActionId() + "){"
          + "iban=" + getIban()
          + ", ibanType=" + getIbanType()
          + ", group=" + getGroup()
          + ", useIbanForBoth=" + getUseIbanForBoth()
          + ", isOldIbanEmpty=" + getIsOldIbanEmpty()
          + "}";
    }
  }
}
