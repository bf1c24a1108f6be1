package com.application.services.partner.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.application.services.partner.R

/** Views of fragment_more (the More page): its toolbar, the list of its cards, the list's loader and the logout's overlay. */
class FragmentMoreBinding(
    private val rootView: FrameLayout,
    val toolbar: Toolbar,
    val moreList: RecyclerView,
    val pBar: ProgressBar,
    val fmLogout: FrameLayout,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        fun bind(view: View) = FragmentMoreBinding(view as FrameLayout, view.findViewById(R.id.moreToolbar),
            view.findViewById(R.id.moreList), view.findViewById(R.id.pBar), view.findViewById(R.id.fmLogout))
    }
}
