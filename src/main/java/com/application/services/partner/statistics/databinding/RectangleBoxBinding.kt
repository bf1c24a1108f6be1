package com.application.services.partner.statistics.databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.zomato.sushilib.atoms.textviews.SushiIconTextView
import com.zomato.sushilib.atoms.textviews.SushiTextView

/** The restaurant operations card's box: its title and the correct, incorrect and missed rows (status icon, subtitle, value). */
class RectangleBoxBinding(
    private val rootView: ConstraintLayout,
    val statusCorrect: SushiIconTextView,
    val statusIncorrect: SushiIconTextView,
    val statusMissed: SushiIconTextView,
    val tvSubtitleCorrect: SushiTextView,
    val tvSubtitleIncorrect: SushiTextView,
    val tvSubtitleMissed: SushiTextView,
    val tvTitleRec: SushiTextView,
    val tvValueCorrect: SushiTextView,
    val tvValueIncorrect: SushiTextView,
    val tvValueMissed: SushiTextView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
