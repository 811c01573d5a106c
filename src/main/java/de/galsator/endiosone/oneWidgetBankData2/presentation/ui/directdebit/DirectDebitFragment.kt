/*
 * Shows the direct-debit mandate page, filling its texts from the `directDebitPage` section of the
 * widget config and letting the user continue to the final IBAN screen. Navigation arguments are
 * read in `onCreate`, before `onViewCreated` builds the view through `setupView`. Tapping the
 * terms text opens the configured URL through the shared deeplink service, or shows a snackbar
 * when that service cannot handle it. The continue button forwards every argument, with the group
 * replaced by an updated copy when the mandate switch is checked.
 */
package de.galsator.endiosone.oneWidgetBankData2.presentation.ui.directdebit

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.common.result.OneResult
import de.galsator.endiosone.foundation.components.DeeplinkComponent
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColor
import de.galsator.endiosone.foundation.views.utils.setBackgroundColorFilter
import de.galsator.endiosone.oneWidgetBankData2.R
import de.galsator.endiosone.oneWidgetBankData2.databinding.CssBankDataFragmentDirectDebitBinding
import de.galsator.endiosone.oneWidgetBankData2.domain.models.GroupModel
import de.galsator.endiosone.oneWidgetBankData2.presentation.ui.base.BaseFragment
import de.galsator.endiosone.oneWidgetBankData2.presentation.ui.contracts.models.TypesItemListModel
import de.galsator.endiosone.oneWidgetBankData2.presentation.ui.iban.extension.secondaryColor

class DirectDebitFragment : BaseFragment(R.layout.css_bank_data_fragment_direct_debit) {

    private val bindingDirectDebitFragment by viewBinding(CssBankDataFragmentDirectDebitBinding::bind)
    /**
     * Assigned in `onCreate` from the navigation args, so reading it any earlier throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var groupModel: GroupModel
    private lateinit var ibanType: TypesItemListModel
    private val args: DirectDebitFragmentArgs by navArgs()

    /**
     * Falls back to an empty title when the config or its direct-debit page is missing.
     */
    override val toolBarTitle: String get() =
        mainViewModel.tileWidgetConfig?.directDebitPage?.navTitle.orEmpty()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here rather than in `onViewCreated` so both fields exist for the whole fragment
        // lifetime, before any view is built.
        ibanType = args.ibanType
        groupModel = args.group

        // Tracked in `onCreate`, so it fires once per fragment instance and not again when only
        // the view is recreated, for example on return from the back stack.
        mainViewModel.trackEvent("SEPA-Mandat Info", eventType = EventType.SCREEN_VIEW)
    }

    private fun setupView() {
        bindingDirectDebitFragment.apply {
            titleDirectDebitTextView.text = mainViewModel.tileWidgetConfig?.directDebitPage?.title
            directDebitDeclarationTextView.text =
                mainViewModel.tileWidgetConfig?.directDebitPage?.declarationText
            styles.view.groupBackgroundStyle.applyTo(directDebitSwitchLayout)
            addendumTitleTextView.text = getString(R.string.css_bank_data_terms_title)
            addendumTextView.text = mainViewModel.tileWidgetConfig?.directDebitPage?.addendumText
            termsTextView.apply {
                text = mainViewModel.tileWidgetConfig?.directDebitPage?.termsText
                setTextColor(secondaryColor)
                setOnClickListener {
                    // When no terms URL is configured, the tap does nothing.
                    mainViewModel.tileWidgetConfig?.directDebitPage?.termsURL?.let { url ->
                        openURL(url)
                    }
                }
            }
            directDebitSwitchLayoutIcon.apply {
                setBackgroundColorFilter(secondaryColor)
                // The glyph is tinted with a colour contrasting the `secondaryColor` background,
                // so it stays readable whatever the theme's secondary colour is.
                imageTintList = ColorStateList.valueOf(
                    getContrastingColor(secondaryColor)
                )
            }
            directDebitSwitchLayoutText.text =
                mainViewModel.tileWidgetConfig?.directDebitPage?.agreementText
            directDebitButton.apply {
                text = mainViewModel.tileWidgetConfig?.directDebitPage?.buttonCTAText
                setOnClickListener { redirectToFinalIban() }
            }
            // The continue button is only enabled while the mandate switch is checked
            directDebitButton.isEnabled = directDebitSwitchComponent.isChecked
            directDebitSwitchComponent.setOnCheckedChangeListener { _, isChecked ->
                // The button state is synced on every checked-state change, including drags and
                // restored state.
                directDebitButton.isEnabled = isChecked
            }
        }
    }

    private fun openURL(url: String) {
        val deeplinkService = DeeplinkComponent.deeplinkService
        val destination = OneWidgetLinkService.Destination.WebUrl(url)

        // Any result other than `Success` leads to the snackbar instead of navigating.
        when (deeplinkService.supportsNavigateTo(destination)) {
            is OneResult.Success -> {
                // Missing tile data yields id -1 and an empty type for the navigation source.
                val id = mainViewModel.widgetConfigValues?.tileData?.widgetId ?: -1L
                val type = mainViewModel.widgetConfigValues?.tileData?.widgetType.orEmpty()
                deeplinkService.navigateTo(
                    OneWidgetLinkService.NavigationParams(
                        source = OneWidgetLinkService.Source.Widget(
                            widgetId = id,
                            widgetType = type,
                        ),
                        destination = destination,
                    )
                )
                // Tracked only on the supported path, after `navigateTo` has been called.
                mainViewModel.trackEvent("Webview SEPA", eventType = EventType.SCREEN_VIEW)
            }

            else -> {
                showSnackBarMessage()
            }
        }
    }

    private fun showSnackBarMessage() {
        Snackbar.make(
            bindingDirectDebitFragment.root,
            getString(R.string.css_bank_data_error_url_redirect),
            Snackbar.LENGTH_LONG
        ).show()
    }

    private fun redirectToFinalIban() {
        // The switch is read at tap time, so a state change made after the last click on it is
        // still honoured.
        val isChecked = bindingDirectDebitFragment.directDebitSwitchComponent.isChecked
        // Only the checked case builds an updated group, always passing `toggled = true`; an
        // unchecked switch forwards `args.group` unchanged.
        val groupWithModifiedDirectDebitToggle = if (isChecked) {
            args.group.getUpdateGroupDirectDebit(
                useDirectDebit = isChecked,
                useIbanForBoth = args.useIbanForBoth
            )
        } else {
            args.group
        }

        // Every other argument is passed through exactly as this fragment received it.
        findNavController().navigate(
            DirectDebitFragmentDirections.actionDirectDebitToFinalIban(
                args.iban,
                args.ibanType,
                groupWithModifiedDirectDebitToggle,
                args.useIbanForBoth,
                args.isOldIbanEmpty
            )
        )
    }
}
