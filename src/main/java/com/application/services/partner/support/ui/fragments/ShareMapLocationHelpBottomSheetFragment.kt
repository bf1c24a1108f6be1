/*
 * Builds its view in code from the parcelled help data: a vertical column holding the title, then
 * one line for each step, numbered from 1.
 */
package com.application.services.partner.support.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.application.services.partner.support.model.responses.outletdetailsupdatediy.ShareLocationHelpData
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment

/** How to copy the outlet's Google Maps link ("arg_share_location_help_data"): its title and numbered steps. */
class ShareMapLocationHelpBottomSheetFragment : BaseBottomSheetFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The single-argument getParcelable is deprecated from API 33 in favour of the overload
        // that takes a class.
        @Suppress("DEPRECATION")
        val data = arguments?.getParcelable<ShareLocationHelpData>("arg_share_location_help_data")
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            // These values are in pixels, not density-independent units.
            setPadding(48, 48, 48, 48)
            addView(TextView(context).apply {
                text = data?.title
                textSize = 18f
            })
            // With no data or no steps, only an empty title line is shown.
            data?.steps.orEmpty().forEachIndexed { index, step ->
                addView(TextView(context).apply { text = "${index + 1}. $step" })
            }
        }
    }

    companion object {
        const val TAG = "ShareMapLocationHelpBottomSheetFragment"
    }
}
