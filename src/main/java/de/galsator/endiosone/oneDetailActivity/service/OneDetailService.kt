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

    private var model: OneDetailModel? = null

    /** Property form of [getDetailModel] / [setDetailModel]; both forms are used by callers. */
    var detailModel: OneDetailModel
        @JvmName("detailModel") get() = getDetailModel()
        @JvmName("detailModel") set(value) = setDetailModel(value)

    fun getDetailModel(): OneDetailModel {
        return model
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
        this.model = detailModel
    }
}
