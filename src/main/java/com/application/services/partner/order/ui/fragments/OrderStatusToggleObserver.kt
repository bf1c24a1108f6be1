/*
 * Observes the result of a status toggle request on the order screen. On success it shows a
 * confirmation dialog, whose buttons and dismissal are handled by the status toggle listeners.
 * When success is not true, it shows the response's own dialog instead. On error it shows a
 * message.
 */
package com.application.services.partner.order.ui.fragments

import androidx.lifecycle.Lifecycle
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.data.Resource.ResourceStatus
import com.application.services.partner.data.model.login.ResStatusToggleResponse
import com.application.services.partner.data.model.order.showDialog
import com.application.services.uikit.customviews.BoxDialog
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.ViewUtils2

internal class OrderStatusToggleObserver(private val fragment: OrderFragment) : Function1<Resource<Any?>, Unit> {

    override fun invoke(it: Resource<Any?>) {
        when (it.status) {
            ResourceStatus.SUCCESS -> {
                // data must be a pair of the requested state and the response; a null pair or a
                // null response ends handling quietly.
                val responseData =
                    it.data as Pair<Int?, ResStatusToggleResponse?>? ?: return
                val response = responseData.second ?: return
                // Nothing is shown unless the fragment is at least resumed, so results arriving in
                // the background are dropped.
                if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED).not())
                    return

                // A status other than "success" shows nothing.
                if (response.status == "success") {
                    if (response.success == true) {
                        BoxDialog(
                            context = fragment.requireContext(),
                            title = ResourceUtils2.mContext.resources.getString(
                                when (responseData.first) {
                                    // Example: a first value of 1 gives the title go online now;
                                    // 0, null or any other value gives go offline now.
                                    1 -> R.string.go_online_now
                                    else -> R.string.go_offline_now
                                }
                            ),
                            subtitle = response.message
                        ).apply {
                            setNegativeButton(
                                ResourceUtils2.mContext.resources.getString(R.string.cancel),
                                null,
                                StatusToggleCancelListener(fragment)
                            )
                            // The confirm listener receives the resource and the response, while
                            // cancel and dismiss receive only the fragment.
                            setPositiveButton(
                                ResourceUtils2.mContext.resources.getString(R.string.ok),
                                null,
                                StatusToggleConfirmListener(fragment, it, response)
                            )
                            setOnDismissListener(StatusToggleDismissListener(fragment))
                        }.show()
                    } else {
                        // When success is false or null, dialogData is shown instead, or nothing
                        // if it is absent.
                        response.dialogData?.let { dialogData ->
                            dialogData.showDialog(fragment.requireContext())
                        }
                    }
                }
            }

            ResourceStatus.ERROR -> {
                // Errors show the resource message or a generic string, only while a context is
                // attached; other statuses are ignored.
                fragment.context?.let { ctx ->
                    ViewUtils2.showError(
                        ctx,
                        it.message ?: fragment.getString(R.string.something_went_wrong)
                    )
                }
            }
            else -> {}
        }
    }
}
