package com.application.services.partner.support.databinding

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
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
    override fun getRoot(): View = contentContainer

    companion object {
        fun bind(view: View) = FragmentOptionDetailBinding(
            view.requireViewById(R.id.contentContainer),
            view.requireViewById(R.id.optionDetailMainContainer),
            view.requireViewById(R.id.optionDetailBottomSection),
            view.requireViewById(R.id.optionDetailSuccessContainer),
            view.requireViewById(R.id.optionDetailSuccessTitle),
            view.requireViewById(R.id.optionDetailSuccessSubtitle),
            view.requireViewById(R.id.optionDetailTitle),
            view.requireViewById(R.id.optionDetailImageBanner),
            view.requireViewById(R.id.optionDetailOrderCardContainer),
            view.requireViewById(R.id.supportOrderItem),
            view.requireViewById(R.id.orderItemDivider),
            view.requireViewById(R.id.optionDetailAMCard),
            view.requireViewById(R.id.optionDetailRV),
            view.requireViewById(R.id.optionDetailRVContainer),
            view.requireViewById(R.id.optionDetailRaiseTicketLayout),
            view.requireViewById(R.id.optionDetailRaiseTicketActionContainer),
            view.requireViewById(R.id.optionDetailRaiseTicketIssueInput),
            view.requireViewById(R.id.optionDetailRaiseTicketAttachmentLayout),
            view.requireViewById(R.id.optionDetailRaiseTicketAttachmentAction),
            view.requireViewById(R.id.optionDetailRaiseTicketAttachmentName),
            view.requireViewById(R.id.optionDetailRaiseTicketAttachmentDeleteAction),
            view.requireViewById(R.id.optionDetailBottomActionButton),
            view.requireViewById(R.id.optionDetailHelpfulWidget),
            view.requireViewById(R.id.optionDetailWarningText),
            view.requireViewById(R.id.optionDetailYoutubePreviewView),
            view.requireViewById(R.id.progressBar),
        )
    }
}
