/*
 * Inflates the layout_item_text_arrow row and exposes its LinearLayout root and seven children as
 * typed fields. inflate performs every lookup up front, so a returned binding never holds a
 * missing view; a layout lacking any child makes it throw instead. The private constructor means
 * inflate is the only way to obtain an instance.
 */
package com.application.services.partner.support.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBinding

import com.application.services.partner.zmfeaturesupport.R
import com.zomato.sushilib.atoms.textviews.SushiTextView

class TextArrowItemBinding private constructor(
    val rootView: LinearLayout,
    val activeIndicator: CardView,
    val ivForwardArrow: ImageView,
    val ivTitleIcon: ImageView,
    val separator: View,
    val textContainer: LinearLayout,
    val tvSubtitle: SushiTextView,
    val tvTitle: SushiTextView
) : ViewBinding {

    /**
     * Returns the same LinearLayout stored at construction, typed narrowly so callers need no
     * cast.
     */
    override fun getRoot(): LinearLayout = rootView

    companion object {
        fun inflate(
            inflater: LayoutInflater,
            parent: ViewGroup?
        ): TextArrowItemBinding {
            // With attachToRoot false, the row is not added to parent; the caller must attach it,
            // while parent still shapes the layout parameters.
            val view = inflater.inflate(
                R.layout.layout_item_text_arrow,
                parent,
                false
            )

            // Each ID is kept in its own local so the failure branch can report exactly which one
            // was not found.
            val id = R.id.activeIndicator

            val activeIndicator: CardView? = view.findViewById(
                id
            )

            val id2 = R.id.ivForwardArrow

            val ivForwardArrow: ImageView? = view.findViewById(
                id2
            )

            val id3 = R.id.ivTitleIcon

            val ivTitleIcon: ImageView? = view.findViewById(
                id3
            )

            val id4 = R.id.separator

            val separator: View? = view.findViewById(
                id4
            )

            val id5 = R.id.textContainer

            val textContainer: LinearLayout? = view.findViewById(
                id5
            )

            val id6 = R.id.tvSubtitle

            val tvSubtitle: SushiTextView? = view.findViewById(
                id6
            )

            val id7 = R.id.tvTitle

            val tvTitle: SushiTextView? = view.findViewById(
                id7
            )

            // Every child must be present; the root is cast to LinearLayout only after that, so a
            // missing child is reported ahead of a wrong root type.
            return if (

                activeIndicator != null &&
                ivForwardArrow != null &&
                ivTitleIcon != null &&
                separator != null &&
                textContainer != null &&
                tvSubtitle != null &&
                tvTitle != null
            ) TextArrowItemBinding(
                view as LinearLayout,
                activeIndicator,
                ivForwardArrow,
                ivTitleIcon,
                separator,
                textContainer,
                tvSubtitle,
                tvTitle
            ) else throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        // Report the first view that is missing
                        when {
                            // The first null in declaration order wins: if only tvSubtitle is
                            // missing, every earlier check passes and id6 is reported; tvTitle
                            // needs no check of its own because reaching else means it was the
                            // null one.
                            activeIndicator == null -> id
                            ivForwardArrow == null -> id2
                            ivTitleIcon == null -> id3
                            separator == null -> id4
                            textContainer == null -> id5
                            tvSubtitle == null -> id6
                            else -> id7
                        }
                    )
                )
            )
        }
    }
}
