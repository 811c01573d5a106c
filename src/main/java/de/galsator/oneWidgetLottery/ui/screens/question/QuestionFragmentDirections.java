/*
 * Safe Args for leaving the question: on to the personal data.
 */
package de.galsator.oneWidgetLottery.ui.screens.question;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetLottery.R;

public class QuestionFragmentDirections {
  private QuestionFragmentDirections() {
  }

  @NonNull
  public static NavDirections questionToPersonalData() {
    return new ActionOnlyNavDirections(R.id.questionToPersonalData);
  }
}
