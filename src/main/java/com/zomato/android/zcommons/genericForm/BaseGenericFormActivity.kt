/*
 * Hosts a server-driven form screen: the activity builds a grid RecyclerView of form snippets,
 * loads the form through GenericFormViewModel, and renders its results through LiveData observers.
 * User edits flow back through onFieldValueChanged into viewModel.formValues, which later becomes
 * the POST body when an ApiCallActionData is handled. handleAction is the single router for click
 * actions. It covers API calls, confirm-then-submit flows, alert dialogs and generic resolution.
 * The activity acts as the ApiCallActionCallback, so onStarted, onSuccess and onFailure drive the
 * submit button's loader and shimmer. Two EventBus listeners are subscribed in onCreate and must
 * be unsubscribed with the same instances in onDestroy.
 */
package com.zomato.android.zcommons.genericForm

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.elsavo.app.v2.nps.SwitchObserver
import com.elsavo.app.v2.orderdetails.reportissues.ChangeDispatchObserver
import com.elsavo.app.v2.wallet.WalletActionClickListener
import com.zomato.android.zcommons.baseClasses.BaseFormCallback
import com.zomato.android.zcommons.baseinterface.BaseActivity
import com.zomato.android.zcommons.clickAction.ClickActionFlowType
import com.zomato.android.zcommons.dateRangePicker.interfaces.DateRangePickerCallback
import com.zomato.android.zcommons.genericlisting.utils.ListingSpacingDecoration
import com.zomato.android.zcommons.init.AppCommunicator
import com.zomato.android.zcommons.kyc.ConfirmAndSubmitActionData
import com.zomato.android.zcommons.kyc.OpenKycFlowActionData
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.ChangeDispatchEvent
import com.zomato.android.zcommons.utils.ClickActionHelper
import com.zomato.android.zcommons.utils.GenericFormDataEvent
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionCallback
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.AlertDialogUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.RendererAdapter
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.textfield.FormFieldItem
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.helper.SnippetItemDecoration
import com.zomato.ui.lib.utils.getSnippetViewRenderers
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetVR
import com.zomato.ui.lib.utils.rv.viewrenderer.FormFieldType2Renderer
import okhttp3.Request
import org.json.JSONObject

open class BaseGenericFormActivity :
    BaseActivity(),
    DateRangePickerCallback,
    ApiCallActionCallback,
    BaseFormCallback,
    GenericFormCallback {

    companion object {
        const val EXTRA_QUERY_PARAMS = "queryParams"
        const val EXTRA_OPEN_KYC_ACTION_DATA = "open_kyc_action_data"

        const val SUBMIT_ACTION: String = "submit"

        /**
         * Walks every item currently in the adapter and returns false at the first failing one. A
         * FormFieldDataType2 fails only when allMandatoryFieldsFilled is exactly false, so null
         * counts as filled. A CheckBoxSnippetType4Data fails when it is mandatory and not checked.
         * Items of other types are ignored. A null adapter or empty list yields true.
         */
        fun areFormFieldsValid(activity: BaseGenericFormActivity): Boolean {
            val itemCount = activity.adapter?.currentDataList?.size ?: 0

            for (i in 0 until itemCount) {
                val item = activity.adapter?.currentDataList?.getOrNull(i) as? RecyclerItemData

                when (item) {
                    is FormFieldDataType2 -> {
                        if (item.allMandatoryFieldsFilled == false) return false
                    }
                    is CheckBoxSnippetType4Data -> {
                        if ((item.checkBoxData?.isMandatory == true) &&
                            (item.checkBoxData?.isChecked != true)) {
                            return false
                        }
                    }
                }
            }

            return true
        }
    }

    var profileEditContainer: FrameLayout? = null
    var updateProfileButton: ZButtonWithLoader? = null
    var recyclerView: ZTouchInterceptRecyclerView? = null
    var toolbarArrowBack: ZIconFontTextView? = null
    var checkBoxContainer: LinearLayout? = null
    var checkBox: ZCheckBox? = null
    var checkBoxTitle: ZTextView? = null
    var adapter: RendererAdapter<RecyclerItemData>? = null
    var nitroOverlay: BaseNitroOverlay<NitroOverlayData>? = null
    /**
     * Starts at -1, meaning no selection.
     */
    var selectedIndex: Int = -1

    /**
     * Replaced in onCreate by the intent extra, so it becomes null when the extra is absent or is
     * not a Map.
     */
    var queryParams: Map<String, String>? = mutableMapOf()

    /**
     * The lazy chain runs service, then repository, then ViewModel; nothing is created until
     * viewModel is first read in onCreate. ViewModelProvider returns the same ViewModel instance
     * across configuration changes for this activity.
     */
    private val serviceLazy = lazy {
        RetrofitHelper.createService(
            BaseGenericFormService::class.java,
            AppCommunicator.communicator.getAppTag()
        ) as BaseGenericFormService
    }
    private val repositoryLazy = lazy {
        GenericFormRepository(serviceLazy.value)
    }

    private val viewModelLazy = lazy {
        ViewModelProvider(
            this,
            GenericFormViewModel.Factory(repositoryLazy.value)
        )[GenericFormViewModel::class.java]
    }
    val viewModel: GenericFormViewModel
        get() = viewModelLazy.value

    /**
     * Held as fields so that onDestroy can unsubscribe exactly the instances that onCreate
     * subscribed.
     */
    private val eventListener = GenericFormDataObserver(this, 1)
    private val reportIssuesListener = ChangeDispatchObserver(this, 13)

    /**
     * The button text falls back to SUBMIT_ACTION when buttonData or its text is null. While
     * loading, the caller's buttonData is mutated in place: each null style field is filled from
     * disabledButtonData before it is applied, and a null buttonData leaves the button's data
     * untouched. When not loading, the caller's data is ignored and the fixed grey style is
     * applied with the resolved text.
     */
    fun updateSubmitButton(buttonData: ButtonData?, isLoading: Boolean) {
        val text = buttonData?.text ?: SUBMIT_ACTION

        val enabledButtonData = ButtonData().apply {
            color = ColorData("grey", "500")
            bgColor = ColorData("grey", "100")
            type = "solid"
            size = "large"
            this.text = text
        }

        val disabledButtonData = ButtonData().apply {
            color = ColorData("white", "600")
            bgColor = ColorData("theme", "600")
            type = "solid"
            size = "large"
            this.text = buttonData?.text ?: SUBMIT_ACTION
        }

        updateProfileButton?.shouldShowShimmer(isLoading)
        if (isLoading) {
            buttonData?.apply {
                color = color ?: disabledButtonData.color
                bgColor = bgColor ?: disabledButtonData.bgColor
                type = type ?: disabledButtonData.type
                size = size ?: disabledButtonData.size
                this.text = this.text ?: disabledButtonData.text
                ZButtonWithLoader.setButtonData(updateProfileButton, buttonData)
            }
        } else {
            ZButtonWithLoader.setButtonData(updateProfileButton, enabledButtonData)
        }
    }

    /**
     * Does nothing once the activity is finishing or destroyed. Otherwise it clears focus and
     * hides the soft keyboard only if a focused view with a window token still exists and the
     * input method is accepting text.
     */
    fun hideKeyboard() {
        if (!isFinishing && !this.isDestroyed) {
            this.let { activity ->
                activity.currentFocus?.clearFocus()
                if (activity.currentFocus != null) {
                    val imm: InputMethodManager? = activity.getSystemService(
                        Context.INPUT_METHOD_SERVICE
                    ) as? InputMethodManager
                    // verify if the soft keyboard is open
                    if (imm != null && imm.isAcceptingText && activity.currentFocus != null) {
                        if (activity.currentFocus!!.windowToken != null) {
                            imm.hideSoftInputFromWindow(activity.currentFocus?.windowToken, 0)
                        }
                    }
                }
            }
        }
    }

    /**
     * Routes a click action by the runtime type of its actionData. A null data or null actionData
     * falls into the else branch, where the null check prevents any dispatch.
     */
    fun handleAction(data: ActionItemData?) {
        when (val actionData = data?.actionData) {
            is ApiCallActionData -> {
                // Serialises the whole current form map as JSON into the request body. Passing
                // this as the callback routes the request's progress to onStarted, onSuccess and
                // onFailure below.
                actionData.postBody =
                    JSONObject(viewModel.formValues as MutableMap<Any?, Any?>).toString()
                ClickActionHelper.handleClickAction(
                    AppCommunicator.communicator.getAppTag(),
                    data,
                    this,
                    this,
                    null,
                    ClickActionFlowType.FLOW_TYPE_ACTION_ITEM_RESOLVER
                )
            }
            is ConfirmAndSubmitActionData -> {
                // Indexes every input field of every FormFieldDataType2 by its id. If two inputs
                // share an id, the later one in list order wins.
                val fieldIdVsFormField = mutableMapOf<String, FormFieldItem?>()
                val itemCount = adapter?.currentDataList?.size ?: 0

                for (i in 0 until itemCount) {
                    val item =
                        adapter?.currentDataList?.getOrNull(i) as? RecyclerItemData ?: continue
                    if (item is FormFieldDataType2) {
                        item.inputFields?.forEach { formFieldItem ->
                            formFieldItem.id?.let { fieldId ->
                                fieldIdVsFormField.put(fieldId, formFieldItem)
                            }
                        }
                    }
                }

                // Field actions are checked in order, and the first field whose TextFieldData
                // reports isValueChanged runs its own clickAction and stops the submit. For
                // example, with fieldActions [phone, email] and only email edited, email's action
                // runs and submitAction is skipped. Ids with no matching input are skipped. When
                // fieldActions is null, neither branch runs.
                actionData.fieldActions?.let { fieldActions ->
                    for (i in 0 until fieldActions.size) {
                        val formField = fieldActions[i]
                        val fieldId = formField.fieldId
                        if (fieldIdVsFormField.containsKey(fieldId)) {
                            val formFieldItem = fieldIdVsFormField[fieldId]
                            val formFieldData = formFieldItem?.data as? TextFieldData
                            if (formFieldData?.isValueChanged == true) {
                                formField.clickAction?.let {
                                    handleAction(it)
                                }
                                return
                            }
                        }
                    }

                    // Reached only when no listed field changed value.
                    actionData.submitAction?.let {
                        handleAction(it)
                    }
                }
            }
            is AlertData -> {
                if (!isFinishing &&
                    !this.isDestroyed
                ) {
                    // Each dialog button's clickAction re-enters handleAction, so a dialog can
                    // chain into any of these branches.
                    AlertDialogUtils.showAlertDialog(
                        actionData,
                        this,
                        { buttonData ->
                            handleAction(buttonData?.clickAction)
                        }
                    )
                }
            }
            else -> {
                if (!isFinishing && !this.isDestroyed && data != null) {
                    ClickActionHelper.handleClickAction(
                        AppCommunicator.communicator.getAppTag(),
                        data,
                        this,
                        this,
                        null,
                        ClickActionFlowType.FLOW_TYPE_ACTION_ITEM_RESOLVER
                    )
                }
            }
        }
    }

    /**
     * Null values are ignored. The value is stored under fieldId, and then the first
     * FormFieldDataType2 whose item id equals fieldId (case-sensitive) gets a partial rebind. The
     * DataMapUpdated payload carries the full map, so the renderer can update without a full
     * rebind. No match means only the map is updated.
     */
    override fun onFieldValueChanged(value: String?, fieldId: String) {
        value?.let {
            viewModel.formValues[fieldId] = value
            val position =
                adapter?.currentDataList?.indexOfFirst {
                    it is FormFieldDataType2 && it.id.equals(fieldId, false)
                }

            if (position != null && position != -1) {
                adapter?.notifyItemChanged(
                    position, FormFieldType2Renderer.FormFieldEvent.DataMapUpdated(
                        fieldId,
                        viewModel.formValues
                    )
                )
            }
        }
    }

    /**
     * Only VISIBLE counts; INVISIBLE, GONE or a missing container all give false.
     */
    override fun isProfileEditVisible(): Boolean {
        return profileEditContainer?.visibility == View.VISIBLE
    }

    /**
     * Unlike handleAction, this passes null where handleAction passes the activity, so API-call
     * progress from these items does not reach onStarted, onSuccess or onFailure here.
     */
    override fun onActionItemClick(item: ActionItemData?) {
        item?.let {
            ClickActionHelper.handleClickAction(
                AppCommunicator.communicator.getAppTag(),
                it,
                this,
                null,
                null,
                ClickActionFlowType.FLOW_TYPE_ACTION_ITEM_RESOLVER
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before any findViewById below, which would otherwise return null.
        setContentView(R.layout.activity_generic_form)

        // Paired with the unsubscribes in onDestroy.
        EventBus.subscribe(GenericFormDataEvent, eventListener)
        EventBus.subscribe(ChangeDispatchEvent, reportIssuesListener)

        findViewById<FrameLayout>(R.id.rootLayout)
        findViewById<ZTextView>(R.id.headerTitle)
        profileEditContainer = findViewById(R.id.profile_edit_container)
        findViewById<LinearLayout>(R.id.bottom_sheet_container)
        profileEditContainer?.findViewById<View>(R.id.blank_view)
        updateProfileButton =
            findViewById(R.id.update_profile_button)
        recyclerView = findViewById(R.id.recyclerView)
        toolbarArrowBack =
            findViewById(R.id.toolbarArrowBack)
        checkBoxContainer = findViewById(R.id.check_box_container)
        checkBox = findViewById(R.id.check_box)
        checkBoxTitle = findViewById(R.id.tv_check_box_title)
        nitroOverlay = findViewById(R.id.overlay)

        // Only the start margin is set to the base spacing; the end margin is forced to zero.
        checkBoxContainer?.let {
            ViewUtils2.setMargins(
                it,
                start = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                end = 0
            )
        }

        if (!isFinishing && !isDestroyed) {
            toolbarArrowBack?.setOnClickListener(
                ToolbarBackClickListener(
                    this
                )
            )
        }
        updateProfileButton?.setOnClickListener(
            WalletActionClickListener(
                this,
                27
            )
        )

        // RecyclerView setup
        adapter = RendererAdapter(
            getSnippetViewRenderers(
                GenericFormSnippetHandler(
                    this,
                    AppCommunicator.communicator.getAppTag()
                ),
                listOf(EmptySnippetVR())
            )
        )
        recyclerView?.setAdapter(adapter)

        // Supplies per-item span configuration to the grid layout manager.
        val spanLookup = GenericFormSpanLookup(this@BaseGenericFormActivity)
        recyclerView?.setLayoutManager(
            SpanLayoutConfigGridLayoutManager(
                applicationContext,
                spanLayoutConfigProvider = spanLookup
            )
        )

        // Decorations are applied in the order they are added here.
        adapter?.let { adapter ->
            recyclerView?.addItemDecoration(
                SpacingDecoration(
                    GenericFormItemDecoration(adapter)
                )
            )
            recyclerView?.addItemDecoration(
                SpacingDecoration(
                    ListingSpacingDecoration(
                        spacing = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base),
                        baseAdapter = adapter
                    )
                )
            )
            recyclerView?.addItemDecoration(
                SnippetItemDecoration(
                    GenericFormSnippetCallback(adapter, snippetClick = this)
                )
            )
        }

        // Observers are registered before loadForm so that its results reach the UI. They are
        // lifecycle-bound and are removed automatically when the activity is destroyed.
        viewModel.formLiveData.observe(this, GenericFormDataObserver(this, 0))
        viewModel.stateLiveData.observe(this, Observer(GenericFormStateObserver(this)))
        viewModel.errorLiveData.observe(this, Observer(GenericFormErrorObserver(this)))
        viewModel.eventLiveData?.observe(this, SwitchObserver(this, 16))

        // Query params and KYC data are copied into the ViewModel before loadForm runs, so they
        // are in place for the load. The casts yield null, and the ViewModel is left unchanged,
        // when an extra is missing or of another type.
        queryParams = intent.getSerializableExtra(EXTRA_QUERY_PARAMS) as? Map<String, String>
        queryParams?.let { viewModel.queryParams = it as MutableMap<String, String> }

        val openKycActionData =
            intent.getSerializableExtra(EXTRA_OPEN_KYC_ACTION_DATA) as? OpenKycFlowActionData
        openKycActionData?.let { viewModel.kycActionData = it }

        // Starts the form load; results arrive through the LiveData observers registered above.
        viewModel.loadForm()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Same listener instances as in onCreate, so the bus no longer holds references to this
        // activity.
        EventBus.unsubscribe(GenericFormDataEvent, eventListener)
        EventBus.unsubscribe(ChangeDispatchEvent, reportIssuesListener)
    }

    /**
     * Stops the loader and shows the shimmer again, then hides the keyboard.
     */
    override fun onFailure(
        apiCallActionResponse: ApiCallActionResponse?,
        request: Request?
    ) {
        updateProfileButton?.showLoader(false)
        updateProfileButton?.shouldShowShimmer(true)
        hideKeyboard()
    }

    /**
     * Runs when an API action dispatched with this activity as callback begins.
     */
    override fun onStarted() {
        updateProfileButton?.showLoader(true)
        updateProfileButton?.setProgressBartColor(ColorData("white", "400"))
    }

    /**
     * The shimmer stays on after success only when a KYC action was supplied through the intent;
     * otherwise it is turned off.
     */
    override fun onSuccess(apiCallActionResponse: ApiCallActionResponse?) {
        updateProfileButton?.showLoader(false)
        if (viewModel.kycActionData != null) {
            updateProfileButton?.shouldShowShimmer(true)
        } else {
            updateProfileButton?.shouldShowShimmer(false)
        }

        hideKeyboard()
    }
}
