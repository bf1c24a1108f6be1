/*
 * Binds the photo crop page to an existing view: back, title, subtitle, the photo, the loader and
 * done. Every child is required, and each id carries a crop prefix that the field names drop.
 */
package com.application.services.partner.databinding

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.R

/** Views of fragment_photo_crop: back, title and subtitle, the photo, the loader and done. */
class FragmentPhotoCropBinding(
    private val rootView: View,
    val backButton: ImageView,
    val title: TextView,
    val subtitle: TextView,
    val photo: ImageView,
    val progressBar: ProgressBar,
    val doneButton: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun bind(view: View): FragmentPhotoCropBinding {
            // Throws NullPointerException with the resource name of the first id not found.
            fun <T : View> required(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // cropBack fills backButton and cropDone fills doneButton. The two ImageView slots,
            // back and photo, could be swapped without a compile error.
            return FragmentPhotoCropBinding(
                view, required(R.id.cropBack), required(R.id.cropTitle), required(R.id.cropSubtitle),
                required(R.id.cropPhoto), required(R.id.cropProgress), required(R.id.cropDone),
            )
        }
    }
}
