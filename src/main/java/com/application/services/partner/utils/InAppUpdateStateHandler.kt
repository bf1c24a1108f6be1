/*
 * Acts as a one-argument function that turns in-app update states into UI changes. An accepted
 * update hides the layout. A cancelled or failed one shows a message and makes the layout visible
 * again. A completed one clears the activity's update manager. Null and any other state leave
 * everything unchanged.
 */
package com.application.services.partner.utils

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.viewinteractions.UpdateState
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.ViewUtils2
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class InAppUpdateStateHandler(
    private val helper: InAppUpdateViewHelper,
    layout: ConstraintLayout,
    private val activity: BaseActivity,
) : Lambda<Unit>(1),
    Function1<UpdateState?, Unit> {
    private val view: View = layout

    override fun invoke(state: UpdateState?) {
        when (state) {
            UpdateState.ACCEPTED -> {
                view.visibility = View.GONE
            }

            // Both outcomes show the same flexible-update message, with the text read through
            // ResourceUtils2.mContext rather than through the activity.
            UpdateState.CANCELLED, UpdateState.FAILED -> {
                ViewUtils2.showMessage(
                    activity,
                    ResourceUtils2.mContext
                        .resources
                        .getString(R.string.app_update_cancelled_message_flexible),
                )

                view.visibility = View.VISIBLE
            }

            UpdateState.COMPLETED -> {
                if (activity.inAppUpdateManager != null) {
                    activity.inAppUpdateManager?.clear()
                }
            }

            else -> {}
        }
    }
}
