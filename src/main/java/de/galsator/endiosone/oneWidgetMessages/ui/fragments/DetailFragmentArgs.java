/*
 * Safe Args for the message detail screen: the required message, a Parcelable MessagesModel.
 */
package de.galsator.endiosone.oneWidgetMessages.ui.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import de.galsator.endiosone.oneWidgetMessages.domain.model.MessagesModel;

/**
 * Holds the detail screen's message argument and is built only through fromBundle.
 */
public class DetailFragmentArgs implements NavArgs {
  private final MessagesModel message;

  private DetailFragmentArgs(@NonNull MessagesModel message) {
    this.message = message;
  }

  @NonNull
  @SuppressWarnings("deprecation")
  public static DetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    // The class loader is set first so the Bundle can find the MessagesModel class when it
    // unparcels the value.
    bundle.setClassLoader(DetailFragmentArgs.class.getClassLoader());
    // A missing key and a null value each throw IllegalArgumentException with their own message,
    // so getMessage never returns null.
    if (!bundle.containsKey("message")) {
      throw new IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue");
    }
    MessagesModel message = (MessagesModel) bundle.get("message");
    if (message == null) {
      throw new IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.");
    }
    return new DetailFragmentArgs(message);
  }

  @NonNull
  public MessagesModel getMessage() {
    return message;
  }
}
