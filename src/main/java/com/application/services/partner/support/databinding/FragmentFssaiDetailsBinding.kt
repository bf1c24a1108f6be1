/*
 * Keeps the inflated root and finds the toolbar, progress bar and list by id on each read. It
 * offers no bind, so it is built straight from the root.
 */
package com.application.services.partner.support.databinding

import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.application.services.partner.zmfeaturesupport.R

/** The views of fragment_fssai_details (the FSSAI licence page), each looked up when read. */
class FragmentFssaiDetailsBinding(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView

    /**
     * Each read repeats the tree search.
     */
    val toolbar: Toolbar get() = rootView.findViewById(R.id.toolbar)
    val progress: ProgressBar get() = rootView.findViewById(R.id.progress)
    val recyclerView: RecyclerView get() = rootView.findViewById(R.id.recyclerView)
}
