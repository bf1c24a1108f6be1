package com.application.services.partner.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.application.services.partner.R

/** Views of fragment_nps (the NPS page): its toolbar, the loader and the list of questions. */
class FragmentNpsBinding(
    private val rootView: LinearLayout,
    val toolbar: Toolbar,
    val loadingBar: ProgressBar,
    val listView: RecyclerView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        fun bind(view: View) = FragmentNpsBinding(view as LinearLayout, view.findViewById(R.id.npsToolbar),
            view.findViewById(R.id.loadingBar), view.findViewById(R.id.listView))
    }
}
