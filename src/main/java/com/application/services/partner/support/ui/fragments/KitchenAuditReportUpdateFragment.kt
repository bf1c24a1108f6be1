/*
 * Runs a screen where the user uploads a kitchen hygiene audit report and sees related support
 * tickets. onViewCreated binds the layout by hand and links view-model streams to helper handlers:
 * one state flow that is collected while the view is started, and several LiveData streams. It
 * then builds a list adapter from five view renderers and asks the view model to fetch data.
 * Clicks come back through ListItemListener methods and the upload listener, which launch a
 * document picker, clear the chosen document or preview the chosen file. Most user actions also
 * send an analytics event tagged with the screen name and AppPreferences.resId.
 */
package com.application.services.partner.support.ui.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.FileProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.support.databinding.FragmentUpdateKitchenHygieneAuditBinding
import com.application.services.partner.support.factories.ViewModelFactory
import com.application.services.partner.support.model.responses.SFTicket
import com.application.services.partner.support.screens.order.rejectorder.ScreenObserver
import com.application.services.partner.support.ui.viewmodels.KitchenAuditReportViewModel
import com.application.services.partner.support.ui.viewrenderers.SupportTicketVR
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.viewinteractions.ViewHost
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.LoggerConstants
import com.application.services.partner.zmfeaturesupport.R
import com.application.services.uikit.customviews.SpaceVR
import com.application.services.uikit.snippet.ImageTextSnippetType33VR
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.snippet.UploadDocumentModel
import com.application.services.uikit.snippet.UploadDocumentVR
import com.application.services.uikit.utils.ClickableItem
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.zomato.sushilib.atoms.buttons.SushiButton
import java.util.ArrayList
import kotlinx.coroutines.launch
import androidx.viewbinding.ViewBindings
import androidx.lifecycle.lifecycleScope
import com.application.services.partner.utils.openDeepLink
import com.application.services.partner.utils.logException

/**
 * Receives list clicks from the renderers built in onViewCreated, since each renderer is given
 * this fragment as its ListItemListener.
 */
class KitchenAuditReportUpdateFragment : BaseFragment(R.layout.fragment_update_kitchen_hygiene_audit), ListItemListener {
    /**
     * Set in onViewCreated and cleared in onDestroyView, so it is null whenever no view exists;
     * code outside onViewCreated must not assume it is set.
     */
    private var binding: FragmentUpdateKitchenHygieneAuditBinding? = null
    /**
     * Filled from the "support_source" argument, or an empty list when that argument is absent; it
     * is read only after that assignment, for the impression event.
     */
    private lateinit var sourceScreen: ArrayList<String>

    /**
     * Assigned only inside the binding block of onViewCreated, which always runs there because
     * binding was set just before.
     */
    lateinit var adapter: ListAdapter
    /**
     * Stays null until onViewCreated registers it, so the upload listener's safe call launches
     * nothing before then.
     */
    private var activityLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Created on first access through a factory given the application context; requireContext
     * throws if the fragment is not attached at that moment.
     */
    val viewModel: KitchenAuditReportViewModel by lazy {
        ViewModelProvider(
            this, ViewModelFactory(requireContext().applicationContext)
        )[KitchenAuditReportViewModel::class.java]
    }

    /**
     * If the host activity is not a ViewHost, the handler is built with null in its place.
     */
    private val clickActionHandler: ClickActionHandler by lazy {
        ClickActionHandler(
                activity as? ViewHost,
                this,
                "kitchen_audit_report_update"
        )
    }

    private val loadingObserver = ScreenObserver(this, 3)

    /**
     * Only SFTicket and ClickableItem are handled, and SFTicket is checked first; every other item
     * type is ignored.
     */
    override fun onItemClick(item: ListItem?, position: Int) {
        if (item is SFTicket) {
            // The deeplink opens only when both it and the context are non-null, but the analytics
            // event below is sent in every case.
            item.deeplink?.let {
                context?.let { it1 ->
                    openDeepLink(it1, it, null)
                }
            }
            AnalyticsEvent2(
                    "click_action",
                    arrayOf(
                            "view_ticket_details",
                            "kitchen_audit_report_update",
                            AppPreferences.resId
                    )
            ).send()
        } else if (item is ClickableItem) {
            clickActionHandler.handleClickAction(item.clickAction)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding after super stops views from being referenced past the view's
        // lifetime.
        binding = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Binds the layout's views; every view is required
        var missingId = R.id.actionBtn
        // Returns null at the first lookup that fails, and missingId still holds that view's id
        // for the exception message. For example, if pbLoader is missing, the exception names
        // pbLoader.
        val viewBinding = run bind@{
            val actionBtn = ViewBindings.findChildViewById(view, R.id.actionBtn) as SushiButton? ?: return@bind null
            missingId = R.id.bottomSeparator
            // bottomSeparator and progressBar are only checked for presence; neither is passed to
            // the binding.
            ViewBindings.findChildViewById<View>(view, R.id.bottomSeparator) ?: return@bind null
            missingId = R.id.grpActionBtn
            val grpActionBtn = ViewBindings.findChildViewById(view, R.id.grpActionBtn) as Group? ?: return@bind null
            missingId = R.id.ncv
            val ncv = ViewBindings.findChildViewById(view, R.id.ncv) as NoContentView? ?: return@bind null
            missingId = R.id.pbLoader
            val pbLoader = ViewBindings.findChildViewById(view, R.id.pbLoader) as FrameLayout? ?: return@bind null
            missingId = R.id.progressBar
            ViewBindings.findChildViewById(view, R.id.progressBar) as ProgressBar? ?: return@bind null
            missingId = R.id.recyclerView
            val recyclerView = ViewBindings.findChildViewById(view, R.id.recyclerView) as RecyclerView? ?: return@bind null
            missingId = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById(view, R.id.toolbar) as Toolbar? ?: return@bind null
            // The cast throws ClassCastException if the root view is not a ConstraintLayout.
            FragmentUpdateKitchenHygieneAuditBinding(
                    view as ConstraintLayout, actionBtn, grpActionBtn, ncv, pbLoader, recyclerView, toolbar
            )
        } ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
        binding = viewBinding
        sourceScreen = arguments?.getStringArrayList("support_source") ?: ArrayList()
        // The picker's result goes straight to the view model's documentResultCallback, so this
        // fragment never reads the chosen file itself.
        activityLauncher = registerForActivityResult(
                androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
                viewModel.documentResultCallback
        )
        val screenStateFlow = viewModel.screenStateFlow
        val lifecycleOwner = viewLifecycleOwner
        // Collection is tied to the view lifecycle: it is cancelled when the view drops below
        // STARTED, restarts when the view is started again, and ends when the view is destroyed.
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                screenStateFlow.collect(ScreenStateCollector(this@KitchenAuditReportUpdateFragment))
            }
        }
        // Every LiveData observer is bound to viewLifecycleOwner, so it is removed together with
        // the view.
        viewModel.loaderState.observe(viewLifecycleOwner, loadingObserver)
        viewModel.screenEvent.observe(viewLifecycleOwner, Observer(AddDisputeAction(this)))
        viewModel.singleEvent.observe(viewLifecycleOwner, Observer(SingleEventHandler(this)))
        viewModel.screenData.observe(viewLifecycleOwner, Observer(ScreenDataHandler(this)))
        viewModel.actionEvent.observe(viewLifecycleOwner, Observer(ActionEventHandler(this)))
        binding?.let { currentBinding ->
            currentBinding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
            ViewUtils2.setSafeClickListener(currentBinding.actionBtn, ActionButtonClickListener(this))
            // Each renderer gets this fragment or the upload listener, which routes its clicks
            // back to the handlers here.
            val list = arrayListOf(
                    TitleVR(this),
                    SpaceVR(),
                    UploadDocumentVR(uploadDocumentActionListener),
                    ImageTextSnippetType33VR(this),
                    SupportTicketVR(this)
            )
            adapter = ListAdapter(list)
            currentBinding.recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = this@KitchenAuditReportUpdateFragment.adapter
            }
        }
        // Called after all observers are attached, so the first emissions caused by the fetch
        // reach the handlers.
        viewModel.fetchData()
        // The source screens are spread between the screen name and resId. For example, ["a","b"]
        // gives four values, and an empty list gives two.
        AnalyticsEvent2(
                "screen_impression",
                arrayOf(
                        "kitchen_audit_report_update",
                        *sourceScreen.toTypedArray<String>(),
                        AppPreferences.resId
                )
        ).send()
    }

    /**
     * Item actions from the renderers that get this fragment are ignored.
     */
    override fun onItemAction(item: ListItem?, position: Int, id: String?) {
    }

    /**
     * A property initializer runs at construction, so this listener exists before onViewCreated
     * hands it to UploadDocumentVR, even though it is declared later in the file.
     */
    private val uploadDocumentActionListener = object : UploadDocumentVR.UploadDocumentActionListener {
        override fun onUploadDocument(model: UploadDocumentModel) {
            try {
                // Null format entries are dropped. If uploadMetaData or its formats are null, null
                // is passed instead, and the launch options are also null.
                activityLauncher?.launch(
                        viewModel.getDocumentPickerIntent(viewModel.uploadMetaData?.supportedFormats?.let {
                            it.filterNotNull().toTypedArray()
                        }), null
                )
            } catch (e: ActivityNotFoundException) {
                "MerchantLogger".logException(e, "Error occured")
            }
            // Sent whether or not the picker opened. The format list and size limit are sent as
            // strings, or as null entries when the metadata is missing.
            AnalyticsEvent2(
                    "click_action",
                    arrayOf(
                            "upload_kitchen_hygiene_audit_report",
                            "kitchen_audit_report_update",
                            AppPreferences.resId,
                            viewModel.uploadMetaData?.supportedFormats?.toString(),
                            viewModel.uploadMetaData?.maxAllowedFileSizeInMb?.toString()
                    )
            ).send()
        }

        override fun onDocumentClicked(model: UploadDocumentModel) = Unit

        override fun onRemoveDocument(model: UploadDocumentModel) {
            // Both the field and the LiveData are cleared. postValue delivers the null later on
            // the main thread, not at once.
            viewModel.selectedDocument = null
            viewModel.selectedDocumentLiveData.postValue(null)
            AnalyticsEvent2(
                    "click_action",
                    arrayOf(
                            "deselect_audit_report",
                            "kitchen_audit_report_update",
                            AppPreferences.resId
                    )
            ).send()
        }

        override fun onItemClick(item: ListItem?, position: Int) = Unit

        override fun onItemAction(item: ListItem?, position: Int, id: String?) {
            // Only the "preview_file" id is handled; other ids do nothing.
            when (id) {
                "preview_file" -> {
                    // With no selected file, no viewer is opened but the preview event is still
                    // sent.
                    viewModel.selectedFile?.let { file ->
                        val context = requireContext()
                        val providerContext = requireContext()
                        // The authority is the package name plus ".provider", which must match a
                        // FileProvider declared for the app.
                        val uri = FileProvider.getUriForFile(
                                providerContext,
                                providerContext.packageName + ".provider",
                                file
                        )
                        val openURL = Intent(Intent.ACTION_VIEW)
                        val extension = MimeTypeMap.getFileExtensionFromUrl(file.name)
                        val mimeType =
                                MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
                        openURL.setDataAndType(uri, mimeType ?: "*/*")
                        // Lets the receiving app read the content URI, which it could not open
                        // otherwise.
                        openURL.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        try {
                            // When no app can open the file, a toast is shown in place of starting
                            // an activity, and exceptions thrown while starting are only logged.
                            if (openURL.resolveActivity(context.packageManager) != null) {
                                context.startActivity(openURL)
                            } else {
                                ViewUtils2.showToast(
                                        context,
                                        ResourceUtils2.mContext.resources.getString(
                                                com.application.services.partner.R.string.no_app_available_to_handle_request
                                        )
                                )
                            }
                        } catch (e: ActivityNotFoundException) {
                            LoggerConstants.TAG.logException(e, "Error occured")
                        } catch (ex: Exception) {
                            LoggerConstants.TAG.logException(ex, "Error occured")
                        }
                    }
                    AnalyticsEvent2(
                            "click_action",
                            arrayOf(
                                    "preview_selected_audit_report",
                                    "kitchen_audit_report_update",
                                    AppPreferences.resId
                            )
                    ).send()
                }
            }
        }
    }

    companion object
}
