/*
 * Shows the metadata of a timeline step in a dialog that is 80% of the screen width, with an okay
 * button that dismisses it. onCreate first logs an impression event with the user id and the
 * source. It then builds list rows from stepData.metaData in order: a two-column row when both key
 * and value are non-blank, or a title row when only one is. Entries where both are blank add
 * nothing, and a null stepData or metaData leaves the list empty.
 */
package com.application.services.partner.ui.customviews

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.data.model.order.TimelineStepData
import com.application.services.partner.databinding.IconTitleItemBinding
import com.application.services.partner.ui.viewrenderers.SpaceVR
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.data.PartnerUtils
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.snippet.TwoTextHorizontalData
import com.application.services.uikit.snippet.TwoTextHorizontalVR
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.adapter.list.RendererListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.setClickListener

class TimelineInfoDialog(
    context: Context,
    private val stepData: TimelineStepData?,
    private val source: String?
) : Dialog(context) {

    private var binding: IconTitleItemBinding? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContentView, because window features cannot be requested once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_order_timeline_info, null, false)
        val customBinding = IconTitleItemBinding.bind(view)
        setContentView(customBinding.root)
        binding = customBinding

        window?.let { PartnerUtils.setWindowBackground(Color.TRANSPARENT, it) }
        // Set the dialog width
        val displayMetrics = context.resources.displayMetrics
        // For example, a 720 px wide screen gives a dialog 576 px wide.
        val dialogWidth = (displayMetrics.widthPixels * 0.8).toInt()
        window?.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Tracked on every onCreate, so showing the same dialog again logs another impression; a
        // null source is sent as an empty string.
        AnalyticsEvent2(
            "order_timeline_info_dialog_impression",
            arrayOf(AppPreferences.getUserId(), source ?: "")
        ).track()

        customBinding.apply {
            btnOkay.setClickListener { dismiss() }

            rvDetails.layoutManager =
                LinearLayoutManager(rvDetails.context, LinearLayoutManager.VERTICAL, false)

            // Renderers for the row and title items built below.
            val listItems = arrayListOf(TwoTextHorizontalVR(), SpaceVR(), TitleVR())

            val adapter = RendererListAdapter(listItems)
            val items = mutableListOf<ListItem>()
            stepData?.metaData?.forEachIndexed { index, keyValue ->
                val layoutConfig = LayoutConfigData.ofBasePaddings().apply {
                    // The index counts every metaData entry, skipped ones included, so if the
                    // first entry is dropped the first visible row still gets femto rather than
                    // base top spacing.
                    paddingTop = if (index != 0) R.dimen.sushi_spacing_femto else R.dimen.sushi_spacing_base
                }
                val key = keyValue.key
                val value = keyValue.value
                if (!key.isNullOrBlank() && !value.isNullOrBlank()) {
                    val keyText = TextData(
                        text = key,
                        textSize = ResourceUtils2.mContext.resources.getDimension(R.dimen.sushi_textsize_400)
                    )
                    keyText.layoutConfigData = layoutConfig
                    val valueText = TextData(
                        text = value,
                        textSize = ResourceUtils2.mContext.resources.getDimension(R.dimen.sushi_textsize_400),
                        fontWeight = 500
                    )
                    // The value gets a copy of the config with END gravity so it aligns right,
                    // while the key keeps the original start-aligned config and the same top
                    // padding.
                    valueText.layoutConfigData = layoutConfig.copy(gravity = Gravity.END)
                    items.add(TwoTextHorizontalData(keyText, valueText))
                } else {
                    // Only one of key and value is present: show it as a title
                    val text = (if (!key.isNullOrBlank()) key else value)
                        ?.takeIf { it.isNotBlank() }
                    if (text != null) {
                        val titleText = TextData(
                            text = text,
                            textSize = ResourceUtils2.mContext.resources.getDimension(R.dimen.sushi_textsize_400),
                            fontWeight = 500
                        )
                        val titleData = TitleData(title = titleText)
                        // Title rows always use base paddings, not the index-based top padding of
                        // two-column rows.
                        titleData.layoutConfigData = LayoutConfigData.ofBasePaddings()
                        items.add(titleData)
                    }
                }
            }

            adapter.submitList(items)
            // The adapter is attached after the items are submitted.
            rvDetails.adapter = adapter
        }
    }
}
