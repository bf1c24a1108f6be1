package com.zomato.ui.atomiclib.data

import android.view.View
import com.zomato.ui.atomiclib.data.action.ActionData
import java.lang.ref.WeakReference

/** A "screenshot" action's data: the view to capture ([viewRef]) and whether it has been captured. */
class ScreenshotData : ActionData {
    @Transient
    var viewRef: WeakReference<View?>? = null

    var isCaptured: Boolean = false
}
