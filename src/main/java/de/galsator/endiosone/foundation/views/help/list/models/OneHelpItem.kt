/*
 * Pairs a row's view state with the provider that builds its view holder.
 */
package de.galsator.endiosone.foundation.views.help.list.models

import de.galsator.endiosone.foundation.views.help.list.adapter.provider.common.OneHelpViewHolderProvider

class OneHelpItem<T : Any>(
    val itemViewState: T,
    val viewHolderProvider: OneHelpViewHolderProvider,
)
