/*
 * Builds the result-screen states from configuration values. The success state takes its texts
 * from the finish configuration. The error state takes them from the general error configuration,
 * with nulls turned into empty strings. Only the success state gets a listener; it disables the
 * pressed button before calling successListener, so repeated taps don't trigger it again.
 */
package de.galsator.oneWidgetAnonMeter.ui.screens.sendresult

import de.galsator.oneWidgetAnonMeter.ui.config.AnonMeterConfigValues

class SendResultStateProvider(
    private val configValues: AnonMeterConfigValues,
    private val successListener: () -> Unit
) {

    fun getSuccessState() = with(configValues) {
        SendResultState(
            success = true,
            nav = finish.finishNav,
            headline = finish.finishHeadline,
            image = finish.finishImage,
            description = finish.finishDescription,
            buttonText = finish.finishButton,
            listener = {
                it.isEnabled = false
                successListener()
            }
        )
    }

    fun getErrorState(
    ) = with(configValues) {

        SendResultState(
            success = false,
            nav = error.errorNav,
            headline = error.generalErrorConfig.headline ?: "",
            image = error.generalErrorConfig.image ?: "",
            description = error.generalErrorConfig.description ?: "",
            buttonText = error.generalErrorConfig.buttonText ?: ""
        )
    }
}
