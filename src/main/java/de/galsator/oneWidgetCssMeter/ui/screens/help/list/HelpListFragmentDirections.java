/*
 * Creates the navigation actions that leave the help list: one opens the help details with a
 * required answer, the other goes to the menu through the graph-wide action. The
 * HelpListToHelpDetails object keeps the answer in a raw map under the key "answer". Its
 * getArguments packs the answer into a Bundle, choosing the Parcelable or Serializable form by the
 * declared answer type. Two instances are equal only when both the answer and the action id match.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.help.list;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.foundation.views.help.viewstate.OneHelpAnswerViewState;
import de.galsator.oneWidgetCssMeter.CssMeterMainNavGraphDirections;
import de.galsator.oneWidgetCssMeter.R;

import java.io.Serializable;
import java.util.HashMap;

public class HelpListFragmentDirections {
  private HelpListFragmentDirections() {
  }

  @NonNull
  public static HelpListToHelpDetails helpListToHelpDetails(
      @NonNull OneHelpAnswerViewState answer) {
    return new HelpListToHelpDetails(answer);
  }

  @NonNull
  public static NavDirections actionToMenuFragment() {
    // Delegates to the action shared across the whole graph, so every screen reaches the menu with
    // the same id.
    return CssMeterMainNavGraphDirections.actionToMenuFragment();
  }

  public static class HelpListToHelpDetails implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private HelpListToHelpDetails(@NonNull OneHelpAnswerViewState answer) {
      // @NonNull is only an annotation, so the constructor and setAnswer check at run time and
      // throw IllegalArgumentException on null.
      if (answer == null) {
        throw new IllegalArgumentException("Argument \"answer\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("answer", answer);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public HelpListToHelpDetails setAnswer(@NonNull OneHelpAnswerViewState answer) {
      if (answer == null) {
        throw new IllegalArgumentException("Argument \"answer\" is marked as non-null but was passed a null value.");
      }
      // Replaces the stored answer; returns this so calls can be chained before navigating.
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
        // The choice depends on the answer's class, not on the instance. A null answer also takes
        // the Parcelable branch, where casting null succeeds. A class implementing neither
        // interface fails only when the arguments are read, not when the action is created.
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
      // The resource id identifies this action in the navigation graph; equals and hashCode
      // include it.
      return R.id.helpListToHelpDetails;
    }

    @SuppressWarnings({"unchecked","CastCanBeRemovedNarrowingVariableType"})
    @NonNull
    public OneHelpAnswerViewState getAnswer() {
      return (OneHelpAnswerViewState) arguments.get("answer");
    }

    @Override
    @SuppressWarnings({"unchecked","RedundantIfStatement"})
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      HelpListToHelpDetails that = (HelpListToHelpDetails) object;
      if (arguments.containsKey("answer") != that.arguments.containsKey("answer")) {
        return false;
      }
      // Compares answers with the answer type's own equals, treating two nulls as equal.
      if (getAnswer() != null ? !getAnswer().equals(that.getAnswer()) : that.getAnswer() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
      int result = 1;
      // A null answer contributes 0, so the hash then reduces to 31 * 31 + actionId = 961 +
      // actionId.
      result = 31 * result + (getAnswer() != null ? getAnswer().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "HelpListToHelpDetails(actionId=" + getActionId() + "){"
          + "answer=" + getAnswer()
          + "}";
    }
  }
}
