/*
 * Lets the user type a place query, requests geocoder autocomplete results for it and returns the
 * tapped result to the calling activity. Text changes in the edit field drive
 * GeocoderViewModel.getAutocompleteResults, the view model's features LiveData feeds the adapter,
 * and the adapter's click callback ends the activity with the chosen feature as its result. The
 * binding must be inflated in onCreate before any view is touched, and the features observer lives
 * only as long as this activity's lifecycle.
 */
package de.galsator.endiosone.foundation.autocomplete

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import de.galsator.endiosone.foundation.activity.applyTheming
import de.galsator.endiosone.foundation.autocomplete.databinding.ActivityAutocompleteBinding
import de.galsator.endiosone.foundation.geocoder.data.network.response.SearchResultFeature
import de.galsator.endiosone.foundation.geocoder.ui.GeocoderViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The [OneAutocompleteActivity] provides a very simple autocomplete view displaying the given autocomplete
 * options in a list using a [RecyclerView].
 * The selected [SearchResultFeature] is returned under [FEATURE_KEY] in the result intent.
 */
class OneAutocompleteActivity : AppCompatActivity() {

  private lateinit var binding: de.galsator.endiosone.foundation.autocomplete.databinding.ActivityAutocompleteBinding

  internal val viewModel: GeocoderViewModel by viewModel()

  /**
   * Built together with the activity, so it already exists when onCreate attaches it. A tap puts
   * the chosen feature under FEATURE_KEY, sets RESULT_OK and finishes, so only one selection is
   * ever returned.
   */
  internal val autocompleteAdapter = OneAutocompleteAdapter {
    val intent = Intent().apply { putExtra(FEATURE_KEY, it) }
    setResult(Activity.RESULT_OK, intent)
    finish()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityAutocompleteBinding.inflate(layoutInflater)
    setContentView(binding.root)
    binding.activityAutocompleteRecyclerView.adapter = autocompleteAdapter
    with(binding.activityAutocompleteEditText) {
      setTextColor(Color.WHITE)
      addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
          Log.d("EditText", "text: $charSequence")
          // Only search once more than two characters have been entered
          if ((charSequence?.length ?: 0) > 2) {
            Log.d("EditText", "Count is higher than 2. We can start looking now")
            viewModel.getAutocompleteResults(charSequence.toString())
          } else {
            // Fewer than three characters clear the list instead of searching: "Ber" (length 3)
            // starts a search, while "Be" (length 2) empties the list.
            autocompleteAdapter.submitList(emptyList())
          }
        }

        override fun afterTextChanged(p0: Editable?) {
        }
      })
      // Pre-fills the field when the caller passed a query under QUERY_KEY. A missing extras
      // bundle or key leaves the field empty. It comes after the watcher, so a query of three or
      // more characters is searched at once.
      intent.extras?.getString(QUERY_KEY)?.let {
        setText(it)
      }
      requestFocus()
    }

    binding.activityAutocompleteClearButton.setOnClickListener {
      // Clearing the text fires onTextChanged with length 0, which also empties the result list.
      binding.activityAutocompleteEditText.setText(null)
    }

    viewModel.features.observe(this) { features ->
      Log.d("OneAutocompleteActivity", "features: $features")
      autocompleteAdapter.submitList(features)
    }

    applyTheming()
    setupToolbar()
  }

  private fun setupToolbar() {
    setSupportActionBar(binding.activityAutocompleteToolbar)
    supportActionBar?.apply {
      setDisplayShowTitleEnabled(true)
      setDisplayHomeAsUpEnabled(true)
      setHomeButtonEnabled(true)
    }
  }

  companion object {
    /**
     * Key for retrieving the selected [SearchResultFeature] from the intent.extras.
     */
    const val FEATURE_KEY = "feature"

    /**
     * Key for setting an initial query to be searched when starting this activity.
     */
    const val QUERY_KEY = "initialQuery"
  }
}
