/*
 * A search screen: each edit to the query field asks SearchViewModel for matching results, a
 * RecyclerView lists them, and tapping one hands it back to the view model and closes the screen.
 * Both view models are activity-scoped, so they outlive this fragment and carry the picked result
 * past its pop. onViewCreated wires everything in order: it resets search state, sets the
 * adapter's click callback, observes loading and result state, then installs the text watcher. The
 * support action bar is hidden while this screen is resumed and shown again once it stops.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.ui.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.theme.domain.attr.color.isDark
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetDipkoParking.R
import de.galsator.endiosone.oneWidgetDipkoParking.data.network.response.SearchResultFeature
import de.galsator.endiosone.oneWidgetDipkoParking.databinding.OneWidgetDipkoParkingFragmentSearchBinding
import de.galsator.endiosone.oneWidgetDipkoParking.databinding.OneWidgetDipkoParkingSearchItemViewBinding
import de.galsator.endiosone.oneWidgetDipkoParking.ui.utils.ColorUtils
import de.galsator.endiosone.oneWidgetDipkoParking.ui.utils.collectErrorCodeFlow
import de.galsator.endiosone.oneWidgetDipkoParking.ui.viewmodel.MainViewModel
import de.galsator.endiosone.oneWidgetDipkoParking.ui.viewmodel.SearchViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.context.GlobalContext
import org.koin.mp.KoinPlatformTools

class SearchFragment :
    BaseFragment(R.layout.one_widget_dipko_parking_fragment_search) {

    private val binding by viewBinding(OneWidgetDipkoParkingFragmentSearchBinding::bind)

    /**
     * Activity-scoped. In this fragment it is only read for its error code flow.
     */
    internal val viewModel: MainViewModel by activityViewModel()

    private val searchViewModel: SearchViewModel by activityViewModel()

    /**
     * Created once per fragment instance, so the same adapter is attached again if the view is
     * recreated.
     */
    private val searchAdapter = SearchAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            oneWidgetDipkoParkingSearchResults.apply {
                adapter = searchAdapter
                layoutManager = LinearLayoutManager(requireContext())
            }
        }

        // Runs before the observers below are registered, so they first see the state after the
        // reset rather than one left in the activity-scoped model from an earlier visit.
        searchViewModel.resetState()

        // Must be set before any rows exist, because onCreateViewHolder copies the current
        // callback into each holder. A callback assigned later would not reach holders already
        // created.
        searchAdapter.onSearchResultClickListener = { searchResultFeature ->
            searchViewModel.notifySearchPicked(searchResultFeature)
            findNavController().popBackStack()
        }

        with(binding) {
            oneWidgetDipkoParkingFragmentTicketCancelButton.setTextColor(secondaryColor)
            oneWidgetDipkoParkingFragmentTicketCancelButton.setOnClickListener {
                findNavController().popBackStack()
            }

        }

        searchViewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.oneWidgetDipkoParkingHistoryProgress.visibility =
                if (isLoading) View.VISIBLE else View.GONE
        }

        // Success fills the list and Empty clears it. Any other state leaves the rows already
        // shown untouched.
        searchViewModel.state().observe(viewLifecycleOwner) { state ->
            when (state) {
                is StatefulViewModel.State.Success -> {
                    searchAdapter.setData(state.data)
                }

                is StatefulViewModel.State.Empty -> {
                    searchAdapter.setData(null)
                }

                else -> {}
            }
        }
        with(binding) {
            oneWidgetDipkoParkingFragmentSearchQueryValue.addTextChangedListener(object :
                TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // Fires after every edit, so each keystroke calls loadData with the whole current
                // text, including the empty string once the field is cleared.
                override fun afterTextChanged(s: Editable?) {
                    searchViewModel.loadData(oneWidgetDipkoParkingFragmentSearchQueryValue.text.toString())
                }
            })
        }
        // Errors from both view models are shown through the same helper.
        collectErrorCodeFlow(searchViewModel.errorCodeFlow)
        collectErrorCodeFlow(viewModel.errorCodeFlow)

    }

    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity?)?.supportActionBar?.hide()
    }

    override fun onStop() {
        super.onStop()
        (activity as AppCompatActivity?)?.supportActionBar?.show()
    }

    class SearchAdapter : RecyclerView.Adapter<SearchAdapter.ViewHolder>() {
        /**
         * Null and an empty list both give zero rows.
         */
        private var dataSet: List<SearchResultFeature>? = null
        var onSearchResultClickListener: ((SearchResultFeature) -> Unit)? = null

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
            val binding =
                OneWidgetDipkoParkingSearchItemViewBinding.inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup,
                    false
                )
            // The callback is captured at creation, not read again on bind.
            return ViewHolder(binding, onSearchResultClickListener)
        }

        override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
            dataSet?.get(position)?.let { viewHolder.bind(it) }
        }

        override fun getItemCount(): Int = dataSet?.size ?: 0

        fun setData(data: List<SearchResultFeature>?) {
            dataSet = data
            // Redraws every row on each update, with no diffing against the old list.
            notifyDataSetChanged()
        }

        class ViewHolder(
            private val binding: OneWidgetDipkoParkingSearchItemViewBinding,
            private val listener: ((SearchResultFeature) -> Unit)?
        ) :
            RecyclerView.ViewHolder(binding.root) {
            // Theme dependencies are resolved lazily from the global Koin root scope
            private val rootScope = GlobalContext.get().scopeRegistry.rootScope
            private val common: Colors.Common by lazy(KoinPlatformTools.defaultLazyMode()) {
                rootScope.get<Colors.Common>()
            }
            private val styles: OneStyles by lazy(KoinPlatformTools.defaultLazyMode()) {
                rootScope.get<OneStyles>()
            }
            /**
             * Computed once per holder. It falls back to false when the group background has no
             * solid colour.
             */
            private val backgroundIsDark by lazy {
                styles.view.groupBackgroundStyle.attributes.colorsBackground?.solid?.isDark()
                    ?: false
            }
            private val secondaryColor: Int
                get() = common.secondary

            /**
             * Joins whichever of name, postcode and city are non-null with the default ", "
             * separator. For example, "Main St", "12345" and a null city give "Main St, 12345". If
             * all three are null, the title is empty.
             */
            fun bind(searchResultFeature: SearchResultFeature) {
                val text = mutableListOf<String>()
                searchResultFeature.properties.name?.let {
                    text.add(it)
                }
                searchResultFeature.properties.postcode?.let {
                    text.add(it)
                }
                searchResultFeature.properties.city?.let {
                    text.add(it)
                }
                binding.oneWidgetDipkoParkingSearchTitle.text = text.joinToString()
                with(binding) {
                    markerBackground.setColorFilter(secondaryColor)
                    separator.setBackgroundColor(
                        ColorUtils.getDividerColor(backgroundIsDark)
                    )
                    // Set on every bind, so a recycled row reports the item it currently shows.
                    root.setOnClickListener {
                        listener?.invoke(searchResultFeature)
                    }
                }
            }
        }
    }
}
