/*
 * Binds a document upload card whose controls follow d.status: a header, a title, a subtitle, an
 * upload button, a processing view and a verification label. The status string decides which of
 * the button and the processing view is shown and how verifyHitv is styled. The cta text is then
 * written to both the button and the label for every status.
 */
package com.elsavo.app.v2.widgets.hprestsetup

import androidx.databinding.ViewDataBinding

import com.elsavo.app.databinding.AdapterItemHpUploadDetailsBinding
import com.elsavo.app.v2.adapter.CartSummaryAdapter
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.beans.UploadInfoData
import com.elsavo.app.hpuikit.ClickDispatcher
import com.elsavo.app.hpuikit.utilities.ViewUtils2

class UploadInfoViewHolder(
    val binding: ViewDataBinding,
    val listener: CartSummaryAdapter?
) : WidgetAdapter.BaseViewHolder(binding.root) {

    companion object {
        const val TYPE = 0
    }

    override fun bind(data: Any?) {
        val d = data as UploadInfoData
        val b = binding as AdapterItemHpUploadDetailsBinding
        b.titleText.text = d.title
        b.subtitleText.text = d.subtitle
        b.uploadButton.setOnClickListener(ClickDispatcher(27, this, d))

        // applyFields runs only for a non-null header; the visibility line below also covers null
        // and blank headers.
        d.headerText?.let { headerText ->
            b.headerHitv.applyFields(
                text = headerText,
                hpTextViewIconModel = d.headerIcon
            )
        }

        b.headerLayout.visibility = ViewUtils2.toVisibility(!d.headerText.isNullOrBlank())

        // NOT_INITIATED, FAILED and any unknown or null status all show the upload button and hide
        // the processing view. PROCESSING swaps the two and colors the label "#256FEF". SUCCESS
        // and SKIPPED_API_CHECK hide both and use "#24963F" with the status icon.
        when (d.status) {
            "NOT_INITIATED" -> {
                b.uploadButton.visibility = ViewUtils2.toVisibility(true)
                b.processingView.visibility = ViewUtils2.toVisibility(false)
                b.verifyHitv.applyFields(isContentPreLoader = false)
            }
            "PROCESSING" -> {
                b.uploadButton.visibility = ViewUtils2.toVisibility(false)
                b.processingView.visibility = ViewUtils2.toVisibility(true)
                b.verifyHitv.applyFields(
                    hpTextColor = "#256FEF",
                    text = d.cta?.text,
                    isContentPreLoader = true
                )
            }
            "SUCCESS",
            "SKIPPED_API_CHECK" -> {
                b.uploadButton.visibility = ViewUtils2.toVisibility(false)
                b.processingView.visibility = ViewUtils2.toVisibility(false)
                b.verifyHitv.applyFields(
                    hpTextColor = "#24963F",
                    text = d.cta?.text,
                    hpTextViewIconModel = d.statusIcon,
                    isContentPreLoader = true
                )
            }
            "FAILED" -> {
                b.uploadButton.visibility = ViewUtils2.toVisibility(true)
                b.processingView.visibility = ViewUtils2.toVisibility(false)
                b.verifyHitv.applyFields(isContentPreLoader = false)
            }
            else -> {
                b.uploadButton.visibility = ViewUtils2.toVisibility(true)
                b.processingView.visibility = ViewUtils2.toVisibility(false)
                b.verifyHitv.applyFields(isContentPreLoader = false)
            }
        }
        // Runs after the when block, so these texts are set the same way for every status, after
        // the applyFields calls above.
        b.uploadButton.text = d.cta?.text
        b.verifyHitv.text = d.cta?.text
    }
}
