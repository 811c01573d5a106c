/*
 * Carries the two navigation arguments for the help detail screen, a non-null title string and a
 * non-null OneHelpAnswerViewState, in a private map keyed "navTitle" and "answer". Instances are
 * created in three ways: by reading a Bundle, by reading a SavedStateHandle, or through the nested
 * Builder. Both readers throw when either key is missing or null. toBundle and toSavedStateHandle
 * write the same keys back, so a round trip gives an equal instance. equals, hashCode and toString
 * all read through the getters, so they depend only on the map contents.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.menu.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import de.galsator.endiosone.foundation.views.help.viewstate.OneHelpAnswerViewState;

import java.io.Serializable;
import java.util.HashMap;

public class ConsumptionCssHelpDetailFragmentArgs implements NavArgs {
    /**
     * Keys are the argument names and values are stored untyped, then cast back in the getters, so
     * each key must only ever hold its declared type.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Empty instance used only by the static factories, which fill the map before returning it.
     */
    private ConsumptionCssHelpDetailFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private ConsumptionCssHelpDetailFragmentArgs(HashMap argumentsMap) {
        // Copies the builder's entries, so later builder setters do not change an instance that
        // was already built.
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    public static ConsumptionCssHelpDetailFragmentArgs fromBundle(Bundle bundle) {
        ConsumptionCssHelpDetailFragmentArgs __result = new ConsumptionCssHelpDetailFragmentArgs();
        // Setting the class loader lets the Bundle unmarshal the app's OneHelpAnswerViewState
        // class when the "answer" value is read below.
        bundle.setClassLoader(ConsumptionCssHelpDetailFragmentArgs.class.getClassLoader());
        // Both arguments are required: absence and an explicit null both throw
        // IllegalArgumentException, so a returned instance always has both keys set with non-null
        // values.
        if (bundle.containsKey("navTitle")) {
            String navTitle;
            navTitle = bundle.getString("navTitle");
            if (navTitle == null) {
                throw new IllegalArgumentException("Argument \"navTitle\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("navTitle", navTitle);
        } else {
            throw new IllegalArgumentException("Required argument \"navTitle\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("answer")) {
            OneHelpAnswerViewState answer;
            // The check is on the class, not the value, so it gives the same outcome on every
            // call; bundle.get returns the stored object whichever way it was written.
            if (Parcelable.class.isAssignableFrom(OneHelpAnswerViewState.class) || Serializable.class.isAssignableFrom(OneHelpAnswerViewState.class)) {
                answer = (OneHelpAnswerViewState) bundle.get("answer");
            } else {
                throw new UnsupportedOperationException(OneHelpAnswerViewState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            if (answer == null) {
                throw new IllegalArgumentException("Argument \"answer\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("answer", answer);
        } else {
            throw new IllegalArgumentException("Required argument \"answer\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public static ConsumptionCssHelpDetailFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        ConsumptionCssHelpDetailFragmentArgs __result = new ConsumptionCssHelpDetailFragmentArgs();
        // Unlike fromBundle there is no class loader or Parcelable/Serializable check here,
        // because SavedStateHandle.get returns the stored object and the cast happens on
        // assignment.
        if (savedStateHandle.contains("navTitle")) {
            String navTitle;
            navTitle = savedStateHandle.get("navTitle");
            if (navTitle == null) {
                throw new IllegalArgumentException("Argument \"navTitle\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("navTitle", navTitle);
        } else {
            throw new IllegalArgumentException("Required argument \"navTitle\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("answer")) {
            OneHelpAnswerViewState answer;
            answer = savedStateHandle.get("answer");
            if (answer == null) {
                throw new IllegalArgumentException("Argument \"answer\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("answer", answer);
        } else {
            throw new IllegalArgumentException("Required argument \"answer\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public String getNavTitle() {
        // Returns null only for an instance whose map lacks the key; the factories and the Builder
        // never produce one.
        return (String) arguments.get("navTitle");
    }

    @SuppressWarnings("unchecked")
    public OneHelpAnswerViewState getAnswer() {
        return (OneHelpAnswerViewState) arguments.get("answer");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // The containsKey guards leave an absent key out of the Bundle rather than writing it as
        // null.
        if (arguments.containsKey("navTitle")) {
            String navTitle = (String) arguments.get("navTitle");
            __result.putString("navTitle", navTitle);
        }
        if (arguments.containsKey("answer")) {
            OneHelpAnswerViewState answer = (OneHelpAnswerViewState) arguments.get("answer");
            // Parcelable is tried first, and the "answer == null" test sends a null value down
            // this branch, where casting null succeeds; a class that is only Serializable goes to
            // putSerializable instead.
            if (Parcelable.class.isAssignableFrom(OneHelpAnswerViewState.class) || answer == null) {
                __result.putParcelable("answer", Parcelable.class.cast(answer));
            } else if (Serializable.class.isAssignableFrom(OneHelpAnswerViewState.class)) {
                __result.putSerializable("answer", Serializable.class.cast(answer));
            } else {
                throw new UnsupportedOperationException(OneHelpAnswerViewState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public SavedStateHandle toSavedStateHandle() {
        // Mirrors toBundle key for key, so fromSavedStateHandle(toSavedStateHandle()) yields an
        // instance equal to this one.
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("navTitle")) {
            String navTitle = (String) arguments.get("navTitle");
            __result.set("navTitle", navTitle);
        }
        if (arguments.containsKey("answer")) {
            OneHelpAnswerViewState answer = (OneHelpAnswerViewState) arguments.get("answer");
            if (Parcelable.class.isAssignableFrom(OneHelpAnswerViewState.class) || answer == null) {
                __result.set("answer", Parcelable.class.cast(answer));
            } else if (Serializable.class.isAssignableFrom(OneHelpAnswerViewState.class)) {
                __result.set("answer", Serializable.class.cast(answer));
            } else {
                throw new UnsupportedOperationException(OneHelpAnswerViewState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
        ConsumptionCssHelpDetailFragmentArgs that = (ConsumptionCssHelpDetailFragmentArgs) object;
        // Presence of each key is compared before its value, so a missing key and a key mapped to
        // null count as different even though both getters return null.
        if (arguments.containsKey("navTitle") != that.arguments.containsKey("navTitle")) {
            return false;
        }
        if (getNavTitle() != null ? !getNavTitle().equals(that.getNavTitle()) : that.getNavTitle() != null) {
            return false;
        }
        if (arguments.containsKey("answer") != that.arguments.containsKey("answer")) {
            return false;
        }
        if (getAnswer() != null ? !getAnswer().equals(that.getAnswer()) : that.getAnswer() != null) {
            return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
        // Combines both arguments in the same order as equals, with null contributing 0; for
        // example a title hash of 5 and an answer hash of 7 give (31*1+5)*31+7 = 1123.
        int __result = 1;
        __result = 31 * __result + (getNavTitle() != null ? getNavTitle().hashCode() : 0);
        __result = 31 * __result + (getAnswer() != null ? getAnswer().hashCode() : 0);
        return __result;
    }

    @Override
    public String toString() {
        return "ConsumptionCssHelpDetailFragmentArgs{"
                + "navTitle=" + getNavTitle()
                + ", answer=" + getAnswer()
                + "}";
    }

    /**
     * Lets callers create args directly or copy and modify existing ones; build wraps a copy of
     * the map each call, so one Builder can produce several independent instances.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(ConsumptionCssHelpDetailFragmentArgs original) {
            // Copies the entries, so edits through the setters leave the original instance
            // unchanged.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull String navTitle, @NonNull OneHelpAnswerViewState answer) {
            // Each argument is checked before it is stored, so a Builder made this way always
            // holds both keys with non-null values.
            if (navTitle == null) {
                throw new IllegalArgumentException("Argument \"navTitle\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("navTitle", navTitle);
            if (answer == null) {
                throw new IllegalArgumentException("Argument \"answer\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("answer", answer);
        }

        @NonNull
        public ConsumptionCssHelpDetailFragmentArgs build() {
            ConsumptionCssHelpDetailFragmentArgs result = new ConsumptionCssHelpDetailFragmentArgs(arguments);
            return result;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setNavTitle(@NonNull String navTitle) {
            // Rejecting null keeps the same non-null rule that fromBundle and the constructors
            // enforce; an earlier value under the key is replaced.
            if (navTitle == null) {
                throw new IllegalArgumentException("Argument \"navTitle\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("navTitle", navTitle);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setAnswer(@NonNull OneHelpAnswerViewState answer) {
            if (answer == null) {
                throw new IllegalArgumentException("Argument \"answer\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("answer", answer);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getNavTitle() {
            // Reads the builder's own map, so it reflects the latest setter call.
            return (String) arguments.get("navTitle");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public OneHelpAnswerViewState getAnswer() {
            return (OneHelpAnswerViewState) arguments.get("answer");
        }
    }
}
