package com.application.services.partner.databinding

import android.view.View
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import com.zomato.sushilib.atoms.textviews.SushiTextView

/** Views of fragment_date_bottomsheet: the close control over the list of periods to pick from. */
class FragmentDateBottomsheetBinding(
    private val rootView: ConstraintLayout,
    val container: ConstraintLayout,
    val divider3: View,
    val ivClose: SushiTextView,
    val rgDatesBottomSheet: RadioGroup,
    val scrollView: NestedScrollView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
