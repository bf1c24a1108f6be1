/*
 * Handles the request-statement sheet's events: row taps change which statement row is selected,
 * and an observer reacts to each download link the sheet asks for. Selection is kept on the row
 * models themselves, which are changed in place and then redrawn. A link that cannot be downloaded
 * yet goes into the sheet view model's pendingDownloadUrls, so it lives on in the view model after
 * the views are gone.
 */
package com.application.services.partner.soa.soa

import androidx.lifecycle.Observer
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.soa.databinding.BottomSheetRequestStatementBinding
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioModel
import com.application.services.partner.utils.downloader.ZFileDownloader
import com.application.services.uikit.permissions.PermissionManager
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener

/** A tapped statement row becomes the one selected; disabled rows stay as they are. */
class OptionSelectionListener(private val fragment: RequestStatementBottomSheet) : ListItemListener {
    override fun onItemClick(item: ListItem?, position: Int) {
        val tapped = item as? TextWithRightRadioModel ?: return
        if (!tapped.isEnabled) return
        val adapter = fragment.adapter ?: return
        // The identity check (===) marks only the tapped instance and clears every other radio
        // row, so at most one row stays selected; rows of other types are left as they are.
        adapter.currentList.forEach { (it as? TextWithRightRadioModel)?.isSelected = it === tapped }
        // The models were changed in place and no new list was submitted, so only a full redraw
        // shows the new radio states.
        adapter.notifyDataSetChanged()
    }
}

/**
 * Follows one statement's download link: the button waits while it loads; a link is downloaded
 * when storage may be written, else kept until the permission is answered; an error is shown.
 */
class BindingUpdater(
    private val binding: BottomSheetRequestStatementBinding,
    private val fragment: RequestStatementBottomSheet,
) : Observer<Resource<String>> {
    override fun onChanged(value: Resource<String>) {
        // This runs before the context check, so the button is re-enabled after SUCCESS or ERROR
        // even when the sheet has lost its context.
        binding.btnDownload.isEnabled = value.status != Resource.ResourceStatus.LOADING
        val context = fragment.context ?: return
        when (value.status) {
            Resource.ResourceStatus.SUCCESS -> {
                // Only a GRANTED result downloads the file now; any other status falls through to
                // the queue below.
                val result = fragment.permissionHelper.checkAndRequest(fragment)
                if (result.status == PermissionManager.GRANTED) {
                    ZFileDownloader.downloadFile(value.data, fragment.activity, null, null)
                    ViewUtils2.showColoredToast(
                        R.color.sushi_merchant_grey_800,
                        context,
                        ResourceUtils2.getString(R.string.downloading)
                    )
                } else {
                    // If the sheet has no view model, the safe call drops the link and nothing is
                    // queued.
                    fragment.viewModel?.pendingDownloadUrls?.add(value.data)
                }
            }
            // The server's message is shown when there is one; otherwise the generic error string
            // is used.
            Resource.ResourceStatus.ERROR -> ViewUtils2.showColoredToast(
                R.color.sushi_merchant_grey_800,
                context,
                value.message ?: ResourceUtils2.getString(R.string.something_went_wrong)
            )
            else -> {}
        }
    }
}
