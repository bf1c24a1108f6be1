/*
 * Builds the sheet's view in code: a padded vertical column with a title and one radio button per
 * range passed in the arguments. Tapping a range sends it to the parent page and closes the sheet.
 */
package com.application.services.partner.ads.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import com.application.services.partner.ads.models.network.ads.TrendsFilterData
import com.application.services.partner.zmfeaturepromos.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The ranges a campaign's trends can be shown for ("trends_filter_data"), the one shown
 * ("trends_selected", by title) checked; the one tapped goes to the parent page
 * ([AdsListInteractions]) and the sheet closes.
 */
class ViewTrendsDialog : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // The sheet must be created with arguments, or this throws.
        val args = requireArguments()
        // A missing list leaves only the title.
        val filters = args.getParcelableArrayList<TrendsFilterData>("trends_filter_data").orEmpty()
        val selected = args.getString("trends_selected")
        // Converts 16 dp to pixels; for example, a density of 2.0 gives 32 px.
        val pad = (16 * resources.displayMetrics.density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
            addView(TextView(context).apply {
                text = getString(R.string.ads_trends_filter_title)
                textSize = 16f
            })
            filters.forEach { filter ->
                addView(RadioButton(context).apply {
                    text = filter.title
                    // Ranges are matched by title. With no selection passed, a range whose title
                    // is null shows as checked.
                    isChecked = filter.title == selected
                    setOnClickListener {
                        (parentFragment as? AdsListInteractions)?.onTrendsFilterChanged(filter)
                        // Allows closing even after the state is saved, so a late tap does not
                        // throw.
                        dismissAllowingStateLoss()
                    }
                })
            }
        }
    }

    companion object {
        const val TAG = "ViewTrendsDialog"
    }
}
