package com.application.services.uikit.utils

import android.os.Handler
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * A short message in a bottom sheet over [fragment]'s screen (posted on [handler]): [subText] (an icon-font glyph)
 * above [message]. [dismissListener] hears of the sheet closing.
 */
fun showBottomSheetMessage(
    fragment: Fragment,
    message: String?,
    subText: String?,
    handler: Handler,
    dismissListener: () -> Unit,
) {
    handler.post {
        val context = fragment.context ?: return@post
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(48, 48, 48, 48)
            addView(TextView(context).apply { text = subText; textSize = 32f; gravity = Gravity.CENTER })
            addView(TextView(context).apply { text = message; textSize = 16f; gravity = Gravity.CENTER })
        }
        BottomSheetDialog(context).apply {
            setContentView(content)
            setOnDismissListener { dismissListener() }
            show()
        }
    }
}
