package com.application.services.partner.databinding

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.R

/**
 * Views of fragment_select_photo (the gallery page): the photo grid, its loader and empty text, the partial-access
 * banner with its message and settings link, and the multi-select divider and submit button.
 */
class FragmentSelectPhotoBinding(
    private val rootView: View,
    val rvMedia: RecyclerView,
    val pBar: ProgressBar,
    val noContentText: TextView,
    val partialMediaAccess: View,
    val partialSelectedMessage: TextView,
    val manageAccess: TextView,
    val line: View,
    val btnSubmit: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun bind(view: View): FragmentSelectPhotoBinding {
            fun <T : View> required(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return FragmentSelectPhotoBinding(
                view, required(R.id.rvMedia), required(R.id.pBar), required(R.id.noContentText),
                required(R.id.partialMediaAccess), required(R.id.partialSelectedMessage), required(R.id.manageAccess),
                required(R.id.line), required(R.id.btnSubmit),
            )
        }
    }
}
