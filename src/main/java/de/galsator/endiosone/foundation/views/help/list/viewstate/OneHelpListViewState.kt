/*
 * Holds the help list rows of mixed state types, empty by default.
 */
package de.galsator.endiosone.foundation.views.help.list.viewstate

import de.galsator.endiosone.foundation.views.help.list.models.OneHelpItem

data class OneHelpListViewState(val items: List<OneHelpItem<*>> = emptyList())
