/*
 * Shows a list of baths, lets the user pick one and passes that pick on to the date and time
 * screen. onViewCreated asks BathListViewModel to load the list, then observes its progress events
 * and its state. A Success state fills BathListAdapter and restores the checked bath. Any other
 * state disables the continue button and may show a login or a retry bottom sheet. The current
 * pick lives in selectedBath and is kept in step by onItemChecked. The continue button copies it
 * into the activity-scoped SessionViewModel before navigating.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.pool

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.app.R
import de.galsator.endiosone.app.databinding.FragmentBathListBinding
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.theme.domain.attr.AppAttributes
import de.galsator.endiosone.foundation.theme.domain.attr.CommonAttributes
import de.galsator.endiosone.foundation.theme.domain.attr.OneAttributes
import de.galsator.endiosone.foundation.theme.utils.toPx
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetDipkoPool.config.PoolListConfigsValues
import de.galsator.endiosone.oneWidgetDipkoPool.ui.DipkoPoolMainActivity
import de.galsator.endiosone.oneWidgetDipkoPool.ui.SessionViewModel
import de.galsator.endiosone.oneWidgetDipkoPool.ui.errors.checkAuthorizationAndShowLoginDependsOnStatus
import de.galsator.endiosone.oneWidgetDipkoPool.ui.errors.handleNonSuccessStateWithBottomSheet
import de.galsator.endiosone.oneWidgetDipkoPool.ui.extensions.toOverlayBackgroundColor
import de.galsator.endiosone.oneWidgetDipkoPool.ui.pool.models.BathModel
import de.galsator.endiosone.oneWidgetDipkoPool.ui.pool.recycler.BackgroundItemDecoration
import de.galsator.endiosone.oneWidgetDipkoPool.ui.pool.recycler.BathListAdapter
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class BathListFragment : Fragment(R.layout.fragment_bath_list) {

    private lateinit var mainView: DipkoPoolMainActivity
    /**
     * requireView throws if no view exists, so this must first be read after the view is created;
     * only the continue click listener reads it.
     */
    private val navController: NavController by lazy {
        Navigation.findNavController(
            requireView()
        )
    }

    private val binding by viewBinding(FragmentBathListBinding::bind)

    internal val viewModel by viewModel<BathListViewModel>()
    private val sessionViewModel by activityViewModel<SessionViewModel>()

    private val commonAttributes: CommonAttributes by lazy {
        getKoinScope().get<OneAttributes>().common
    }

    private val appAttributes: AppAttributes by lazy {
        getKoinScope().get<OneAttributes>().app
    }

    /**
     * The lazy value is read once and then cached, so if the session has no widget config at first
     * access, this stays null for the fragment's lifetime.
     */
    private val poolListConfigValues: PoolListConfigsValues? by lazy {
        sessionViewModel.widgetConfigValues?.poolListConfigValues
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the fragment is hosted by any other activity;
        // progress display relies on this reference.
        mainView = context as DipkoPoolMainActivity
    }

    /**
     * The adapter reports taps through onItemChecked, which keeps selectedBath and the items'
     * isChecked flags in step.
     */
    private val adapter = BathListAdapter(commonAttributes, this::onItemChecked)
    internal var selectedBath: BathModel? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A reload is requested only when no bath is selected yet, and it passes the current
        // selection, which is null here.
        if (selectedBath == null) viewModel.loadPoolsList(selectedBath)
        initView()
        initRecycler()

        viewModel.viewEvents().observe(viewLifecycleOwner) { viewEvent ->
            when (viewEvent) {
                is StatefulViewModel.ViewEvent.Progress -> {
                    // The continue button is off while loading is shown, so a tap cannot navigate
                    // with a stale or missing selection.
                    binding.btnContinue.isEnabled = !viewEvent.showProgress
                    mainView.showProgressIndicator(viewEvent.showProgress)
                }

                else -> {}
            }
        }

        viewModel.state().observe(viewLifecycleOwner) { state ->

            when (state) {
                is StatefulViewModel.State.Success -> {
                    adapter.submitList(state.data)
                    // The selection is rebuilt from the data, so the first item with isChecked set
                    // becomes selectedBath, or null if none is checked.
                    selectedBath = state.data.find { it.isChecked }
                }

                else -> {
                    // On any non-success state, continue stays disabled until a later Success
                    // arrives, and the retry action reloads using the current selection.
                    binding.btnContinue.isEnabled = false
                    checkAuthorizationAndShowLoginDependsOnStatus(state)
                    handleNonSuccessStateWithBottomSheet(state, null, sessionViewModel.widgetId)
                        ?.showBottomSheetDialogue(
                            childFragmentManager,
                            onPositiveClickListener = {
                                viewModel.loadPoolsList(selectedBath)
                            })
                }
            }
        }
    }

    private fun initView() {
        with(binding) {
            tvHeadline.text = poolListConfigValues?.headline
            btnContinue.setOnClickListener {
                // The selection is stored in the shared session model, which outlives this
                // fragment, before navigating; it may be null if nothing was picked.
                sessionViewModel.bathModel = selectedBath
                navController.navigate(
                    R.id.action_bathListFragment_to_dateTimeFragment,
                    Bundle().apply {
                        // If the date picker config or its title is missing, an empty title is
                        // passed instead of null.
                        putString(
                            "title",
                            sessionViewModel.widgetConfigValues?.datePickerConfigValues?.navigationBarTitle
                                ?: ""
                        )
                    })

            }
        }
    }

    private fun initRecycler() {
        selectedBath = null
        binding.recycler.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = this@BathListFragment.adapter
            addItemDecoration(
                BackgroundItemDecoration(
                    bgColor = appAttributes.background.solid.toOverlayBackgroundColor(),
                    radius = commonAttributes.dimens.corner?.radius?.toPx()?.toFloat() ?: 0f,
                    offsetTop = resources.getDimensionPixelOffset(
                        de.galsator.endiosone.foundation.views.utils.R.dimen.four_grid_unit
                    )
                )
            )
        }
    }

    /**
     * The new item is marked first, then the previous one is unmarked. The full list is redrawn
     * only when a previous selection existed. Example: choosing B while A is selected leaves A
     * false, B true and selectedBath set to B.
     */
    internal fun onItemChecked(data: BathModel) {
        data.isChecked = true
        selectedBath?.let {
            it.isChecked = false
            adapter.notifyDataSetChanged()
        }
        selectedBath = data

    }
}
