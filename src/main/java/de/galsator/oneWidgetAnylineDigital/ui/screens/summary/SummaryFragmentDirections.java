/*
 * Navigation actions from the summary: back to the scan with its mode and screen texts, or on
 * to the send result (success or failure) with the texts, image and status it shows.
 */
package de.galsator.oneWidgetAnylineDigital.ui.screens.summary;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import de.galsator.oneWidgetAnylineDigital.R;
import de.galsator.oneWidgetAnylineShared.domain.models.OneScanMode;
import de.galsator.oneWidgetAnylineShared.ui.screens.scan.AnylineScanScreenConfigs;

/**
 * Builds the three actions leaving the summary. The scan action passes a typed OneScanMode as
 * Serializable and the screen configs as a Parcelable under "screenConfigs". The two send-result
 * actions share the SendResult type and differ only in the stored action id. That type writes the
 * same six keys that this widget's SendResultFragmentArgs.fromBundle checks and reads.
 */
public class SummaryFragmentDirections {
  private SummaryFragmentDirections() {
  }

  @NonNull
  public static ActionSummaryFragmentToScanFragment actionSummaryFragmentToScanFragment(
      @NonNull OneScanMode scanMode, @NonNull AnylineScanScreenConfigs screenConfigs) {
    return new ActionSummaryFragmentToScanFragment(scanMode, screenConfigs);
  }

  /**
   * The destination follows from the action id alone; isSuccessStatus is only passed on, so a
   * false value here still opens summaryToSendResultSuccess.
   */
  @NonNull
  public static SendResult summaryToSendResultSuccess(@NonNull String navTitle, @NonNull String imageUrl,
      @NonNull String headline, @NonNull String description, @Nullable String button, boolean isSuccessStatus) {
    return new SendResult(R.id.summaryToSendResultSuccess, navTitle, imageUrl, headline, description, button, isSuccessStatus);
  }

  @NonNull
  public static SendResult summaryToSendResultFailure(@NonNull String navTitle, @NonNull String imageUrl,
      @NonNull String headline, @NonNull String description, @Nullable String button, boolean isSuccessStatus) {
    return new SendResult(R.id.summaryToSendResultFailure, navTitle, imageUrl, headline, description, button, isSuccessStatus);
  }

  public static class ActionSummaryFragmentToScanFragment implements NavDirections {
    private final OneScanMode scanMode;
    private final AnylineScanScreenConfigs screenConfigs;

    private ActionSummaryFragmentToScanFragment(@NonNull OneScanMode scanMode, @NonNull AnylineScanScreenConfigs screenConfigs) {
      this.scanMode = scanMode;
      this.screenConfigs = screenConfigs;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Serializable storage means OneScanMode must remain Serializable, and the scan destination
      // must read it under "scanMode".
      __result.putSerializable("scanMode", scanMode);
      // The key is "screenConfigs"; the scan destination must use exactly this name to find the
      // Parcelable.
      __result.putParcelable("screenConfigs", screenConfigs);
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_summaryFragment_to_scanFragment;
    }
  }

  public static class SendResult implements NavDirections {
    private final int actionId;
    /**
     * Built once in the constructor and never handed out directly, because getArguments returns
     * copies.
     */
    private final Bundle arguments = new Bundle();

    private SendResult(int actionId, @NonNull String navTitle, @NonNull String imageUrl, @NonNull String headline,
        @NonNull String description, @Nullable String button, boolean isSuccessStatus) {
      this.actionId = actionId;
      arguments.putString("navTitle", navTitle);
      arguments.putString("imageUrl", imageUrl);
      arguments.putString("headline", headline);
      arguments.putString("description", description);
      // A null button is put in as a present key with a null value, which getButton on the
      // receiving side returns as null.
      arguments.putString("button", button);
      arguments.putBoolean("isSuccessStatus", isSuccessStatus);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      // A copy for each call, so a caller changing the returned Bundle leaves later navigations
      // with this object unaffected.
      return new Bundle(arguments);
    }

    @Override
    public int getActionId() {
      return actionId;
    }
  }
}
