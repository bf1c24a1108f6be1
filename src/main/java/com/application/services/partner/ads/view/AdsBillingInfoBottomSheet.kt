/*
 * Shows a campaign's bill in a bottom sheet whose views are built in code, not inflated.
 * newInstance puts the bill into the arguments under a private key, and onCreateView reads it back
 * and lays out a bold title, one row per line and an optional footer.
 */
package com.application.services.partner.ads.view

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import com.application.services.partner.ads.models.network.ads.AdsBillingClickableInfo
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The bill behind an ad's amount: its title, label/value lines and footer. */
class AdsBillingInfoBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // requireArguments throws when the sheet was not made through newInstance; a missing bill
        // still shows a sheet, with only an empty title.
        val info = requireArguments().getParcelable<AdsBillingClickableInfo>(ARG_INFO)
        // 16dp turned into pixels for the padding; at a density of 2.0 this is 32px.
        val pad = (16 * resources.displayMetrics.density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
            addView(TextView(context).apply {
                text = info?.title
                textSize = 16f
                setTypeface(typeface, Typeface.BOLD)
            })
            info?.rows.orEmpty().forEach { row ->
                addView(LinearLayout(context).apply {
                    orientation = LinearLayout.HORIZONTAL
                    // A width of 0 with weight 1 gives the label all the space the value's text
                    // leaves, which pushes the value to the row's end.
                    addView(TextView(context).apply { text = row.label }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                    addView(TextView(context).apply { text = row.value })
                })
            }
            info?.footer?.let { footer -> addView(TextView(context).apply { text = footer; textSize = 12f }) }
        }
    }

    companion object {
        const val TAG = "AdsBillingInfoBottomSheet"
        private const val ARG_INFO = "billing_info"

        fun newInstance(info: AdsBillingClickableInfo) = AdsBillingInfoBottomSheet().apply { arguments = bundleOf(ARG_INFO to info) }
    }
}
