/*
 * Shows the user's customer card. After the layout is set, a coroutine tied to the activity's
 * lifecycle fetches user data through the injected use case. It then fills in the name, customer
 * number and images. If no user comes back, the coroutine stops and the card views stay unset.
 * Unlike the other redemption screens, this one overrides only the bottom binding and not the
 * close button.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.screens.activities.redemption

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

import de.galsator.endiosone.foundation.image.load
import de.galsator.endiosone.foundation.user.domain.usecase.getuserdata.GetUserDataUseCase
import de.galsator.endiosone.oneWidgetOffers.utils.getUser
import de.galsator.endiosone.oneWidgetOffersLarge.R
import de.galsator.endiosone.oneWidgetOffersLarge.databinding.OneWidgetOffersActivityRedemptionBottomBinding
import de.galsator.endiosone.oneWidgetOffersLarge.databinding.OneWidgetOffersActivityRedemptionCardBinding

import org.koin.android.ext.android.inject

import java.util.Locale

/**
 * A card based redemption activity which shows the user's customer card with name, customer number and images.
 */
class OneWidgetOffersRedemptionActivityCard : OneWidgetOffersBaseRedemptionActivity() {
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        OneWidgetOffersActivityRedemptionCardBinding.inflate(
            layoutInflater,
        )
    }
    /**
     * Koin resolves this lazily on first access, which happens inside the coroutine started in
     * onCreate.
     */
    private val userDataUseCase: GetUserDataUseCase by inject()

    override val redemptionBottomBinding: OneWidgetOffersActivityRedemptionBottomBinding
        get() = binding.redemptionLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.redemptionLayout.countdownTopTextView.setText(R.string.one_widget_offers_redemption_code_message)

        // lifecycleScope cancels this coroutine when the activity is destroyed, so the views are
        // not written after that.
        lifecycleScope.launch {
            // If getUser() gives null, return@launch ends only this coroutine. None of the card
            // views below are then set.
            val user = userDataUseCase().getUser() ?: return@launch

            binding.backgroundImageView.load("https://mma.prnewswire.com/media/734599/Elbphilharmonie_Hamburg_TIME.jpg?p=publish&w=950")

            binding.userImageView.load(user.profileImageUrl)
            // First and last name go on separate lines. For example, "A" and "B" become "A\nB".
            binding.nameTextView.text = String.format(Locale.GERMAN, "%s\n%s", user.firstName, user.lastName)
            binding.customerNumberTextView.text = user.customerNumber
            binding.customerLogo.load("https://assets.example/uploads/company_logo_footer452x96.png")
        }
    }
}
