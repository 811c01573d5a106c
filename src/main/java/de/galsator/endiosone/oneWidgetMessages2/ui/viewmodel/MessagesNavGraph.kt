/*
 * Lists the two navigation destinations of the messages graph, MAIN and NO_MESSAGES.
 */
package de.galsator.endiosone.oneWidgetMessages2.ui.viewmodel

internal enum class MessagesNavGraph {
    MAIN,
    NO_MESSAGES,
}
