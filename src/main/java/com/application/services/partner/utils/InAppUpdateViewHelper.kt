package com.application.services.partner.utils

import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.viewinteractions.UpdateState

/** Shows or hides a screen's update banner as the in-app update's state changes. */
class InAppUpdateViewHelper {

    fun onUpdateStatusChanged(status: UpdateState?, layout: ConstraintLayout, activity: BaseActivity) {
        InAppUpdateStateHandler(this, layout, activity).invoke(status)
    }
}
