/*
 * Resolves all twenty-six of the help option page's views at bind and keeps them as fields, so the
 * page reads them without further lookups. bind searches under the view it is given. The binding
 * reports the view found as contentContainer as its root, rather than the view passed in.
 */
package com.application.services.partner.support.databinding

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.application.services.partner.support.ui.customviews.HelpfulWidget
import com.application.services.partner.support.ui.customviews.SupportOrderItem
import com.application.services.partner.ui.customviews.AccountManagerView
import com.application.services.partner.ui.customviews.YoutubeVideoPreviewView
import com.application.services.partner.zmfeaturesupport.R
import com.zomato.sushilib.atoms.textviews.SushiTextView

/** The help option page's views (layout fragment_option_detail); its header is bound by HeaderActionBinding. */
class FragmentOptionDetailBinding private constructor(
    val contentContainer: LinearLayout,
    val optionDetailMainContainer: View,
    val optionDetailBottomSection: View,
    val optionDetailSuccessContainer: View,
    val optionDetailSuccessTitle: TextView,
    val optionDetailSuccessSubtitle: TextView,
    val optionDetailTitle: SushiTextView,
    val optionDetailImageBanner: ImageView,
    val optionDetailOrderCardContainer: View,
    val supportOrderItem: SupportOrderItem,
    val orderItemDivider: View,
    val optionDetailAMCard: AccountManagerView,
    val optionDetailRV: RecyclerView,
    val optionDetailRVContainer: View,
    val optionDetailRaiseTicketLayout: View,
    val optionDetailRaiseTicketActionContainer: View,
    val optionDetailRaiseTicketIssueInput: EditText,
    val optionDetailRaiseTicketAttachmentLayout: View,
    val optionDetailRaiseTicketAttachmentAction: View,
    val optionDetailRaiseTicketAttachmentName: TextView,
    val optionDetailRaiseTicketAttachmentDeleteAction: View,
    val optionDetailBottomActionButton: Button,
    val optionDetailHelpfulWidget: HelpfulWidget,
    val optionDetailWarningText: TextView,
    val optionDetailYoutubePreviewView: YoutubeVideoPreviewView,
    val progressBar: ProgressBar,
) : ViewBinding {
    /**
     * Returns contentContainer, which requireViewById finds by checking the passed view itself
     * first and then its descendants. If the passed view does not carry that id, getRoot() is an
     * inner container rather than the view handed to bind; for example, an outer wrapper around
     * contentContainer yields the inner container here.
     */
    override fun getRoot(): View = contentContainer

    /**
     * The constructor is private and there is no inflate, so bind is the only way to build this
     * binding.
     */
    companion object {
        /**
         * Arguments are positional and must match the constructor's order. requireViewById throws
         * IllegalArgumentException for any id not found, so all twenty-six views must exist for
         * bind to succeed. Several share the View type, such as the containers and attachment
         * actions, so a swapped pair compiles but binds the wrong views.
         */
        fun bind(view: View) = FragmentOptionDetailBinding(
            ViewCompat.requireViewById(view, R.id.contentContainer),
            ViewCompat.requireViewById(view, R.id.optionDetailMainContainer),
            ViewCompat.requireViewById(view, R.id.optionDetailBottomSection),
            ViewCompat.requireViewById(view, R.id.optionDetailSuccessContainer),
            ViewCompat.requireViewById(view, R.id.optionDetailSuccessTitle),
            ViewCompat.requireViewById(view, R.id.optionDetailSuccessSubtitle),
            ViewCompat.requireViewById(view, R.id.optionDetailTitle),
            ViewCompat.requireViewById(view, R.id.optionDetailImageBanner),
            ViewCompat.requireViewById(view, R.id.optionDetailOrderCardContainer),
            ViewCompat.requireViewById(view, R.id.supportOrderItem),
            ViewCompat.requireViewById(view, R.id.orderItemDivider),
            ViewCompat.requireViewById(view, R.id.optionDetailAMCard),
            ViewCompat.requireViewById(view, R.id.optionDetailRV),
            ViewCompat.requireViewById(view, R.id.optionDetailRVContainer),
            ViewCompat.requireViewById(view, R.id.optionDetailRaiseTicketLayout),
            ViewCompat.requireViewById(view, R.id.optionDetailRaiseTicketActionContainer),
            ViewCompat.requireViewById(view, R.id.optionDetailRaiseTicketIssueInput),
            ViewCompat.requireViewById(view, R.id.optionDetailRaiseTicketAttachmentLayout),
            ViewCompat.requireViewById(view, R.id.optionDetailRaiseTicketAttachmentAction),
            ViewCompat.requireViewById(view, R.id.optionDetailRaiseTicketAttachmentName),
            ViewCompat.requireViewById(view, R.id.optionDetailRaiseTicketAttachmentDeleteAction),
            ViewCompat.requireViewById(view, R.id.optionDetailBottomActionButton),
            ViewCompat.requireViewById(view, R.id.optionDetailHelpfulWidget),
            ViewCompat.requireViewById(view, R.id.optionDetailWarningText),
            ViewCompat.requireViewById(view, R.id.optionDetailYoutubePreviewView),
            ViewCompat.requireViewById(view, R.id.progressBar),
        )
    }
}
