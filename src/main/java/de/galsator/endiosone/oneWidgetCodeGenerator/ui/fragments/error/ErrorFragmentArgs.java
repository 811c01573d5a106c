/*
 * Safe Args for the error screen: the required errorCode string, read from the destination's
 * arguments (the welcome screen's navToErrorFragment action, or the activity's start arguments).
 */
package de.galsator.endiosone.oneWidgetCodeGenerator.ui.fragments.error;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ErrorFragmentArgs implements NavArgs {
  private final HashMap<String, Object> arguments = new HashMap<>();

  private ErrorFragmentArgs() {
  }

  @NonNull
  public static ErrorFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ErrorFragmentArgs __result = new ErrorFragmentArgs();
    bundle.setClassLoader(ErrorFragmentArgs.class.getClassLoader());
    if (!bundle.containsKey("errorCode")) {
      throw new IllegalArgumentException("Required argument \"errorCode\" is missing and does not have an android:defaultValue");
    }
    String errorCode = bundle.getString("errorCode");
    if (errorCode == null) {
      throw new IllegalArgumentException("Argument \"errorCode\" is marked as non-null but was passed a null value.");
    }
    __result.arguments.put("errorCode", errorCode);
    return __result;
  }

  @NonNull
  public String getErrorCode() {
    return (String) arguments.get("errorCode");
  }
}
