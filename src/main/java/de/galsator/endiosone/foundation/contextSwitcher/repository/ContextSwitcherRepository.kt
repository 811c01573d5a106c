/*
 * Declares the suspend operations for loading the available contexts and switching the active one.
 */
package de.galsator.endiosone.foundation.contextSwitcher.repository

import de.galsator.endiosone.foundation.contextSwitcher.local.models.ContextSwitchContextLocalModel
import de.galsator.endiosone.foundation.contextSwitcher.network.models.ContextSwitchRemoteModel
import de.galsator.endiosone.foundation.network.result.DomainResult

interface ContextSwitcherRepository {
    suspend fun getContexts(): DomainResult<ContextSwitchRemoteModel>
    /**
     * Both calls return the same DomainResult-wrapped remote model, so callers handle the result
     * of either the same way.
     */
    suspend fun updateActiveContext(newActiveContext: ContextSwitchContextLocalModel)
            : DomainResult<ContextSwitchRemoteModel>
}
