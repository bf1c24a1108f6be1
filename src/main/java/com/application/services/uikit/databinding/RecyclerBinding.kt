/*
 * Inflates a layout whose root is itself a RecyclerView, so a row can host a nested list.
 */
package com.application.services.uikit.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** A row that is a list of its own (layout_recycler: one RecyclerView). */
class RecyclerBinding(val recyclerView: RecyclerView) : ViewBinding {
    /**
     * The binding's root and its only view are the same RecyclerView.
     */
    override fun getRoot(): RecyclerView = recyclerView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RecyclerBinding {
            // Attach false returns the list rather than the parent. The cast throws
            // ClassCastException if the root is not a RecyclerView, and there are no child ids to
            // check.
            val view = inflater.inflate(com.application.services.partner.R.layout.layout_recycler, parent, false) as RecyclerView
            // The list is attached only when the flag is set and a parent exists.
            if (attachToParent) parent?.addView(view)
            return RecyclerBinding(view)
        }
    }
}
