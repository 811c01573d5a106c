/*
 * Safe Args for leaving the add-card screen: to the manual entry, with an optional prefilled code.
 */
package de.galsator.endiosone.oneWidgetSyrcon.ui.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetSyrcon.R;

public class AddCardFragmentDirections {
  private AddCardFragmentDirections() {
  }

  /**
   * The code may be null. It is still stored under "code", and AddCardManuallyFragmentArgs reads
   * it back as null, so the card number field stays empty.
   */
  @NonNull
  public static ToAddCardManually toAddCardManually(@Nullable String code) {
    return new ToAddCardManually(code);
  }

  public static class ToAddCardManually implements NavDirections {
    private final String code;

    private ToAddCardManually(@Nullable String code) {
      this.code = code;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      // The key "code" must match the one AddCardManuallyFragmentArgs.fromBundle looks up.
      Bundle __result = new Bundle();
      __result.putString("code", code);
      return __result;
    }

    @Override
    public int getActionId() {
      // This action id from the navigation graph travels with the bundle and decides where it
      // leads.
      return R.id.toAddCardManually;
    }
  }
}
