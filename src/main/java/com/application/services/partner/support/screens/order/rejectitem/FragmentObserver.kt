/*
 * Routes each observed value to one of several support screens, chosen by fragmentType: 0 fills
 * the reject-items sheet's list, 1 drives the ticket feedback sheet, 2 sets the new-support empty
 * state, 3 shows a toast on the raise-ticket screen, 4 reports a ticket result on the
 * contact-details screen, 5 shows option detail text, and any other value drives the outlet
 * name/location update screen. Each branch casts both the held fragment and the emitted value to
 * the types that branch expects, then changes views or calls methods on that fragment. The
 * branches that receive a Resource show or hide a loading view from its status and act on SUCCESS
 * or ERROR. The observer keeps no state beyond the fragment reference and the type number.
 */
package com.application.services.partner.support.screens.order.rejectitem

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.support.model.responses.RaiseTicketResponse
import com.application.services.partner.support.model.responses.SFTicket
import com.application.services.partner.support.model.responses.SupportText
import com.application.services.partner.support.model.responses.TicketTile
import com.application.services.partner.support.screens.ticket.ticketfeedbackbottomsheet.TicketFeedbackBottomSheet
import com.application.services.partner.support.ui.fragments.NewSupportFragment
import com.application.services.partner.support.ui.fragments.RaiseSupportTicketFragment
import com.application.services.partner.support.ui.fragments.SupportContactDetailsFragment
import com.application.services.partner.support.ui.fragments.SupportOptionDetailFragment
import com.application.services.partner.support.ui.fragments.TicketTileClickListener
import com.application.services.partner.support.ui.fragments.UpdateOutletNameLocationFragment
import com.application.services.partner.support.ui.viewrenderers.TicketTileViewRenderer
import com.application.services.partner.utils.AppDataStore
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

// fragmentType selects which fragment is updated and how the observed value is read.
class FragmentObserver(private val fragment: Fragment, private val fragmentType: Int) : Observer<Any?> {


    /**
     * Runs on every emission. The fragment cast throws ClassCastException if fragmentType does not
     * match the fragment's class, and a value of the wrong kind fails the same way. Generic casts
     * such as List<ListItem> are unchecked, so elements are not verified here.
     */
    override fun onChanged(data: Any?) {

        when (fragmentType) {
            0 -> {
                val itemResourcefragment = fragment as RejectItemsBottomSheet
                val itemResourceData = data as List<ListItem>
                RejectItemsBottomSheet.run {
                    itemResourceData.let {
                        // submitList replaces the adapter's whole content with the emitted list.
                        itemResourcefragment.adapter.submitList(
                            itemResourceData
                        )
                    }
                }
            }

            1 -> {
                val itemResourcefragment = fragment as TicketFeedbackBottomSheet
                val itemResourceData = data as Resource<*>

                TicketFeedbackBottomSheet.run {
                    // The loading and content views are toggled opposite each other. INVISIBLE,
                    // not GONE, keeps both views' layout space reserved.
                    val isLoading = itemResourceData.status == Resource.ResourceStatus.LOADING
                    itemResourcefragment.binding?.loadingView?.visibility =
                        if (isLoading) View.VISIBLE else View.INVISIBLE
                    itemResourcefragment.binding?.contentView?.visibility =
                        if (isLoading) View.INVISIBLE else View.VISIBLE

                    when (itemResourceData.status) {
                        // Falls back to the something_went_wrong string when the message is null.
                        // If the sheet is detached, its context is null and nothing is shown.
                        Resource.ResourceStatus.ERROR -> {
                            val context = itemResourcefragment.context
                            if (context != null) {
                                ViewUtils2.showSnackbar(
                                    R.color.sushi_merchant_grey_800,
                                    context,
                                    itemResourceData.message ?: ResourceUtils2.mContext.resources.getString(
                                        R.string.something_went_wrong
                                    )
                                )
                            }
                        }

                        // The listener is notified before the sheet closes.
                        // dismissAllowingStateLoss does not throw if the fragment's state was
                        // already saved.
                        Resource.ResourceStatus.SUCCESS -> {
                            itemResourcefragment.listener?.onFeedbackSubmitted()
                            itemResourcefragment.dismissAllowingStateLoss()
                        }

                        else -> {
                        }
                    }
                }
            }

            2 -> {
                val itemResourcefragment = fragment as NewSupportFragment
                val itemResourceData = data as Int?
                NewSupportFragment.run {
                    // The list layout is visible only when the value is null. Any non-null value
                    // hides it and is handed to showEmptyState.
                    itemResourcefragment.fragmentBinding.rvLayout.visibility =
                        if (itemResourceData == null) View.VISIBLE else View.GONE
                    // Only the values 2, 8 and 1 get a retry callback that calls refresh(). Every
                    // other value, null included, gets no callback.
                    val callback: (() -> Unit)? =
                        if (itemResourceData == 2 || itemResourceData == 8 || itemResourceData == 1) {
                            { itemResourcefragment.refresh() }
                        } else {
                            null
                        }
                    // Posting defers showEmptyState to the view's message queue. If the fragment
                    // has no view yet, or no longer has one, nothing is posted.
                    itemResourcefragment.view?.post {
                        itemResourcefragment.showEmptyState(itemResourceData, callback)
                    }

                }

            }

            3 -> {
                val itemResourcefragment = fragment as RaiseSupportTicketFragment
                val itemResourceData = data as String?
                RaiseSupportTicketFragment.run {
                    val context = itemResourcefragment.context

                    if (context != null) {
                        // The string is passed through as is, null included, and is shown only
                        // while the fragment has a context.
                        ViewUtils2.showToast(context, itemResourceData)
                    }
                }
            }

            4 -> {
                val itemResourcefragment = fragment as SupportContactDetailsFragment
                val itemResourceData = data as Resource<*>
                SupportContactDetailsFragment.run {
                    // This when must cover all three statuses to compile as an expression, so a
                    // new status would need a branch here.
                    itemResourcefragment.binding.pbRaiseTicket.visibility = when (itemResourceData.status) {
                        Resource.ResourceStatus.LOADING -> View.VISIBLE
                        Resource.ResourceStatus.SUCCESS -> View.GONE
                        Resource.ResourceStatus.ERROR -> View.GONE
                    }
                    when (itemResourceData.status) {
                        Resource.ResourceStatus.SUCCESS -> {

                            val sfttticket = itemResourceData.data as? RaiseTicketResponse

                            // A success counts only if data is a RaiseTicketResponse with a
                            // non-blank ticketId. For example, ticketId "123" is formatted into
                            // ticket_created_successfully. Null data, another type, or a blank id
                            // goes to showError, whose message is null when the cast failed.
                            if (sfttticket != null && !(sfttticket.ticketId.isNullOrBlank())) {
                                val deflt = ResourceUtils2.mContext.resources.getString(
                                    com.application.services.partner.zmfeaturesupport.R.string.ticket_created_successfully,
                                    sfttticket.ticketId
                                )
                                ViewUtils2.showSnackbar(itemResourcefragment, deflt, true)
                            } else {
                                itemResourcefragment.showError(sfttticket?.message)
                            }
                        }

                        Resource.ResourceStatus.ERROR -> {
                            // The Resource's own message is passed on, which may be null.
                            itemResourcefragment.showError(itemResourceData.message)
                        }

                        Resource.ResourceStatus.LOADING -> {
                        }
                    }
                }
            }

            5 -> {
                val itemResourcefragment = fragment as SupportOptionDetailFragment
                val itemResourceData = data as String?
                SupportOptionDetailFragment.run {
                    // Posting on contentContainer delays showOptionDetail until that view's queue
                    // runs.
                    itemResourcefragment.binding.contentContainer.post {
                        itemResourcefragment.showOptionDetail(itemResourceData)
                    }
                }
            }

            else -> {
                // Handles every fragmentType not matched above, for example 6 or -1, so those
                // values must pair with this fragment class.
                val itemResourcefragment = fragment as UpdateOutletNameLocationFragment
                val itemResourceData = data as Resource<*>
                UpdateOutletNameLocationFragment.run {
                    when (itemResourceData.status) {
                        Resource.ResourceStatus.SUCCESS -> {
                            // The error layout is hidden, the dialog shown and verificationStatus
                            // set before the ticket is checked. These steps therefore happen even
                            // when the ticket turns out invalid and the screen backs out.
                            itemResourcefragment.binding?.errorLayout?.visibility = View.GONE
                            itemResourcefragment.viewModel.dialogData?.showDialog(itemResourcefragment.requireContext())
                            itemResourcefragment.viewModel.verificationStatus.value =
                                "under_verification"
                            val sfttticket = itemResourceData.data as? SFTicket

                            if (sfttticket != null && !(sfttticket.id.isNullOrBlank())) {
                                // The current screen is recorded only when a valid ticket id is
                                // present, before the tile is rendered.
                                AppDataStore.setCurrentScreen(itemResourcefragment::class)
                                itemResourcefragment.binding?.recyclerView?.apply {

                                    visibility = View.VISIBLE
                                    // On each success the RecyclerView gets a new layout manager
                                    // and adapter. listAdapter is assigned before it is attached,
                                    // so the submitList below targets the attached adapter.
                                    val fragmentListener = TicketTileClickListener(itemResourcefragment, this)
                                    layoutManager =
                                        LinearLayoutManager(itemResourcefragment.requireContext())
                                    itemResourcefragment.listAdapter = ListAdapter(
                                        listOf(TicketTileViewRenderer(fragmentListener))
                                    )

                                    setHasFixedSize(true)
                                    adapter = itemResourcefragment.listAdapter
                                }
                                // Exactly one tile is shown, built from the ticket's subject and
                                // the ticket itself.
                                itemResourcefragment.listAdapter?.submitList(
                                    arrayListOf<ListItem>(
                                        TicketTile(SupportText(sfttticket.subject), sfttticket)
                                    )
                                )

                            } else {
                                // Back navigation runs first, and the context is read afterwards.
                                // If going back detaches the fragment, context is null and the
                                // snackbar is skipped.
                                itemResourcefragment.activity?.onBackPressed()
                                val context = itemResourcefragment.context
                                if (context != null) {
                                    ViewUtils2.showSnackbar(
                                        R.color.sushi_merchant_grey_800,
                                        context,
                                        ResourceUtils2.mContext.resources.getString(
                                            R.string.something_went_wrong
                                        )
                                    )
                                }
                            }


                        }

                        // Mirrors the first success steps but then always backs out. The snackbar
                        // shows the Resource's message, which may be null.
                        Resource.ResourceStatus.ERROR -> {
                            itemResourcefragment.binding?.errorLayout?.visibility = View.GONE
                            itemResourcefragment.viewModel.dialogData?.showDialog(itemResourcefragment.requireContext())
                            itemResourcefragment.activity?.onBackPressed()
                            val context = itemResourcefragment.context
                            if (context != null) {
                                ViewUtils2.showSnackbar(
                                    R.color.sushi_merchant_grey_800,
                                    context,
                                    itemResourceData.message
                                )
                            }
                        }

                        // LOADING changes nothing on this screen. No progress view is toggled
                        // here.
                        Resource.ResourceStatus.LOADING -> {

                        }
                    }

                }

            }
        }

    }

}
