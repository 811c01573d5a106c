/*
 * Offers two navigation actions, identified by R.id.actionGetContracts and
 * R.id.actionGetExplanation, each carrying one required GroupModel under the key "group". The
 * static factories create ActionGetContracts or ActionGetExplanation. Both reject a null group in
 * the constructor and in setGroup and keep the value in a private map. When navigating,
 * getArguments turns that map into a Bundle and getActionId names the action. The two classes
 * share the same logic and differ only in the action id, which also takes part in equals and
 * hashCode.
 */
package de.galsator.endiosone.oneWidgetBankData2.presentation.ui.groups;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetBankData2.R;
import de.galsator.endiosone.oneWidgetBankData2.domain.models.GroupModel;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Static factories only; the private constructor prevents instances.
 */
public class GetGroupsFragmentDirections {
    private GetGroupsFragmentDirections() {
    }

    /**
     * Throws IllegalArgumentException if group is null, so callers must have a group before they
     * create the action.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public static ActionGetContracts actionGetContracts(@NonNull GroupModel group) {
        return new ActionGetContracts(group);
    }

    /**
     * Follows the same null rule. The resulting Bundle stores the group under "group", the key
     * that ExplanationFragmentArgs.fromBundle requires.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public static ActionGetExplanation actionGetExplanation(@NonNull GroupModel group) {
        return new ActionGetExplanation(group);
    }

    public static class ActionGetContracts implements NavDirections {
        /**
         * Holds only "group". Every write path rejects null, so getGroup returns non-null.
         */
        @NonNull
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionGetContracts(@NonNull GroupModel group) {
            if (group == null) {
                throw new IllegalArgumentException("Argument \"group\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("group", group);
        }

        /**
         * Replaces the group in place and returns this for chaining; null is rejected just as in
         * the constructor.
         */
        @NonNull
        @SuppressWarnings("unchecked")
        public ActionGetContracts setGroup(@NonNull GroupModel group) {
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
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("group")) {
                GroupModel group = (GroupModel) arguments.get("group");
                // The declared type picks the storage. A Parcelable GroupModel goes through
                // putParcelable, and a null value also lands there as null. A type that is only
                // Serializable goes through putSerializable, and any other type throws
                // UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(GroupModel.class) || group == null) {
                    __outBundle.putParcelable("group", Parcelable.class.cast(group));
                } else if (Serializable.class.isAssignableFrom(GroupModel.class)) {
                    __outBundle.putSerializable("group", Serializable.class.cast(group));
                } else {
                    throw new UnsupportedOperationException(GroupModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __outBundle;
        }

        /**
         * Tells this action apart from ActionGetExplanation even when both carry the same group.
         */
        @Override
        public int getActionId() {
            return R.id.actionGetContracts;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public GroupModel getGroup() {
            return (GroupModel) arguments.get("group");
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
            ActionGetContracts that = (ActionGetContracts) object;
            // Presence is checked before the value because an absent key and a null value both
            // read as null through getGroup.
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

        /**
         * Example: with group.hashCode() = 5 the result is (31 + 5) * 31 + actionId = 1116 +
         * actionId. A null group counts as 0.
         */
        @SuppressWarnings("unchecked")
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getGroup() != null ? getGroup().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @SuppressWarnings("unchecked")
        @Override
        public String toString() {
            return "ActionGetContracts(actionId=" + getActionId() + "){"
                    + "group=" + getGroup()
                    + "}";
        }
    }

    /**
     * Built the same way as ActionGetContracts; only the action id returned by getActionId
     * differs.
     */
    public static class ActionGetExplanation implements NavDirections {
        @NonNull
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionGetExplanation(@NonNull GroupModel group) {
            if (group == null) {
                throw new IllegalArgumentException("Argument \"group\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("group", group);
        }

        /**
         * Same null check and chaining as ActionGetContracts.setGroup.
         */
        @NonNull
        @SuppressWarnings("unchecked")
        public ActionGetExplanation setGroup(@NonNull GroupModel group) {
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
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("group")) {
                GroupModel group = (GroupModel) arguments.get("group");
                // The same type-driven choice as in ActionGetContracts. A GroupModel that is
                // neither Parcelable nor Serializable throws here, when the arguments are
                // requested.
                if (Parcelable.class.isAssignableFrom(GroupModel.class) || group == null) {
                    __outBundle.putParcelable("group", Parcelable.class.cast(group));
                } else if (Serializable.class.isAssignableFrom(GroupModel.class)) {
                    __outBundle.putSerializable("group", Serializable.class.cast(group));
                } else {
                    throw new UnsupportedOperationException(GroupModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __outBundle;
        }

        /**
         * This id is what equals and hashCode use to tell this action apart from others of its
         * class.
         */
        @Override
        public int getActionId() {
            return R.id.actionGetExplanation;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public GroupModel getGroup() {
            return (GroupModel) arguments.get("group");
        }

        /**
         * Compares the presence of "group", then the group values with a null-aware equals, then
         * the action id.
         */
        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGetExplanation that = (ActionGetExplanation) object;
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

        /**
         * Same formula as ActionGetContracts.hashCode, so the same group gives results that differ
         * only in the action-id term.
         */
        @SuppressWarnings("unchecked")
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getGroup() != null ? getGroup().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Output looks like ActionGetExplanation(actionId=<id>){group=<group>}, where the group
         * prints through its own toString.
         */
        @SuppressWarnings("unchecked")
        @Override
        public String toString() {
            return "ActionGetExplanation(actionId=" + getActionId() + "){"
                    + "group=" + getGroup()
                    + "}";
        }
    }
}
