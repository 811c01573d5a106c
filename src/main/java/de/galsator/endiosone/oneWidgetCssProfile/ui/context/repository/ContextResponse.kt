/*
 * Holds the server's context list and its active context, and treats a missing list as empty.
 */
package de.galsator.endiosone.oneWidgetCssProfile.ui.context.repository

import com.google.gson.annotations.SerializedName

import de.galsator.endiosone.foundation.network.result.Emptyable

data class ContextResponse(
    @SerializedName("available")
    val available: Boolean,
    @SerializedName("contexts")
    private val _contextsList: List<AccountContext>?,
    @SerializedName("activeContext")
    val activeContext: AccountContext
) :
    Emptyable {
    private val contextsList
        get() = _contextsList.orEmpty()

    fun isSwitchActionAvailable(): Boolean {
        // Switching needs the available flag and at least two contexts, because with one context
        // there is nothing to switch to.
        return available && contextsList.count() > 1
    }

    fun getActiveContextModelList(): List<AccountContextModel> {
        return contextsList.map {
            // An entry is marked selected only when both its key and its label match the active
            // context.
            it.toModel(it.key == activeContext.key && it.label == activeContext.label)
        }
    }

    override fun isEmpty(): Boolean {
        return contextsList.isEmpty()
    }
}
