/*
 * Shows a charge breakup from BreakupInfo in a dialog that is 80% of the screen width, with a
 * title, a description, a close button and a vertical list. onCreate turns each charge entry into
 * a two-column key/value row. When a total exists, it then adds a coloured divider and a heavier
 * total row, and hands every row to a RendererListAdapter. The companion's buildTextData converts
 * each AppMessage into TextData for both the charge rows and the total row.
 */
package com.application.services.partner.ui.customviews

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.application.services.partner.data.PartnerUtils
import com.application.services.partner.data.model.order.AppMessage
import com.application.services.partner.data.model.order.AppMessageType
import com.application.services.partner.data.model.order.BreakupInfo
import com.application.services.partner.data.model.order.bindMessage
import com.application.services.partner.databinding.FilterChipBinding
import com.application.services.partner.ui.viewrenderers.SpaceVR
import com.application.services.partner.ui.viewrenderers.SpaceVRModel
import com.application.services.uikit.snippet.TwoTextHorizontalData
import com.application.services.uikit.snippet.TwoTextHorizontalVR
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.adapter.list.RendererListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.setClickListener
import com.application.services.uikit.utils.setTextOrGone

class ChargeInfoDialog(
    context: Context,
    private val breakupInfo: BreakupInfo?,
) : Dialog(context) {

    private var binding: FilterChipBinding? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The no-title feature must be requested before setContentView, because Android rejects
        // window features once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Inflated with no parent, so the root's own layout params are not applied; the dialog
        // size comes from window.setLayout below instead.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_charge_info, null, false)
        val customBinding = FilterChipBinding.bind(view)
        setContentView(customBinding.root)
        binding = customBinding
        window?.let { PartnerUtils.setWindowBackground(Color.TRANSPARENT, it) }
        val displayMetrics = context.resources.displayMetrics
        // For example, a 1080 px wide screen gives a dialog width of (1080 * 0.8).toInt() = 864
        // px, while the height wraps the content.
        val dialogWidth = (displayMetrics.widthPixels * 0.8).toInt() // 80% of screen width
        window?.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)

        customBinding.apply {
            tvChargeTitle.setTextOrGone(breakupInfo?.title)
            tvChargeDesc.setTextOrGone(breakupInfo?.subtitle)
            btnClose.bindMessage(breakupInfo?.values?.message)
            // The close button text comes from the breakup values' message, and tapping it only
            // dismisses the dialog.
            btnClose.setClickListener { dismiss() }

            rvCharges.layoutManager =
                LinearLayoutManager(rvCharges.context, LinearLayoutManager.VERTICAL, false)

            // Registers renderers for the two item kinds added below: TwoTextHorizontalData rows
            // and the SpaceVRModel divider.
            val listItems = arrayListOf(TwoTextHorizontalVR(), SpaceVR())

            val adapter = RendererListAdapter(listItems)
            val items = mutableListOf<ListItem>()
            // With a null breakupInfo, or null values, items stays empty and the list shows no
            // rows.
            breakupInfo?.let { value ->
                value.values?.charges?.let {chargeList ->
                    val charges = chargeList.mapIndexed { index, map ->
                        val key = buildTextData(
                            message = map.key,
                            addTopPadding = (index != 0),
                            400
                        )
                        val value = buildTextData(
                            message = map.value,
                            addTopPadding = (index != 0),
                            400,
                        )

                        // Either side may be null when buildTextData finds no text for that
                        // message.
                        TwoTextHorizontalData(key, value)
                    }

                    items.addAll(charges)
                }

                // The total comes after all charges, separated by a divider in
                // colorSecondaryVariant that is pico-spacing thick with base-spacing vertical
                // margins.
                value.values?.total?.let {
                    val color = PartnerUtils.getColorValue(
                        ResourceUtils2.mContext,
                        ResourceUtils2.mContext.resources,
                        R.color.colorSecondaryVariant
                    )
                    val thickness2 = PartnerUtils.getDimensionPixelSize2(
                        ResourceUtils2.mContext,
                        R.dimen.sushi_spacing_pico
                    )
                    val top = PartnerUtils.getDimensionPixelSize2(
                        ResourceUtils2.mContext,
                        R.dimen.sushi_spacing_base
                    )
                    items.add(
                        SpaceVRModel(
                            bckColorInt = color, height = thickness2, verticalMargins = top
                        )
                    )
                    // The total row uses weight 500 so it stands out from the 400-weight charges,
                    // and it never gets the extra top padding.
                    val key = buildTextData(
                        message = it.key,
                        addTopPadding = false,
                        500
                    )
                    val value = buildTextData(
                        message = it.value,
                        addTopPadding = false,
                        500,
                    )

                    items.add(TwoTextHorizontalData(key, value))
                }
            }

            // The list is submitted before the adapter is attached, so the RecyclerView first lays
            // out with the full set of rows.
            adapter.submitList(items)
            rvCharges.adapter = adapter
        }
    }

    companion object {
        /**
         * Returns null when the message or its text is null, so a charge with no text produces a
         * row side with no TextData.
         */
        fun buildTextData(
            message: AppMessage?,
            addTopPadding: Boolean,
            weight: Int
        ): TextData? {
            val textSize = ResourceUtils2.mContext.resources.getDimension(R.dimen.sushi_textsize_100)

            // The value from getTextColor is used directly as the text colour and also feeds
            // getIconColor, together with the message's own colour.
            val type = AppMessageType.getTextColor(message?.type)
            val color = AppMessageType.getIconColor(type, message?.color)

            val icon =
                message?.icon?.let { IconData(it, textSize.toInt(), color) }


            return message?.text?.let {
                TextData(
                    text = it,
                    textSize = textSize,
                    textColor = type,
                    fontWeight = weight,
                    iconData = icon
                ).apply {
                    this.layoutConfigData = LayoutConfigData.ofBasePaddings().apply {
                        if (addTopPadding) {
                            // paddingTop is given a dimension resource id, not a pixel value, on
                            // top of the base paddings.
                            paddingTop = R.dimen.sushi_spacing_femto
                        }
                    }
                }
            }
        }
    }


}
