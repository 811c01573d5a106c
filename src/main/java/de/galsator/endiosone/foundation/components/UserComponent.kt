/*
 * Resolves the user service by type from Koin's root scope on each call.
 */
package de.galsator.endiosone.foundation.components

import de.galsator.endiosone.foundation.user.OneUserService
import org.koin.core.context.GlobalContext

object UserComponent {

    private val koin get() = GlobalContext.get()

    fun getUserService(): OneUserService {
        return koin.scopeRegistry.rootScope.get()
    }

    // Property forms of the getters above, as the callers read them.
    val userService: OneUserService
        @JvmName("userServiceProperty") get() = getUserService()
}
