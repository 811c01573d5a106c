/*
 * Lists the widget's configured entries as tappable rows and opens the form screen for the chosen
 * one. It shares FormDetailsViewModel with the host activity, so the rows and the toolbar title
 * come from the same config values. When those values are null, the container stays empty and the
 * title is left unchanged.
 */
package de.galsator.oneWidgetMeterReading.screens.entries

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetMeterReading.R
import de.galsator.endiosone.oneWidgetMeterReading.databinding.FragmentEntriesBinding
import de.galsator.endiosone.oneWidgetMeterReading.databinding.ViewEntryBinding
import de.galsator.oneWidgetMeterReading.screens.MainMeterReadingActivity
import de.galsator.oneWidgetMeterReading.screens.form.FormDetailsViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class EntriesFragment : Fragment(R.layout.fragment_entries) {

    private val binding: FragmentEntriesBinding by viewBinding(FragmentEntriesBinding::bind)
    private val formDetailsViewModel: FormDetailsViewModel by activityViewModel()

    /**
     * Read once on first use, so later changes to configValues are not picked up here.
     */
    private val config by lazy { formDetailsViewModel.configValues }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        setupToolbar()
        // Builds one row per entry in list order. Rows are appended to the container, not
        // replaced, each time this runs.
        config?.entriesList?.forEach { entry ->
            val itemBinding = ViewEntryBinding.inflate(
                LayoutInflater.from(context),
                binding.fragmentEntriesContainer,
                false
            ).apply {
                viewEntryText.text = entry.title

                root.visible()
                root.setOnClickListener {
                    // Sends the tile data's widget id, or -1 when it is absent, together with the
                    // tapped entry.
                    findNavController()
                        .navigate(
                            EntriesFragmentDirections.actionNavigateToFormScreen(
                                config?.tileData?.widgetId ?: -1L,
                                entry
                            )
                        )
                }
            }
            binding.fragmentEntriesContainer.addView(itemBinding.root)
        }
    }

    private fun setupToolbar() {
        // Casts the host to MainMeterReadingActivity, so this only works inside that activity. A
        // missing title leaves the current one.
        config?.tileData?.title?.let { title ->
            (activity as MainMeterReadingActivity).supportActionBar?.title = title
        }
    }
}
