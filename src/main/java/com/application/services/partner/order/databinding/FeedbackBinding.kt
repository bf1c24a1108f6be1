/*
 * Builds the feedback tab's binding. inflate creates the layout and hands its result to bind,
 * which requires the tab strip and the pager. Callers that already hold the inflated view can call
 * bind directly.
 */
package com.application.services.partner.order.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.application.services.partner.zmfeatureorder.R
import com.google.android.material.tabs.TabLayout

/** Views of fragment_feedback: the page names and the pager of the feedback tab's pages. */
class FeedbackBinding(
    val rootView: LinearLayout,
    @JvmField val tabLayout: TabLayout,
    @JvmField val viewPager: ViewPager2,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * With attachToParent true and a non-null parent, inflate returns the parent, so bind
         * would cast the parent to LinearLayout and search its children instead of the fragment's
         * root.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FeedbackBinding =
            bind(inflater.inflate(R.layout.fragment_feedback, parent, attachToParent))

        fun bind(view: View): FeedbackBinding {
            // Returns the child with this id or throws NullPointerException naming the missing
            // resource, so a layout lacking either view fails inside bind.
            fun <T : View> required(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return FeedbackBinding(view as LinearLayout, required(R.id.tabLayout), required(R.id.viewPager))
        }
    }
}
