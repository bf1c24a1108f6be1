/*
 * Holds the twelve views of the live complaint refund sheet, root included. It has no bind or
 * inflate of its own, so whoever builds it must pass every view, already found, to the
 * constructor.
 */
package com.application.services.partner.order.databinding

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView

/** Views of bottom_sheet_realtime_complaint_refund (a complaint's live refund sheet); the sheet looks each one up. */
class RealtimeComplaintRefundBinding(
    val rootView: ConstraintLayout,
    val btnNegative: SushiButton,
    val btnPositive: SushiButton,
    val grpProgressbar: Group,
    val imageView: ImageView,
    val imageWithSubtitleCl: ConstraintLayout,
    val llButtonContainer: LinearLayout,
    val pbLoader: FrameLayout,
    val pbRefund: ProgressBar,
    val tvCancel: SushiTextView,
    val tvSubTitle: SushiTextView,
    val tvTopTitle: SushiTextView,
) : ViewBinding {
    /**
     * Returns the root typed as ConstraintLayout, narrowing ViewBinding's View return type so
     * callers need no cast.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
