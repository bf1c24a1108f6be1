package com.zomato.ui.lib.organisms.snippets.stepper

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.molecules.ZStepperV2
import com.zomato.ui.atomiclib.utils.LocaleHolder

/**
 * Binds the card's stepper (its `dish_stepper`): hidden without stepper data, else its count and
 * bounds, drawn in the zero colours while the count is 0 and the non-zero ones after; a tap that
 * changes the count writes it back to the stepper data and redraws; so does a renderer's stepper
 * payload ([applyPayload]).
 */
class StepperHelper(view: ViewGroup) {

    private val stepper: ZStepper? = view.findViewById(R.id.dish_stepper)
    private var model: StepperData? = null
    private var repaint: () -> Unit = {}

    private val context = view.context

    private fun themeColors(fillAttr: Int, textAttr: Int): ZStepperV2.ColorConfig {
        val fill = ThemeUtils.getThemeColor(fillAttr, context)
        val text = ThemeUtils.getThemeColor(textAttr, context)
        return ZStepperV2.ColorConfig(text, text, fill, fill, fill, text)
    }

    /**
     * In the kit's theme colours: filled while the count is above 0, the fill's light shade at 0,
     * greys while disabled.
     */
    fun bindStepperData(data: Any?, stepperData: ZStepperData?, interaction: Any?) = bindStepperData(
        data, stepperData, interaction,
        themeColors(R.attr.themeColor500, R.attr.themeColor050),
        themeColors(R.attr.themeColor050, R.attr.themeColor500),
        ZStepperV2.ColorConfig(Color.LTGRAY, Color.GRAY, Color.WHITE, Color.LTGRAY, Color.WHITE, Color.GRAY)
    )

    /**
     * [data] is the card's data and [interaction] its listener; the fragment names no stepper
     * callback on either, so the count stays in the stepper data.
     */
    fun bindStepperData(
        @Suppress("UNUSED_PARAMETER") data: Any?,
        stepperData: ZStepperData?,
        @Suppress("UNUSED_PARAMETER") interaction: Any?,
        nonZeroColors: ZStepperV2.ColorConfig,
        zeroColors: ZStepperV2.ColorConfig,
        disabledColors: ZStepperV2.ColorConfig
    ) {
        val stepper = stepper ?: return
        val model = stepperData?.stepperData
        this.model = model
        repaint = {}
        if (model == null) {
            stepper.visibility = View.GONE
            return
        }
        stepper.visibility = View.VISIBLE
        stepper.setStepperData(model)
        fun paint() {
            val colors = when {
                !stepper.isEnabled -> disabledColors
                stepper.count == 0 -> zeroColors
                else -> nonZeroColors
            }
            stepper.apply {
                iconValue = colors.colorA
                secondaryValue = colors.colorB
                primaryValue = colors.colorBDrawable
                tertiaryValue = colors.colorE
                bgColorValue = colors.colorE
                refresh()
            }
        }
        repaint = ::paint
        stepper.setStepperInterface(object : ZStepper.StepperInterface {
            override fun onIncrement() {
                model.count = stepper.count
                paint()
            }

            override fun onDecrement() {
                model.count = stepper.count
                paint()
            }

            override fun onIncrementFail() = Unit
        })
        paint()
    }

    /** A stepper payload (a renderer's partial update): its count shown and kept in the stepper data. */
    fun applyPayload(payload: LocaleHolder) {
        val stepper = stepper ?: return
        stepper.count = payload.count
        model?.count = payload.count
        repaint()
    }
}
