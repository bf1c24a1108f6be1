/*
 * Stores the root given to bind and resolves the toolbar, file chooser button and upload status
 * text only when each property is read.
 */
package com.application.services.partner.support.databinding

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.application.services.partner.zmfeaturesupport.R

/** The views of fragment_fssai_update (a new FSSAI licence document sent), each looked up when read. */
class FragmentFssaiUpdateBinding(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView

    val toolbar: Toolbar get() = rootView.findViewById(R.id.toolbar)
    val chooseFileButton: Button get() = rootView.findViewById(R.id.chooseFileButton)
    /**
     * Reading this fails rather than returning null if the id is not in the inflated layout.
     */
    val uploadStatus: TextView get() = rootView.findViewById(R.id.uploadStatus)

    companion object {
        fun bind(view: View) = FragmentFssaiUpdateBinding(view)
    }
}
