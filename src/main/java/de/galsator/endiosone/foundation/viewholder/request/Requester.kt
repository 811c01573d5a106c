/*
 * Runs a tile's data request in a coroutine and reports each stage to NotifyResult for the single
 * view holder it was built with. enqueue reports progress, waits for the suspend function and
 * passes on its DomainResult. A failure that escapes is logged and becomes a DomainResult.Error
 * sent from a new coroutine on the main context. doNotRequestData skips the work and reports a
 * fixed success straight away.
 */
package de.galsator.endiosone.foundation.viewholder.request

import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.viewholder.TileViewHolderContract

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class Requester(
    private val viewHolder: TileViewHolderContract<*>,
    private val logger: OneLogger,
    private val notifyResult: NotifyResult,
    private val coroutineScope: CoroutineScope,
    private val provider: CoroutineContextProvider
) : DataRequester {

    /**
     * Logs the exception together with the widget id, then reports a generic error message rather
     * than the exception itself.
     */
    private val coroutineExceptionHandler = object :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            logger.d(
                tag = tag,
                msg = "Failed to Request Data for widgetId = ${viewHolder.widgetId}, reason: $exception"
            )
            coroutineScope.launch(provider.main()) {
                notifyResult(
                    DomainResult.Error<Any>(
                        message = "Failed to Request Data for widgetId = ${viewHolder.widgetId}"
                    )
                )
            }
        }
    }
    /**
     * Sent by doNotRequestData, so tiles that need no data still receive a success.
     */
    private val defaultSuccessObject = DomainResult.Success<Any>("No need for data")
    private val tag = Requester::class.java.simpleName


    override fun doNotRequestData() {
        notifyResult(defaultSuccessObject)
    }

    override fun <T> enqueue(request: SuspendFunc<T>) {
        logger.d(
            tag = tag,
            msg = "Request made for Widget.id ${viewHolder.widgetId}"
        )
        coroutineScope.launch(provider.main() + coroutineExceptionHandler) {
            // Progress is sent before the suspend call, so the holder can show loading until the
            // result arrives.
            notifyProgress()
            val result = request.invoke()
            notifyResult(result)
        }
    }

    private fun <T> notifyResult(result: DomainResult<T>) {
        notifyResult.notifyResult(viewHolder, result)
    }

    private fun notifyProgress() {
        notifyResult.notifyProgress(viewHolder)
    }
}
