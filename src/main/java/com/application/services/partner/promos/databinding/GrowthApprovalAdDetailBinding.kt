/*
 * Binds the growth approval ad details layout: toolbar, details list, no-content view, loader
 * container, a terms checkbox with its text, and two action buttons. Bind finds all eight by id
 * and throws on the first missing one. The root must be a LinearLayout, though getRoot exposes it
 * only as View.
 */
package com.application.services.partner.promos.databinding

import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.zmfeaturepromos.R
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView

/** Views of fragment_growth_approval_ad_detail: the ad details page of the growth approvals. */
class GrowthApprovalAdDetailBinding(
    private val rootView: LinearLayout,
    val toolbar: Toolbar,
    val rvAdDetails: RecyclerView,
    val ncv: NoContentView,
    val progressContainer: FrameLayout,
    val checkboxTnc: CheckBox,
    val tvTnc: SushiTextView,
    val btnAction1: SushiButton,
    val btnAction2: SushiButton,
) : ViewBinding {
    /**
     * Returns the root as a plain View, so callers who need the LinearLayout must cast.
     */
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): GrowthApprovalAdDetailBinding {
            // Finds a child by id or throws NullPointerException naming its id's resource, keeping
            // every field non-null after bind.
            fun <T : View> required(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The root is cast first, then views are found in field order; a wrong root type
            // throws ClassCastException before any lookup.
            return GrowthApprovalAdDetailBinding(
                view as LinearLayout,
                required(R.id.toolbar),
                required(R.id.rvAdDetails),
                required(R.id.ncv),
                required(R.id.progressContainer),
                required(R.id.checkboxTnc),
                required(R.id.tvTnc),
                required(R.id.btnAction1),
                required(R.id.btnAction2),
            )
        }
    }
}
