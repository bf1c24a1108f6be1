/*
 * Holds direct references to every view of the need-help sheet, all found once when bind runs, so
 * reading a property later costs no search.
 */
package com.application.services.partner.order.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.zmfeatureorder.R
import com.zomato.sushilib.atoms.buttons.SushiButton

/**
 * Views of bottom_sheet_need_help: the guide (video or banner, text, steps, note, bottom banner and text), the
 * refund question with its two buttons, and the refund's progress with its cancel.
 */
class BottomSheetNeedHelpBinding(
    private val rootView: LinearLayout,
    val separatorTop: View,
    val videoPlayerView: PlayerView,
    val ivBanner: ImageView,
    val tvGuideTitle: TextView,
    val rvSteps: RecyclerView,
    val tvNote: TextView,
    val ivBottomBanner: ImageView,
    val tvDescHeader: TextView,
    val separatorLine: View,
    val tvRefundQuestion: TextView,
    val grpButtons: LinearLayout,
    val btnOutline: SushiButton,
    val btnSolid: SushiButton,
    val grpProgressbar: LinearLayout,
    val pbRefund: ProgressBar,
    val tvCancel: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * Expects the sheet's root itself. The root is cast to LinearLayout, so any other root
         * type fails at that cast.
         */
        fun bind(view: View): BottomSheetNeedHelpBinding {
            // Looks the id up among the view's descendants. The return type comes from the
            // constructor parameter in that position. A missing view throws NullPointerException
            // carrying the id's resource name.
            fun <T : View> required(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The arguments are positional and must follow the constructor's order. Swapping two
            // arguments of the same type would bind the wrong views without any error.
            return BottomSheetNeedHelpBinding(view as LinearLayout, required(R.id.separatorTop),
                required(R.id.videoPlayerView), required(R.id.ivBanner), required(R.id.tvGuideTitle), required(R.id.rvSteps),
                required(R.id.tvNote), required(R.id.ivBottomBanner), required(R.id.tvDescHeader), required(R.id.separatorLine),
                required(R.id.tvRefundQuestion), required(R.id.grpButtons), required(R.id.btnOutline), required(R.id.btnSolid),
                required(R.id.grpProgressbar), required(R.id.pbRefund), required(R.id.tvCancel))
        }
    }
}
