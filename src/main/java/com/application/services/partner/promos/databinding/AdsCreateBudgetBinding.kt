/*
 * Binds the ad budget layout by finding its list and progress container by id. The root must be a
 * LinearLayout, and both children are required.
 */
package com.application.services.partner.promos.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.zmfeaturepromos.R

/** The ad budget page (layout ads_create_budget): the suggested budgets and the loader over them. */
class AdsCreateBudgetBinding(
    private val rootView: LinearLayout,
    val recyclerView: RecyclerView,
    val progressContainer: FrameLayout,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): AdsCreateBudgetBinding {
            // Finds a child by id or throws NullPointerException with the id's resource name, so a
            // layout without one of these views fails at bind.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // The root cast is checked before either lookup, so a wrong root type throws
            // ClassCastException even when both children exist.
            return AdsCreateBudgetBinding(rootView as LinearLayout, find(R.id.recyclerView), find(R.id.progressContainer))
        }
    }
}
