/*
 * Safe Args for leaving the message list: the action to the detail screen with the tapped message.
 */
package de.galsator.endiosone.oneWidgetMessages.ui.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetMessages.R;
import de.galsator.endiosone.oneWidgetMessages.domain.model.MessagesModel;

public class OverviewFragmentDirections {
  private OverviewFragmentDirections() {
  }

  /**
   * Builds the action to the detail screen for the tapped message, to be passed to
   * NavController.navigate.
   */
  @NonNull
  public static ActionOverviewFragmentToDetailFragment actionOverviewFragmentToDetailFragment(
      @NonNull MessagesModel message) {
    return new ActionOverviewFragmentToDetailFragment(message);
  }

  public static class ActionOverviewFragmentToDetailFragment implements NavDirections {
    private final MessagesModel message;

    private ActionOverviewFragmentToDetailFragment(@NonNull MessagesModel message) {
      // Null is rejected here despite the NonNull mark, because Java callers can still pass it.
      if (message == null) {
        throw new IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.");
      }
      this.message = message;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The message is stored as a Parcelable under "message", the key that
      // DetailFragmentArgs.fromBundle reads back.
      __result.putParcelable("message", message);
      return __result;
    }

    @Override
    public int getActionId() {
      // This nav graph action id is used by navigation together with the Bundle above.
      return R.id.action_overviewFragment_to_detailFragment;
    }
  }
}
