/*
 * Holds the three required arguments of the IBAN edit screen in one string-keyed map: a
 * TypesItemListModel under "ibanType", a GroupModel under "group" and a String under "iban".
 * Instances are created by fromBundle or fromSavedStateHandle, which read and check all three
 * keys, or by the nested Builder. They are written back out by toBundle or toSavedStateHandle
 * under the same key names. Every path that creates an instance requires all three values to be
 * present and non-null, so the getters never return null. Equality, hashing and the string form
 * all read through those getters.
 */
package de.galsator.endiosone.oneWidgetBankData2.presentation.ui.iban;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import de.galsator.endiosone.oneWidgetBankData2.domain.models.GroupModel;
import de.galsator.endiosone.oneWidgetBankData2.presentation.ui.contracts.models.TypesItemListModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.Serializable;
import java.util.HashMap;

public class EditIbanFragmentArgs implements NavArgs {
    /**
     * Raw map from argument name to value. Because the type is raw, the getters cast and carry
     * unchecked suppressions. Nothing in this class writes to it after a factory method or
     * constructor returns.
     */
    @NotNull
    private final HashMap arguments = new HashMap<>();

    /**
     * Called only from the two factory methods, which fill the empty map themselves or throw
     * before returning.
     */
    private EditIbanFragmentArgs() {
    }

    /**
     * Copies the builder's entries into this instance's own map, so later setter calls on the same
     * Builder leave an already built instance unchanged. The value objects themselves are shared,
     * not copied.
     */
    private EditIbanFragmentArgs(@NotNull HashMap argumentsMap) {
        arguments.putAll(argumentsMap);
    }


    /**
     * Reads the keys in the fixed order ibanType, group, iban and throws IllegalArgumentException
     * on the first one that is missing or null. A bundle lacking both "group" and "iban" therefore
     * reports only "group".
     */
    public static @NotNull EditIbanFragmentArgs fromBundle(@NotNull Bundle bundle) {
        EditIbanFragmentArgs __result = new EditIbanFragmentArgs();
        // The bundle needs the app's class loader to unmarshal the app's own Parcelable or
        // Serializable model classes when their values are read.
        bundle.setClassLoader(EditIbanFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("ibanType")) {
            // This type gate runs before any value is read. Enums pass it because every enum is
            // Serializable through java.lang.Enum.
            if (!Parcelable.class.isAssignableFrom(TypesItemListModel.class) &&
                !Serializable.class.isAssignableFrom(TypesItemListModel.class)) {
                throw new UnsupportedOperationException(TypesItemListModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // The key may be present with a null value, which is why the null check follows.
            @Nullable TypesItemListModel ibanType = (TypesItemListModel) bundle.get("ibanType");
            if (ibanType == null) {
                throw new IllegalArgumentException("Argument \"ibanType\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("ibanType", ibanType);
        } else {
            throw new IllegalArgumentException("Required argument \"ibanType\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("group")) {
            if (!Parcelable.class.isAssignableFrom(GroupModel.class) &&
                !Serializable.class.isAssignableFrom(GroupModel.class)) {
                throw new UnsupportedOperationException(GroupModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            @Nullable GroupModel group = (GroupModel) bundle.get("group");
            if (group == null) {
                throw new IllegalArgumentException("Argument \"group\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("group", group);
        } else {
            throw new IllegalArgumentException("Required argument \"group\" is missing and does not have an android:defaultValue");
        }
        // No Parcelable or Serializable gate is needed here, because a Bundle stores String values
        // directly.
        if (bundle.containsKey("iban")) {
            String iban;
            iban = bundle.getString("iban");
            if (iban == null) {
                throw new IllegalArgumentException("Argument \"iban\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("iban", iban);
        } else {
            throw new IllegalArgumentException("Required argument \"iban\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    /**
     * Applies the same required-key and non-null rules as fromBundle, in the same order, but needs
     * no class loader or type gate.
     */
    @SuppressWarnings("unchecked")
    public static @NotNull EditIbanFragmentArgs fromSavedStateHandle(
            @NotNull SavedStateHandle savedStateHandle) {
        EditIbanFragmentArgs __result = new EditIbanFragmentArgs();
        if (savedStateHandle.contains("ibanType")) {
            @Nullable TypesItemListModel ibanType;
            // The generic get casts at this assignment, so a stored value of another type fails
            // here with ClassCastException rather than with the argument messages.
            ibanType = savedStateHandle.get("ibanType");
            if (ibanType == null) {
                throw new IllegalArgumentException("Argument \"ibanType\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("ibanType", ibanType);
        } else {
            throw new IllegalArgumentException("Required argument \"ibanType\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("group")) {
            @Nullable GroupModel group;
            group = savedStateHandle.get("group");
            if (group == null) {
                throw new IllegalArgumentException("Argument \"group\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("group", group);
        } else {
            throw new IllegalArgumentException("Required argument \"group\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("iban")) {
            String iban;
            iban = savedStateHandle.get("iban");
            if (iban == null) {
                throw new IllegalArgumentException("Argument \"iban\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("iban", iban);
        } else {
            throw new IllegalArgumentException("Required argument \"iban\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public @NotNull TypesItemListModel getIbanType() {
        // Never null on any instance, because every construction path requires this key to hold a
        // non-null value.
        return (TypesItemListModel) arguments.get("ibanType");
    }

    @SuppressWarnings("unchecked")
    public @NotNull GroupModel getGroup() {
        return (GroupModel) arguments.get("group");
    }

    public @NotNull String getIban() {
        return (String) arguments.get("iban");
    }

    /**
     * Builds a fresh Bundle that fromBundle can read back into an equal instance. Each model value
     * is stored as Parcelable if its class is Parcelable, otherwise as Serializable.
     */
    @SuppressWarnings("unchecked")
    public @NotNull Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("ibanType")) {
            TypesItemListModel ibanType = (TypesItemListModel) arguments.get("ibanType");
            // The null test sends a null value into the Parcelable branch, because casting null
            // succeeds for any target type.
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
        // A String needs no branching, since putString accepts it as it is.
        if (arguments.containsKey("iban")) {
            String iban = (String) arguments.get("iban");
            __result.putString("iban", iban);
        }
        return __result;
    }

    /**
     * Mirrors toBundle so that fromSavedStateHandle can read the result back. The casts keep the
     * same Parcelable-or-Serializable rule, even though set itself takes any value.
     */
    @SuppressWarnings("unchecked")
    public @NotNull SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("ibanType")) {
            TypesItemListModel ibanType = (TypesItemListModel) arguments.get("ibanType");
            if (Parcelable.class.isAssignableFrom(TypesItemListModel.class) || ibanType == null) {
                __result.set("ibanType", Parcelable.class.cast(ibanType));
            } else if (Serializable.class.isAssignableFrom(TypesItemListModel.class)) {
                __result.set("ibanType", Serializable.class.cast(ibanType));
            } else {
                throw new UnsupportedOperationException(TypesItemListModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("group")) {
            GroupModel group = (GroupModel) arguments.get("group");
            if (Parcelable.class.isAssignableFrom(GroupModel.class) || group == null) {
                __result.set("group", Parcelable.class.cast(group));
            } else if (Serializable.class.isAssignableFrom(GroupModel.class)) {
                __result.set("group", Serializable.class.cast(group));
            } else {
                throw new UnsupportedOperationException(GroupModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("iban")) {
            String iban = (String) arguments.get("iban");
            __result.set("iban", iban);
        }
        return __result;
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        EditIbanFragmentArgs that = (EditIbanFragmentArgs) object;
        // For each key, presence is compared first and then the values, using a null-tolerant
        // equals. Any single difference returns false.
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
        return true;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination. With hashes a, b and c for the three values, the
        // result is 31*(31*(31+a)+b)+c = 29791 + 961a + 31b + c, which wraps around on int
        // overflow. A null value counts as 0.
        int result = 1;
        result = 31 * result + (getIbanType() != null ? getIbanType().hashCode() : 0);
        result = 31 * result + (getGroup() != null ? getGroup().hashCode() : 0);
        result = 31 * result + (getIban() != null ? getIban().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints all three values through their own toString.
        return "EditIbanFragmentArgs{" +
                "ibanType=" + getIbanType() +
                ", group=" + getGroup() +
                ", iban=" + getIban() +
                "}";
    }

    /**
     * Mutable counterpart used to create or adjust arguments before navigating. The setters reject
     * null, so every map it builds holds all three keys.
     */
    public static final class Builder {
        @NotNull
        private final HashMap arguments = new HashMap<>();

        /**
         * Starts from a copy of an existing instance's map, so changes made through this builder
         * never affect the original.
         */
        @SuppressWarnings("unchecked")
        public Builder(EditIbanFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        /**
         * Checks and stores the values one by one, so a null group throws after ibanType has
         * already been stored. That partial state is lost along with the builder.
         */
        @SuppressWarnings("unchecked")
        public Builder(@NotNull TypesItemListModel ibanType, @NotNull GroupModel group,
                @NotNull String iban) {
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
         * Each call produces an independent instance, because the private constructor copies the
         * current map.
         */
        public @NotNull EditIbanFragmentArgs build() {
            EditIbanFragmentArgs result = new EditIbanFragmentArgs(arguments);
            return result;
        }

        @SuppressWarnings("unchecked")
        public @NotNull Builder setIbanType(@NotNull TypesItemListModel ibanType) {
            if (ibanType == null) {
                throw new IllegalArgumentException("Argument \"ibanType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("ibanType", ibanType);
            return this;
        }

        @SuppressWarnings("unchecked")
        public @NotNull Builder setGroup(@NotNull GroupModel group) {
            if (group == null) {
                throw new IllegalArgumentException("Argument \"group\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("group", group);
            return this;
        }

        @SuppressWarnings("unchecked")
        public @NotNull Builder setIban(@NotNull String iban) {
            if (iban == null) {
                throw new IllegalArgumentException("Argument \"iban\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("iban", iban);
            return this;
        }

        @SuppressWarnings("unchecked")
        public @NotNull TypesItemListModel getIbanType() {
            return (TypesItemListModel) arguments.get("ibanType");
        }

        @SuppressWarnings("unchecked")
        public @NotNull GroupModel getGroup() {
            return (GroupModel) arguments.get("group");
        }

        @SuppressWarnings("unchecked")
        public @NotNull String getIban() {
            return (String) arguments.get("iban");
        }
    }
}
