/*
 * Builds a content state with every field at its default, then applies the caller's block to it.
 */
package de.galsator.endiosone.foundation.views.info.viewstate

/**
 * Creates a [OneInfoContentViewState]
 */
public inline fun infoContentViewState(infoContentViewState: OneInfoContentViewState.() -> Unit): OneInfoContentViewState =
    OneInfoContentViewState().apply {
        infoContentViewState.invoke(this)
    }
