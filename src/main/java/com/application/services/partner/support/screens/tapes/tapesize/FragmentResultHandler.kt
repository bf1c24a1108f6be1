/*
 * Routes fragment results and activity results to the fragment given at construction, using the
 * integer resultKind to decide which fragment type to cast it to and what to do. Fragment results
 * either close the tape size screen, reload a screen's data, or (kind 3) fill the location picker
 * from a suggestion or coordinates carried in the result bundle. Activity results always treat the
 * fragment as FSSAIUpdateFragment and upload a picked file. If a kind is paired with a fragment of
 * another type, the cast throws ClassCastException when a result arrives.
 */
package com.application.services.partner.support.screens.tapes.tapesize

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import com.application.services.partner.data.Coordinates
import com.application.services.partner.data.LocationSuggestion
import com.application.services.partner.support.ui.fragments.BankDetailsFragment
import com.application.services.partner.support.ui.fragments.CoordinatesBundleReader
import com.application.services.partner.support.ui.fragments.FSSAIUpdateFragment
import com.application.services.partner.support.ui.fragments.LocationSelectFragment
import com.application.services.partner.support.ui.fragments.NewSupportFragment
import com.application.services.partner.support.ui.fragments.OutletInfoFragment
import com.application.services.partner.support.ui.fragments.SuggestionBundleReader
import com.application.services.partner.support.ui.fragments.SupportOptionDetailFragment
import com.application.services.uikit.utils.ViewUtils2
import com.zomato.chatsdk.chatuikit.helpers.ChatFragmentHelper
import kotlinx.coroutines.launch

/**
 * One instance serves one fragment and one kind, and it can be registered both as a fragment
 * result listener and as an activity result callback.
 */
class FragmentResultHandler(
    @JvmField val fragment: Fragment,
    @JvmField val resultKind: Int,
) : FragmentResultListener,
    ActivityResultCallback<ActivityResult> {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // Kind 2 has no branch of its own, so 2, negative numbers and any value above 5 all reach
        // the else branch.
        when (resultKind) {
            0 -> {
                val tapeSizeSelectionFragment = fragment as TapeSizeSelectionFragment
                // If the fragment is detached, activity is null and the result is ignored.
                tapeSizeSelectionFragment.activity?.onBackPressed()
            }
            1 -> {
                val bankDetailsFragment = fragment as BankDetailsFragment
                bankDetailsFragment.refreshData()
            }
            3 -> {
                val locationSelectFragment = fragment as LocationSelectFragment
                // On API 33 and above the bundle is read through SuggestionBundleReader; older
                // versions read the "location_details" key directly.
                val suggestion = if (Build.VERSION.SDK_INT >= 33) {
                    SuggestionBundleReader.read(result) as LocationSuggestion?
                } else {
                    result.getParcelable<LocationSuggestion>("location_details")
                }
                if (suggestion != null) {
                    val title = suggestion.title
                    // A null, empty or whitespace-only title such as "  " is turned into null.
                    val formattedTitle = if (title.isNullOrBlank()) null else title
                    locationSelectFragment.binding?.myLocationTextTitle?.let { ViewUtils2.setTextOrHide(it, formattedTitle) }
                    val binding = locationSelectFragment.binding
                    // The placeholder shows only while the title text is hidden
                    binding?.shimmerViewContainer?.visibility =
                        if (binding?.myLocationTextTitle != null && binding.myLocationTextTitle.visibility != View.VISIBLE) View.VISIBLE else View.GONE
                    locationSelectFragment.binding?.myLocationTextSubTitle?.let { ViewUtils2.setTextOrHide(it, suggestion.description) }
                    locationSelectFragment.binding?.locationDetailsContainer?.visibility = View.VISIBLE
                    ChatFragmentHelper.hideKeyboard(locationSelectFragment.requireContext(), locationSelectFragment.activity)
                    val placeId = suggestion.placeId
                    // The map may be null, in which case clearing the camera-move listener is
                    // skipped.
                    locationSelectFragment.map?.setOnCameraMoveListener(null)
                    // The lookup is by place id, so no coordinates are passed.
                    locationSelectFragment.fetchLocationDetails("google_place_id", null, placeId)
                } else {
                    // Without a suggestion, the lookup is by "latlong" with the coordinates from
                    // the bundle, read the same way by API level; these coordinates may themselves
                    // be null.
                    locationSelectFragment.fetchLocationDetails(
                        "latlong",
                        if (Build.VERSION.SDK_INT >= 33) {
                            CoordinatesBundleReader.read(result) as Coordinates?
                        } else {
                            result.getParcelable<Coordinates>("key_coordinates")
                        },
                        null,
                    )
                }
            }
            4 -> {
                val newSupportFragment = fragment as NewSupportFragment
                // The option list is loaded again (in the view model's scope, not the fragment's lifecycle).
                newSupportFragment.refresh()
            }
            5 -> {
                val outletInfoFragment = fragment as OutletInfoFragment
                outletInfoFragment.refreshData()
            }
            else -> {
                val supportOptionDetailFragment = fragment as SupportOptionDetailFragment
                supportOptionDetailFragment.refreshData()
            }
        }
    }


    override fun onActivityResult(result: ActivityResult) {
        val fssaiUpdateFragment = fragment as FSSAIUpdateFragment
        // -1 equals Activity.RESULT_OK, so cancelled or failed picks do nothing.
        if (result.resultCode == -1) {
            // Both the returned Intent and its Uri may be null, and then nothing is stored or
            // uploaded.
            result.data?.data?.let { uri ->
                fssaiUpdateFragment.fileUri = uri
                // The upload runs in the fragment's lifecycleScope, so it is cancelled when the
                // fragment is destroyed.
                fssaiUpdateFragment.lifecycleScope.launch {
                    fssaiUpdateFragment.uploadFile(uri)
                }
            }
        }
    }
}
