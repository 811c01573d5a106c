/*
 * Shows the user's tickets in a snapping horizontal carousel, opens a tapped ticket as a PDF and
 * leads on to ordering a new ticket. On view creation it asks the view model to load tickets,
 * wires the views, then observes three streams: progress events toggle the order button and the
 * host's progress indicator, ticket state fills the adapter or hands off to login and error
 * handling with a retry sheet, and PDF state opens the file. The ticket view model is keyed by the
 * widget id from the activity-scoped session view model, which also supplies the configuration the
 * views read.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.user

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.PagerSnapHelper
import de.galsator.endiosone.app.R
import de.galsator.endiosone.app.databinding.FragmentUserTicketsBinding
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.pdf.OneMediaPdfUtility
import de.galsator.endiosone.foundation.theme.domain.attr.OneAttributes
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel.State
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel.ViewEvent
import de.galsator.endiosone.oneWidgetDipkoPool.config.DipkoPoolConfigValues
import de.galsator.endiosone.oneWidgetDipkoPool.config.PoolListConfigsValues
import de.galsator.endiosone.oneWidgetDipkoPool.ui.DipkoPoolMainActivity
import de.galsator.endiosone.oneWidgetDipkoPool.ui.DipkoPoolMainView
import de.galsator.endiosone.oneWidgetDipkoPool.ui.SessionViewModel
import de.galsator.endiosone.oneWidgetDipkoPool.ui.errors.checkAuthorizationAndShowLoginDependsOnStatus
import de.galsator.endiosone.oneWidgetDipkoPool.ui.errors.handleNonSuccessStateWithBottomSheet
import de.galsator.endiosone.oneWidgetDipkoPool.ui.extensions.smoothScrollToCenteredPosition
import de.galsator.endiosone.oneWidgetDipkoPool.ui.user.recycler.TicketsCarouselAdapter
import de.galsator.endiosone.oneWidgetDipkoPool.ui.user.recycler.TicketsCarouselItemDecoration
import de.galsator.endiosone.oneWidgetDipkoPool.ui.user.recycler.TicketsCarouselLayoutManager
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import de.galsator.endiosone.foundation.views.utils.R as UtilsR

class UserTicketsFragment : Fragment(R.layout.fragment_user_tickets) {

    /**
     * Assigned in onAttach by casting the host context, so the fragment must run inside
     * DipkoPoolMainActivity or attaching throws.
     */
    private lateinit var mainView: DipkoPoolMainView

    /**
     * Lazy because requireView only works once the view exists; its first use is inside the order
     * button's click listener.
     */
    private val navController: NavController by lazy {
        Navigation.findNavController(requireView())
    }

    private val binding: FragmentUserTicketsBinding by viewBinding(FragmentUserTicketsBinding::bind)
    /**
     * Resolving this view model reads the session view model first, so the widget id comes from
     * the shared activity scope.
     */
    internal val viewModel: UserTicketsViewModel by viewModel { parametersOf(sessionViewModel.widgetId) }

    internal val sessionViewModel: SessionViewModel by activityViewModel()

    private val commonAttributes by lazy { getKoinScope().get<OneAttributes>().common }
    private val viewAttributes by lazy { getKoinScope().get<OneAttributes>().viewItem }

    /**
     * Read once on first access and then kept, so later changes to the session's config are not
     * seen here.
     */
    private val dipkoPoolConfigValues: DipkoPoolConfigValues? by lazy { sessionViewModel.widgetConfigValues }
    private val poolListConfigValues: PoolListConfigsValues? by lazy { dipkoPoolConfigValues?.poolListConfigValues }

    private val carouselAdapter: TicketsCarouselAdapter by lazy { createCarouselAdapter() }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mainView = context as DipkoPoolMainActivity
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        sessionViewModel.userLiveData
        viewModel.loadUserTickets()

        initView()

        viewModel.viewEvents().observe(viewLifecycleOwner) { viewEvents ->
            if (viewEvents is ViewEvent.Progress) {
                // Ordering is blocked while any load is in progress.
                binding.btnOrderTicket.isEnabled = !viewEvents.showProgress
                mainView.showProgressIndicator(viewEvents.showProgress)
            }
        }
        viewModel.state().observe(viewLifecycleOwner) { state ->
            when (state) {
                is State.Success -> carouselAdapter.updateData(state.data)
                else -> {
                    // A success state never re-enables the button; only a later progress event
                    // with showProgress false does.
                    binding.btnOrderTicket.isEnabled = false
                    checkAuthorizationAndShowLoginDependsOnStatus(state)
                    // The result is nullable; when present, its sheet is shown in the child
                    // fragment manager and its retry action reloads the tickets.
                    handleNonSuccessStateWithBottomSheet(
                        state,
                        null,
                        sessionViewModel.widgetId
                    )?.showBottomSheetDialogue(childFragmentManager) {
                        viewModel.loadUserTickets()
                        sessionViewModel.userLiveData
                    }
                }
            }
        }
        // Only a success state acts; loading and error states for the PDF are ignored here.
        viewModel.pdfLoadingViewState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is State.Success -> OneMediaPdfUtility.openPdf(requireContext(), state.data)
                else -> {}
            }
        }
    }

    private fun initView() = with(binding) {
        btnOrderTicket.setOnClickListener {
            val bundle = Bundle().apply {
                // Falls back to an empty string when the config or its title is missing, so the
                // destination always receives a title key.
                poolListConfigValues?.title?.let { putString("title", it) } ?: putString(
                    "title",
                    ""
                )
            }
            navController.navigate(R.id.action_userTicketsFragment_to_poolsListFragment, bundle)
        }
        // When user configs are absent, the headline and description keep their layout defaults.
        dipkoPoolConfigValues?.userConfigs?.let {
            tvCreateAt.text = it.headline
            tvDescription.text = it.description
        }
        recycler.apply {
            layoutManager = TicketsCarouselLayoutManager(requireContext())
            adapter = carouselAdapter
            // This two-grid-unit size in pixels becomes the last two of the decoration's four
            // spacing values; the first two are zero.
            val padding = resources.getDimensionPixelSize(UtilsR.dimen.two_grid_unit)
            addItemDecoration(TicketsCarouselItemDecoration(0, 0, padding, padding))
        }

        // Snapping settles one ticket at a time, in line with the centred scroll done when a
        // ticket is tapped.
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.recycler)
    }

    /**
     * The click callback looks up the tapped item's index in carouselAdapter itself, which is
     * already built by the time a click can happen. If the fragment has no context, the tap does
     * nothing.
     */
    private fun createCarouselAdapter(): TicketsCarouselAdapter =
        TicketsCarouselAdapter(commonAttributes, viewAttributes) { ticketDataModel ->
            context?.let { context ->
                binding.recycler.smoothScrollToCenteredPosition(
                    carouselAdapter.indexOf(
                        ticketDataModel
                    )
                )
                // The context's cache directory is passed along with the ticket; the result
                // arrives through pdfLoadingViewState.
                viewModel.loadPdf(ticketDataModel, context.cacheDir)
            }
        }


}
