package com.application.services.partner.order.ui

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.AppUtils
import com.application.services.partner.data.model.order.FeedbackResponse
import com.application.services.partner.data.model.order.showDialogData
import com.application.services.partner.order.models.AdditionalRiderResponse
import com.application.services.partner.order.models.PolicyDetailsResponse
import com.application.services.partner.order.ui.fragments.CompensationPolicyBottomSheet
import com.application.services.partner.order.ui.fragments.ExtraRiderBottomSheet
import com.application.services.partner.order.ui.fragments.OOSAlertBottomSheet
import com.application.services.partner.order.ui.fragments.OrderFragment
import com.application.services.partner.order.ui.fragments.OrderRefundBottomSheet
import com.application.services.uikit.utils.ResourceUtils
import com.application.services.uikit.utils.ViewUtils

/**
 * One observer serves four owners, and kind picks the owner and payload: 0 an OrderActionListener
 * with policy details, 1 ExtraRiderBottomSheet, 2 OrderFragment, any other value
 * OrderRefundBottomSheet. A wrong owner type throws ClassCastException. The Resource casts check
 * only Resource, not its type argument.
 */
class OrderStateObserver2(val owner: Any, val kind: Int) :
    Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                val fragment = owner as OrderActionListener
                val resource = t as Resource<PolicyDetailsResponse>
                when (resource.status) {
                    Resource.ResourceStatus.SUCCESS -> {
                        // A success without data shows nothing.
                        resource.data?.let { policyData ->
                            val dialog = CompensationPolicyBottomSheet().apply {
                                arguments = Bundle().apply {
                                    putParcelable("arg_policy_response", policyData)
                                }
                            }
                            fragment.showDialog(dialog)
                        }
                    }

                    Resource.ResourceStatus.ERROR -> {
                        ViewUtils.showError(fragment.getHostContext(), resource.message)
                    }

                    else -> Unit
                }
            }

            1 -> {
                val fragment = owner as ExtraRiderBottomSheet
                val resource = t as Resource<AdditionalRiderResponse>

                // Manage Loading State
                val isLoading = resource.status == Resource.ResourceStatus.LOADING
                // INVISIBLE rather than GONE keeps the group's layout space while the progress bar
                // is shown.
                fragment.binding?.group?.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
                fragment.binding?.progressBar?.visibility = if (isLoading) View.VISIBLE else View.INVISIBLE

                when (resource.status) {
                    Resource.ResourceStatus.SUCCESS -> {
                        // The dialog is built with the sheet's context before the sheet is
                        // dismissed. The sheet closes on success even without dialog data.
                        resource.data?.dialogData()?.let { dialogData ->
                            showDialogData(dialogData, fragment.requireContext())
                        }

                        fragment.dismissAllowingStateLoss()
                    }

                    Resource.ResourceStatus.ERROR -> {
                        // Context is null once the sheet is detached, and the toast is then
                        // skipped.
                        fragment.context?.let { context ->
                            ViewUtils.showColoredToast(
                                R.color.sushi_merchant_grey_800,
                                context,
                                resource.message
                            )
                        }
                    }

                    else -> Unit // Loading state handled above
                }
            }

            2 -> {
                val fragment = owner as OrderFragment
                // Only the data is read and the status is not checked, so any emission carrying a
                // non-empty list can trigger the alert.
                val ordersList = (t as Resource<List<*>>).data
                if (!ordersList.isNullOrEmpty()) {
                    // The tag lookup stops repeated emissions from stacking a second alert while
                    // one is already in the fragment manager.
                    if (fragment.parentFragmentManager.findFragmentByTag("OOSAlertBottomSheet") == null) {
                        // Emissions before STARTED are dropped, not deferred. The alert appears
                        // only on a later non-empty emission.
                        if (fragment.lifecycle.currentState >= Lifecycle.State.STARTED) {
                            val bottomSheet = OOSAlertBottomSheet().apply {
                                arguments = Bundle().apply {
                                    putString(OOSAlertBottomSheet.ARG_REASON, "reason_oos")
                                }
                            }
                            AppUtils.navigateToFragment(
                                fragment,
                                bottomSheet,
                                R.anim.abc_slide_in_bottom,
                                R.anim.abc_slide_out_bottom
                            )
                        }
                    }
                }
            }

            else -> {
                val sheet = owner as OrderRefundBottomSheet
                val feedbackResponse = t as Resource<*>

                val loadingView = sheet.binding?.loadingView
                // Visible only during LOADING. Any other status hides it.
                loadingView?.isVisible = feedbackResponse.status == Resource.ResourceStatus.LOADING

                when (feedbackResponse.status) {

                    Resource.ResourceStatus.SUCCESS -> {
                        // On success, an unknown screen type does nothing and the sheet stays
                        // open.
                        when (sheet.screenType) {
                            "screen_type_order_history" -> {
                                val response = feedbackResponse.data as FeedbackResponse?
                                if (response != null) {
                                    sheet.dismissAllowingStateLoss()

                                    val dialogData = response.dialogData()
                                    if (dialogData != null) {
                                        showDialogData(dialogData, sheet.requireContext())
                                    }
                                    // With a callback, the reason is forwarded and the method
                                    // returns, which skips the toast below.
                                    sheet.refundCallback?.let { callback ->
                                        callback.onRefundSubmitted(response.reason())
                                        return
                                    }
                                }
                                // Reached when there is no response or no refund callback
                                sheet.context?.let { context ->
                                    ViewUtils.showColoredToast(
                                        R.color.sushi_merchant_grey_800, context, feedbackResponse.message
                                    )
                                }
                            }

                            "screen_type_customer_complaints" -> {
                                sheet.dismissAllowingStateLoss()
                            }
                        }
                    }

                    Resource.ResourceStatus.ERROR -> {
                        // Re-enabled so the input can be edited and resubmitted after a failure,
                        // since LOADING disabled it.
                        sheet.binding?.inputField?.isEnabled = true
                        sheet.context?.let { context ->
                            val message = feedbackResponse.message
                                ?: ResourceUtils.mContext.resources.getString(R.string.something_went_wrong)
                            ViewUtils.showColoredToast(
                                R.color.sushi_merchant_grey_800, context, message
                            )
                        }
                    }

                    Resource.ResourceStatus.LOADING -> {
                        sheet.binding?.inputField?.isEnabled = false
                        sheet.updateButtons()
                    }

                    else -> Unit
                }
            }
        }
    }
}
