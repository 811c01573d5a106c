/*
 * Groups a row's header, optional icon and optional action views, with the divider on by default;
 * all fields are mutable so builders can set them.
 */
package de.galsator.endiosone.foundation.views.row.viewstate

import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState

data class OneItemInfoRowViewState(
    var headerState: OneHeaderViewState = OneHeaderViewState(),
    var iconViewState: OneItemInfoIconViewState? = null,
    var actionView: OneItemInfoActionViewState? = null,
    var hasDivider: Boolean = true,
)
