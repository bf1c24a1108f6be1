package com.zomato.ui.atomiclib.data.stepper

/** What a ZStepper is bound with: the server stepper it counts for (ZStepper?.setData). */
class ZStepperData(val stepperData: StepperData?) {
    companion object {
        @JvmStatic
        fun create(data: StepperData?): ZStepperData = ZStepperData(data)
    }
}
