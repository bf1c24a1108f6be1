/*
 * Wraps an inflated count card in typed references to its icon, inner layout and three texts. bind
 * looks up the five children in a fixed order, sets id to each one just before its lookup, and
 * stops at the first that is missing. When all are found, it casts the root to MaterialCardView
 * and builds the binding.
 */
package com.application.services.uikit.databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.R
import com.google.android.material.card.MaterialCardView
import com.zomato.sushilib.atoms.imageviews.SushiCircleImageView
import com.zomato.sushilib.atoms.textviews.SushiTextView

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
            // id always holds the view currently being looked up. When tvInfo is missing, for
            // example, id is R.id.tvInfo at the throw, because R.id.tvTitle is assigned only after
            // tvInfo is found.
            var id = R.id.iconTop
            val iconTop = ViewBindings.findChildViewById<View>(rootView, R.id.iconTop) as SushiCircleImageView?
            if (iconTop != null) {
                id = R.id.parentCl
                val parentCl = ViewBindings.findChildViewById<View>(rootView, R.id.parentCl) as ConstraintLayout?
                if (parentCl != null) {
                    id = R.id.tvCount
                    val tvCount = ViewBindings.findChildViewById<View>(rootView, R.id.tvCount) as SushiTextView?
                    if (tvCount != null) {
                        id = R.id.tvInfo
                        val tvInfo = ViewBindings.findChildViewById<View>(rootView, R.id.tvInfo) as SushiTextView?
                        if (tvInfo != null) {
                            id = R.id.tvTitle
                            val tvTitle = ViewBindings.findChildViewById<View>(rootView, R.id.tvTitle) as SushiTextView?
                            if (tvTitle != null) {
                                // Throws ClassCastException if the layout root is not a
                                // MaterialCardView.
                                return CountCardBinding(rootView as MaterialCardView, iconTop, parentCl, tvCount, tvInfo, tvTitle)
                            }
                        }
                    }
                }
            }
            // Reached from any level of the nesting; the message names whichever id was assigned
            // last.
            throw NullPointerException("Missing required view with ID: ${rootView.getResources().getResourceName(id)}")
        }
    }
}
