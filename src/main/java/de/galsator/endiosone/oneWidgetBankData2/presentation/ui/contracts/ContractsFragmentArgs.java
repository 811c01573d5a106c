/*
 * Carries the single required group argument for the contracts screen between navigation, a Bundle
 * and a SavedStateHandle. Instances come only from fromBundle, fromSavedStateHandle or the
 * Builder, and each of these either stores a non-null group under the key "group" or throws, so
 * getGroup on any instance does not return null. toBundle and toSavedStateHandle write that same
 * key back out, so their output is what the matching from-method reads.
 */
package de.galsator.endiosone.oneWidgetBankData2.presentation.ui.contracts;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import de.galsator.endiosone.oneWidgetBankData2.domain.models.GroupModel;

import java.io.Serializable;
import java.util.HashMap;

public class ContractsFragmentArgs implements NavArgs {
    /**
     * Map keyed by argument name, where the only key used is "group"; Builder keeps its own map
     * and hands it to the private map constructor, which copies the entries in.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Empty instance used only by the from-methods, which fill the map or throw before returning
     * it.
     */
    private ContractsFragmentArgs() {
    }

    private ContractsFragmentArgs(@NonNull HashMap inputs) {
        this.arguments.putAll(inputs);
    }

    @NonNull
    public static ContractsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ContractsFragmentArgs __result = new ContractsFragmentArgs();
        // The Bundle needs the app class loader to rebuild a parcelled or serialized GroupModel;
        // without it, reading the value below can fail to find the class.
        bundle.setClassLoader(ContractsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("group")) {
            // This tests the declared type, not the value, so it gives the same outcome on every
            // call and stops before the unchecked cast below.
            if (!Parcelable.class.isAssignableFrom(GroupModel.class) && !Serializable.class.isAssignableFrom(GroupModel.class)) {
                throw new UnsupportedOperationException(GroupModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            GroupModel group = (GroupModel) bundle.get("group");
            // A key that is present but maps to null is rejected just like a missing key, which
            // keeps the non-null rule for getGroup.
            if (group == null) {
                throw new IllegalArgumentException("Argument \"group\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("group", group);
        } else {
            throw new IllegalArgumentException("Required argument \"group\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public static ContractsFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        ContractsFragmentArgs __result = new ContractsFragmentArgs();
        // Reads the value as stored in the handle, with no class loader or Parcelable/Serializable
        // check; the presence and non-null rules match fromBundle.
        if (savedStateHandle.contains("group")) {
            GroupModel group = (GroupModel)savedStateHandle.get("group");
            if (group == null) {
                throw new IllegalArgumentException("Argument \"group\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("group", group);
        } else {
            throw new IllegalArgumentException("Required argument \"group\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public GroupModel getGroup() {
        return (GroupModel) this.arguments.get("group");
    }

    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("group")) {
            GroupModel group = (GroupModel) this.arguments.get("group");
            // The branch depends on GroupModel's declared type: a Parcelable type goes in with
            // putParcelable, otherwise a Serializable type goes in with putSerializable. A null
            // value also takes the first branch, because Class.cast returns null unchanged.
            if (Parcelable.class.isAssignableFrom(GroupModel.class) || group == null) {
                __result.putParcelable("group", Parcelable.class.cast(group));
            } else if (Serializable.class.isAssignableFrom(GroupModel.class)) {
                __result.putSerializable("group", Serializable.class.cast(group));
            } else {
                throw new UnsupportedOperationException(GroupModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        // Mirrors toBundle, but stores into a fresh SavedStateHandle under the same key, so
        // fromSavedStateHandle can read it back.
        if (this.arguments.containsKey("group")) {
            GroupModel group = (GroupModel) this.arguments.get("group");
            if (Parcelable.class.isAssignableFrom(GroupModel.class) || group == null) {
                __result.set("group", Parcelable.class.cast(group));
            } else if (Serializable.class.isAssignableFrom(GroupModel.class)) {
                __result.set("group",  Serializable.class.cast(group));
            } else {
                throw new UnsupportedOperationException(GroupModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ContractsFragmentArgs that = (ContractsFragmentArgs) object;
        // Key presence is compared before the values, because getGroup returns null both for a
        // missing key and for a stored null.
        if (this.arguments.containsKey("group") != that.arguments.containsKey("group")) {
            return false;
        }
        if (getGroup() != null ? !getGroup().equals(that.getGroup()) : that.getGroup() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Starts at 1 and folds in the group's hash with factor 31, so a group hashing to 5 gives
        // 31*1+5 = 36, and a null group gives 31. Equal instances therefore hash alike, since both
        // equals and hashCode use only the group.
        result = 31 * result + (getGroup() != null ? getGroup().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ContractsFragmentArgs{"
                + "group=" + getGroup()
                + "}";
    }

    public static final class Builder {
        /**
         * Holds the values being assembled; build passes this map to the private constructor,
         * which copies it, so later setter calls do not change an instance that is already built.
         */
        private final HashMap arguments = new HashMap();

        public Builder(@NonNull GroupModel group) {
            if (group == null) {
                throw new IllegalArgumentException("Argument \"group\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("group", group);
        }

        /**
         * Copies the map entries of an existing instance, so the GroupModel object itself is
         * shared and not duplicated.
         */
        public Builder(@NonNull ContractsFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        public ContractsFragmentArgs build() {
            ContractsFragmentArgs result = new ContractsFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setGroup(@NonNull GroupModel group) {
            if (group == null) {
                throw new IllegalArgumentException("Argument \"group\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("group", group);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public GroupModel getGroup() {
            return (GroupModel) arguments.get("group");
        }
    }
}
