/*
 * Base screen for info pages, where subclasses supply the view model and the bar title. This class
 * draws the view model's success state and carries out its navigation events. The info view state
 * fills the root, and the optional top section becomes a list of tappable rows. A tap passes the
 * row's index to onListItemClickListener.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.info

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetEnergyPriceCap.R
import de.galsator.endiosone.oneWidgetEnergyPriceCap.databinding.FragmentEpcInfoBinding
import de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.SessionViewModel
import de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.info.model.InfoListViewStateModel
import android.content.Context
import android.content.res.ColorStateList
import androidx.appcompat.widget.AppCompatImageView
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoActionViewState
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoRowViewState
import de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.info.model.OneInfoPlaceholderTopState
import org.koin.android.ext.android.inject
import de.galsator.endiosone.foundation.views.utils.R as ViewsR

abstract class InfoListViewFragment : Fragment(R.layout.fragment_epc_info) {
    private val binding: FragmentEpcInfoBinding by viewBinding(FragmentEpcInfoBinding::bind)

    /**
     * Lazy because requireView only succeeds once the view exists, and its first use is inside an
     * observer started from onViewCreated.
     */
    private val navController by lazy { Navigation.findNavController(requireView()) }

    private val oneStyles: OneStyles by inject()

    /**
     * Scoped to the hosting activity, so every screen in that activity shares one instance.
     */
    protected val sessionViewModel: SessionViewModel by activityViewModels()

    abstract val viewModel: InfoListViewModel

    abstract val navBarTitle: String

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewModel) {
            state().observe(viewLifecycleOwner) { state ->
                when (state) {
                    is StatefulViewModel.State.Success<InfoListViewStateModel> -> {
                        // Null data is ignored, which leaves whatever was drawn before.
                        state.data?.let { viewState ->
                            binding.root.apply {
                                setup(viewState.oneInfoViewState)
                                viewState.placeholderTop?.let {
                                    // A new RecyclerView is built on every success emission. It is
                                    // full width, wraps its content and sits two grid units below
                                    // the element above it.
                                    RecyclerView(requireContext()).also { rv ->
                                        rv.layoutParams = RecyclerView.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT
                                        ).apply {
                                            setMargins(
                                                0,
                                                rv.context.resources.getDimensionPixelSize(ViewsR.dimen.two_grid_unit),
                                                0,
                                                0
                                            )
                                        }
                                        rv.layoutManager = LinearLayoutManager(rv.context)
                                        oneStyles.view.groupBackgroundStyle.applyTo(rv)
                                        val infoList = it.toRowViewStates(context)
                                        rv.adapter = InfoListAdapter(
                                            infoList,
                                            { clickedItem ->
                                                onListItemClickListener(
                                                    infoList.indexOfFirst { viewState ->
                                                        clickedItem == viewState
                                                    }
                                                )
                                            }
                                        )
                                        placeholderTop.visible()
                                        // Clearing first keeps repeated emissions from stacking
                                        // several lists in the placeholder.
                                        placeholderTop.removeAllViews()
                                        placeholderTop.addView(rv)
                                    }
                                }
                            }
                        }
                    }
                    else -> Unit
                }
            }
            // Asks the view model for its state only after the state observer is attached.
            setState()

            viewEvents().observe(viewLifecycleOwner) { event ->
                when (event) {
                    is StatefulViewModel.ViewEvent.NavigateTo -> {
                        // Pops the current destination when the direction asks for it
                        navController.currentDestination?.id.let { currentId ->
                            event.navDirection.arguments.getBoolean(POP_BACK_STACK_FLAG)
                                .takeIf { it }
                                ?.let { currentId }?.let {

                                    // For example, if the flag is true and the current destination
                                    // id is present, this gives popUpTo(current, inclusive), so
                                    // the current screen leaves the back stack. A missing flag,
                                    // which Bundle reads as false, or a null current destination
                                    // yields null options.
                                    NavOptions.Builder().setPopUpTo(it, true).build()
                                }.also {
                                    // Runs inside also, so navigation happens whether or not
                                    // options were built.
                                    navController.navigate(event.navDirection, it)
                                }
                        }
                    }
                    else -> Unit
                }
            }
        }
        // Set on the hosting activity, if it is attached, each time the view is created.
        activity?.title = navBarTitle
    }

    companion object {
        /**
         * Argument key that, when true in a direction's arguments, makes the current destination
         * pop while navigating.
         */
        const val POP_BACK_STACK_FLAG = "popBackStack"
    }
}

/**
 * Turns the top placeholder state into the row view states shown in the list. Each item's existing
 * row state is changed in place, setting its divider and trailing action, so the returned list
 * holds the same objects as the items.
 */
internal fun OneInfoPlaceholderTopState.toRowViewStates(context: Context): List<OneItemInfoRowViewState> = this.itemsListState.mapIndexed { index, item ->
    item.rowViewState.also {
        // Every row but the last gets a divider: with three items, indices 0 and 1 get one and
        // index 2 does not.
        it.hasDivider = index != this.itemsListState.lastIndex
        // Only enabled items get a chevron indicating they can be opened
        it.actionView = OneItemInfoActionViewState(
            rightView = when {
                item.isEnabled -> {
                    // A new image view is built for each enabled row on every call.
                    AppCompatImageView(context).apply {
                        setImageResource(R.drawable.ic_chevron_right)
                        imageTintList = ColorStateList.valueOf(ThemeComponent.commonColors.secondary)
                    }
                }
                else -> {
                    // A disabled row still gets an action state, only with no view in it.
                    null
                }
            }
        )
    }
}
