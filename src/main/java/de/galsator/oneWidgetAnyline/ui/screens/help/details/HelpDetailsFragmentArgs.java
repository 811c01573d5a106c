/*
 * Carries the single required "answer" argument of the help details screen, an
 * OneHelpAnswerViewState, between navigation and the screen. An instance is made in one of three
 * ways: fromBundle reads a Bundle, fromSavedStateHandle reads a SavedStateHandle, or the nested
 * Builder assembles one. Every instance keeps its value in one map under the key "answer".
 * toBundle and toSavedStateHandle write that same key back out, so the value survives a trip
 * through either container. Both readers throw IllegalArgumentException when the key is absent or
 * holds null, so any instance they return has a non-null answer.
 */
package de.galsator.oneWidgetAnyline.ui.screens.help.details;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import de.galsator.endiosone.foundation.views.help.viewstate.OneHelpAnswerViewState;

import java.io.Serializable;
import java.util.HashMap;

public class HelpDetailsFragmentArgs implements NavArgs {
    /**
     * Raw map read by every accessor. "answer" is the only key ever stored, and whether it is
     * present is what equals, toBundle and toSavedStateHandle test first.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Starts empty; the static factories put the value in only after their checks pass.
     */
    private HelpDetailsFragmentArgs() {
    }

    /**
     * Used only by Builder.build. It copies the entries, so later changes to the Builder do not
     * reach the instance it built.
     */
    private HelpDetailsFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    public static HelpDetailsFragmentArgs fromBundle(Bundle bundle) {
        HelpDetailsFragmentArgs __result = new HelpDetailsFragmentArgs();
        // Sets this class's loader on the bundle before reading, so the stored answer object can
        // be rebuilt with the app's own classes.
        bundle.setClassLoader(HelpDetailsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("answer")) {
            // Checks at run time that the declared type can travel in a Bundle at all. If
            // OneHelpAnswerViewState is neither Parcelable nor Serializable, the read is refused
            // with UnsupportedOperationException rather than attempted.
            if (Parcelable.class.isAssignableFrom(OneHelpAnswerViewState.class) || Serializable.class
                    .isAssignableFrom(OneHelpAnswerViewState.class)) {
                // bundle.get returns whatever object sits under the key. The cast throws
                // ClassCastException if a different type was stored there.
                OneHelpAnswerViewState answer = (OneHelpAnswerViewState) bundle.get("answer");
                if (answer != null) {
                    __result.arguments.put("answer", answer);
                } else {
                    throw new IllegalArgumentException(
                            "Argument \"answer\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(
                        OneHelpAnswerViewState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // The checks run in a fixed order: missing key, then type, then null. So a bundle that
            // maps "answer" to null gets the null message, not the missing-key one.
            throw new IllegalArgumentException("Required argument \"answer\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public static HelpDetailsFragmentArgs fromSavedStateHandle(
            SavedStateHandle savedStateHandle) {
        HelpDetailsFragmentArgs __result = new HelpDetailsFragmentArgs();
        // No class loader or type check is needed here, because the handle hands back the stored
        // object directly and the assignment casts it.
        if (savedStateHandle.contains("answer")) {
            OneHelpAnswerViewState answer = savedStateHandle.get("answer");
            if (answer != null) {
                __result.arguments.put("answer", answer);
            } else {
                throw new IllegalArgumentException(
                        "Argument \"answer\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"answer\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    /**
     * Returns null only when the map lacks the key. The factories and Builders shown always store
     * a non-null value.
     */
    public OneHelpAnswerViewState getAnswer() {
        return (OneHelpAnswerViewState) this.arguments.get("answer");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("answer")) {
            OneHelpAnswerViewState answer = (OneHelpAnswerViewState) this.arguments.get("answer");
            // Chooses Parcelable when the type implements it and falls back to Serializable
            // otherwise. A null answer also takes the first branch, since casting null succeeds
            // for any class.
            if (Parcelable.class.isAssignableFrom(OneHelpAnswerViewState.class) || answer == null) {
                __result.putParcelable("answer", Parcelable.class.cast(answer));
            } else if (Serializable.class.isAssignableFrom(OneHelpAnswerViewState.class)) {
                __result.putSerializable("answer", Serializable.class.cast(answer));
            } else {
                throw new UnsupportedOperationException(
                        OneHelpAnswerViewState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public SavedStateHandle toSavedStateHandle() {
        // Mirrors toBundle but fills a fresh SavedStateHandle, using the same
        // Parcelable-before-Serializable order.
        SavedStateHandle __result = new SavedStateHandle();
        if (this.arguments.containsKey("answer")) {
            OneHelpAnswerViewState answer = (OneHelpAnswerViewState) this.arguments.get("answer");
            if (Parcelable.class.isAssignableFrom(OneHelpAnswerViewState.class) || answer == null) {
                __result.set("answer", (Parcelable) Parcelable.class.cast(answer));
            } else if (Serializable.class.isAssignableFrom(OneHelpAnswerViewState.class)) {
                __result.set("answer", (Serializable) Serializable.class.cast(answer));
            } else {
                throw new UnsupportedOperationException(
                        OneHelpAnswerViewState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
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
        HelpDetailsFragmentArgs that = (HelpDetailsFragmentArgs) object;
        // Compares key presence first. One instance holding the key with a null value and another
        // lacking the key both return null from getAnswer, and this check is what tells them
        // apart.
        if (this.arguments.containsKey("answer") != that.arguments.containsKey("answer")) {
            return false;
        }
        // Null-safe comparison that delegates to OneHelpAnswerViewState.equals.
        if (getAnswer() != null ? !getAnswer().equals(that.getAnswer()) : that.getAnswer() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // 31-based hash over the one field. For example, a null answer gives 31 * 1 + 0 = 31.
        result = 31 * result + (getAnswer() != null ? getAnswer().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "HelpDetailsFragmentArgs{"
                + "answer=" + getAnswer()
                + "}";
    }

    /**
     * Mutable helper for making or altering instances. build copies the map, so one Builder can
     * produce several independent instances.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(HelpDetailsFragmentArgs original) {
            // Copies the other instance's entries, so a later setAnswer on this Builder leaves the
            // original unchanged.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull OneHelpAnswerViewState answer) {
            // Checks for null at run time because the @NonNull annotation alone does not stop a
            // caller from passing null.
            if (answer == null) {
                throw new IllegalArgumentException(
                        "Argument \"answer\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("answer", answer);
        }

        @NonNull
        public HelpDetailsFragmentArgs build() {
            HelpDetailsFragmentArgs result = new HelpDetailsFragmentArgs(arguments);
            return result;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setAnswer(@NonNull OneHelpAnswerViewState answer) {
            if (answer == null) {
                throw new IllegalArgumentException(
                        "Argument \"answer\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("answer", answer);
            return this;
        }

        /**
         * Reads the value currently held by the Builder, not by any instance it already built.
         */
        @SuppressWarnings("unchecked")
        public OneHelpAnswerViewState getAnswer() {
            return (OneHelpAnswerViewState) arguments.get("answer");
        }

    }
}
