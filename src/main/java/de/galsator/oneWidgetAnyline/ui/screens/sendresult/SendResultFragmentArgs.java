/*
 * The send result's arguments: the texts, image and optional button label it shows and whether the
 * send succeeded. Only button may be missing or null.
 */
package de.galsator.oneWidgetAnyline.ui.screens.sendresult;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

/**
 * Holds a copy of the navigation's Bundle and reads typed values from it. fromBundle checks that
 * the five required keys are there before any getter can run.
 */
public class SendResultFragmentArgs implements NavArgs {
  private final Bundle bundle;

  private SendResultFragmentArgs(Bundle bundle) {
    this.bundle = bundle;
  }

  @NonNull
  public static SendResultFragmentArgs fromBundle(@NonNull Bundle bundle) {
    // Sets the class loader on the Bundle so that values unparcelled from it resolve against this
    // module's classes.
    bundle.setClassLoader(SendResultFragmentArgs.class.getClassLoader());
    for (String key : new String[] {"navTitle", "imageUrl", "headline", "description", "isSuccessStatus"}) {
      // Only presence is checked: a key that holds null passes, and getNavTitle and its siblings
      // then return null despite @NonNull.
      if (!bundle.containsKey(key)) {
        throw new IllegalArgumentException("Required argument \"" + key + "\" is missing and does not have an android:defaultValue");
      }
    }
    // A copy, so later changes to the caller's Bundle do not change these args.
    return new SendResultFragmentArgs(new Bundle(bundle));
  }

  @NonNull
  public String getNavTitle() {
    return bundle.getString("navTitle");
  }

  @NonNull
  public String getImageUrl() {
    return bundle.getString("imageUrl");
  }

  @NonNull
  public String getHeadline() {
    return bundle.getString("headline");
  }

  @NonNull
  public String getDescription() {
    return bundle.getString("description");
  }

  @Nullable
  public String getButton() {
    return bundle.getString("button");
  }

  public boolean getIsSuccessStatus() {
    return bundle.getBoolean("isSuccessStatus");
  }
}
