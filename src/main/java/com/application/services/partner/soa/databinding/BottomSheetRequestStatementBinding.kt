/*
 * Looks up the request-statement sheet's download button, close icon and options list under a
 * given root, and wraps them together with that root.
 */
package com.application.services.partner.soa.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.zmfeaturesoa.R
import com.zomato.sushilib.atoms.buttons.SushiButton

/** Binding of the request-statement sheet (bottom_sheet_request_statement). */
class BottomSheetRequestStatementBinding(
    @JvmField val rootView: LinearLayout,
    @JvmField val btnDownload: SushiButton,
    @JvmField val ivClose: ImageView,
    @JvmField val rvRadioOptions: RecyclerView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): BottomSheetRequestStatementBinding {
            // id always holds the view being looked up, so the exception below names the first one
            // that is missing.
            var id = R.id.btnDownload
            // return@missingId leaves only this block and falls through to the throw; a complete
            // lookup returns from bind inside the block.
            run missingId@{
                val btnDownload = ViewBindings.findChildViewById<SushiButton>(rootView, id) ?: return@missingId
                id = R.id.ivClose
                val ivClose = ViewBindings.findChildViewById<ImageView>(rootView, id) ?: return@missingId
                id = R.id.rvRadioOptions
                val rvRadioOptions = ViewBindings.findChildViewById<RecyclerView>(rootView, id) ?: return@missingId
                // The root must be a LinearLayout, or this cast throws.
                return BottomSheetRequestStatementBinding(rootView as LinearLayout, btnDownload, ivClose, rvRadioOptions)
            }
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        }
    }
}
