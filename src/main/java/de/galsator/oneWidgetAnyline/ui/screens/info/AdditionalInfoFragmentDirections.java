/*
 * Provides the one argument-free navigation step from the additional-info screen to the summary
 * screen, as an ActionOnlyNavDirections that carries only the action id
 * R.id.additionalInfoToSummary.
 */
package de.galsator.oneWidgetAnyline.ui.screens.info;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.oneWidgetAnyline.R;

public class AdditionalInfoFragmentDirections {
    private AdditionalInfoFragmentDirections() {
    }

    public static NavDirections additionalInfoToSummary() {
        return new ActionOnlyNavDirections(R.id.additionalInfoToSummary);
    }
}
