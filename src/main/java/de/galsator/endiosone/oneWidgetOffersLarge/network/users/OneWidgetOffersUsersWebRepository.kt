/*
 * Forwards each dependent-user request, and the history request, to the injected client API as the
 * users repository. Every method follows the same path. It logs the request body at debug level
 * under the class tag. It then moves to the IO context from the provider and runs the client call
 * inside executeSafe. The value executeSafe returns is the method's DomainResult. Both fields are
 * read-only, so the methods share no changing state and can be called in any order.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.network.users

import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.components.UtilsComponent
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.utils.executeSafe
import de.galsator.endiosone.oneWidgetOffersLarge.models.users.api.OneWidgetOffersCreateDependentBody
import de.galsator.endiosone.oneWidgetOffersLarge.models.users.api.OneWidgetOffersCreateDependentResponse
import de.galsator.endiosone.oneWidgetOffersLarge.models.users.api.OneWidgetOffersDeleteDependentBody
import de.galsator.endiosone.oneWidgetOffersLarge.models.users.api.OneWidgetOffersDeleteDependentResponse
import de.galsator.endiosone.oneWidgetOffersLarge.models.users.api.OneWidgetOffersGetDependentBody
import de.galsator.endiosone.oneWidgetOffersLarge.models.users.api.OneWidgetOffersGetDependentResponse
import de.galsator.endiosone.oneWidgetOffersLarge.models.users.api.OneWidgetOffersGetHistoryBody
import de.galsator.endiosone.oneWidgetOffersLarge.models.users.api.OneWidgetOffersGetHistoryResponse
import de.galsator.endiosone.oneWidgetOffersLarge.models.users.api.OneWidgetOffersLoginDependentBody
import de.galsator.endiosone.oneWidgetOffersLarge.models.users.api.OneWidgetOffersLoginDependentResponse
import kotlinx.coroutines.withContext

public class OneWidgetOffersUsersWebRepository(
    private val client: OneWidgetOffersUsersAPI,
    private val coroutineContextProvider: CoroutineContextProvider,
) : OneWidgetOffersUsersRepository {

    /**
     * The logger is read from UtilsComponent once, when the repository is built, and all methods
     * share it.
     */
    private val logger: OneLogger = UtilsComponent.logger
    /**
     * This is the simple name of the runtime class, for example
     * "OneWidgetOffersUsersWebRepository". A subclass would therefore log under its own name.
     */
    private val tag = this::class.java.simpleName

    override suspend fun createDependentUser(
        body: OneWidgetOffersCreateDependentBody
    ): DomainResult<OneWidgetOffersCreateDependentResponse> {
        logger.d(tag, "createDependentUser query: $body")

        // withContext suspends the caller while the block runs on the IO context, then returns the
        // block's value in the caller's original context.
        return withContext(coroutineContextProvider.io()) {
            // executeSafe's result is returned unchanged, so its type has to match the
            // DomainResult type this method declares.
            executeSafe {
                client.createDependentUser(
                    body = body
                )
            }
        }
    }

    override suspend fun loginDependentUser(
        body: OneWidgetOffersLoginDependentBody
    ): DomainResult<OneWidgetOffersLoginDependentResponse> {
        logger.d(tag, "loginDependentUser query: $body")

        return withContext(coroutineContextProvider.io()) {
            executeSafe {
                client.loginDependentUser(
                    body = body
                )
            }
        }
    }

    override suspend fun getDependentUser(
        body: OneWidgetOffersGetDependentBody
    ): DomainResult<OneWidgetOffersGetDependentResponse> {
        logger.d(tag, "getDependentUser query: $body")

        return withContext(coroutineContextProvider.io()) {
            executeSafe {
                client.getDependentUser(
                    body = body
                )
            }
        }
    }

    override suspend fun getHistory(
        body: OneWidgetOffersGetHistoryBody
    ): DomainResult<OneWidgetOffersGetHistoryResponse> {
        logger.d(tag, "getNumberOfRedemptions query: $body")

        return withContext(coroutineContextProvider.io()) {
            executeSafe {
                client.getHistory(
                    body = body
                )
            }
        }
    }

    override suspend fun deleteDependentUser(
        body: OneWidgetOffersDeleteDependentBody
    ): DomainResult<OneWidgetOffersDeleteDependentResponse> {
        logger.d(tag, "deleteDependentUser query: $body")

        // Deletion uses the same IO switch and executeSafe wrapping as the other calls, so its
        // result reaches callers in the same DomainResult form.
        return withContext(coroutineContextProvider.io()) {
            executeSafe {
                client.deleteDependentUser(
                    body = body
                )
            }
        }
    }

}
