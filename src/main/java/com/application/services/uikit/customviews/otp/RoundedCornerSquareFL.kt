package com.application.services.uikit.customviews.otp

import android.content.Context
import android.util.AttributeSet
import com.application.services.partner.R
import com.application.services.uikit.customviews.SquareFrameLayout
import com.application.services.uikit.utils.ViewUtils2

/** A square frame (as tall as it is wide) whose content is clipped to rounded corners. */
class RoundedCornerSquareFL(context: Context, attrs: AttributeSet) : SquareFrameLayout(context, attrs) {
    init {
        ViewUtils2.setCornerRadius(this, resources.getDimension(R.dimen.sushi_spacing_base))
    }
}
