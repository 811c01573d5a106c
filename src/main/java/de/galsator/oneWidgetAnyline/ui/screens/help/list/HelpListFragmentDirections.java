/*
 * Describes the single navigation step from the help list screen to the help details screen.
 * helpListToDetails wraps a non-null OneHelpAnswerViewState in a HelpListToDetails. That object's
 * getActionId names the navigation action R.id.helpListToDetails. Its getArguments packs the
 * answer into a Bundle under "answer", the same key that HelpDetailsFragmentArgs.fromBundle reads
 * on the receiving side.
 */
package de.galsator.oneWidgetAnyline.ui.screens.help.list;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.foundation.views.help.viewstate.OneHelpAnswerViewState;
import de.galsator.oneWidgetAnyline.R;

import java.io.Serializable;
import java.util.HashMap;

public class HelpListFragmentDirections {
    /**
     * Private, so callers can only use the static factory and never create an instance of this
     * holder.
     */
    private HelpListFragmentDirections() {
    }

    @NonNull
    public static HelpListToDetails helpListToDetails(@NonNull OneHelpAnswerViewState answer) {
        return new HelpListToDetails(answer);
    }

    /**
     * Holds the arguments for one navigation. setAnswer changes it in place and returns it, so the
     * value can still be replaced after the factory call.
     */
    public static class HelpListToDetails implements NavDirections {
        private final HashMap arguments = new HashMap();

        private HelpListToDetails(@NonNull OneHelpAnswerViewState answer) {
            // Checks for null at run time because the annotation alone does not stop null from
            // reaching this constructor.
            if (answer == null) {
                throw new IllegalArgumentException(
                        "Argument \"answer\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("answer", answer);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public HelpListToDetails setAnswer(@NonNull OneHelpAnswerViewState answer) {
            if (answer == null) {
                throw new IllegalArgumentException(
                        "Argument \"answer\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("answer", answer);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // Builds a new Bundle on every call, so changing the answer later does not alter
            // bundles already handed out.
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("answer")) {
                OneHelpAnswerViewState answer = (OneHelpAnswerViewState) this.arguments.get("answer");
                // Uses the same Parcelable-then-Serializable choice as
                // HelpDetailsFragmentArgs.toBundle, keeping the format that its fromBundle reads.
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

        @Override
        public int getActionId() {
            // Links this object to an action in the navigation graph. equals and hashCode both
            // include it.
            return R.id.helpListToDetails;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public OneHelpAnswerViewState getAnswer() {
            return (OneHelpAnswerViewState) this.arguments.get("answer");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            HelpListToDetails that = (HelpListToDetails) object;
            if (this.arguments.containsKey("answer") != that.arguments.containsKey("answer")) {
                return false;
            }
            if (getAnswer() != null ? !getAnswer().equals(that.getAnswer()) : that.getAnswer() != null) {
                return false;
            }
            // Within this class the action id is always the same, so two instances with equal
            // answers always compare equal.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getAnswer() != null ? getAnswer().hashCode() : 0);
            // Adds the action id after the answer hash. For a null answer this gives 31 * 31 +
            // actionId, which is 961 + actionId.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "HelpListToDetails(actionId=" + getActionId() + "){"
                    + "answer=" + getAnswer()
                    + "}";
        }
    }
}
