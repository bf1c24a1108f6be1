/*
 * Inflates the extra-rider tile and looks up its picture, name text and call button once, at
 * inflation. It keeps those views as fields for the rider row to fill.
 */
package com.application.services.partner.order.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.application.services.partner.zmfeatureorder.R

/** The rider row's extra-rider tile (layout `item_extra_rider_info`): the rider's picture, name line and call button. */
class ItemExtraRiderInfoBinding(
    private val rootView: LinearLayout,
    val extraRiderImage: ImageView,
    val extraRiderText: TextView,
    val extraRiderCallButton: ImageView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Exposed as a static method so Java callers can use ItemExtraRiderInfoBinding.inflate
         * without going through Companion.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemExtraRiderInfoBinding {
            // When attachToParent is true and parent is non-null, inflate returns the parent. The
            // cast below then needs the parent itself to be a LinearLayout.
            val root = inflater.inflate(R.layout.item_extra_rider_info, parent, attachToParent)
            // Uses plain findViewById with no missing-id check, so the three lookups search the
            // root's subtree including the root.
            return ItemExtraRiderInfoBinding(
                root as LinearLayout,
                root.findViewById(R.id.extraRiderImage),
                root.findViewById(R.id.extraRiderText),
                root.findViewById(R.id.extraRiderCallButton),
            )
        }
    }
}
