/*
 * Hosts the screen for raising a new support ticket: it reads API vars from the launching intent,
 * builds a NewTicketActivityVM over a ticketing repository, and asks it to load the page. The view
 * model then drives the screen through LiveData observers for header, loader, error, banner,
 * footer, popup and per-field validation, while the activity only binds views and records what is
 * visible. Media picked by camera, photo, attachment or audio input is routed through one
 * MediaHelper into the form field named by currentInputId. Launchers are registered as fields, and
 * the global-layout listener is added in onStart and removed in onStop.
 */
package com.zomato.chatsdk.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.application.services.partner.ui.viewinteractions.MultiTypeCallback
import com.zomato.android.zcommons.referralScratchCard.view.ClickActionListener
import com.zomato.android.zmediakit.photos.photos.view.MultiTypeCallback as PhotoMultiTypeCallback
import com.zomato.android.zmediakit.photos.photos.view.ViewClickDispatcher
import com.zomato.chatsdk.activities.fragments.base.ChatSDKDialogFragment
import com.zomato.chatsdk.baseClasses.BaseChatSDKActivity
import com.zomato.chatsdk.baseClasses.RetryInteraction
import com.zomato.chatsdk.chatcorekit.network.response.MediaInputConfig
import com.zomato.chatsdk.chatcorekit.network.response.NewTicketResponse
import com.zomato.chatsdk.chatcorekit.network.response.ValidatableInputData
import com.zomato.chatsdk.chatcorekit.network.service.ApiUrlBuilder
import com.zomato.chatsdk.chatcorekit.network.service.TicketCoreApiService
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.chatsdk.chatcorekit.utils.ChatJsonUtils
import com.zomato.chatsdk.chatuikit.data.ChatMessageMeta
import com.zomato.chatsdk.chatuikit.data.ChatSDKDialogViewData
import com.zomato.chatsdk.chatuikit.helpers.ChatFragmentHelper
import com.zomato.chatsdk.chatuikit.snippets.ChatDynamicFormView
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.chatsdk.chatuikit.snippets.ExpandableBanner
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.chatsdk.repositories.TicketingRepositoryImpl
import com.zomato.chatsdk.utils.media.MediaHelper
import com.zomato.chatsdk.viewmodels.NewTicketActivityVM
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Also receives recorded audio from the audio bottom sheet, which it attaches to the field being
 * filled.
 */
class NewTicketActivity :
    BaseChatSDKActivity(),
    AudioInputBottomSheetChatSDKFragment.AudioInputListener {
    override fun getScreenName(): String = "new_ticket_screen"

    /**
     * The property is copied to a local so the null check smart-casts; reading the mutable var
     * twice would not compile.
     */
    override fun isLoaderVisible(): Boolean {
        val viewModel = viewModel
        return viewModel != null && viewModel.loaderLiveData.value == true
    }

    /**
     * Each flag stores the last visibility passed to its update method, so restoreViewState can
     * re-apply it and the next call can hand the previous state to trackViewVisibility.
     */
    var bannerVisible = false
    var leftButtonVisible = false
    var rightButtonVisible = false
    var formVisible = false
    var currentInputId: String? = null
    var formView: ChatDynamicFormView? = null
    var viewModel: NewTicketActivityVM? = null
    var ticketResponse: NewTicketResponse? = null
    var expandableBanner: ExpandableBanner? = null
    var retryLayout: ChatSDKNoContentView? = null
    var footerLeftButton: ZButton? = null
    var footerRightButton: ZButton? = null
    var rootView: LinearLayout? = null

    /**
     * Every callback is keyed by currentInputId: while it is null, selections and clears are
     * dropped and getMediaConfig returns null.
     */
    val mediaHelper = MediaHelper(object : MediaHelper.MediaCallback {
        override fun clearSelectedMedia() {
            currentInputId?.let { viewModel?.formHelper?.clearMedia(it) }
        }

        override fun getMediaConfig(): MediaInputConfig? {
            return currentInputId?.let { viewModel?.formHelper?.getMediaInputConfig(it) }
        }

        override fun onMediaSelected(filePaths: List<String>) {
            currentInputId?.let { viewModel?.formHelper?.addMedia(it, filePaths) }
        }
    })

    /** The photo and attachment launchers' results go to the field being filled, as the camera's do. */
    val resultHandler: MediaHelper
        get() = mediaHelper
    val attachmentHandler: MediaHelper
        get() = mediaHelper

    // The merged callback group takes any result; the camera's is an ActivityResult.
    @Suppress("UNCHECKED_CAST")
    val cameraLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        MultiTypeCallback(this, 26) as ActivityResultCallback<ActivityResult>
    )

    /**
     * Banner tracking metadata is merged into the params only when showing, so the GONE event
     * carries just screen_name.
     */
    fun updateBannerVisibility(isVisible: Boolean) {
        val params = hashMapOf("screen_name" to getScreenName())
        if (isVisible) {
            expandableBanner?.trackingMetaData?.let { params.putAll(it) }
        }
        // The flag is updated after this call, so trackViewVisibility gets the new state first and
        // the previous state second.
        trackViewVisibility(isVisible, bannerVisible, expandableBanner, "EXPANDABLE_BANNER_VISIBLE", "EXPANDABLE_BANNER_GONE", params)
        bannerVisible = isVisible
    }

    fun updateLeftButtonVisibility(isVisible: Boolean) {
        trackViewVisibility(isVisible, leftButtonVisible, footerLeftButton, "NEW_TICKET_FOOTER_LEFT_BUTTON_VISIBLE", "NEW_TICKET_FOOTER_LEFT_BUTTON_GONE", null)
        leftButtonVisible = isVisible
    }

    fun updateRightButtonVisibility(isVisible: Boolean) {
        trackViewVisibility(isVisible, rightButtonVisible, footerRightButton, "NEW_TICKET_FOOTER_RIGHT_BUTTON_VISIBLE", "NEW_TICKET_FOOTER_RIGHT_BUTTON_GONE", null)
        rightButtonVisible = isVisible
    }

    /**
     * When showing, var1 holds the form's serialized tracking data; if formView or its data is
     * null, toString on the null result stores the text "null".
     */
    fun updateFormVisibility(isVisible: Boolean) {
        val params = hashMapOf("screen_name" to getScreenName())
        if (isVisible) {
            params["var1"] = formView?.getTrackingData()?.let { data ->
                ChatJsonUtils.safeSerializeToString(data)
            }.toString()
        }
        trackViewVisibility(isVisible, formVisible, formView, "NEW_TICKET_FORMS_VISIBLE", "NEW_TICKET_FORMS_GONE", params)
        formVisible = isVisible
    }

    /**
     * registerForActivityResult must run before the activity is STARTED, which field initializers
     * satisfy.
     */
    val photoLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        PhotoMultiTypeCallback(this, 1)
    )

    // The merged callback group takes any result; this launcher's is an ActivityResult.
    @Suppress("UNCHECKED_CAST")
    val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        androidx.media3.exoplayer.CallbackDispatcher(this, 18) as ActivityResultCallback<ActivityResult>
    )

    /**
     * The keyboard is hidden before the default back handling, so it does not linger over the
     * previous screen.
     */
    override fun onBackPressed() {
        ChatFragmentHelper.hideKeyboard(this, this)
        AnalyticsTracker2.trackEvent("NEW_TICKET_ON_BACK_PRESSED")
        super.onBackPressed()
    }

    companion object {
        /** The screen's view model, as the kit's click handlers reach it. */
        fun NewTicketActivity.getViewModel(): NewTicketActivityVM? = viewModel

        /**
         * Recomputes one field's error and posts it to the form. Only required fields are handled.
         * Example: a required ValidatableInputData that is empty, invalid and not skippable gets
         * the mandatory text (the field's own, else R.string.chat_field_mandatory). Invalid but
         * non-empty gets getErrorText, falling back to that same text. Valid, skippable or
         * non-validatable input yields a null message.
         */
        @JvmStatic
        fun updateFieldError(activity: NewTicketActivity, inputId: String) {
            val viewModel = activity.viewModel
            if (viewModel != null) {
                val dataInput = viewModel.formHelper.getInputField(inputId)
                if (dataInput != null) {
                    if (dataInput.isRequired == true) {
                        val inputData = dataInput.getInputData()
                        val validatableData = inputData as? ValidatableInputData
                        // An error is shown only for invalid input that may not be skipped
                        val isInvalid = validatableData != null && !validatableData.isValid() &&
                            dataInput.shouldSkipValidation() == false
                        val defaultMessage = dataInput.getMandatoryErrorText()
                            ?: TextData(ChatSdkInitializer.requireApplication().getString(R.string.chat_field_mandatory))
                        val errorMessage = if (isInvalid) {
                            if (validatableData?.isEmpty() == true) {
                                defaultMessage
                            } else {
                                dataInput.getErrorText() ?: defaultMessage
                            }
                        } else {
                            null
                        }
                        // The lookup uses the field's own id, which shadows the inputId parameter.
                        val inputId = dataInput.getId()
                        if (inputId != null) {
                            activity.formView?.let { formView ->
                                val itemWithPosition = formView.findItemWithPosition(inputId)
                                if (itemWithPosition != null) {
                                    // Posting defers the update to the view's message queue, so it
                                    // runs on the main thread after the current work rather than
                                    // during this call.
                                    formView.contentView?.post(
                                        androidx.media3.exoplayer.TaskRunnable(16, formView, itemWithPosition, errorMessage)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * The first call shows a new dialog and sets isSubmitPopupShown. Later calls look up the
         * dialog by its tag and refresh it with the new data; if no such fragment is found,
         * nothing is shown. With a null view model the flag cannot be kept, so each call builds a
         * new dialog.
         */
        @JvmStatic
        fun showSubmitPopup(activity: NewTicketActivity, popupVM: ChatSDKDialogViewData) {
            val viewModel = activity.viewModel

            if (viewModel != null && viewModel.isSubmitPopupShown) {
                val dialogFragment =
                    activity.supportFragmentManager.findFragmentByTag("ChatSDKDialogFragment")
                (dialogFragment as? ChatSDKDialogFragment)?.let { existingDialog ->
                    existingDialog.dialogData = popupVM
                    existingDialog.refreshDialog()
                }
            } else {
                viewModel?.isSubmitPopupShown = true
                AnalyticsTracker2.trackEvent("TICKET_PAGE_SUBMIT_POPUP_SHOWN")

                val dialogBuilder = ChatSDKDialogFragment.Builder(activity)
                dialogBuilder.apply {
                    dialogData = popupVM
                    interaction = NewTicketDialogInteraction(activity)
                    show()
                }
            }
        }
    }

    /**
     * Order matters: views are bound before observers can touch them, observers are attached
     * before loadPage so its emissions are received, and hideViews runs so nothing shows until
     * data arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_ticket)

        appBarLayout = findViewById(R.id.appBarLayout)
        toolbar = findViewById(R.id.appbar_layout_tool_bar)
        retryLayout = findViewById(R.id.retry_layout)
        expandableBanner = findViewById(R.id.top_expandable_banner)
        footerLeftButton = findViewById(R.id.footer_left_button)
        footerRightButton = findViewById(R.id.footer_right_bottom)
        formView = findViewById(R.id.form_view)
        rootView = findViewById(R.id.root_view)

        val args = intent.getSerializableExtra("EXTRA_PAYLOAD_API_VARS")
        // Shared static state, set before the repository is built and the first request is made.
        ApiUrlBuilder.serviceType = "ticketing"

        // Without API vars there is nothing to load
        if (ChatJsonUtils.getNonNullMap(args as? HashMap<String, String>).isEmpty()) {
            // After finish(), isFinishing is true, so the guarded block below skips creating the
            // view model and every later viewModel?. call, loadPage included, does nothing.
            setResult(4, Intent())
            finish()
        } else {
            AnalyticsTracker2.trackEvent(
                "OPENED_NEW_TICKET_SOURCE",
                mapOf("var1" to args.toString(), "var2" to intent.getStringExtra("EXTRA_OPENED_SOURCE"))
            )
        }

        (if (!isFinishing && !isDestroyed) this else null)?.let { activity ->
            val repo = TicketingRepositoryImpl(
                RetrofitHelper.createService(
                    TicketCoreApiService::class.java,
                    "CHAT"
                ),
                RetrofitHelper.createDefaultService(TicketCoreApiService::class.java)
            )
            // ViewModelProvider keyed on this store returns the same instance across configuration
            // changes, so the factory's repository is used only on first creation.
            viewModel = ViewModelProvider(
                viewModelStore,
                NewTicketActivityVM.Factory(repo)
            ).get(NewTicketActivityVM::class.java)
        }

        viewModel?.headerLiveData?.observe(this, Observer(NewTicketHeaderObserver(this)))
        viewModel?.loaderLiveData?.observe(this, Observer(NewTicketLoaderObserver(this)))
        viewModel?.errorLiveData?.observe(this, Observer(NewTicketErrorObserver(this)))
        viewModel?.bannerLiveData?.observe(this, Observer(NewTicketBannerObserver(this)))
        viewModel?.formHelper?.messageLiveData?.observe(this, Observer(NewTicketFormMessageObserver(this)))
        viewModel?.footerLiveData?.observe(this, Observer(NewTicketFooterObserver(this)))
        viewModel?.popupLiveData?.observe(this, Observer(NewTicketPopupObserver(this)))
        viewModel?.formHelper?.fieldValidationLiveData?.observe(this, Observer(NewTicketFieldValidationObserver(this)))
        // The retry view calls back into this activity, which reaches onRetryClicked.
        retryLayout?.setInteraction(RetryInteraction(this))

        hideViews()
        setupFooterButtons()
        setupFormView()

        viewModel?.loadPage(args, intent.getBundleExtra("EXTRA_PAYLOAD_BUNDLE"))
    }

    /**
     * Extends the base hiding to the banner, both footer buttons and the form; the visibility
     * flags are left unchanged.
     */
    override fun hideViews() {
        super.hideViews()
        expandableBanner?.visibility = View.GONE
        footerLeftButton?.visibility = View.GONE
        footerRightButton?.visibility = View.GONE
        formView?.visibility = View.GONE
    }

    /**
     * Unlike the first load from onCreate, this passes null for both the API vars and the bundle.
     */
    override fun onRetryClicked() { viewModel?.loadPage(null, null) }

    private fun setupFooterButtons() {
        footerLeftButton?.setOnClickListener(ClickActionListener(this, 12))
        footerRightButton?.setOnClickListener(ViewClickDispatcher(this, 6))
    }

    private fun setupFormView() {
        formView?.setupRvAndViewModel(this)
        formView?.setInteraction(NewTicketFormInteraction(this))
    }

    /**
     * The result goes to the media helper's permission handling with cameraLauncher only while the
     * activity is alive; super is called in every case.
     */
    override fun onRequestPermissionsResult(
        requestId: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        (if (!isFinishing && !isDestroyed) this else null)?.let { activity ->
            mediaHelper.permissionHelper.handlePermissionResult(
                activity,
                cameraLauncher,
                requestId,
                grantResults
            )
        }
        super.onRequestPermissionsResult(requestId, permissions, grantResults)
    }

    /**
     * Hides the retry view and re-applies the header and each recorded visibility; each update
     * receives its stored flag as both the new and the previous state.
     */
    fun restoreViewState() {
        retryLayout?.visibility = View.GONE
        setupHeader(headerData)
        updateBannerVisibility(bannerVisible)
        updateLeftButtonVisibility(leftButtonVisible)
        updateRightButtonVisibility(rightButtonVisible)
        updateFormVisibility(formVisible)
    }

    /**
     * One instance is kept so that the listener removed in onStop is the same object added in
     * onStart.
     */
    val layoutListener = TaskLayoutListener(this)

    /**
     * Paired with onStop, so the listener is attached only while the screen is visible and is not
     * added twice.
     */
    override fun onStart() {
        super.onStart()
        rootView?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onStop() {
        super.onStop()
        rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
    }

    override fun onAudioInputSubmitted(
        audioData: AudioInputBottomSheetChatSDKFragment.AudioInputData?,
        initialInputText: String?,
        m: ChatMessageMeta?,
        indexToUpdate: Int?
    ) {
        // A null result from the sheet is ignored; the other parameters are not used here.
        audioData ?: return
        // The recording is added as a one-item file list to the field being filled, the same path
        // onMediaSelected uses.
        currentInputId?.let { inputId ->
            viewModel?.formHelper?.addMedia(inputId, listOf(audioData.filePath))
        }
    }
}
