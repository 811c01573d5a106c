/*
 * One customer context of the account as the context switch API sends and receives it: its key and
 * the label shown for it.
 */
package de.galsator.endiosone.oneWidgetCssProfile.ui.context.repository

import com.google.gson.annotations.SerializedName

data class AccountContext(
    @SerializedName("key")
    val key: String,
    @SerializedName("label")
    val label: String,
) {
    fun toModel(isSelected: Boolean): AccountContextModel = AccountContextModel(key, label, isSelected)
}
