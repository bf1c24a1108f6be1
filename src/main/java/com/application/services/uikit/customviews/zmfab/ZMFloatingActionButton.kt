package com.application.services.uikit.customviews.zmfab

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/** A floating pill button with a text (a reporting tab's download button). */
class ZMFloatingActionButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {
    init {
        gravity = Gravity.CENTER
        isClickable = true
    }
}
