/*
 * Click handler for a rating button on the meeting-rating screen. It marks the clicked rating
 * selected, deselects any other selected rating button in the layout, stores the choice in the
 * view model and rebuilds the tag chips for the new rating. The keyboard is hidden on every click.
 */
package com.application.services.partner.ui.fragments

import android.content.res.ColorStateList
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import com.application.services.partner.R
import com.application.services.partner.data.RatingData
import com.application.services.partner.utils.GsonProvider
import com.application.services.uikit.customviews.ZButton
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.ViewUtils2

class RateButtonClickHandler(private val fragment: RateMeetingFragment, private val ratingData: RatingData, private val layout: LinearLayout) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        val button = p1
        val fragment = fragment

        // select current rating and unselect others
        fragment.apply {
            // Clicking a rating that is already selected skips all of this and only hides the
            // keyboard.
            if (!ratingData.selected) {
                ratingData.selected = true

                RateMeetingFragment.updateRatingButton(button, ratingData)

                // Other buttons are matched by their RatingData tag; buttons without one are left
                // alone.
                layout.children.filterIsInstance<ZButton>().filter {
                    it != button
                }.filter { btn ->
                    val ratingData = btn.tag as? RatingData
                    ratingData != null && ratingData.selected
                }.forEach { btn ->
                    (btn.tag as RatingData).apply {
                        selected = false
                        RateMeetingFragment.updateRatingButton(btn, this)
                        // The deselected rating's tags are cleared too, so earlier tag picks do
                        // not carry over if it is chosen again.
                        tagGroup?.tags?.forEach {
                            it?.selected = false
                        }
                    }
                }
                viewModel.apply {
                    ratingData.let {
                        // ratingData.selected was set true above, so this always stores the
                        // clicked rating before the change is signalled.
                        if (it.selected) {
                            selectedRating = it
                        }
                    }
                    onSelectionChanged()
                }

                // update nps tags flow layout
                binding?.sideContainer?.let { flowLayout ->
                    val tags = viewModel.selectedRating?.tagGroup?.tags
                    (binding?.sixthView as? TextView)?.text = viewModel.selectedRating?.tagGroup?.title
                    // Chips are rebuilt from scratch for each newly chosen rating rather than
                    // updated in place.
                    flowLayout.removeAllViews()

                    tags?.forEach { tag ->
                        tag?.selected = false
                        flowLayout.addView(
                            ZButton(requireContext()).apply {
                                // The border falls back to colorTertiary when the tag is
                                // unselected or has no colour.
                                setBorder(1, 1, (if (tag?.selected == true) tag.color else null) ?: ResourceUtils2.mContext.resources.getColor(R.color.colorTertiary, ResourceUtils2.mContext.theme))
                                if (tag?.selected == true) backgroundTintList = ColorStateList.valueOf(ResourceUtils2.mContext.resources.getColor(R.color.nps_tag_bg_color, ResourceUtils2.mContext.theme))
                                else setTextColor(ResourceUtils2.mContext.resources.getColor(R.color.textColorTertiary, ResourceUtils2.mContext.theme))
                                text = tag?.text
                                // Each chip gets its own handler bound to its tag and button.
                                ViewUtils2.setClickListener(this, RatingTagClickHandler(tag, fragment, this))
                            })
                    }
                }
            }
        }

        // hide keyboard
        fragment.activity?.let {
            // Skipped when the fragment is detached; the title also loses focus so the keyboard
            // does not reopen.
            GsonProvider.hideKeyboard(it, null)
            fragment.binding?.titleLabel?.clearFocus()
        }
    }
}
