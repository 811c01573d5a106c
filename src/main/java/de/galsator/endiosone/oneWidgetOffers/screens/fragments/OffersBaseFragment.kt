/*
 * Base for offers-widget screens that share one activity-scoped view model and show its errors as
 * snackbars. Subclasses pass their layout id, get a widget id read lazily from the view model, and
 * get preferences injected with the id from the activity's intent.
 */
package de.galsator.endiosone.oneWidgetOffers.screens.fragments

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import de.galsator.endiosone.foundation.components.UtilsComponent
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.preferences.OnePreferences
import de.galsator.endiosone.oneWidgetOffers.R
import de.galsator.endiosone.oneWidgetOffers.models.OneWidgetOffersViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.parameter.parametersOf

abstract class OffersBaseFragment(layoutId: Int) : Fragment(layoutId) {

    /**
     * Scoped to the hosting activity, so sibling fragments share one instance.
     */
    val viewModel: OneWidgetOffersViewModel by activityViewModel()
    protected val logger: OneLogger = UtilsComponent.logger

    /**
     * Read on first access, which needs the fragment attached to its activity.
     */
    protected val widgetId: Long by lazy {
        return@lazy viewModel.widgetId
    }

    // Preferences are scoped to the widget id passed in the hosting activity's intent
    val preferences: OnePreferences by inject {
        // The parameter is null without an activity, and -1 when the intent lacks the extra.
        parametersOf(
            activity?.intent?.getLongExtra(
                "widgetId",
                -1L
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("OffersBaseFragment", "onActivityCreated")

        // Tied to the view's lifecycle, so delivery stops once the view is destroyed.
        viewModel.offersError.observe(viewLifecycleOwner) {
            showSnackMessage(it.message)
        }
    }

    private fun showSnackMessage(message: String) {
        // Without a view the message is dropped.
        val parentView = view ?: return
        // Stays until the user taps the OK action.
        val snackBar = Snackbar.make(parentView, message, Snackbar.LENGTH_INDEFINITE)
        snackBar.setAction(R.string.one_widget_offers_ok) {
            snackBar.dismiss()
        }.show()
    }
}
