/*
 * A singleton function object that always reports two pages.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.list

private object PageCountProvider : () -> Int {
    override fun invoke(): Int {
        return 2
    }
}
