/*
 * Resolves all of the option list page's views at bind through ViewCompat.requireViewById and
 * keeps them as fields. The view passed to bind becomes the root.
 */
package com.application.services.partner.support.databinding

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.application.services.partner.zmfeaturesupport.R

/** The option list page's views (layout fragment_new_support). */
class FragmentNewSupportBinding private constructor(
    private val root: View,
    val title: TextView,
    val rvLayout: View,
    val recyclerView: RecyclerView,
    val emptyState: View,
    val emptyText: TextView,
    val retry: Button,
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        /**
         * requireViewById throws IllegalArgumentException on a missing id, so a layout that drops
         * any of these six views fails at bind, not at use. Property names differ from ids; for
         * example, recyclerView is found as newSupportRv.
         */
        fun bind(view: View) = FragmentNewSupportBinding(
            view,
            ViewCompat.requireViewById(view, R.id.newSupportTitle),
            ViewCompat.requireViewById(view, R.id.rvLayout),
            ViewCompat.requireViewById(view, R.id.newSupportRv),
            ViewCompat.requireViewById(view, R.id.newSupportEmptyState),
            ViewCompat.requireViewById(view, R.id.newSupportEmptyText),
            ViewCompat.requireViewById(view, R.id.newSupportRetry),
        )
    }
}
