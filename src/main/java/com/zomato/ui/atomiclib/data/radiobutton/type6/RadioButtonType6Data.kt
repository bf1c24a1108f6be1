package com.zomato.ui.atomiclib.data.radiobutton.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** The type 6 radio-button row's model: its image and whether it is the picked row of its group. */
class RadioButtonType6Data(
    @Expose
    @SerializedName("image")
    val imageData: ImageData? = null,

    @Expose
    @SerializedName("default_selected")
    var defaultSelected: Boolean? = null,
) : BaseTrackingData(), RecyclerItemData {

    /** Whether the row is picked: set through defaultSelected when it is tapped. */
    val isChecked: Boolean
        get() = defaultSelected == true
}
