/*
 * Binds the learning centre page from an inflated root with plain findViewById lookups, one each
 * for the toolbar, the list, the no-content view and the loader.
 */
package com.application.services.partner.databinding

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.application.services.partner.R
import com.application.services.partner.ui.customviews.ncv.NoContentView

/** Binding of fragment_learning_centre: the toolbar, the list, the no-content view and the loader. */
class FragmentLearningCentreBinding(
    private val rootView: View,
    val toolbar: Toolbar,
    val recyclerView: RecyclerView,
    val contentView: NoContentView,
    val progressLayout: View,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Ids and fields differ in name: pageToolbar fills toolbar and rvLearningCentre fills
         * recyclerView. Unlike ViewBindings.findChildViewById, these lookups also match the root
         * itself.
         */
        fun bind(view: View) = FragmentLearningCentreBinding(
            view,
            view.findViewById(R.id.pageToolbar),
            view.findViewById(R.id.rvLearningCentre),
            view.findViewById(R.id.contentView),
            view.findViewById(R.id.progressLayout),
        )
    }
}
