/*
 * Builds an info state with an empty header and no content, then runs the caller's block.
 */
package de.galsator.endiosone.foundation.views.info.viewstate

/**
 * Creates a [OneInfoViewState]
 */
public inline fun infoViewState(infoViewState: OneInfoViewState.() -> Unit): OneInfoViewState =
    OneInfoViewState().apply {
        infoViewState.invoke(this)
    }
