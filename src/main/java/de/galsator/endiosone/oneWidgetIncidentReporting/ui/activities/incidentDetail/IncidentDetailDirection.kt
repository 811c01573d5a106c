/*
 * Describes navigation to the incident detail screen as a fixed, argument-free direction whose
 * only practical use is building an explicit intent for OneDetailActivity.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.activities.incidentDetail

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.navigation.NavDirections

import de.galsator.endiosone.oneDetailActivity.mvp.view.OneDetailActivity

private const val INCIDENT_DETAIL_ACTION_ID = 0

class IncidentDetailDirection : NavDirections {
    override val actionId: Int
        get() = INCIDENT_DETAIL_ACTION_ID

    override val arguments: Bundle
        get() = Bundle()

    /**
     * Instances carry no state, so all of them are equal, and hashCode returns one constant to
     * match.
     */
    override fun equals(other: Any?): Boolean {
        return other is IncidentDetailDirection
    }

    override fun hashCode(): Int {
        return 0
    }

    fun getIntent(context: Context): Intent {
        return Intent(context, OneDetailActivity::class.java)
    }
}
