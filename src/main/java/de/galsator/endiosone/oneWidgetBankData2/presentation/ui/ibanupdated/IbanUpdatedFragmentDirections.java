/*
 * Defines the two navigation actions out of the IBAN-updated screen: an argument-free action to
 * the group list and ActionGetContract, which carries a required GroupModel. ActionGetContract
 * keeps the group in a private map and rejects null both in its constructor and in setGroup.
 * getArguments then writes the group into a Bundle as a Parcelable or a Serializable, depending on
 * which interface GroupModel implements.
 */
package de.galsator.endiosone.oneWidgetBankData2.presentation.ui.ibanupdated;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetBankData2.R;
import de.galsator.endiosone.oneWidgetBankData2.domain.models.GroupModel;

import java.io.Serializable;
import java.util.HashMap;

public class IbanUpdatedFragmentDirections {
    private IbanUpdatedFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionIbanUpdatedToGroupList() {
        return new ActionOnlyNavDirections(R.id.actionIbanUpdatedToGroupList);
    }

    @NonNull
    public static ActionGetContract actionGetContract(@NonNull GroupModel group) {
        return new ActionGetContract(group);
    }

    public static class ActionGetContract implements NavDirections {
        private final HashMap arguments;

        private ActionGetContract(@NonNull GroupModel group) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            // Rejects null at run time, because the annotation alone does not stop a caller from
            // passing null.
            if (group == null) {
                throw new IllegalArgumentException("Argument \"group\" is marked as non-null but was passed a null value.");
            }
            hashMap.put("group", group);
        }

        @NonNull
        public ActionGetContract setGroup(@NonNull GroupModel group) {
            if (group == null) {
                throw new IllegalArgumentException("Argument \"group\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("group", group);
            return this;
        }

        @NonNull
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("group")) {
                GroupModel groupModel = (GroupModel) this.arguments.get("group");
                // The encoding is chosen from GroupModel's class, not from the instance:
                // Parcelable is preferred, Serializable is the fallback, and any other type throws
                // UnsupportedOperationException. A null value would take the Parcelable branch
                // because casting null always succeeds, but the null checks keep one from ever
                // being stored.
                if (Parcelable.class.isAssignableFrom(GroupModel.class) || groupModel == null) {
                    bundle.putParcelable("group", Parcelable.class.cast(groupModel));
                } else if (Serializable.class.isAssignableFrom(GroupModel.class)) {
                    bundle.putSerializable("group", Serializable.class.cast(groupModel));
                } else {
                    throw new UnsupportedOperationException(GroupModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return bundle;
        }

        /**
         * The id is constant, so two actions of this class that are compared in equals differ only
         * through their group.
         */
        public int getActionId() {
            return R.id.actionGetContract;
        }

        @NonNull
        public GroupModel getGroup() {
            return (GroupModel) this.arguments.get("group");
        }

        public boolean equals(Object om) {
            if (this == om) {
                return true;
            }
            if (om == null || getClass() != om.getClass()) {
                return false;
            }
            ActionGetContract actionGetContract = (ActionGetContract) om;
            if (this.arguments.containsKey("group") != actionGetContract.arguments.containsKey("group")) {
                return false;
            }
            if (getGroup() == null ? actionGetContract.getGroup() != null : !getGroup().equals(actionGetContract.getGroup())) {
                return false;
            }
            return getActionId() == actionGetContract.getActionId();
        }

        public int hashCode() {
            // Combines the group's hash with the action id: a group hash of h gives (h + 31) * 31
            // + actionId, and a null group counts as 0.
            return (((getGroup() != null ? getGroup().hashCode() : 0) + 31) * 31) + getActionId();
        }

        public String toString() {
            return "ActionGetContract(actionId=" + getActionId() + "){group=" + getGroup() + "}";
        }
    }
}
