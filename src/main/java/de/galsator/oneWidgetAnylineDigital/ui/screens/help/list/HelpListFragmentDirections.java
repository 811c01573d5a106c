/*
 * Builds the navigation action that goes from the help list to the help details screen and carries
 * the chosen answer. helpListToDetails returns a HelpListToDetails. The navigation controller
 * reads it through getActionId and getArguments. getArguments writes the value under "answer", the
 * key that HelpDetailsFragmentArgs.fromBundle requires, so the two must stay in step.
 */
package de.galsator.oneWidgetAnylineDigital.ui.screens.help.list;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.foundation.views.help.viewstate.OneHelpAnswerViewState;
import de.galsator.oneWidgetAnylineDigital.R;

import java.io.Serializable;
import java.util.HashMap;

public class HelpListFragmentDirections {
  private HelpListFragmentDirections() {
  }

  @NonNull
  public static HelpListToDetails helpListToDetails(@NonNull OneHelpAnswerViewState answer) {
    return new HelpListToDetails(answer);
  }

  public static class HelpListToDetails implements NavDirections {
    /**
     * Holds the argument by name so getArguments can decide how to serialize it when the action is
     * used.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private HelpListToDetails(@NonNull OneHelpAnswerViewState answer) {
      // Rejects null at creation, because the details screen treats a null answer as a missing
      // required argument.
      if (answer == null) {
        throw new IllegalArgumentException("Argument \"answer\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("answer", answer);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public HelpListToDetails setAnswer(@NonNull OneHelpAnswerViewState answer) {
      if (answer == null) {
        throw new IllegalArgumentException("Argument \"answer\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("answer", answer);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("answer")) {
        OneHelpAnswerViewState answer = (OneHelpAnswerViewState) arguments.get("answer");
        // Parcelable wins when the class is both Parcelable and Serializable, matching
        // HelpDetailsFragmentArgs.toBundle so that both produce the same bundle layout.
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

    @Override
    public int getActionId() {
      // The action id selects the destination, so two directions with equal answers but different
      // ids are not equal.
      return R.id.helpListToDetails;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OneHelpAnswerViewState getAnswer() {
      return (OneHelpAnswerViewState) arguments.get("answer");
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
      if (arguments.containsKey("answer") != that.arguments.containsKey("answer")) {
        return false;
      }
      if (getAnswer() != null ? !getAnswer().equals(that.getAnswer()) : that.getAnswer() != null) {
        return false;
      }
      // The action id takes part in equality as well as the answer, in step with hashCode below.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getAnswer() != null ? getAnswer().hashCode() : 0);
      // Worked example: an answer with hashCode 7 gives 31 + 7 = 38, then 38 * 31 + actionId.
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
