/*
 * Builds a header state from empty defaults, then runs the caller's block on it.
 */
package de.galsator.endiosone.foundation.views.info.viewstate

/**
 * Creates a [OneHeaderViewState]
 */
public inline fun headerViewState(headerViewState: OneHeaderViewState.() -> Unit): OneHeaderViewState =
    OneHeaderViewState().apply {
        headerViewState.invoke(this)
    }
