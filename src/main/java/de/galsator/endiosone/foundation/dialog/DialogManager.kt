/*
 * Holds the app-wide queue of error dialogs; showDialog shows only the head and shows the next one
 * when the current one is dismissed, so at most one of them is visible at a time.
 */
package de.galsator.endiosone.foundation.dialog

import de.galsator.endiosone.foundation.views.OneDialog
import java.util.LinkedList
import java.util.Queue

object DialogManager {
    val dialogsQueue: Queue<OneDialog> = LinkedList()
}
