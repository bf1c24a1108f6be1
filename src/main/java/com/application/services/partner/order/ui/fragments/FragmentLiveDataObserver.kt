/*
 * Routes LiveData emissions of Resource values to one of three fragment handlers, chosen by the
 * integer kind fixed at construction. The target and extra fields carry the objects each branch
 * casts to, so they must match the kind. Kind 0 reports an instruction action result from
 * InstructionsBottomSheetFragment to the view model, and kind 1 picks the next step of
 * OrderRejectionFragment from the loaded rejection info. Any other kind drives the
 * CustomerIssuesFragment list and its refresh indicators. The casts are unchecked, so a mismatched
 * target, extra or emitted value throws a ClassCastException.
 */
package com.application.services.partner.order.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.OrderInstructionRVData
import com.application.services.partner.order.databinding.CustomerIssuesBinding
import com.application.services.partner.order.models.OrderRejectionInfo
import com.application.services.partner.order.ui.fragments.customerissues.CustomerIssuesFragment
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.viewmodels.CustomerIssueMode
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.partner.order.ui.fragments.OrderRejectionHelper

/**
 * Observer that invokes functions of the enclosing fragments
 * when the corresponding liveData is dispatching values; [kind] selects the fragment.
 * */
class FragmentLiveDataObserver(
    val kind: Int,
    val target: Any?,
    val extra: Any?,
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                val thisRef = target as OrderInstructionRVData
                val fragment = extra as InstructionsBottomSheetFragment
                val resource = t as Resource<*>
                with(fragment) {
                    // Every status, including SUCCESS and ERROR, is forwarded to the row's loading
                    // LiveData before branching; postValue delivers it later on the main thread.
                    thisRef.loadingLD.postValue(resource.status)
                    when (resource.status) {
                        Resource.ResourceStatus.SUCCESS -> {
                            // A null pair or null members fall back to an empty action text and an
                            // empty map, so the view model is always called on success.
                            val data = resource.data as Pair<*, *>?
                            val actionText = (data?.first as String?) ?: ""
                            val handlerData = (data?.second as Map<String, Any>?)
                                ?: mutableMapOf()
                            ordersVM.onInstructionActionResult(actionText, handlerData)
                            // Allowing state loss lets the sheet close even if its state was
                            // already saved, instead of throwing.
                            dismissAllowingStateLoss()
                        }
                        Resource.ResourceStatus.ERROR -> {
                            // On error the sheet stays open, and the toast shows only while the
                            // fragment still has a context.
                            context?.let { ViewUtils2.showToast(R.string.try_againg_text, it) }
                        }
                        else -> {
                        }
                    }
                }
            }
            1 -> {
                val thisRef = target as OrderRejectionFragment
                val orderId = extra as String
                val data = t as Resource<*>
                // the loader is only shown while the rejection info is loading
                thisRef.binding?.loaderLayout?.visibility =
                    if (data.status == Resource.ResourceStatus.LOADING) View.VISIBLE else View.GONE
                // The message is read once and reused by every error path below.
                val resourceMessage = data.message
                when (data.status) {
                    Resource.ResourceStatus.SUCCESS -> {
                        val rejectionInfo = data.data as OrderRejectionInfo?
                        if (rejectionInfo != null) {
                            thisRef.rejectionInfo = rejectionInfo
                            val convinceState =
                                rejectionInfo.convinceScreenInfo?.apply {
                                    // The screen info object is changed in place: its title comes
                                    // from the "screen_title" argument, or the default
                                    // reject-order string when that argument is absent.
                                    this.screenTitle =
                                        (thisRef.arguments?.getString("screen_title")
                                            ?: ResourceUtils2.mContext.resources.getString(R.string.reject_order))
                                }

                            when {
                                // Precedence: a convince screen wins over reject reasons, and with
                                // neither the request is treated as an error.
                                convinceState != null -> {
                                    val saveRejectionFragment = SaveRejectionFragment().apply {
                                        arguments = Bundle().apply {
                                            putString("order_id", orderId)
                                            putParcelable("arg_convince_screen_info", convinceState)
                                        }
                                    }
                                    // The save-rejection screen is loaded only when the host is a
                                    // BaseActivity; otherwise nothing replaces the now hidden
                                    // loader.
                                    if ((thisRef.activity as? BaseActivity) != null) {
                                        BaseActivity.loadFragment(
                                            thisRef.childFragmentManager,
                                            com.application.services.partner.zmfeatureorder.R.id.container,
                                            saveRejectionFragment,
                                            false
                                        )
                                    }
                                }
                                !rejectionInfo.rejectReasons.isNullOrEmpty() -> {
                                    OrderRejectionHelper.showRejectReasons(thisRef)
                                }
                                else -> {
                                    thisRef.onRejectionInfoError(resourceMessage)
                                }
                            }
                        } else {
                            // A success carrying no rejection info is handled the same as an
                            // error.
                            thisRef.onRejectionInfoError(resourceMessage)
                        }
                    }
                    Resource.ResourceStatus.ERROR -> {
                        thisRef.onRejectionInfoError(resourceMessage)
                    }
                    else -> {
                    }
                }
            }
            else -> {
                val thisRef = target as CustomerIssuesFragment
                val binding = extra as CustomerIssuesBinding
                val data = t as Resource<List<ListItem>>?
                if (thisRef.viewModel?.customerIssueMode == CustomerIssueMode.LOAD_MORE) {
                    when (data?.status) {
                        Resource.ResourceStatus.LOADING -> thisRef.mAdapter.setLoadState(
                            ListAdapter.ListLoadState.STARTED
                        )
                        Resource.ResourceStatus.SUCCESS,
                        Resource.ResourceStatus.ERROR -> thisRef.mAdapter.setLoadState(
                            ListAdapter.ListLoadState.FINISHED
                        )
                        else -> {
                        }
                    }
                }

                // The spinner shows only for a non-load-more load. For example, LOAD_MORE with
                // LOADING gives false, while another mode with LOADING gives true. A null view
                // model also counts as not load-more.
                binding.swipeRefreshLayout.isRefreshing =
                    thisRef.viewModel?.customerIssueMode != CustomerIssueMode.LOAD_MORE &&
                            data?.status == Resource.ResourceStatus.LOADING

                // A null emission puts the adapter in the error state and clears the list.
                data?.apply {
                    if (this.status == Resource.ResourceStatus.SUCCESS) {
                        // A success carrying no list leaves the adapter's items and load state
                        // unchanged.
                        data.data?.let {
                            thisRef.mAdapter.apply {
                                setLoadState(ListAdapter.ListLoadState.FINISHED)
                                submitList(it)
                            }
                        }
                    } else if (this.status == Resource.ResourceStatus.ERROR) {
                        thisRef.context?.let {
                            ViewUtils2.showMessage(it, data.message)
                        }
                        thisRef.mAdapter.apply {
                            setLoadState(ListAdapter.ListLoadState.ERROR)
                            // Whatever list came with the error is submitted, so a null list
                            // empties the adapter.
                            submitList(data.data)
                        }
                    }
                } ?: run { thisRef.mAdapter.apply { setLoadState(ListAdapter.ListLoadState.ERROR); submitList(null) } }
            }
        }

    }
}
