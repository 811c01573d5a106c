/*
 * Describes one navigation action, identified by R.id.actionExplanationToEditIban, that carries
 * three required arguments: ibanType, group and iban. The static factory creates an
 * ActionExplanationToEditIban. Its constructor and setters reject null for every argument, so a
 * built action always holds all three. When navigating, getActionId supplies the action id.
 * getArguments packs the map into a Bundle under the same key names, using Parcelable or
 * Serializable storage for the two model types and putString for iban.
 */
package de.galsator.endiosone.oneWidgetBankData2.presentation.ui.explanation;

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
 * Static factories only; the private constructor prevents instances.
 */
public class ExplanationFragmentDirections {
    private ExplanationFragmentDirections() {
    }

    /**
     * Every argument is required. The constructor checks them in the order ibanType, group, iban
     * and throws IllegalArgumentException on the first null it finds.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public static ActionExplanationToEditIban actionExplanationToEditIban(@NonNull TypesItemListModel ibanType, @NonNull GroupModel group, @NonNull String iban) {
        return new ActionExplanationToEditIban(ibanType, group, iban);
    }

    public static class ActionExplanationToEditIban implements NavDirections {
        /**
         * Keys are exactly "ibanType", "group" and "iban". Every write path refuses null, so the
         * getters return non-null values.
         */
        @NonNull
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionExplanationToEditIban(@NonNull TypesItemListModel ibanType, @NonNull GroupModel group, @NonNull String iban) {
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

        /**
         * Each setter replaces one value in place and returns this, so calls can be chained before
         * the action is used.
         */
        @NonNull
        @SuppressWarnings("unchecked")
        public ActionExplanationToEditIban setIbanType(@NonNull TypesItemListModel ibanType) {
            if (ibanType == null) {
                throw new IllegalArgumentException("Argument \"ibanType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("ibanType", ibanType);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionExplanationToEditIban setGroup(@NonNull GroupModel group) {
            if (group == null) {
                throw new IllegalArgumentException("Argument \"group\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("group", group);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionExplanationToEditIban setIban(@NonNull String iban) {
            if (iban == null) {
                throw new IllegalArgumentException("Argument \"iban\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("iban", iban);
            return this;
        }

        /**
         * Builds a new Bundle on every call, so a later setter call does not change a Bundle
         * returned earlier.
         */
        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("ibanType")) {
                TypesItemListModel ibanType = (TypesItemListModel) arguments.get("ibanType");
                // The declared class TypesItemListModel decides the storage: Parcelable first,
                // then Serializable, otherwise UnsupportedOperationException. A null value takes
                // the Parcelable branch, where the cast of null stores null.
                if (Parcelable.class.isAssignableFrom(TypesItemListModel.class) || ibanType == null) {
                    __outBundle.putParcelable("ibanType", Parcelable.class.cast(ibanType));
                } else if (Serializable.class.isAssignableFrom(TypesItemListModel.class)) {
                    __outBundle.putSerializable("ibanType", Serializable.class.cast(ibanType));
                } else {
                    throw new UnsupportedOperationException(TypesItemListModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("group")) {
                GroupModel group = (GroupModel) arguments.get("group");
                if (Parcelable.class.isAssignableFrom(GroupModel.class) || group == null) {
                    __outBundle.putParcelable("group", Parcelable.class.cast(group));
                } else if (Serializable.class.isAssignableFrom(GroupModel.class)) {
                    __outBundle.putSerializable("group", Serializable.class.cast(group));
                } else {
                    throw new UnsupportedOperationException(GroupModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            // A String needs no type check and is stored with putString.
            if (arguments.containsKey("iban")) {
                String iban = (String) arguments.get("iban");
                __outBundle.putString("iban", iban);
            }
            return __outBundle;
        }

        /**
         * The action id is also part of equals, hashCode and toString.
         */
        @Override
        public int getActionId() {
            return R.id.actionExplanationToEditIban;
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

        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionExplanationToEditIban that = (ActionExplanationToEditIban) object;
            // Each argument is compared in two steps. Key presence comes first, because an absent
            // key and a null value both read as null through the getters. Then the values are
            // compared with a null-aware equals. The action id is compared last.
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
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Folds the three values and the action id together with the multiply-by-31 scheme,
         * counting null as 0. Example with hash codes ibanType 1, group 2 and iban 3: 31 + 1 = 32,
         * 32 * 31 + 2 = 994, 994 * 31 + 3 = 30817, and 30817 * 31 = 955327, to which the action id
         * is added.
         */
        @SuppressWarnings("unchecked")
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getIbanType() != null ? getIbanType().hashCode() : 0);
            result = 31 * result + (getGroup() != null ? getGroup().hashCode() : 0);
            result = 31 * result + (getIban() != null ? getIban().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Prints the action id and all three arguments; the model values print through their own
         * toString.
         */
        @SuppressWarnings("unchecked")
        @Override
        public String toString() {
            return "ActionExplanationToEditIban(actionId=" + getActionId() + "){"
                    + "ibanType=" + getIbanType()
                    + ", group=" + getGroup()
                    + ", iban=" + getIban()
                    + "}";
        }
    }
}
