/*
 * Builds the two result-screen states from config values. Success uses the finish section and adds
 * a button action that calls successListener. Error uses the general error config, maps missing
 * values to empty strings and adds no action.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.sendresult

import de.galsator.oneWidgetCssMeter.ui.config.CssMeterConfigValues

internal class SendResultStateProvider(
    private val configValues: CssMeterConfigValues,
    private val successListener: () -> Unit
) {

    /**
     * This is a getter, so each read builds a new state, including a new listener, from the
     * current config.
     */
    val successState: SendResultState
        get() = SendResultState(
            success = true,
            nav = configValues.finish.finishNav,
            headline = configValues.finish.finishHeadline,
            image = configValues.finish.finishImage,
            description = configValues.finish.finishDescription,
            buttonText = configValues.finish.finishButton,
            listener = {
                // Prevent repeated clicks while the success action runs
                it.isEnabled = false
                successListener()
            }
        )

    /**
     * Returns no listener, so the fragment's button only records tracking and leaves the button
     * enabled.
     */
    val errorState: SendResultState
        get() = SendResultState(
            success = false,
            nav = configValues.error.errorNav,
            headline = configValues.error.generalErrorConfig.headline ?: "",
            image = configValues.error.generalErrorConfig.image ?: "",
            description = configValues.error.generalErrorConfig.description ?: "",
            buttonText = configValues.error.generalErrorConfig.buttonText ?: "",
        )
}
