/*
 * Carries the one required argument, "group" (a GroupModel), into and out of its screen.
 * fromBundle and fromSavedStateHandle read it and reject a missing or null value. getGroup exposes
 * it. toBundle and toSavedStateHandle write it back out, choosing Parcelable or Serializable
 * storage from the declared type of GroupModel. An instance has no setters; the nested Builder
 * keeps its own map, and build copies that map into a new instance.
 */
package de.galsator.endiosone.oneWidgetBankData2.presentation.ui.explanation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import de.galsator.endiosone.oneWidgetBankData2.domain.models.GroupModel;

import java.io.Serializable;
import java.util.HashMap;

public class ExplanationFragmentArgs implements NavArgs {
    /**
     * Maps argument names to values. Every path that creates an instance stores "group" and
     * refuses null, so getGroup returns non-null for any instance built here.
     */
    @NonNull
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ExplanationFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private ExplanationFragmentArgs(@NonNull HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    /**
     * Throws IllegalArgumentException when the key is absent or holds null, so callers get either
     * a complete instance or an exception.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public static ExplanationFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ExplanationFragmentArgs __result = new ExplanationFragmentArgs();
        // The class loader is set before any read so the bundle can rebuild app classes such as
        // GroupModel when it unparcels its contents.
        bundle.setClassLoader(ExplanationFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("group")) {
            // This tests the declared class, not the stored value. If GroupModel is neither
            // Parcelable nor Serializable, reading fails here before the value is touched.
            if (!Parcelable.class.isAssignableFrom(GroupModel.class) && !Serializable.class.isAssignableFrom(GroupModel.class)) {
                throw new UnsupportedOperationException(GroupModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            GroupModel group;
            group = (GroupModel)bundle.get("group");
            if (group == null) {
                throw new IllegalArgumentException("Argument \"group\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("group", group);
        } else {
            throw new IllegalArgumentException("Required argument \"group\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    /**
     * Reads from a SavedStateHandle under the same rules. It skips the class-loader step and the
     * type check and goes straight to the cast, which throws ClassCastException if the stored
     * value is not a GroupModel.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public static ExplanationFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        ExplanationFragmentArgs __result = new ExplanationFragmentArgs();
        if (savedStateHandle.contains("group")) {
            GroupModel group;
            group = (GroupModel)savedStateHandle.get("group");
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
    @SuppressWarnings("unchecked")
    public GroupModel getGroup() {
        return (GroupModel) arguments.get("group");
    }

    /**
     * Builds a fresh Bundle on each call, using the same key that fromBundle reads.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __outBundle = new Bundle();
        if (arguments.containsKey("group")) {
            GroupModel group = (GroupModel) arguments.get("group");
            // The declared type picks the branch. A Parcelable GroupModel goes through
            // putParcelable, and a null value is also sent there, where casting null succeeds and
            // stores null. putSerializable is used only when GroupModel is not Parcelable.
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
     * Mirrors toBundle, but fills a new SavedStateHandle so that fromSavedStateHandle can read the
     * value back.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __outSavedStateHandle = new SavedStateHandle();
        if (arguments.containsKey("group")) {
            GroupModel group = (GroupModel) arguments.get("group");
            if (Parcelable.class.isAssignableFrom(GroupModel.class) || group == null) {
                __outSavedStateHandle.set("group", Parcelable.class.cast(group));
            } else if (Serializable.class.isAssignableFrom(GroupModel.class)) {
                __outSavedStateHandle.set("group", Serializable.class.cast(group));
            } else {
                throw new UnsupportedOperationException(GroupModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __outSavedStateHandle;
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
        ExplanationFragmentArgs that = (ExplanationFragmentArgs) object;
        // Key presence is compared first because an absent key and a key mapped to null both make
        // getGroup return null, and this keeps the two cases unequal.
        if (arguments.containsKey("group") != that.arguments.containsKey("group")) {
            return false;
        }
        if (getGroup() != null ? !getGroup().equals(that.getGroup()) : that.getGroup() != null) {
            return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
        int result = 1;
        // Example: if group.hashCode() is 5, the result is 31 * 1 + 5 = 36. A null group gives 31.
        result = 31 * result + (getGroup() != null ? getGroup().hashCode() : 0);
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
        return "ExplanationFragmentArgs{"
                + "group=" + getGroup()
                + "}";
    }

    /**
     * A mutable copy of the arguments, used to create or change them before a new immutable
     * instance is built.
     */
    public static final class Builder {
        @NonNull
        private final HashMap arguments = new HashMap();

        public Builder(@NonNull GroupModel group) {
            if (group == null) {
                throw new IllegalArgumentException("Argument \"group\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("group", group);
        }

        public Builder(@NonNull ExplanationFragmentArgs original) {
            // Copies the original's entries into this builder's own map, so setGroup here leaves
            // the original unchanged.
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ExplanationFragmentArgs build() {
            // The private constructor copies the map with putAll, so calling setGroup after build
            // affects only later builds.
            ExplanationFragmentArgs result = new ExplanationFragmentArgs(arguments);
            return result;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setGroup(@NonNull GroupModel group) {
            if (group == null) {
                throw new IllegalArgumentException("Argument \"group\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("group", group);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public GroupModel getGroup() {
            return (GroupModel) arguments.get("group");
        }
    }
}
