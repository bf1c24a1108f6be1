package com.zomato.ui.lib.organisms.snippets.stepper

import android.view.View
import android.view.ViewGroup
import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.molecules.ZStepperV2

/**
 * Binds the card's stepper (its `dish_stepper`): hidden without stepper data, else its count and
 * bounds, drawn in the zero colours while the count is 0 and the non-zero ones after; a tap that
 * changes the count writes it back to the stepper data and redraws.
 */
class StepperHelper(view: ViewGroup) {

    private val stepper: ZStepper? = view.findViewById(R.id.dish_stepper)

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
}
