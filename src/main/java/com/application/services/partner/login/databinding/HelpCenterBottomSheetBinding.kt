/*
 * Gives typed access to a bottom sheet's button and text views, passed in already found, so
 * callers skip id lookups; it only holds these references.
 */
package com.application.services.partner.login.databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView

/** Views of layout_helpcenter_bottomsheet that HelpCenterBottomSheetFragment keeps. */
class HelpCenterBottomSheetBinding(
    val rootView: ConstraintLayout,
    val btnLoginStatus: SushiButton,
    val ivClose: SushiTextView,
    val tvEmailSubtitle: SushiTextView,
    val tvEmailTitle: SushiTextView,
    val tvLoginDetailsTitle: SushiTextView,
    val tvPhoneNumberSubtitle: SushiTextView,
    val tvPhoneNumberTitle: SushiTextView,
) : ViewBinding {
    /**
     * The ViewBinding root is the constraint layout given as rootView.
     */
    override fun getRoot(): View = rootView
}
