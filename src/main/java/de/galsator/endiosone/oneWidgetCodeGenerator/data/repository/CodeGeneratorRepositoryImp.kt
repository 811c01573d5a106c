/*
 * Implements the two-step flow on the IO context from the injected provider. Each call is wrapped
 * by executeSafe, and the checkCode result decides whether getCode runs at all.
 */
package de.galsator.endiosone.oneWidgetCodeGenerator.data.repository

import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.utils.executeSafe
import de.galsator.endiosone.oneWidgetCodeGenerator.data.model.CodeResponse
import de.galsator.endiosone.oneWidgetCodeGenerator.data.network.CodeGeneratorConnectApi

import kotlinx.coroutines.withContext

class CodeGeneratorRepositoryImp(
    private val connectApi: CodeGeneratorConnectApi,
    private val contextProvider: CoroutineContextProvider,
) : CodeGeneratorRepository {

    override suspend fun getCode(widgetId: Long, userId: String): DomainResult<CodeResponse> =
        withContext(contextProvider.io()) {
            // executeSafe turns the Retrofit call into a DomainResult, which is checked next.
            val checkCodeResult = executeSafe {
                connectApi.checkCode(widgetId, userId)
            }

            // The order of the checks matters, because codeAvailable can be read only after the
            // is-check has narrowed the result to Success. A Success with codeAvailable false is
            // returned unchanged, so the caller gets a Success whose response says no code is
            // available.
            if (checkCodeResult !is DomainResult.Success || !checkCodeResult.data.codeAvailable) {
                // Either checkCode failed or no code is available —
                // return the checkCode result without calling getCode.
                return@withContext checkCodeResult
            }

            // Whether getCode succeeds or fails, its result becomes the function's result, and the
            // checkCode response is dropped.
            executeSafe {
                connectApi.getCode(widgetId, userId)
            }
        }
}
