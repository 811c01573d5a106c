/*
 * Holds one contract row's display data. A non-null group makes that row open a new group under
 * its header.
 */
package de.galsator.endiosone.oneWidgetCssContracts.ui.screens.contractoverview.adapter

import androidx.annotation.DrawableRes

data class ContractOverviewModel(
    val title: String,
    val subtitle: String,
    val group: String? = null,
    @param:DrawableRes val startIconRes: Int,
    @param:DrawableRes val endIconRes: Int? = null,
    val id: String? = null
)
