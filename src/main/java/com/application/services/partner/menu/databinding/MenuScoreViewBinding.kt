package com.application.services.partner.menu.databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.application.services.uikit.customviews.CircularArcProgressView
import com.zomato.sushilib.atoms.textviews.SushiTextView

/** Binding of the score dial layout (its arc, score and title); layoutType tells which layout holds it. */
class MenuScoreViewBinding(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val menuScoreProgressView: CircularArcProgressView,
    @JvmField val tvMenuScore: SushiTextView,
    @JvmField val tvYourMenuScoreTitle: SushiTextView,
    @JvmField val layoutType: Int,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
