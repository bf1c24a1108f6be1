package com.zomato.ui.lib.organisms.snippets.imagetext.v2type78

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.interfaces.MetadataStepperListener
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** Image-text v2 type 78's card: the bound data and the [stepperListener] its stepper's steps are told to. */
class V2ImageTextSnippetType78Holder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<V2ImageTextSnippetDataType78> {
    var currentData: V2ImageTextSnippetDataType78? = null
        private set
    var stepperListener: MetadataStepperListener? = null

    override fun setData(t: V2ImageTextSnippetDataType78?) {
        currentData = t
    }
}
