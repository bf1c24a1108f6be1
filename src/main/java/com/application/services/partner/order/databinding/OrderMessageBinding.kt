/*
 * Wraps an inflated order-message layout, whose root must be a ConstraintLayout, in typed
 * references to its children. The static bind looks up each required child by id and throws
 * NullPointerException naming the missing resource, so a layout lacking any of them fails at bind
 * time rather than on first use. The included image-instruction layout is found first, then its
 * three children are found inside it and grouped into an ImageInstructionBinding. The root is
 * handed to the constructor twice, so rootView and container are the same object.
 */
package com.application.services.partner.order.databinding

import android.view.View
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

import com.application.services.partner.zmfeatureorder.R
import com.zomato.sushilib.atoms.imageviews.SushiRoundedImageView
import com.zomato.sushilib.atoms.textviews.SushiTextView

/**
 * Fields are set once by bind and hold the views found there; orderItemInstWithImage is the nested
 * binding for the included layout.
 */
class OrderMessageBinding(
    val rootView: ConstraintLayout,
    val container: ConstraintLayout,
    val orderMessageLayout: LinearLayout,
    val orderItemInstWithImage: ImageInstructionBinding,
    val header: SushiTextView,
    val message: SushiTextView,
    val tag: SushiTextView,
) : ViewBinding {

    override fun getRoot(): View {
        return rootView
    }

    companion object {
        @JvmStatic
        fun bind(view: View): OrderMessageBinding {
            // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
            // ClassCastException before any missing-id check.
            val rootView = view as ConstraintLayout
            // On a null lookup the message uses getResourceName, giving the full package:type/name
            // of the missing id; every lookup below follows this pattern.
            val orderMessageLayout = view.findViewById<LinearLayout>(R.id.llOrderMsg)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        view.resources.getResourceName(
                            R.id.llOrderMsg,
                        )
                    }",
                )
            // Only its id is needed here, so it is fetched as a plain View; the cast to
            // ConstraintLayout happens when the nested binding is built.
            val orderItemInstWithImageLayout = view.findViewById<View>(R.id.orderItemInstWithImageLL)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        view.resources.getResourceName(
                            R.id.orderItemInstWithImageLL,
                        )
                    }",
                )
            // The included layout's own children are resolved against the included root
            val imageInstIvEnd = orderItemInstWithImageLayout.findViewById<SushiRoundedImageView>(R.id.imageInstIvEnd)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        orderItemInstWithImageLayout.resources.getResourceName(
                            R.id.imageInstIvEnd,
                        )
                    }",
                )
            val tvImageInstSubTitle = orderItemInstWithImageLayout.findViewById<SushiTextView>(R.id.tvImageInstSubTitle)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        orderItemInstWithImageLayout.resources.getResourceName(
                            R.id.tvImageInstSubTitle,
                        )
                    }",
                )
            val tvImageInstTitle = orderItemInstWithImageLayout.findViewById<SushiTextView>(R.id.tvImageInstTitle)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        orderItemInstWithImageLayout.resources.getResourceName(
                            R.id.tvImageInstTitle,
                        )
                    }",
                )
            // If the included root is not a ConstraintLayout this cast throws ClassCastException.
            val orderItemInstWithImage = ImageInstructionBinding(
                orderItemInstWithImageLayout as ConstraintLayout,
                imageInstIvEnd,
                tvImageInstSubTitle,
                tvImageInstTitle,
            )
            // These three are searched from the outer root again, not from inside the included
            // layout.
            val header = view.findViewById<SushiTextView>(R.id.tvHeader)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        view.resources.getResourceName(
                            R.id.tvHeader,
                        )
                    }",
                )
            val message = view.findViewById<SushiTextView>(R.id.tvMessage)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        view.resources.getResourceName(
                            R.id.tvMessage,
                        )
                    }",
                )
            val tag = view.findViewById<SushiTextView>(R.id.tvTag)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        view.resources.getResourceName(
                            R.id.tvTag,
                        )
                    }",
                )
            return OrderMessageBinding(
                rootView,
                rootView,
                orderMessageLayout,
                orderItemInstWithImage,
                header,
                message,
                tag,
            )
        }
    }
}
