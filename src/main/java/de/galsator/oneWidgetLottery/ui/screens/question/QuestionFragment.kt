/*
 * Shows the lottery question screen and records the user's answer. It reads the widget config from
 * the activity-scoped MainViewModel, fills the title, description and image, and builds either a
 * free-text input or a list of single-choice buttons. onResume decides whether the screen may be
 * set up: when login is required, it prompts once for login and finishes the activity if the user
 * comes back still logged out. A selected option is stored in the view model as soon as it is
 * checked, while typed text is stored when the answer button is clicked; that click then navigates
 * to the personal data screen. Both the back press and the close button open the same cancel
 * dialog.
 */
package de.galsator.oneWidgetLottery.ui.screens.question

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.components.AppConfigComponent
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.components.UserComponent
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.image.load
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetLottery.R
import de.galsator.endiosone.oneWidgetLottery.databinding.FragmentLotteryQuestionBinding
import de.galsator.oneWidgetLottery.ui.config.question.Question
import de.galsator.oneWidgetLottery.ui.config.question.QuestionSelectOption
import de.galsator.oneWidgetLottery.ui.screens.main.MainViewModel
import de.galsator.oneWidgetLottery.ui.screens.personaldata.cancel.CancelDialog
import de.galsator.oneWidgetLottery.ui.screens.prize.hideKeyboard
import de.galsator.oneWidgetLottery.ui.views.AnswerRadioButton
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class QuestionFragment :
    Fragment(R.layout.fragment_lottery_question),
    AnswerRadioButton.OnAnswerCheckListener {

    private val binding: FragmentLotteryQuestionBinding by viewBinding(viewBindingFactory = FragmentLotteryQuestionBinding::bind)
    /**
     * Set after the first login prompt, so the next onResume without a login finishes the activity
     * instead of prompting again.
     */
    private var isLoginRequested = false
    private val mainViewModel: MainViewModel by activityViewModel()
    private val args: QuestionFragmentArgs by navArgs()

    /**
     * Read from the view model on every access. When it is null, the question text, description
     * and answer controls are left untouched.
     */
    private val questionConfig: Question?
        get() = mainViewModel.widgetConfigValues?.question

    /**
     * One dialog instance serves both the back press and the close button. The negative choice
     * pops the back stack found from the dialog, leaving this screen, while the positive choice
     * only dismisses the dialog and keeps the user here.
     */
    private val cancelDialog = CancelDialog().also { dialog ->
        dialog.setupListener(
            object : CancelDialog.CancelDialogListener {
                override fun onCancelNegativeClick() {
                    dialog.findNavController().popBackStack()
                }

                override fun onCancelPositiveClick() {
                    dialog.dismiss()
                }
            },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this fragment's lifecycle, so while the fragment is active a
        // back press always goes through the cancel dialog.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Handle the back button event
                cancelDialog.show(childFragmentManager, cancelDialog.tag)
            }
        }
        activity?.onBackPressedDispatcher?.addCallback(this, callback)
        // The context detail depends on the question type, so it is an empty string when there is
        // no config or the question is neither text nor selection.
        mainViewModel.trackAnalyticsEvent(sreenName = "Gewinnspielfrage", contextDetail = getAnalyticsContextDetail(), eventType = EventType.SCREEN_VIEW)
    }

    /**
     * Runs on every onResume that passes the login check, not just once. For that reason, the
     * image is loaded only while the view has no drawable.
     */
    private fun setupUi() = with(binding) {
        hideActionBar()
        fragmentLotteryQuestionContainer.visible()

        questionConfig?.apply {
            fragmentLotteryQuestionText.text = questionText
            fragmentLotteryQuestionText.setTextColorForAppBackground()

            fragmentLotteryQuestionDescription.text = questionDescription
            lotteryQuestionDescriptionBackgroundView.isVisible = questionDescription.isNotBlank()

            fragmentLotteryQuestionAnswerButton.text = questionButtonText

            // When both flags are true, the text type wins. When neither is true, no answer
            // control is shown.
            if (isTextType) {
                setupTextQuestion()
            } else if (isSelectionType) {
                setupSelectionQuestion(this)
            }
        }

        if (fragmentLotteryQuestionImage.drawable == null) {
            fragmentLotteryQuestionImage.load(args.image)
        }

        mainViewModel.widgetConfigValues?.apply {
            fragmentLotteryQuestionTitle.text = info.lotteryTitle
            fragmentLotteryQuestionSubTitle.text = tileData.title
            // The non-short-circuit `or` evaluates both checks. The header background is shown if
            // either the lottery title or the tile title is non-blank.
            lotteryQuestionTitleBackgroundView.isVisible = info.lotteryTitle.isNotBlank() or tileData.title.isNotBlank()
        }

        // These three labels are forced to white, while the question text keeps the theme's colour
        // for the app background.
        listOf(
            fragmentLotteryQuestionTitle,
            fragmentLotteryQuestionSubTitle,
            fragmentLotteryQuestionDescription,
        ).forEach { it.setTextColor(Color.WHITE) }

        setupListeners()
    }

    private fun setupListeners() = binding.apply {
        fragmentLotteryQuestionAnswerButton.setOnClickListener {
            // Only setupTextQuestion makes this layout visible, so this stores the typed text. A
            // selection answer has already been stored in onAnswerChecked.
            if (fragmentLotteryQuestionAnswerLayout.visibility == View.VISIBLE) {
                mainViewModel.onQuestionAnswered(fragmentLotteryQuestionAnswer.text.toString())
            }
            findNavController().navigate(QuestionFragmentDirections.questionToPersonalData())
        }

        fragmentLotteryQuestionClose.setOnClickListener {
            cancelDialog.show(childFragmentManager, cancelDialog.tag)
        }
    }

    override fun onResume() {
        super.onResume()

        val userService = UserComponent.userService
        val isLoginAvailable = AppConfigComponent.appConfig.flags.loginAvailable
        val useLogin = mainViewModel.widgetConfigValues?.useLogin ?: false

        // The outcome depends on the flags. If login is unavailable or unused, the UI is set up.
        // If the user is logged in, the UI is set up. On the first resume while logged out, the
        // login screen is shown. On a later resume while still logged out, the activity finishes.
        if (isLoginAvailable && useLogin) {
            if (userService.isLoggedIn) {
                setupUi()
            } else if (isLoginRequested.not()) {
                activity?.let { activity ->
                    userService.showLoginOrRegister(activity)
                }
                mainViewModel.trackAnalyticsEvent(sreenName = "Login", eventType = EventType.SCREEN_VIEW)
                isLoginRequested = true
            } else {
                activity?.finish()
            }
        } else {
            setupUi()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        hideKeyboard()
    }

    private fun setupTextQuestion() = binding.apply {
        fragmentLotteryQuestionAnswerLayout.visible()

        fragmentLotteryQuestionAnswer.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editableText: Editable?) {
                // The button is enabled for any non-empty text, including text that is only
                // whitespace.
                fragmentLotteryQuestionAnswerButton.isEnabled = editableText.isNullOrEmpty().not()
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })
    }

    /**
     * removeAllViews keeps options from being duplicated when setupUi runs again on a later
     * resume.
     */
    private fun setupSelectionQuestion(question: Question) = binding.fragmentLotteryQuestionAnswerRadioGroup.apply {
        ThemeComponent.styles.view.groupBackgroundStyle.applyTo(this)
        visible()
        removeAllViews()

        question.questionOptions.forEachIndexed { index, option ->
            val isLastItem = index == question.questionOptions.lastIndex
            addView(createRadioButton(option, isLastItem))
        }
    }

    private fun createRadioButton(selectOption: QuestionSelectOption, isLast: Boolean): AnswerRadioButton {
        return (layoutInflater.inflate(R.layout.view_lottery_answer_item, binding.fragmentLotteryQuestionAnswerRadioGroup, false) as AnswerRadioButton).apply {
            setup(question = selectOption, isLast = isLast, listener = this@QuestionFragment)
            // The view id comes from the option's hashCode, which is how onAnswerChecked finds the
            // matching child.
            id = selectOption.hashCode()
        }
    }

    /**
     * Exclusivity is handled here rather than by the group. For example, with options A and B,
     * checking B unchecks A, enables the answer button and stores B's value in the view model.
     */
    override fun onAnswerChecked(question: QuestionSelectOption) {
        binding.fragmentLotteryQuestionAnswerRadioGroup.children.forEach {
            if (it is AnswerRadioButton) {
                if (it.id != question.hashCode()) {
                    it.setChecked(false)
                }
            }

            if (it.id == question.hashCode()) {
                // Enable button if radio is checked
                binding.fragmentLotteryQuestionAnswerButton.isEnabled = true
                mainViewModel.onQuestionAnswered(question.value)
            }
        }
    }

    private fun getAnalyticsContextDetail(): String {
        var contextDetail = ""
        questionConfig?.let {
            if (it.isTextType) {
                contextDetail = "Freitexteingabe"
            } else if (it.isSelectionType) {
                contextDetail = "Single-Choice-Auswahl"
            }
        }

        return contextDetail
    }
}

/**
 * Hides the action bar at the top of the screen.
 */
fun Fragment.hideActionBar() {
    // The safe cast gives null when the host is not an AppCompatActivity or the fragment is
    // detached, and every following step then does nothing.
    val activity: AppCompatActivity? = activity as? AppCompatActivity
    // make the status bar translucent
    activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    //hide the top bar
    activity?.supportActionBar?.hide()
}
/**
 * Displays the action bar at the top of the screen.
 */
fun Fragment.showActionBar() {
    val activity: AppCompatActivity? = activity as? AppCompatActivity
    // make the status bar opaque again
    activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    // display the top bar
    activity?.supportActionBar?.show()
}
