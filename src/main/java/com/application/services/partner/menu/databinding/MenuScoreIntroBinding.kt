/*
 * Holds the menu score intro screen's views: two buttons, a progress overlay, a top image, a
 * no-content view, the toolbar, the title and two tip cards, each a nested CountCardBinding. It
 * has no factory, so it is built from views found elsewhere.
 */
package com.application.services.partner.menu.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.uikit.databinding.CountCardBinding
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView

/** Binding of the menu score intro layout (fragment_menu_score_intro). */
class MenuScoreIntroBinding(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val btnNegative: SushiButton,
    @JvmField val btnPositive: SushiButton,
    @JvmField val flProgressBar: FrameLayout,
    @JvmField val ivTop: ImageView,
    @JvmField val ncv: NoContentView,
    @JvmField val tbMenuScoreIntro: Toolbar,
    @JvmField val tipInfoOne: CountCardBinding,
    @JvmField val tipInfoTwo: CountCardBinding,
    @JvmField val tvTitle: SushiTextView,
) : ViewBinding {
    /**
     * The root is the ConstraintLayout passed in.
     */
    override fun getRoot(): View = rootView
}
