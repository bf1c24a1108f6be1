/*
 * Lets the merchant search for a place by name. The search starts only from the keyboard's search
 * action. The trimmed text is geocoded off the main thread, and the first match is returned as the
 * page result before it closes; if there is no match or the lookup throws, a message is shown
 * instead. The result code and extra keys are the ones the launchers of HpMapLocationActivity and
 * HpCurrentLocationCheckActivity check.
 */
package com.elsavo.app.v2.locationaccuracy

import android.content.Intent
import android.location.Geocoder
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.application.services.partner.R
import com.elsavo.app.databinding.ActivitySearchLocationBinding
import com.elsavo.app.v2.base.BaseHPActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Finds a place by name: the first place found goes back (result 402, "intent_latitude"/"intent_longitude"). */
class HpSearchLocationActivity : BaseHPActivity() {

    /**
     * Assigned in onCreate.
     */
    private lateinit var binding: ActivitySearchLocationBinding

    /**
     * Throws if called before onCreate.
     */
    fun getBinding(): ActivitySearchLocationBinding = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates the layout and makes it the content view in one step.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hp_search_location)
        // Other editor actions return false, so their default handling still runs.
        binding.searchEditText.setOnEditorActionListener { view, actionId, _ ->
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return@setOnEditorActionListener false
            // Null text becomes empty; whitespace-only input trims to "" and is ignored.
            search(view.text?.toString().orEmpty().trim())
            // Returning true consumes the search action.
            true
        }
    }

    /**
     * Only called from the editor listener.
     */
    private fun search(query: String) {
        // An empty query sends no lookup.
        if (query.isEmpty()) return
        // The lookup is tied to the activity's lifecycle, so it is cancelled if the page is
        // destroyed.
        lifecycleScope.launch {
            // Geocoder calls block, so they run on the IO dispatcher.
            val place = withContext(Dispatchers.IO) {
                // An exception from the lookup turns into null, the same as finding no match.
                runCatching {
                    @Suppress("DEPRECATION")
                    Geocoder(this@HpSearchLocationActivity).getFromLocationName(query, 1)?.firstOrNull()
                }.getOrNull()
            }
            // Both no match and a failed lookup land here, and the page stays open.
            if (place == null) {
                binding.resultText.setText(R.string.hp_no_place_found)
                return@launch
            }
            // Uses code 402, the same code HpMapLocationActivity's launcher requires.
            setResult(
                HpCurrentLocationCheckActivity.RESULT_LOCATION,
                Intent().putExtra("intent_latitude", place.latitude).putExtra("intent_longitude", place.longitude)
            )
            // Closes only after the result has been set.
            finish()
        }
    }
}
