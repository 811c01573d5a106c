/*
 * Describes the navigation action with id R.id.actionEditIban, which carries three required
 * arguments: an ibanType, a group and an iban string. The static factory actionEditIban creates an
 * ActionEditIban, and its setters let callers replace any argument before handing it to
 * navigation. Navigation asks the object for getActionId to pick the route, and for getArguments
 * to get a Bundle holding the three values under the keys "ibanType", "group" and "iban".
 */
package de.galsator.endiosone.oneWidgetBankData2.presentation.ui.contracts;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetBankData2.R;
import de.galsator.endiosone.oneWidgetBankData2.domain.models.GroupModel;
import de.galsator.endiosone.oneWidgetBankData2.presentation.ui.contracts.models.TypesItemListModel;

import java.io.Serializable;
import java.util.HashMap;

public class ContractsFragmentDirections {
    /**
     * The private constructor means the class is only a holder for the static factory and is never
     * instantiated.
     */
    private ContractsFragmentDirections() {
    }

    @NonNull
    public static ActionEditIban actionEditIban(@NonNull TypesItemListModel ibanType,
            @NonNull GroupModel group, @NonNull String iban) {
        // Delegates straight to the constructor, which rejects any null argument with
        // IllegalArgumentException.
        return new ActionEditIban(ibanType, group, iban);
    }

    public static class ActionEditIban implements NavDirections {
        /**
         * Argument values keyed by name; after construction all three keys are always present with
         * non-null values, because every write path checks for null first.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unused")
        private ActionEditIban(@NonNull TypesItemListModel ibanType, @NonNull GroupModel group,
                @NonNull String iban) {
            // Each argument is checked and stored in turn, so a null ibanType fails before group
            // or iban are looked at, and no half-filled object is ever returned.
            if (ibanType == null) {
                throw new IllegalArgumentException("Argument \"ibanType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("ibanType", ibanType);
            if (group == null) {
                throw new IllegalArgumentException("Argument \"group\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("group", group);
            if (iban == null) {
                throw new IllegalArgumentException("Argument \"iban\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("iban", iban);
        }

        @NonNull
        public ActionEditIban setIbanType(@NonNull TypesItemListModel ibanType) {
            if (ibanType == null) {
                throw new IllegalArgumentException("Argument \"ibanType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("ibanType", ibanType);
            return this;
        }

        @NonNull
        public ActionEditIban setGroup(@NonNull GroupModel group) {
            if (group == null) {
                throw new IllegalArgumentException("Argument \"group\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("group", group);
            return this;
        }

        @NonNull
        public ActionEditIban setIban(@NonNull String iban) {
            if (iban == null) {
                throw new IllegalArgumentException("Argument \"iban\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("iban", iban);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // A fresh Bundle is built on every call, so changes made through the setters after one
            // call show up in the next.
            Bundle __result = new Bundle();
            if (arguments.containsKey("ibanType")) {
                TypesItemListModel ibanType = (TypesItemListModel) arguments.get("ibanType");
                // The storage method follows the declared type of TypesItemListModel: a Parcelable
                // type goes in with putParcelable, otherwise a Serializable type goes in with
                // putSerializable, and any other type throws. Because the check is on the class,
                // the same branch runs on every call.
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
                // Applies the same rule as for ibanType, here to GroupModel under the key "group".
                if (Parcelable.class.isAssignableFrom(GroupModel.class) || group == null) {
                    __result.putParcelable("group", Parcelable.class.cast(group));
                } else if (Serializable.class.isAssignableFrom(GroupModel.class)) {
                    __result.putSerializable("group", Serializable.class.cast(group));
                } else {
                    throw new UnsupportedOperationException(GroupModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("iban")) {
                // The iban is a plain String, so it needs no type check and goes in with
                // putString.
                __result.putString("iban", (String) arguments.get("iban"));
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Navigation uses this resource id to find the matching action, and the id also takes
            // part in equals and hashCode.
            return R.id.actionEditIban;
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
        @NonNull
        public String getIban() {
            return (String) arguments.get("iban");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionEditIban that = (ActionEditIban) object;
            // For each argument, key presence is compared first and then the values are compared
            // null-safely with equals. The first mismatch returns false.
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
            if (arguments.containsKey("iban") != that.arguments.containsKey("iban")) {
                return false;
            }
            if (getIban() != null ? !getIban().equals(that.getIban()) : that.getIban() != null) {
                return false;
            }
            // Both objects are ActionEditIban after the getClass check, and getActionId returns a
            // constant, so this comparison always passes here.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Folds the three argument hashes and then the action id, in a fixed order, with
            // factor 31 starting from 1. For hashes 2, 3 and 4 and action id 7, the steps are 33,
            // 1026, 31810 and 986117; large values wrap around in int arithmetic.
            result = 31 * result + (getIbanType() != null ? getIbanType().hashCode() : 0);
            result = 31 * result + (getGroup() != null ? getGroup().hashCode() : 0);
            result = 31 * result + (getIban() != null ? getIban().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Lists the action id and all three arguments in the same order that equals and
            // hashCode use.
            return "ActionEditIban(actionId=" + getActionId() + "){"
                    + "ibanType=" + getIbanType()
                    + ", group=" + getGroup()
                    + ", iban=" + getIban()
                    + "}";
        }
    }
}
