/*
 * Binds the review report sheet from an inflated FrameLayout. bind looks up every child by id and
 * fails on the first one missing. Each of the three picture slots is wrapped in its own
 * PhotoUploadBinding, so each tile's views are reached through that nested binding. The binding
 * only holds the views; filling them and reacting to them is left to the sheet that owns it.
 */
package com.application.services.partner.order.databinding

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.zmfeatureorder.R
import com.zomato.sushilib.atoms.buttons.SushiButton

/** Views of report_options_fragment (the review report sheet), with its three picture tiles. */
class ReportOptionsFragmentBinding(
    val rootView: FrameLayout,
    val toolbar: Toolbar,
    val parentNSV: NestedScrollView,
    val cardLL: LinearLayout,
    val cardImage: ImageView,
    val tvCardTitle: TextView,
    val tvCardSubtitle: TextView,
    val tvAction: TextView,
    val rvDisclaimer: RecyclerView,
    val etDescription: EditText,
    val imageUploadGroup: LinearLayout,
    val tvImgDisclaimer: TextView,
    val imagePlaceholder1: PhotoUploadBinding,
    val imagePlaceholder2: PhotoUploadBinding,
    val imagePlaceholder3: PhotoUploadBinding,
    val submitButton: SushiButton,
    val progresbar: ProgressBar,
    val ncv: NoContentView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): ReportOptionsFragmentBinding {
            // Searches only below the given view. The NullPointerException names the missing
            // resource, so a layout change that drops any of these ids fails here at bind time.
            fun <T : View> required(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // Arguments follow the constructor's order. Each placeholder is first found as a plain
            // view and then handed to PhotoUploadBinding.bind, so each tile becomes its own nested
            // binding.
            return ReportOptionsFragmentBinding(
                view as FrameLayout,
                required(R.id.toolbar),
                required(R.id.parentNSV),
                required(R.id.cardLL),
                required(R.id.cardImage),
                required(R.id.tvCardTitle),
                required(R.id.tvCardSubtitle),
                required(R.id.tvAction),
                required(R.id.rvDisclaimer),
                required(R.id.etDescription),
                required(R.id.imageUploadGroup),
                required(R.id.tvImgDisclaimer),
                PhotoUploadBinding.bind(required(R.id.imagePlaceholder1)),
                PhotoUploadBinding.bind(required(R.id.imagePlaceholder2)),
                PhotoUploadBinding.bind(required(R.id.imagePlaceholder3)),
                required(R.id.submitButton),
                required(R.id.progresbar),
                required(R.id.ncv),
            )
        }
    }
}
