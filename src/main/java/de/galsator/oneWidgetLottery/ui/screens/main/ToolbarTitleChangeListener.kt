/*
 * Implemented by the lottery's host activity: the screens hand it their toolbar title.
 */
package de.galsator.oneWidgetLottery.ui.screens.main

interface ToolbarTitleChangeListener {
    fun onToolbarTitleChanged(title: String)
}
