/*
 * Shows a failure result screen whose title, headline, description and image arrive as intent
 * extras built by callingIntent from a FailAuthConfig. onCreate inflates the binding before
 * setupUI, which needs it to install the toolbar, apply theming and fill the info view. Its only
 * actions, up navigation and the button, both just finish the activity.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.screens.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import de.galsator.endiosone.oneWidgetOffersLarge.R
import de.galsator.endiosone.foundation.activity.applyTheming
import de.galsator.endiosone.foundation.theme.domain.attr.OneAttributes
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoContentViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoViewState
import de.galsator.endiosone.oneWidgetOffersLarge.config.FailAuthConfig
import de.galsator.endiosone.oneWidgetOffersLarge.databinding.OneWidgetOffersActivityResultInfoLargeBinding
import de.galsator.endiosone.oneWidgetOffersLarge.utils.ext.applyBackgroundColor
import org.koin.android.ext.android.inject

class ResultInfoActivityLarge : AppCompatActivity() {

    companion object {
        private const val STATUS_FAILURE_TITLE = "STATUS_FAILURE_TITLE"
        private const val STATUS_FAILURE_HEADLINE = "STATUS_FAILURE_HEADLINE"
        private const val STATUS_FAILURE_DESCRIPTION = "STATUS_FAILURE_DESCRIPTION"
        private const val STATUS_FAILURE_IMAGE = "STATUS_FAILURE_IMAGE"

        /**
         * Copies the four config strings under the private keys that setupUI and getResultView
         * read back.
         */
        fun callingIntent(context: Context, config: FailAuthConfig): Intent {
            return Intent(context, ResultInfoActivityLarge::class.java).apply {
                putExtra(STATUS_FAILURE_TITLE, config.statusFailureTitle)
                putExtra(STATUS_FAILURE_HEADLINE, config.statusFailureHeadline)
                putExtra(STATUS_FAILURE_DESCRIPTION, config.statusFailureDescription)
                putExtra(STATUS_FAILURE_IMAGE, config.statusFailureImage)
            }
        }
    }

    // region DataBinding
    private lateinit var binding: OneWidgetOffersActivityResultInfoLargeBinding
    // endregion

    private val oneAttributes: OneAttributes by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned here before setupUI touches it, or the lateinit access throws.
        binding = OneWidgetOffersActivityResultInfoLargeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupUI()
    }

    /**
     * Up navigation closes this screen before the default handling runs.
     */
    override fun onNavigateUp(): Boolean {
        finish()
        return super.onNavigateUp()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    // region UI
    private fun setupUI() {
        // The toolbar is installed first so the title set below lands on the support action bar.
        setToolbar()
        applyTheming()
        // A missing title extra yields null here.
        setTitle(intent.getStringExtra(STATUS_FAILURE_TITLE))

        with(binding.resultOneInfoView) {
            // The background colour comes from the injected app attributes and is applied to the
            // info view itself.
            oneAttributes.app.applyBackgroundColor(this)

            setup(getResultView())

            headerView.headerView.setTextStyle(1)
            bodyView.setTextStyle(6)

            // The primary button, captioned from a string resource, also closes the screen.
            button.setOnClickListener { finish() }
        }
    }

    private fun setToolbar() {
        setSupportActionBar(binding.toolbar)
        // Shows the title and an up arrow in the toolbar.
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
    }
    // endregion

    // region Helper
    private fun getResultView(): OneInfoViewState {
        // A missing headline becomes an empty string, while a missing image or description is
        // passed on as null.
        return OneInfoViewState(
            headerState = OneHeaderViewState(intent.getStringExtra(STATUS_FAILURE_HEADLINE) ?: ""),
            contentState = OneInfoContentViewState(
                null,
                intent.getStringExtra(STATUS_FAILURE_IMAGE),
                false,
                intent.getStringExtra(STATUS_FAILURE_DESCRIPTION)
            ),
            buttonText = getString(R.string.one_widget_offers_zuruck)
        )
    }
    // endregion
}
