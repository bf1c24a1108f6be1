/*
 * A two-argument function that, on each call, paints the form's second button with the
 * sushi_blue_500 colour from the current theme and stores the given index in the fragment's
 * selectedReasonIndex; the text argument is not used.
 */
package com.application.services.partner.ui.fragments.manageoutlet

import com.application.services.partner.R
import com.application.services.partner.databinding.RadioFormBinding
import com.application.services.uikit.utils.ResourceUtils2

class ScheduleButtonColorUpdater(
    val binding: RadioFormBinding,
    val fragment: ScheduleTimeOffFragment
) : Function2<CharSequence, Int, Unit> {
    override fun invoke(text: CharSequence, index: Int) {
        binding.secondButton.setButtonColor(
            ResourceUtils2.mContext.resources.getColor(R.color.sushi_blue_500, ResourceUtils2.mContext.theme)
        )
        fragment.selectedReasonIndex = index
    }
}
