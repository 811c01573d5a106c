/*
 * Shows one help answer, which arrives as a Parcelable intent extra and fills the details view.
 * The widget id and the question text come from other extras. The view model is built lazily from
 * the widget id and its tile name. A screen-view event is tracked on each onCreate, and setToolbar
 * runs last, once the binding exists.
 */
package de.galsator.endiosone.foundation.views.help.ui.activity

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.views.OneToolbar
import de.galsator.endiosone.foundation.views.help.OneHelpViewModel
import de.galsator.endiosone.foundation.views.help.R
import de.galsator.endiosone.foundation.views.help.databinding.HelpActivityDetailBinding
import de.galsator.endiosone.foundation.views.help.viewstate.OneHelpAnswerViewState

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf

class OneHelpDetailActivity : OneHelpActivity(R.layout.help_activity_detail) {
    /**
     * Reads the lateinit binding, so this is valid only after onCreate has inflated it.
     */
    override fun getToolbar(): OneToolbar = binding.helpToolbar

    companion object {
        const val INTENT_EXTRA_KEY_VIEW_STATE = "view_state"
        const val INTENT_EXTRA_KEY_QUESTION = "question"
    }

    private lateinit var binding: HelpActivityDetailBinding
    /**
     * Falls back to -1 when the launching intent carries no widgetId extra.
     */
    private val widgetId: Long by lazy {
        intent.getLongExtra(
            "widgetId",
            -1L
        )
    }

    /**
     * Null when the extra is missing, and passed to tracking as is.
     */
    private val questionString by lazy {
        intent.getStringExtra(
            INTENT_EXTRA_KEY_QUESTION
        )
    }

    // Resolves the tile name from the root Koin scope, empty if the tile is unknown
    private val widgetName: String by lazy {
        val tileDataContainer: TileDataContainer by GlobalContext.get().inject()
        tileDataContainer.findTileData(widgetId)?.name.orEmpty()
    }


    /**
     * The parameters are passed by position, widget id first and then tile name, and the first
     * access triggers both lazy lookups.
     */
    private val viewModel: OneHelpViewModel by viewModel<OneHelpViewModel> {
        parametersOf(
            widgetId,
            widgetName,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HelpActivityDetailBinding.inflate(layoutInflater).apply {
            setContentView(root)
            // API 33 added the typed getParcelableExtra, so older versions use the untyped call
            // with a safe cast, which gives null for a wrong type.
            val helpViewState: OneHelpAnswerViewState? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(INTENT_EXTRA_KEY_VIEW_STATE, OneHelpAnswerViewState::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>(INTENT_EXTRA_KEY_VIEW_STATE) as? OneHelpAnswerViewState
            }
            // Without a view state, the details view is left unset.
            helpViewState?.let { helpDetailsView.setupDetailsView(it) }
        }
        viewModel.trackEvent(
            "H\u00e4ufig gestellte Fragen - Detailansicht",
            questionString,
            EventType.SCREEN_VIEW,
        )
        setToolbar()
    }
}
