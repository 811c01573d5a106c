/*
 * Keeps one OneDetailModel in a process-wide object: setDetailModel stores it before
 * OneDetailActivity launches, and getDetailModel returns it or, if none is set, logs an error and
 * returns a default model.
 */
package de.galsator.endiosone.oneDetailActivity.service

import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.oneDetailActivity.models.OneDetailModel
import org.koin.core.context.GlobalContext

object OneDetailService {

    private val logger: OneLogger by GlobalContext.get().inject()
    private val tag = javaClass.simpleName

    private var detailModel: OneDetailModel? = null

    fun getDetailModel(): OneDetailModel {
        return detailModel
            ?: run {
                logger.e(
                    tag,
                    "OneDetailModel has not been set. Please make sure to call setDetailModel before launching OneDetailActivity."
                )
                // The default is not kept, so every read while unset builds a new one.
                return OneDetailModel()
            }
    }

    fun setDetailModel(detailModel: OneDetailModel) {
        this.detailModel = detailModel
    }
}
