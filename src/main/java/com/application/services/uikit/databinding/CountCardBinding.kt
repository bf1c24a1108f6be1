package com.application.services.uikit.databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.application.services.partner.R
import com.google.android.material.card.MaterialCardView
import com.zomato.sushilib.atoms.imageviews.SushiCircleImageView
import com.zomato.sushilib.atoms.textviews.SushiTextView

/**
 * The root is a MaterialCardView. parentCl is a separate nested ConstraintLayout, not the root.
 */
class CountCardBinding(
    val rootView: MaterialCardView,
    val iconTop: SushiCircleImageView,
    val parentCl: ConstraintLayout,
    val tvCount: SushiTextView,
    val tvInfo: SushiTextView,
    val tvTitle: SushiTextView
) : ViewBinding {
    override fun getRoot(): MaterialCardView = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): CountCardBinding {
            // The check order decides which ID the error names: iconTop, parentCl, tvCount,
            // tvInfo, tvTitle. For example, with tvCount and tvTitle both missing, tvCount is
            // reported.
            var id = R.id.iconTop
            val iconTop = kotlin.jvm.internal.k_2.B(R.id.iconTop, rootView) as SushiCircleImageView?
            if (iconTop != null) {
                id = R.id.parentCl
                val parentCl = kotlin.jvm.internal.k_2.B(R.id.parentCl, rootView) as ConstraintLayout?
                if (parentCl != null) {
                    id = R.id.tvCount
                    val tvCount = kotlin.jvm.internal.k_2.B(R.id.tvCount, rootView) as SushiTextView?
                    if (tvCount != null) {
                        id = R.id.tvInfo
                        val tvInfo = kotlin.jvm.internal.k_2.B(R.id.tvInfo, rootView) as SushiTextView?
                        if (tvInfo != null) {
                            id = R.id.tvTitle
                            val tvTitle = kotlin.jvm.internal.k_2.B(R.id.tvTitle, rootView) as SushiTextView?
                            if (tvTitle != null) {
                                // The cast throws ClassCastException if the root is not a
                                // MaterialCardView.
                                return CountCardBinding(rootView as MaterialCardView, iconTop, parentCl, tvCount, tvInfo, tvTitle)
                            }
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: ${rootView.getResources().getResourceName(id)}")
        }
    }
}
