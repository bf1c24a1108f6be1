/*
 * Inflates view_horizontal_list, optionally adds it to a parent, and then binds its auto-scrolling
 * recycler view and circle indicator. Inflation and attaching happen before either lookup, so a
 * missing child is reported only after the view has already been created.
 */
package com.application.services.uikit.databinding

import android.view.View
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.R
import com.application.services.uikit.customviews.AutoScrollableRecyclerView
import com.application.services.uikit.customviews.indicator.CircleIndicator

class HorizontalListBinding(
    val rootView: ConstraintLayout,
    val recyclerView: AutoScrollableRecyclerView,
    val rvIndicator: CircleIndicator
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): HorizontalListBinding {
            val id: Int
            // attachToRoot is false, so the returned view is the layout's own root rather than
            // parent. parent may only supply layout params here.
            val rootView = inflater.inflate(R.layout.view_horizontal_list, parent, false)
            if (attachToParent) {
                // The !! throws NullPointerException when attachToParent is true and parent is
                // null. If a lookup below then fails, the view stays added to parent even though
                // no binding is returned.
                parent!!.addView(rootView)
            }

            val recyclerView = ViewBindings.findChildViewById<View>(rootView, R.id.recyclerView) as AutoScrollableRecyclerView?
            if (recyclerView != null) {
                val rvIndicator = ViewBindings.findChildViewById<View>(rootView, R.id.rvIndicator) as CircleIndicator?
                if (rvIndicator != null) {
                    return HorizontalListBinding(rootView as ConstraintLayout, recyclerView, rvIndicator)
                }
                id = R.id.rvIndicator
            } else {
                id = R.id.recyclerView
            }

            // id is R.id.rvIndicator when only the indicator is missing, and R.id.recyclerView
            // when the first lookup fails.
            throw NullPointerException("Missing required view with ID: ${rootView.getResources().getResourceName(id)}")
        }
    }
}
