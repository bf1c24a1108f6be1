/*
 * Holds an already-found policy row's root and its two texts. There is no bind or inflate here, so
 * whoever builds it must look up the views.
 */
package com.application.services.partner.order.databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.zomato.sushilib.atoms.textviews.SushiTextView

/** Views of item_compensation_policy: one policy row's title and subtitle. */
class ItemCompensationPolicyBinding(
    val rootView: ConstraintLayout,
    val subtitle: SushiTextView,
    val title: SushiTextView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
