/*
 * Safe Args for leaving the prize overview: to the question with the current prize's image, or
 * straight to the personal data.
 */
package de.galsator.oneWidgetLottery.ui.screens.prize;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetLottery.R;

/**
 * Two ways out of the prize overview: one action carries the image string, the other carries no
 * arguments.
 */
public class PrizeOverviewFragmentDirections {
  private PrizeOverviewFragmentDirections() {
  }

  @NonNull
  public static PrizeOverviewToQuestion prizeOverviewToQuestion(@NonNull String image) {
    return new PrizeOverviewToQuestion(image);
  }

  @NonNull
  public static NavDirections prizeOverviewToPersonalData() {
    // ActionOnlyNavDirections has an empty argument Bundle, so the personal data screen gets
    // nothing through this action.
    return new ActionOnlyNavDirections(R.id.prizeOverviewToPersonalData);
  }

  /**
   * The "image" key written below must match the key QuestionFragmentArgs.fromBundle reads, or the
   * question screen throws on open.
   */
  public static class PrizeOverviewToQuestion implements NavDirections {
    private final String image;

    private PrizeOverviewToQuestion(@NonNull String image) {
      // Java callers can pass null despite @NonNull, so the null is rejected here rather than
      // stored in the Bundle.
      if (image == null) {
        throw new IllegalArgumentException("Argument \"image\" is marked as non-null but was passed a null value.");
      }
      this.image = image;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      __result.putString("image", image);
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.prizeOverviewToQuestion;
    }
  }
}
