/*
 * Defines the repository contract for obtaining a code, putting the two network calls behind one
 * suspend function that returns a DomainResult.
 */
package de.galsator.endiosone.oneWidgetCodeGenerator.data.repository

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.oneWidgetCodeGenerator.data.model.CodeResponse

/**
 * CodeGeneratorRepositoryImp implements this contract and runs both calls on an IO context.
 */
interface CodeGeneratorRepository {

    /**
     * Performs the two-step code-generation flow:
     *
     * 1. `checkCode` — if it fails or reports `codeAvailable == false`,
     *    its result is returned as is and `getCode` is never called.
     * 2. Only when `codeAvailable == true` does it call `getCode` and
     *    return that result.
     */
    suspend fun getCode(widgetId: Long, userId: String): DomainResult<CodeResponse>
}
