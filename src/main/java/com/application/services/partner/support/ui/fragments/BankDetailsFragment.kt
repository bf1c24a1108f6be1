/*
 * Shows a partner's bank account details and lets them edit them, download a document, raise a
 * change request or open an old ticket. onViewCreated checks every view, builds the binding,
 * scopes a view model to this fragment and starts observing the details; a fragment result posted
 * on the activity's fragment manager and a raised ticket both start the observation again. Each
 * Resource from the view model is rendered in observeBankDetails: content on success, a no-content
 * state on error or first load. The click handlers built there and onRequestPermissionsResult read
 * the fragment's view model and binding, so both stay valid only between onViewCreated and
 * onDestroyView.
 */
package com.application.services.partner.support.ui.fragments

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import android.view.View
import android.widget.ScrollView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import androidx.navigation.fragment.findNavController
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.bindAppMessage
import com.application.services.partner.exception.ServerException
import com.application.services.partner.support.databinding.FragmentBankDetailsBinding
import com.application.services.partner.support.factories.ViewModelFactory
import com.application.services.partner.support.model.responses.BankDetailsResponse
import com.application.services.partner.support.ui.viewmodels.BankDetailsViewModel
import com.application.services.partner.support.ui.viewmodels.SupportViewModel
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.downloader.ZFileDownloader
import com.application.services.partner.zmfeaturesupport.R
import com.application.services.partner.ui.listeners.BottomSheetListener
import com.application.services.uikit.customviews.LineSeparator
import com.application.services.uikit.permissions.PermissionManager
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.setOnClick
import com.application.services.uikit.utils.setTextOrHide
import com.application.services.uikit.utils.showSnackbar
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView

class BankDetailsFragment : BaseFragment(R.layout.fragment_bank_details), BottomSheetListener {
    companion object {
        /**
         * Passed to the permission request in permissionLazy and matched again in
         * onRequestPermissionsResult, so only that request's result starts the download path.
         */
        private const val REQUEST_DOWNLOAD_PERMISSION = 4101
    }

    /**
     * Built on first use of value, so the API level is read once and the same request object later
     * handles the result with the same request code.
     */
    internal val permissionLazy =
        lazy {
            // From Android Q on the request asks for READ_EXTERNAL_STORAGE, below Q for
            // WRITE_EXTERNAL_STORAGE; rationale and settings prompts are both switched on.
            PermissionManager.PermissionRequestBuilder(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Manifest.permission.READ_EXTERNAL_STORAGE
                } else {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                },
            ).apply {
                requestCode = REQUEST_DOWNLOAD_PERMISSION
                showRationale = true
                showSettings = true
            }.build()
        }

    /**
     * Set in onViewCreated through ViewModelProvider(this, ...), so it lives as long as this
     * fragment; LOADING handling and the download after a permission grant read its bankDetails.
     */
    var viewModel: BankDetailsViewModel? = null
    /**
     * Non-null only from onViewCreated until onDestroyView; every use goes through ?. so callbacks
     * arriving after the view is gone do nothing.
     */
    var binding: FragmentBankDetailsBinding? = null

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Every view of the layout must be present, else the first missing one is reported
        val btnEdit =
            ViewBindings.findChildViewById<SushiButton>(view, R.id.btnEdit)
                ?: throw missingViewException(view, R.id.btnEdit)
        val ncv =
            ViewBindings.findChildViewById<NoContentView>(view, R.id.ncv)
                ?: throw missingViewException(view, R.id.ncv)
        val scrollViewParent =
            ViewBindings.findChildViewById<ScrollView>(view, R.id.scrollViewParent)
                ?: throw missingViewException(view, R.id.scrollViewParent)
        // The four numbered separators are only looked up to require their presence; the binding
        // constructor is not given them.
        ViewBindings.findChildViewById<LineSeparator>(view, R.id.separator1)
            ?: throw missingViewException(view, R.id.separator1)
        ViewBindings.findChildViewById<LineSeparator>(view, R.id.separator2)
            ?: throw missingViewException(view, R.id.separator2)
        ViewBindings.findChildViewById<LineSeparator>(view, R.id.separator3)
            ?: throw missingViewException(view, R.id.separator3)
        ViewBindings.findChildViewById<LineSeparator>(view, R.id.separator4)
            ?: throw missingViewException(view, R.id.separator4)
        val separatorBottom =
            ViewBindings.findChildViewById<LineSeparator>(view, R.id.separatorBottom)
                ?: throw missingViewException(view, R.id.separatorBottom)
        val tbBankDetails =
            ViewBindings.findChildViewById<Toolbar>(view, R.id.tbBankDetails)
                ?: throw missingViewException(view, R.id.tbBankDetails)
        val tvAc =
            ViewBindings.findChildViewById<SushiTextView>(view, R.id.tvAc)
                ?: throw missingViewException(view, R.id.tvAc)
        val tvAcNumber =
            ViewBindings.findChildViewById<SushiTextView>(view, R.id.tvAcNumber)
                ?: throw missingViewException(view, R.id.tvAcNumber)
        val tvAccountInfo =
            ViewBindings.findChildViewById<SushiTextView>(view, R.id.tvAccountInfo)
                ?: throw missingViewException(view, R.id.tvAccountInfo)
        val tvBeneficiary =
            ViewBindings.findChildViewById<SushiTextView>(view, R.id.tvBeneficiary)
                ?: throw missingViewException(view, R.id.tvBeneficiary)
        val tvBeneficiaryName =
            ViewBindings.findChildViewById<SushiTextView>(view, R.id.tvBeneficiaryName)
                ?: throw missingViewException(view, R.id.tvBeneficiaryName)
        val tvBottomMsg =
            ViewBindings.findChildViewById<SushiTextView>(view, R.id.tvBottomMsg)
                ?: throw missingViewException(view, R.id.tvBottomMsg)
        val tvCancelledCheque =
            ViewBindings.findChildViewById<SushiTextView>(view, R.id.tvCancelledCheque)
                ?: throw missingViewException(view, R.id.tvCancelledCheque)
        val tvDownload =
            ViewBindings.findChildViewById<SushiTextView>(view, R.id.tvDownload)
                ?: throw missingViewException(view, R.id.tvDownload)
        val tvIfsc =
            ViewBindings.findChildViewById<SushiTextView>(view, R.id.tvIfsc)
                ?: throw missingViewException(view, R.id.tvIfsc)
        val tvIfscCode =
            ViewBindings.findChildViewById<SushiTextView>(view, R.id.tvIfscCode)
                ?: throw missingViewException(view, R.id.tvIfscCode)
        val tvIssueHeader =
            ViewBindings.findChildViewById<SushiTextView>(view, R.id.tvIssueHeader)
                ?: throw missingViewException(view, R.id.tvIssueHeader)
        val tvLastUpdated =
            ViewBindings.findChildViewById<SushiTextView>(view, R.id.tvLastUpdated)
                ?: throw missingViewException(view, R.id.tvLastUpdated)
        val tvOldTicketDetails =
            ViewBindings.findChildViewById<SushiTextView>(view, R.id.tvOldTicketDetails)
                ?: throw missingViewException(view, R.id.tvOldTicketDetails)
        val tvRaiseRequest =
            ViewBindings.findChildViewById<SushiTextView>(view, R.id.tvRaiseRequest)
                ?: throw missingViewException(view, R.id.tvRaiseRequest)

        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        val rootView = view as ConstraintLayout
        // Arguments are positional, so their order must match the binding constructor's
        // parameters.
        binding = FragmentBankDetailsBinding(
            rootView,
            btnEdit,
            ncv,
            scrollViewParent,
            separatorBottom,
            tbBankDetails,
            tvAc,
            tvAcNumber,
            tvAccountInfo,
            tvBeneficiary,
            tvBeneficiaryName,
            tvBottomMsg,
            tvCancelledCheque,
            tvDownload,
            tvIfsc,
            tvIfscCode,
            tvIssueHeader,
            tvLastUpdated,
            tvOldTicketDetails,
            tvRaiseRequest,
        )

        viewModel =
            ViewModelProvider(
                this,
                ViewModelFactory(requireContext()),
            ).get(BankDetailsViewModel::class.java)
        val supportViewModel =
            ViewModelProvider(
                this,
                ViewModelFactory(requireContext()),
            ).get(SupportViewModel::class.java)

        // Coming from the bank account status screen, back pops every entry above the issue
        // selection screen and keeps that screen (inclusive is false); from anywhere else it pops
        // one entry.
        binding?.toolbar?.setNavigationOnClickListener {
            if (findNavController().previousBackStackEntry?.destination?.id
                == R.id.bank_account_status_fragment
            ) {
                findNavController().popBackStack(R.id.issue_selection_fragment, false)
            } else {
                findNavController().popBackStack()
            }
        }
        // The listener is on the activity's fragment manager, so any fragment of that activity
        // posting this key reloads the details; tying it to viewLifecycleOwner removes it when
        // this view is destroyed. With no activity, nothing is registered.
        activity?.let {
            it.supportFragmentManager.setFragmentResultListener(
                "udate_bank_details_request_key",
                viewLifecycleOwner,
            ) { _: String, _: Bundle ->
                observeBankDetails()
            }
        }
        // First load; each later call adds another observer on what getBankDetails returns, all
        // bound to viewLifecycleOwner.
        observeBankDetails()
    }

    /**
     * The message carries the full resource name of the missing id, in the form package:id/entry,
     * for example ending in id/btnEdit.
     */
    private fun missingViewException(
        view: View,
        id: Int,
    ): NullPointerException = NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    /** Loads the bank details again (after they were changed). */
    fun refreshData() = observeBankDetails()

    /** The change request raised from the raise-ticket sheet: confirmed, and the details (which name the open request) loaded again. */
    override fun showTicketRaisedDialog(ticketId: String?) {
        // With no context the toast is skipped, but the details are still reloaded.
        context?.let { Toast.makeText(it, getString(com.application.services.partner.R.string.ticket_raised_successfully, ticketId), Toast.LENGTH_LONG).show() }
        refreshData()
    }

    /**
     * Renders each Resource status from the view model: SUCCESS fills the views, ERROR hides the
     * content and picks a no-content state, LOADING shows a loading state only while nothing has
     * been loaded yet.
     */
    internal fun observeBankDetails() {
        viewModel?.getBankDetails()?.observe(
            viewLifecycleOwner,
            Observer { resource: Resource<*> ->
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        // The no-content view is cleared before the data check, so a success with
                        // null data leaves the earlier content as it was.
                        binding?.ncv?.setState(state = null)
                        val bankDetails = resource.data as BankDetailsResponse?
                        if (bankDetails != null) {
                            binding?.let {
                                it.scrollViewParent.visibility = View.VISIBLE
                                it.toolbar.title = bankDetails.title

                                it.tvAc.setTextOrHide(bankDetails.accountComponent?.label)
                                it.tvAcNumber.setTextOrHide(bankDetails.accountComponent?.value)
                                it.tvBeneficiary.setTextOrHide(bankDetails.beneficiaryComponent?.label)
                                it.tvBeneficiaryName.setTextOrHide(bankDetails.beneficiaryComponent?.value)
                                it.tvIfsc.setTextOrHide(bankDetails.ifscComponent?.label)
                                it.tvIfscCode.setTextOrHide(bankDetails.ifscComponent?.value)
                                it.tvAccountInfo.setTextOrHide(bankDetails.accountInfo)
                                it.tvCancelledCheque.setTextOrHide(bankDetails.cancelledChequeText)
                                it.tvIssueHeader.setTextOrHide(bankDetails.issueHeader)
                                it.tvLastUpdated.setTextOrHide(bankDetails.lastUpdated)
                                it.tvDownload.setTextOrHide(bankDetails.downloadText)
                                // This overrides the visibility set just above from downloadText:
                                // a blank or null downloadUrl hides the link even when it has
                                // text.
                                it.tvDownload.visibility =
                                    if (bankDetails.downloadUrl.isNullOrBlank()) View.GONE else View.VISIBLE
                                // The cheque label follows the download link rather than its own
                                // text, so with downloadUrl "" and cancelledChequeText "X" both
                                // views are GONE.
                                it.tvCancelledCheque.visibility =
                                    if (it.tvDownload.visibility == View.VISIBLE) {
                                        View.VISIBLE
                                    } else {
                                        View.GONE
                                    }
                                it.tvOldTicketDetails.bindAppMessage(bankDetails.oldTicketDetails?.message)
                                it.tvBottomMsg.bindAppMessage(bankDetails.bottomMessage)

                                // Visibility is set last and depends only on editAction,
                                // overriding setTextOrHide; isEnabled comes separately from
                                // isEditEnabled, so the button can be shown but disabled.
                                it.btnEdit.apply {
                                    setTextOrHide(bankDetails.editText)
                                    isEnabled = bankDetails.isEditEnabled
                                    setOnClick(DownloadEditClickHandler(bankDetails, this@BankDetailsFragment))
                                    visibility = if (bankDetails.editAction != null) {
                                        View.VISIBLE
                                    } else {
                                        View.GONE
                                    }
                                }
                                // The bottom separator is shown only when the edit button is.
                                it.separatorBottom.visibility =
                                    if (it.btnEdit.visibility == View.VISIBLE) View.VISIBLE else View.GONE

                                // Handlers are rebuilt on every success, so clicks always act on
                                // the latest loaded bankDetails.
                                it.tvRaiseRequest.apply {
                                    setOnClick(RaiseTicketClickHandler(this@BankDetailsFragment, bankDetails, bankDetails.ticketParams))
                                }

                                it.tvOldTicketDetails.apply {
                                    setOnClick(OldTicketClickHandler(bankDetails, this@BankDetailsFragment))
                                }

                                it.tvDownload.apply {
                                    setOnClick(DownloadClickHandler(this@BankDetailsFragment))
                                }
                            }
                        }
                    }
                    // Content, edit button and its separator are hidden together, so only the
                    // no-content view stays visible.
                    Resource.Status.ERROR -> {
                        binding?.scrollViewParent?.visibility = View.GONE
                        binding?.btnEdit?.visibility = View.GONE
                        binding?.separatorBottom?.visibility = View.GONE
                        when (resource.throwable) {
                            is NoConnectivityException -> {
                                // No connectivity gets state 1 with a retry handler that can load
                                // again.
                                binding?.ncv?.setState(
                                    state = 1,
                                    listener = RetryClickHandler(this@BankDetailsFragment),
                                )
                            }
                            else -> {
                                // Any throwable that is not a ServerException gives a null
                                // errorResponse, so its code is null and it takes the
                                // contact-support branch below.
                                val errorResponse = (resource.throwable as? ServerException)?.errorResponse
                                // Error code 1017 shows state 2 with the server message and no
                                // click handler; every other code adds the contact-support
                                // handler.
                                if (errorResponse?.code == 1017) {
                                    binding?.ncv?.setState(
                                        state = 2,
                                        subtitle = resource.message,
                                    )
                                } else {
                                    binding?.ncv?.setState(
                                        state = 2,
                                        subtitle = resource.message,
                                        listener = ContactSupportClickHandler(this@BankDetailsFragment),
                                    )
                                }
                            }
                        }
                    }
                    Resource.Status.LOADING -> {
                        binding?.ncv?.let {
                            // Before any details are stored, state 5 replaces the content; on a
                            // reload the shown details stay and the no-content view is cleared.
                            if (viewModel?.bankDetails == null) {
                                it.setState(state = 5)
                                binding?.scrollViewParent?.visibility = View.GONE
                            } else {
                                it.setState(state = null)
                            }
                        }
                    }
                }
            },
        )
    }

    override fun onDestroyView() {
        // Cleared before super so that observers and handlers still firing find no binding and
        // touch no stale views.
        binding = null
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        // Results for any other request code are ignored.
        when (requestCode) {
            REQUEST_DOWNLOAD_PERMISSION -> {
                // handleResult is passed this fragment, the request code and the grant results,
                // and reports the outcome in status.
                val commandResult = permissionLazy.value.handleResult(this, requestCode, grantResults)
                // 0 starts the download, 1 and 2 show a storage permission message
                if (commandResult.status == 0) {
                    // The URL comes from the view model's last loaded details; if neither the view
                    // model nor the details exist, null is passed.
                    ZFileDownloader.downloadFile(
                        viewModel?.bankDetails?.downloadUrl,
                        activity,
                        null,
                        null,
                    )
                }
                if (commandResult.status == 1) {
                    context?.let {
                        // The title is read through ResourceUtils2.mContext rather than this
                        // fragment's context, which only serves as the snackbar's context.
                        val title =
                            ResourceUtils2.mContext.resources
                                .getString(com.application.services.partner.R.string.permission_storage_title)
                        showSnackbar(com.application.services.partner.R.color.sushi_merchant_grey_800, it, title)
                    }
                }
                if (commandResult.status == 2) {
                    context?.let {
                        val title =
                            ResourceUtils2.mContext.resources
                                .getString(com.application.services.partner.R.string.storage_permission_denied)

                        showSnackbar(com.application.services.partner.R.color.sushi_merchant_grey_800, it, title)
                    }
                }
            }
        }
    }
}
