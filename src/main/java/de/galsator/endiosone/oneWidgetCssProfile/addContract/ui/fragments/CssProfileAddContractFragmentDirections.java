/*
 * Supplies the add-contract screen's only navigation step, to its failure destination, as an
 * argument-free NavDirections built from one action id.
 */
package de.galsator.endiosone.oneWidgetCssProfile.addContract.ui.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetCssProfile.R;

public class CssProfileAddContractFragmentDirections {
    /**
     * Private and empty, so the class is used only through its static factory method.
     */
    private CssProfileAddContractFragmentDirections() {
    }

    @NonNull
    public static NavDirections navToAddContractFailure() {
        return new ActionOnlyNavDirections(R.id.nav_to_add_contract_failure);
    }
}
