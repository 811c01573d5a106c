/*
 * Converts context-switch data between its network and local forms: a remote response is
 * normalised into a local model with non-null fields, and a single local context can be turned
 * back into its remote form.
 */
package de.galsator.endiosone.foundation.contextSwitcher

import de.galsator.endiosone.foundation.contextSwitcher.local.models.ContextSwitchContextLocalModel
import de.galsator.endiosone.foundation.contextSwitcher.local.models.ContextSwitchLocalModel
import de.galsator.endiosone.foundation.contextSwitcher.network.models.ContextSwitchContextRemoteModel
import de.galsator.endiosone.foundation.contextSwitcher.network.models.ContextSwitchRemoteModel

fun ContextSwitchRemoteModel.toLocalModel(): ContextSwitchLocalModel {
    // A missing availability flag counts as unavailable.
    val isAvailable = this.available ?: false
    val activeContextModel = this.activeContext?.toLocalModel()
    // Contexts without a key are dropped, and duplicates keep the first entry per key, so keys a,
    // null, a, b become a, b.
    val contextModels = this.contexts
        ?.mapNotNull { it.toLocalModel() }
        ?.distinctBy { it.key }
        ?: emptyList()
    return ContextSwitchLocalModel(isAvailable, contextModels, activeContextModel)
}

fun ContextSwitchContextRemoteModel.toLocalModel(): ContextSwitchContextLocalModel? {
    return this.key?.let {
        ContextSwitchContextLocalModel(
            key = it,
            label = this.label ?: ""
        )
    }
}

fun ContextSwitchContextLocalModel.toRemoteModel(): ContextSwitchContextRemoteModel {
    return ContextSwitchContextRemoteModel(
        key = this.key,
        label = this.label
    )
}
