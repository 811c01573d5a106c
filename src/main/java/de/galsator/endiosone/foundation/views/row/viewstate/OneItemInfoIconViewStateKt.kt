/*
 * Creates a default icon state, runs the receiver lambda on it to set properties, and returns that
 * same instance.
 */
@file:JvmName("OneItemInfoIconViewStateKt")

package de.galsator.endiosone.foundation.views.row.viewstate

inline fun itemInfoIconViewState(
    itemInfoIconViewState: OneItemInfoIconViewState.() -> Unit
): OneItemInfoIconViewState {
    val state = OneItemInfoIconViewState()
    itemInfoIconViewState.invoke(state)
    return state
}
