/*
 * Builds the arguments for an error bottom sheet from an error type and a request kind. The
 * widget's config is read lazily from its stored tile data. When there is no tile data or no error
 * config, it falls back to values with null texts. get dispatches by error type: a missing
 * connection ignores the request kind, while network and generic errors each pick a mapping by
 * request kind, using the platform "OK" string as the positive label.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.errors

import android.content.Context
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.oneWidgetDipkoPool.config.DipkoPoolConfigValues
import de.galsator.endiosone.oneWidgetDipkoPool.config.ErrorBottomSheetValues

class ErrorBottomSheetFragmentFactory(
    widgetId: Long,
    tileDataContainer: TileDataContainer
) {
    /**
     * Null when no tile data is stored for widgetId; the lookup runs once, on first use.
     */
    private val dipkoPoolConfigValues: DipkoPoolConfigValues? by lazy {
        tileDataContainer.findTileData(widgetId = widgetId)
            ?.let(::DipkoPoolConfigValues)
    }

    private val defaultBottomSheetValues: ErrorBottomSheetValues = ErrorBottomSheetValues(
        tileData = null
    )

    /**
     * Falls back to the default both when the config is null and when it has no error sheet
     * configs.
     */
    private val errorBottomSheetConfigs: ErrorBottomSheetValues by lazy {
        dipkoPoolConfigValues?.errorBottomSheetConfigs
            ?: defaultBottomSheetValues
    }

    /**
     * The when is exhaustive over ErrorType, so a new value needs a branch here. For example,
     * NETWORK_ERROR with PAYMENT goes through createNetwork to mapToPaymentArgs.
     */
    fun get(context: Context, type: ErrorType, requestType: RequestType = RequestType.DEFAULT) =
        when (type) {
            ErrorType.ERROR -> createError(context = context, requestType = requestType)
            ErrorType.NO_CONNECTION_ERROR -> errorBottomSheetConfigs.mapToNoInternetConnection(context = context)
            ErrorType.NETWORK_ERROR -> createNetwork(context = context, requestType = requestType)
        }


    private fun createNetwork(
        context: Context,
        requestType: RequestType
    ): ErrorBottomSheetFragmentArgs {
        val textPositive = context.getString(android.R.string.ok)
        return when (requestType) {
            RequestType.PAYMENT -> errorBottomSheetConfigs.mapToPaymentArgs(
                textPositive
            )

            // For network errors, the tickets picker shares the default mapping; only payment gets
            // its own.
            RequestType.TICKETS_PICKER,
            RequestType.DEFAULT -> errorBottomSheetConfigs.mapToDefaultArgs(
                textPositive
            )
        }
    }

    private fun createError(
        context: Context,
        requestType: RequestType
    ): ErrorBottomSheetFragmentArgs {
        val textPositive = context.getString(android.R.string.ok)
        return when (requestType) {
            // For generic errors, the tickets picker is the only request kind with its own
            // mapping, while payment uses the default, the reverse of createNetwork.
            RequestType.TICKETS_PICKER -> errorBottomSheetConfigs.mapToTicketsArgs(
                textPositive
            )

            RequestType.DEFAULT,
            RequestType.PAYMENT -> errorBottomSheetConfigs.mapToDefaultArgs(
                textPositive
            )
        }
    }

    companion object {
        enum class ErrorType { ERROR, NETWORK_ERROR, NO_CONNECTION_ERROR }
        enum class RequestType { PAYMENT, TICKETS_PICKER, DEFAULT }
    }
}
