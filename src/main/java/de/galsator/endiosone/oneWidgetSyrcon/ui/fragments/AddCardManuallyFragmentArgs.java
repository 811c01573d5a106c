/*
 * Safe Args for the manual entry: the card code to prefill (null when typed by hand).
 */
package de.galsator.endiosone.oneWidgetSyrcon.ui.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

public class AddCardManuallyFragmentArgs implements NavArgs {
  private final String code;

  private AddCardManuallyFragmentArgs(@Nullable String code) {
    this.code = code;
  }

  @NonNull
  public static AddCardManuallyFragmentArgs fromBundle(@NonNull Bundle bundle) {
    bundle.setClassLoader(AddCardManuallyFragmentArgs.class.getClassLoader());
    return new AddCardManuallyFragmentArgs(bundle.containsKey("code") ? bundle.getString("code") : null);
  }

  @Nullable
  public String getCode() {
    return code;
  }
}
