/*
 * Binds the review detail screen with plain findViewById, so unlike the other bindings here every
 * child is nullable. A layout lacking, say, the sticky footer yields null fields instead of an
 * exception.
 */
package com.application.services.partner.order.databinding

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.zmfeatureorder.R

/** Views of review_detail_fragment: the review's list, its load state and the reply box under it. */
class ReviewDetailFragmentBinding(
    private val rootView: View,
    @JvmField val toolbar: Toolbar?,
    @JvmField val rvReviews: RecyclerView?,
    @JvmField val ncv: NoContentView?,
    @JvmField val progressBar: ProgressBar?,
    @JvmField val llStickyFooter: LinearLayout?,
    @JvmField val etMsg: EditText?,
    @JvmField val ivSend: View?,
    @JvmField val stickyFooterEndIcon: View?,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun bind(view: View) = ReviewDetailFragmentBinding(
            view, view.findViewById(R.id.toolbar), view.findViewById(R.id.rvReviews), view.findViewById(R.id.ncv),
            view.findViewById(R.id.progressBar), view.findViewById(R.id.llStickyFooter), view.findViewById(R.id.etMsg),
            view.findViewById(R.id.ivSend), view.findViewById(R.id.stickyFooterEndIcon),
        )
    }
}
