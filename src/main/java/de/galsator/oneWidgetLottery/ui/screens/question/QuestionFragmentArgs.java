/*
 * Safe Args for the question screen: the required image shown above the question.
 */
package de.galsator.oneWidgetLottery.ui.screens.question;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/**
 * Reads back the image that PrizeOverviewDirections' PrizeOverviewToQuestion wrote under "image".
 */
public class QuestionFragmentArgs implements NavArgs {
  private final String image;

  private QuestionFragmentArgs(@NonNull String image) {
    this.image = image;
  }

  @NonNull
  public static QuestionFragmentArgs fromBundle(@NonNull Bundle bundle) {
    bundle.setClassLoader(QuestionFragmentArgs.class.getClassLoader());
    // A missing key and a null value are separate failures. A bundle holding "image" as null
    // passes this check and fails at the next one.
    if (!bundle.containsKey("image")) {
      throw new IllegalArgumentException("Required argument \"image\" is missing and does not have an android:defaultValue");
    }
    String image = bundle.getString("image");
    if (image == null) {
      throw new IllegalArgumentException("Argument \"image\" is marked as non-null but was passed a null value.");
    }
    // Only a non-null string reaches the private constructor, so getImage never returns null.
    return new QuestionFragmentArgs(image);
  }

  @NonNull
  public String getImage() {
    return image;
  }
}
