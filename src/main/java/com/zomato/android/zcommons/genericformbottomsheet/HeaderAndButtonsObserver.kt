/*
 * Applies LiveData emissions to the sheet's views. Depending on its type, it handles either the
 * pair of bottom buttons or the header's title, subtitle, back icon, background and padding. Both
 * branches write straight to views the sheet exposes, so it must only receive values after those
 * views exist.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.application.services.partner.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.text.IconTextConfig
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getTextGravity
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

// A type of 0 observes the header; any other type observes the horizontal bottom buttons.
class HeaderAndButtonsObserver(private val sheet: GenericFormBottomSheet, private val type: Int) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        if (type != 0) {
            // A null emission casts cleanly and falls into the hidden branch below.
            val horizontalBottomButtons = data as GenericBottomSheetData.HorizontalBottomButtons?
            if (horizontalBottomButtons?.leftButton == null || horizontalBottomButtons.rightButton == null) {
                // Both buttons are required; if either one is missing, the whole row is hidden.
                sheet.horizontalButtonsLinearLayout.visibility = View.GONE
            } else {
                sheet.horizontalButtonsLinearLayout.visibility = View.VISIBLE

                if (horizontalBottomButtons.leftButton != null) {
                    // The left button takes 1 minus proportionateWidth and the right button takes
                    // proportionateWidth, so the two add up to 1. For example, 0.3 gives left 0.7
                    // and right 0.3. A null proportion gives the left button a full 1.
                    ViewUtils.setWidthProportionateTo1(
                        sheet.leftBottomButton,
                        1 - (horizontalBottomButtons.proportionateWidth ?: 0.0f)
                    )
                }

                if (horizontalBottomButtons.rightButton != null) {
                    ViewUtils.setWidthProportionateTo1(
                        sheet.rightBottomButton,
                        horizontalBottomButtons.proportionateWidth
                    )
                }

                // The sheet's behaviour is recomputed each time the row is shown with new widths.
                sheet.updateBottomSheetBehavior()
            }
        } else {
            // A null header hides the header, but the rest of this branch still runs with null
            // values, so each view falls back to its default below.
            val header = data as GenericFormBottomSheetData.Header?
            sheet.header.visibility = if (header == null) View.GONE else View.VISIBLE
            val headerTitleGravity = getTextGravity(header?.title?.alignment)
            // A centred title centres the whole title block.
            if (headerTitleGravity == Gravity.CENTER) {
                val layoutParams = sheet.titleSubtitleContainer.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.horizontalBias = 0.5f
                sheet.titleSubtitleContainer.layoutParams = layoutParams
            } else {
                val layoutParams = sheet.titleSubtitleContainer.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.horizontalBias = 0.0f
                sheet.titleSubtitleContainer.layoutParams = layoutParams
            }
            sheet.title.gravity = headerTitleGravity
            // With no header title text, the title shows the R.string.details string.
            ViewUtils.setTextData(sheet.title, TextDataFactory.create(
                26,
                header?.title,
                header?.title?.text ?: ResourceUtils.getString(R.string.details))
            )
            sheet.subtitle.gravity = getTextGravity(header?.subtitle?.alignment)
            ViewUtils.setTextData(sheet.subtitle, TextDataFactory.create(
                13,
                header?.subtitle,
                colorId = R.color.sushi_grey_600)
            )
            ViewUtils.setIconData(sheet.backButton, IconTextConfig.create(header?.leftIcon))
            // The size is given in pixels, so a dp icon size from the header is converted first.
            // Without one, the sushi_textsize_500 dimension is used.
            sheet.backButton.setTextSize(
                TypedValue.COMPLEX_UNIT_PX, header?.leftIcon?.size?.let { ViewUtils.dpToPx(it).toFloat() }
                    ?: ResourceUtils.getDimension(R.dimen.sushi_textsize_500)
            )

            // The header colour is used first, then the initial model's colour. The result is null
            // when the fragment has no context or neither colour resolves.
            val bgColor = sheet.context?.let {
                ViewUtils.resolveColor(it, header?.bgColor ?: sheet.initModel?.bgColor)
            }
            sheet.header.setBackgroundColor(bgColor ?: ResourceUtils.getColor(R.color.sushi_white))
            // The separator appears only when no background colour resolved, so it marks the edge
            // of the default white header.
            sheet.view?.findViewById<View>(R.id.nitro_seperator_seperator)?.visibility =
                if (bgColor == null) View.VISIBLE else View.GONE

            val spacingConfig = header?.getSpacingConfig()
            if (spacingConfig != null) {
                // Each side falls back to femto spacing on its own. For example, a config with
                // only startPadding = 12 gives dpToPx(12) at the start and femto on the other
                // three sides.
                val startPadding = spacingConfig.startPadding.let {
                    if (it != null) ViewUtils.dpToPx(it.toInt()) else {
                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                    }
                }
                val topPadding = spacingConfig.topPadding.let {
                    if (it != null) ViewUtils.dpToPx(it.toInt()) else {
                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                    }
                }
                val endPadding = spacingConfig.endPadding.let {
                    if (it != null) ViewUtils.dpToPx(it.toInt()) else {
                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                    }
                }
                val bottomPadding = spacingConfig.bottomPadding.let {
                    if (it != null) ViewUtils.dpToPx(it.toInt()) else {
                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                    }
                }

                sheet.titleSubtitleContainer.setPadding(startPadding, topPadding, endPadding, bottomPadding)
            } else {
                // With no spacing config, the sides and top get base spacing and the bottom gets
                // femto.
                sheet.titleSubtitleContainer.setPadding(
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                )
            }
        }
    }
}
