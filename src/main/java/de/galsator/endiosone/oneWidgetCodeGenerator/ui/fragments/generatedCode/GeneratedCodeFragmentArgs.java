/*
 * Safe Args for the generated-code screen: the required code string that the welcome screen's
 * navToGeneratedCodeFragment action carries (beside codeUrl, which this screen does not read).
 */
package de.galsator.endiosone.oneWidgetCodeGenerator.ui.fragments.generatedCode;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class GeneratedCodeFragmentArgs implements NavArgs {
  private final HashMap<String, Object> arguments = new HashMap<>();

  private GeneratedCodeFragmentArgs() {
  }

  @NonNull
  public static GeneratedCodeFragmentArgs fromBundle(@NonNull Bundle bundle) {
    GeneratedCodeFragmentArgs __result = new GeneratedCodeFragmentArgs();
    bundle.setClassLoader(GeneratedCodeFragmentArgs.class.getClassLoader());
    if (!bundle.containsKey("code")) {
      throw new IllegalArgumentException("Required argument \"code\" is missing and does not have an android:defaultValue");
    }
    String code = bundle.getString("code");
    if (code == null) {
      throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
    }
    __result.arguments.put("code", code);
    return __result;
  }

  @NonNull
  public String getCode() {
    return (String) arguments.get("code");
  }
}
