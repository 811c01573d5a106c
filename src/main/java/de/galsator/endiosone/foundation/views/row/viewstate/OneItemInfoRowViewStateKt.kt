/*
 * Creates a default row state, runs the receiver lambda on it to set its fields, and returns that
 * same instance.
 */
@file:JvmName("OneItemInfoRowViewStateKt")

package de.galsator.endiosone.foundation.views.row.viewstate

inline fun itemInfoRowViewState(
    itemInfoRowViewState: OneItemInfoRowViewState.() -> Unit
): OneItemInfoRowViewState {
    val state = OneItemInfoRowViewState()
    itemInfoRowViewState.invoke(state)
    return state
}
