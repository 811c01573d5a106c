/*
 * Shows a dependent user's invitation code and lets the viewer either finish after creating it or
 * delete it through a confirmation bottom sheet. onViewCreated first subscribes to the view
 * model's deletion status and then builds the views. setupViews uses the afterCreation navigation
 * argument to turn one shared button into either a back button or a delete button. Confirming in
 * the sheet calls deleteDependentUser, and the observer later fills the hidden result screen with
 * success or failure content. All texts come from OffersConfigValuesLarge, and most of them switch
 * on whether the session status is LOGGED_IN_MAIN.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.screens.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.theme.domain.attr.OneAttributes
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoContentViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoViewState
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetOffers.screens.fragments.OffersBaseFragment
import de.galsator.endiosone.oneWidgetOffersLarge.R
import de.galsator.endiosone.oneWidgetOffersLarge.config.OffersConfigValuesLarge
import de.galsator.endiosone.oneWidgetOffersLarge.databinding.OneWidgetOffersDependentUserScreenFragmentLargeBinding
import de.galsator.endiosone.oneWidgetOffersLarge.network.users.OneWidgetOffersUsersViewModel
import de.galsator.endiosone.oneWidgetOffersLarge.utils.ext.applyBackgroundColor
import de.galsator.endiosone.oneWidgetOffersLarge.utils.users.UserSessionHandler
import de.galsator.endiosone.oneWidgetOffersLarge.utils.users.UserSessionStatus
import org.koin.android.ext.android.inject

class OffersDependentUserScreenFragmentLarge :
    OffersBaseFragment(R.layout.one_widget_offers_dependent_user_screen_fragment_large) {

    //region ------------------------------Properties------------------------------

    private val usersViewModel: OneWidgetOffersUsersViewModel by inject()
    /**
     * dependentUser.code is displayed, shared and sent for deletion, and afterCreation decides
     * which mode the shared button takes.
     */
    private val args: OffersDependentUserScreenFragmentLargeArgs by navArgs()
    /**
     * The binding is only usable while the fragment's view exists, which is why every use here
     * starts at or after onViewCreated.
     */
    private val binding by viewBinding(OneWidgetOffersDependentUserScreenFragmentLargeBinding::bind)
    private val tileDataContainer: TileDataContainer by inject()
    /**
     * Built on first use from the tile data stored for widgetId; if none is stored, error() throws
     * IllegalStateException at the first text lookup, which happens during setupViews.
     */
    private val tileConfigValues: OffersConfigValuesLarge by lazy {
        val tileData =
            tileDataContainer.findTileData(widgetId) ?: error("OffersConfigValues are not saved.")
        OffersConfigValuesLarge(tileData)
    }
    //endregion

    //region ----------------------------------Protected----------------------------------

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The observer is tied to viewLifecycleOwner, and LiveData delivers only once that
        // lifecycle is started. So setupViews hiding the result screen always runs before any
        // stored result makes it visible again.
        super.onViewCreated(view, savedInstanceState)
        setDeletionStatusListener()
        setupViews()
    }

    //endregion

    //region ---------------------------------Initialization----------------------------------
    private val oneAttributes: OneAttributes by inject()

    private val oneStyles: OneStyles by inject()

    private fun setupViews() {
        with(binding) {
            with(oneAttributes) {
                // The result screen gets its background color now, even though it stays hidden
                // until a deletion result arrives.
                app.applyBackgroundColor(dependentUserDeletionResultScreen)
                with(invitationCodeText) {
                    oneStyles.view.groupBackgroundStyle.applyTo(this)
                    setTextColor(common.colors.primary)
                    // The code is shown in every mode, and the same value is used by shareCode and
                    // deleteDependentUser.
                    text = args.dependentUser.code
                }
            }

            // Right after creation, the screen uses the add-user texts and shows the description;
            // otherwise it switches to delete mode with texts chosen by session status.
            if (args.afterCreation) {
                makeBackButton()
                activity?.setTitle(tileConfigValues.addUserConfigValues.titleInvitationCode)
                headlineInvitationCode.text = tileConfigValues.addUserConfigValues.headlineInvitationCode
                with(descriptionInvitationCode) {
                    visible()
                    text = tileConfigValues.addUserConfigValues.descriptionInvitationCode
                    //Setting appropriate text color according to the App Background Color
                    setTextColorForAppBackground()
                }
            } else {
                makeDeleteButton()
                // A main user viewing a dependent's code keeps the share button. Any other session
                // status hides both the share button and the description.
                if (UserSessionHandler.getUserSessionStatus() == UserSessionStatus.LOGGED_IN_MAIN) {
                    activity?.setTitle(tileConfigValues.removeUserConfigValues.titleCodeViewDependentUser)
                    headlineInvitationCode.text = tileConfigValues.removeUserConfigValues.headlineCodeViewDependentUser

                    descriptionInvitationCode.gone()
                } else {
                    activity?.setTitle(tileConfigValues.dependentUserConfigValues.titleInvitationCodeDependentUser)
                    headlineInvitationCode.text =
                        tileConfigValues.dependentUserConfigValues.headlineInvitationCodeDependentUser

                    shareCodeButton.gone()
                    descriptionInvitationCode.gone()
                }
            }
            // This listener is attached in every mode, but it can only fire where the share button
            // is still visible.
            shareCodeButton.setOnClickListener { shareCode(args.dependentUser.code) }
            // The result screen stays hidden until the deletion observer calls visible() on it.
            dependentUserDeletionResultScreen.gone()
        }
    }

    /**
     * The bottom sheet is set up only in delete mode, so it gets its buttons, texts and image only
     * on this path.
     */
    private fun makeDeleteButton() {
        initBottomDialog()
        // A main user sees the "remove dependent user" label, while any other status sees the
        // "delete my code" label.
        val deleteButtonText = if (UserSessionHandler.getUserSessionStatus() == UserSessionStatus.LOGGED_IN_MAIN) {
            getString(R.string.one_widget_offers_remove_dependent_user)
        } else {
            getString(R.string.one_widget_offers_delete_my_code)
        }
        with(binding.backOrDeleteDependentButton) {
            text = deleteButtonText
            setOnClickListener { showDependentUserDeletionDialog() }
            icon = ContextCompat.getDrawable(context, R.drawable.one_widget_offers_delete_icon)
            iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START
        }
    }

    /**
     * The same button is reused in both modes, so clearing the icon keeps the delete icon from
     * appearing on the done button.
     */
    private fun makeBackButton() {
        with(binding.backOrDeleteDependentButton) {
            text = context.getString(R.string.one_widget_offers_fertig)
            setOnClickListener { activity?.onBackPressed() }
            icon = null
        }
    }

    private fun initBottomDialog() {
        with(binding.deleteDependentUserBottomDialogue) {
            // The sheet starts hidden, and showDependentUserDeletionDialog reveals it when the
            // delete button is pressed.
            gone()
            // The cancel button only collapses and hides the sheet; its numeric argument, like the
            // 1 on the confirm button, is passed to addButton as given.
            addButton(context.getString(R.string.one_widget_offers_redemption_dialog_negative_button),
                2) {
                this.collapse()
                gone()
            }
            addButton(context.getString(R.string.one_widget_offers_entfernen),
                1) {
                // The request returns nothing here. Its outcome arrives later through
                // dependentUserDeleteStatus and is handled in setDeletionStatusListener.
                usersViewModel.deleteDependentUser(args.dependentUser.code)
                this.collapse()
                gone()
            }
            val headlineRemoveUserBottomSheet: String
            val descriptionRemoveUserBottomSheet: String
            // Each val is assigned exactly once in either branch, so the sheet texts always match
            // the current session status.
            if (UserSessionHandler.getUserSessionStatus() == UserSessionStatus.LOGGED_IN_MAIN) {
                headlineRemoveUserBottomSheet = tileConfigValues.removeUserConfigValues.headlineRemoveUserBottomSheet
                descriptionRemoveUserBottomSheet = tileConfigValues.removeUserConfigValues.descriptionRemoveUserBottomSheet
            } else {
                headlineRemoveUserBottomSheet =
                    tileConfigValues.dependentUserConfigValues.headlineEraseInvitationCodeDependentUser
                descriptionRemoveUserBottomSheet =
                    tileConfigValues.dependentUserConfigValues.descriptionEraseInvitationCodeDependentUser
            }
            title(headlineRemoveUserBottomSheet)
            description(descriptionRemoveUserBottomSheet)
            // The sheet reuses the image configured for the failure view.
            image(tileConfigValues.imageConfigValues.failImageUrl)
            oneAttributes.app.applyBackgroundColor(this)
        }
    }

    private fun setDeletionStatusListener() {
        usersViewModel.getDependentUserDeleteStatus().observe(viewLifecycleOwner, { result ->
            binding.dependentUserDeletionResultScreen.apply {
                // The result screen becomes visible for every result type, and the content is
                // filled in afterwards.
                visible()
                // Empty results, Error results, and Success results whose data.success is false
                // all end in the same failure view.
                when (result) {
                    is DomainResult.Empty -> {
                        setUpFailDeletionView()
                    }
                    is DomainResult.Success -> {
                        if (result.data.success) {
                            // The stored DEPENDENT_USER_CODE preference is overwritten before
                            // logging out.
                            preferences.setString("DEPENDENT_USER_CODE", "")
                            // getSuccessDeletionResultView reads the session status only after
                            // this logout, so its text choice reflects the status at that moment.
                            UserSessionHandler.logOutDependentUser()
                            // Any extra buttons left on the result screen are removed before the
                            // success state is applied.
                            additionalButtonsLayout.removeAllViews()
                            setup(getSuccessDeletionResultView())

                            // The success title always comes from removeUserConfigValues, whatever
                            // the session status, unlike the header and body texts.
                            activity?.setTitle(tileConfigValues.removeUserConfigValues.titleRemoveUserSuccess)

                            button.setOnClickListener { activity?.onBackPressed() }
                            // Styles are applied after setup, presumably so the content set by
                            // setup does not override them; the numeric style values are passed as
                            // given.
                            headerView.headerView.setTextStyle(1)
                            bodyView.setTextStyle(6)
                            button.setButtonStyle(1)
                        } else {
                            setUpFailDeletionView()
                        }
                    }
                    is DomainResult.Error -> {
                        setUpFailDeletionView()
                    }
                }
            }
        })
    }
    //endregion

    //region -------------------------------------Helpers-------------------------------------
    private fun showDependentUserDeletionDialog() {
        binding.deleteDependentUserBottomDialogue.visible()
    }

    /**
     * A main user gets the removeUser success headline and description. Anyone else gets the
     * dependentUser empty-invitation-code texts. Both use the success image and the "zuruck"
     * button label.
     */
    private fun getSuccessDeletionResultView(): OneInfoViewState {
        val title: String
        val description: String
        if (UserSessionHandler.getUserSessionStatus() == UserSessionStatus.LOGGED_IN_MAIN) {
            title = tileConfigValues.removeUserConfigValues.headlineRemoveUserSuccess
            description = tileConfigValues.removeUserConfigValues.descriptionRemoveUserSuccess
        } else {
            title = tileConfigValues.dependentUserConfigValues.headlineEmptyInvitationCodeDependentUser
            description =
                tileConfigValues.dependentUserConfigValues.descriptionEmptyInvitationCodeDependentUser
        }
        return OneInfoViewState(
            OneHeaderViewState(title),
            OneInfoContentViewState(
                null,
                tileConfigValues.imageConfigValues.successImageUrl,
                false,
                description
            ),
            getString(R.string.one_widget_offers_zuruck)
        )
    }

    /**
     * The failure content is the same for every session status: removeUser error texts, the
     * failure image, and the dialog's negative-button label on the result button.
     */
    private fun getFailDeletionResultView(): OneInfoViewState {
        val title = tileConfigValues.removeUserConfigValues.headlineRemoveUserError
        val description = tileConfigValues.removeUserConfigValues.descriptionRemoveUserError
        return OneInfoViewState(
            OneHeaderViewState(title),
            OneInfoContentViewState(
                null,
                tileConfigValues.imageConfigValues.failImageUrl,
                false,
                description
            ),
            getString(R.string.one_widget_offers_redemption_dialog_negative_button)
        )
    }

    /**
     * Shared by all three failure cases in the observer, this sets the error title before filling
     * the result screen.
     */
    private fun setUpFailDeletionView() {
        activity?.setTitle(tileConfigValues.removeUserConfigValues.titleRemoveUserError)
        binding.dependentUserDeletionResultScreen.apply {
            setup(getFailDeletionResultView())
            headerView.headerView.setTextStyle(1)
            bodyView.setTextStyle(6)
            // Every path out of the result screen goes back, as in the success case.
            button.setOnClickListener { activity?.onBackPressed() }
            button.setButtonStyle(1)
        }

    }

    /**
     * Builds a plain-text ACTION_SEND intent and lets the user pick a target app through a
     * chooser.
     */
    private fun shareCode(code: String) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(
            Intent.EXTRA_SUBJECT,
            getString(R.string.one_widget_offers_share)
        )
        // The configured explanation text and the code are joined by a single space. For example,
        // "Use this code:" and "AB12" give "Use this code: AB12".
        val shareMessage = "${tileConfigValues.addUserConfigValues.explanationTextCodeDependentUser} $code"
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
        startActivity(Intent.createChooser(shareIntent, getString(R.string.one_widget_offers_share_code)))
    }
    //endregion
}
