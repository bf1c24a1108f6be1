/*
 * Binds the multi-photo preview page from an inflated root. bind resolves the guideline text, the
 * photo pager, the thumbnail list and the upload button by id, and passes them to the constructor
 * in that order.
 */
package com.application.services.partner.databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.application.services.partner.R
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView

/** Views of the multi-photo preview (layout fragment_multi_photo_preview): guideline, pager, thumbnail strip, upload. */
class FragmentMultiPhotoPreviewBinding(
    private val rootView: View,
    val txtGuideline: SushiTextView,
    val mainViewPager: ViewPager2,
    val rvThumbnails: RecyclerView,
    val btnUploadPhtos: SushiButton,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun bind(view: View): FragmentMultiPhotoPreviewBinding {
            // find searches below the root and throws a NullPointerException with the missing id's
            // resource name, so a layout change shows up at bind time.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // Any root type is accepted here; only the four children are checked.
            return FragmentMultiPhotoPreviewBinding(
                view, find(R.id.txtGuideline), find(R.id.mainViewPager), find(R.id.rvThumbnails), find(R.id.btnUploadPhtos),
            )
        }
    }
}
