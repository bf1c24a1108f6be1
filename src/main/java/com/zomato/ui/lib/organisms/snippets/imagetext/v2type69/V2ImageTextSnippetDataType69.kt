package com.zomato.ui.lib.organisms.snippets.imagetext.v2type69

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/**
 * Image-text v2 type 69: a card with a quantity stepper. Its callers (the card's stepper callbacks, the
 * commons form sheet's listener) read only the stepper.
 */
data class V2ImageTextSnippetDataType69(
    @Expose @SerializedName("stepper") val stepperData: StepperData? = null,
) : InteractiveBaseSnippetData(), RecyclerItemData
