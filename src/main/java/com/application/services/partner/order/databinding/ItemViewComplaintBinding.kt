/*
 * Binds a complaint card in one pass. It finds three nested containers first: the status row, the
 * right tag and the bottom action row. Each gets a small binding whose children are searched only
 * inside that container. The remaining card views are checked against the card root. Every id is
 * required, so a layout missing any one view throws during bind instead of leaving a field unset.
 */
package com.application.services.partner.order.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.ui.customviews.ProgressButtonView
import com.application.services.partner.zmfeatureorder.R
import com.zomato.sushilib.atoms.buttons.SushiButton

/**
 * Views of item_view_complaint (a complaint card): the complaint's title and status row, the customer, the refund,
 * the verification steps, the dishes, the timeline or comments, the ticket, the inline refund buttons and the bottom
 * action row.
 */
class ItemViewComplaintBinding(
    val rootView: LinearLayout,
    val headerTitleTv: TextView,
    val llIssueTitle: LinearLayout,
    val tvComplaintTitle: TextView,
    val ivOverflow: ImageView,
    val tvComplaintSubtitle: TextView,
    val issueStatusRootLL: IssueStatusBinding,
    val ivCustPic: ImageView,
    val tvCustomerName: TextView,
    val tagCustomer: TextView,
    val rightTag: RightTagBinding,
    val tvOrderCount: TextView,
    val tvRefundValue: TextView,
    val clVerification: ConstraintLayout,
    val rvVerification: RecyclerView,
    val tvItemIssueCount: TextView,
    val orderItemsLL: LinearLayout,
    val rvStagesContainer: LinearLayout,
    val rvStages: RecyclerView,
    val tvComments: TextView,
    val tvInfo: TextView,
    val clTicketDetails: ConstraintLayout,
    val tvTicketID: TextView,
    val tvTicketStatus: TextView,
    val ticketSubtitle: TextView,
    val btnPositive: SushiButton,
    val btnNegative: SushiButton,
    val tvReviewAgain: TextView,
    val bottomActionBtnLL: BottomActionBinding,
) : ViewBinding {
    /**
     * Gives back the card's LinearLayout root, which is cast in bind.
     */
    override fun getRoot(): View = rootView

    /** The complaint's status row: an icon, title, subtitle and action text. */
    class IssueStatusBinding(
        val rootView: LinearLayout,
        val startIcon: TextView,
        val titleText: TextView,
        val subtitleText: TextView,
        val actionText: TextView,
    ) : ViewBinding {
        /**
         * Gives back the status container found by bind.
         */
        override fun getRoot(): View = rootView
    }

    /** The tag at the card's right: its text and picture. */
    class RightTagBinding(val rootView: LinearLayout, val rightTagView: TextView, val rightTag: ImageView) : ViewBinding {
        /**
         * Gives back the tag container; its rightTag field holds the image found under the
         * rightTagIcon id, not the container.
         */
        override fun getRoot(): View = rootView
    }

    /** The bottom action row: the timed positive button and the negative one. */
    class BottomActionBinding(val rootView: LinearLayout, val btnPositive: ProgressButtonView, val btnNegative: SushiButton) :
        ViewBinding {
        /**
         * Gives back the bottom row container whose two buttons bind looked up inside it.
         */
        override fun getRoot(): View = rootView
    }

    /**
     * bind is the only builder shown for this card; the nested bindings are created only inside
     * it.
     */
    companion object {
        /**
         * Makes bind a static method for Java callers.
         */
        @JvmStatic
        fun bind(view: View): ItemViewComplaintBinding {
            // Takes the parent to search under, so the same helper serves the card root and the
            // nested rows. The error text names the resource through the card root's resources.
            fun <T : View> required(parent: View, id: Int): T = ViewBindings.findChildViewById<T>(parent, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // Found first so the status children can be looked up inside this container rather
            // than across the whole card.
            val status: LinearLayout = required(view, R.id.issueStatusRootLL)
            // The tag container; its text and icon ids are searched only beneath it.
            val tag: LinearLayout = required(view, R.id.rightTag)
            // Scoping matters here: the bottom row's buttons use bottomBtnPositive and
            // bottomBtnNegative, while the card's inline refund buttons are btnPositive and
            // btnNegative found from the root.
            val bottom: LinearLayout = required(view, R.id.bottomActionBtnLL)
            // Arguments are positional and many are TextView, for example tvOrderCount,
            // tvRefundValue and tvItemIssueCount in a row. Keep this order in step with the
            // constructor, since a swap compiles and binds the wrong view.
            return ItemViewComplaintBinding(
                view as LinearLayout, required(view, R.id.headerTitleTv), required(view, R.id.llIssueTitle),
                required(view, R.id.tvComplaintTitle), required(view, R.id.ivOverflow), required(view, R.id.tvComplaintSubtitle),
                IssueStatusBinding(
                    status, required(status, R.id.statusStartIcon), required(status, R.id.statusTitleText),
                    required(status, R.id.statusSubtitleText), required(status, R.id.statusActionText),
                ),
                required(view, R.id.ivCustPic), required(view, R.id.tvCustomerName), required(view, R.id.tagCustomer),
                RightTagBinding(tag, required(tag, R.id.rightTagView), required(tag, R.id.rightTagIcon)),
                required(view, R.id.tvOrderCount), required(view, R.id.tvRefundValue), required(view, R.id.clVerification),
                required(view, R.id.rvVerification), required(view, R.id.tvItemIssueCount), required(view, R.id.orderItemsLL),
                required(view, R.id.rvStagesContainer), required(view, R.id.rvStages), required(view, R.id.tvComments),
                required(view, R.id.tvInfo), required(view, R.id.clTicketDetails), required(view, R.id.tvTicketID),
                required(view, R.id.tvTicketStatus), required(view, R.id.ticketSubtitle), required(view, R.id.btnPositive),
                required(view, R.id.btnNegative), required(view, R.id.tvReviewAgain),
                BottomActionBinding(bottom, required(bottom, R.id.bottomBtnPositive), required(bottom, R.id.bottomBtnNegative)),
            )
        }
    }
}
