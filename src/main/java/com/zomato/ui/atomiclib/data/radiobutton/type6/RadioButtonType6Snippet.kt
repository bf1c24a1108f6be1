package com.zomato.ui.atomiclib.data.radiobutton.type6

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import com.zomato.chatsdk.chatuikit.rv.viewholders.DispatchingClickListener
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingDataHolder
import com.zomato.ui.atomiclib.utils.setImageData

/**
 * The type 6 radio-button row: its radio button and image over [data]; [interaction] is told when
 * the row is picked. Its tracking data is its model's, so a tap on the row is tracked through it.
 */
class RadioButtonType6Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var interaction: Interaction? = null,
) : LinearLayout(context, attrs), TrackingDataHolder {

    interface Interaction {
        fun onRadioButtonSnippet6SelectedChanged(item: RadioButtonType6Data?)
    }

    val radioButton = RadioButton(context)
    val imageView = ImageView(context)

    var data: RadioButtonType6Data? = null

    override val trackingDataList: List<TrackingData>?
        get() = data?.trackingDataList

    init {
        addView(radioButton)
        addView(imageView)
        radioButton.setOnClickListener(DispatchingClickListener(this, 7))
    }

    /** Shows the model's image. */
    fun loadImageFromDynamicData() = imageView.setImageData(data?.imageData)
}
