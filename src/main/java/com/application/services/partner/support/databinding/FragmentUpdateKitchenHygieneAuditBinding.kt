/*
 * Carries the kitchen audit page's views as constructor fields, with the root typed as
 * ConstraintLayout. Nothing here inflates or looks up views, so the caller supplies all six views
 * plus the root in the declared order.
 */
package com.application.services.partner.support.databinding

import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.zomato.sushilib.atoms.buttons.SushiButton

/** The views of fragment_update_kitchen_hygiene_audit (the kitchen audit report page), as its fragment looks them up. */
class FragmentUpdateKitchenHygieneAuditBinding(
    private val rootView: ConstraintLayout,
    val actionBtn: SushiButton,
    val grpActionBtn: Group,
    val ncv: NoContentView,
    val pbLoader: FrameLayout,
    val recyclerView: RecyclerView,
    val toolbar: Toolbar,
) : ViewBinding {
    /**
     * Returns the ConstraintLayout type, so no cast is needed.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
