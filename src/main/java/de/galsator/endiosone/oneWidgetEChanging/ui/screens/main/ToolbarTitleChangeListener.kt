package de.galsator.endiosone.oneWidgetEChanging.ui.screens.main

/**
 * Callback that allows screens hosted inside [MainEChargingActivity] to push a new toolbar
 * title.
 */
interface ToolbarTitleChangeListener {

    /**
     * Sets the title text that should be displayed in the toolbar.
     *
     * @param title The new title text.
     */
    fun onToolbarTitleChanged(title: String)
}
