/*
 * Supplies the only navigation action from the IBAN-failed screen, which leads to the group list
 * and carries no arguments, so only the action id is needed.
 */
package de.galsator.endiosone.oneWidgetBankData2.presentation.ui.ibanfailed;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetBankData2.R;

public class IbanFailedFragmentDirections {
    private IbanFailedFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionIbanUpdateFailedToGroupList() {
        return new ActionOnlyNavDirections(R.id.actionIbanUpdateFailedToGroupList);
    }
}
