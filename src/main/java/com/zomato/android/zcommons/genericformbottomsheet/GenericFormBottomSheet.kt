package com.zomato.android.zcommons.genericformbottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.elsavo.app.v2.widgets.hpcagetory.WidgetClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.android.zcommons.baseinterface.CommonsSnippetListener
import com.zomato.android.zcommons.clickAction.ClickActionFlowType
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.ClickActionHelper
import com.zomato.android.zcommons.utils.bindButtonData
import com.zomato.android.zcommons.utils.ui.SnippetInteractionProvider
import com.zomato.android.zcommons.viewModels.AudioPlayerViewModel
import com.zomato.android.zcommons.viewModels.AudioRecordingViewModel
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.RendererAdapter
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.textfield.type5.TextFieldType5Data
import com.zomato.ui.lib.organisms.snippets.textfield.type5.TextFieldType5VR
import com.zomato.ui.lib.utils.getSnippetViewRenderers
import okhttp3.Request
import org.json.JSONObject

/**
 * The server-driven form sheet: a header, a list of form snippets, a sticky snippet and bottom buttons, all fed by
 * [GenericFormBottomSheetViewModel]. It opens with the form in the "init_model" argument and acts under the
 * module tag in "KeyCommonsTag". The host (activity or parent fragment) answers the snippets' callbacks when it is a
 * [CommonsSnippetListener]; else the module's [SnippetInteractionProvider] for the sheet answers those it handles.
 */
class GenericFormBottomSheet : BaseBottomSheetProviderFragment() {

    companion object {
        const val INIT_MODEL = "init_model"
        const val KEY_COMMONS_TAG = "KeyCommonsTag"

        /** Sheet type whose list keeps at least the peek height and the sheet's background. */
        const val SHEET_TYPE_FIXED = "fixed"
        private val SPECIAL_FLOW_PAGE_IDS = setOf("everyday_schedule", "everyday_edit_schedule", "cinema_flow", "train_flow")

        /** Runs once the list is laid out: the sheet re-fits its behaviour while it is still shown. */
        @JvmStatic
        fun onScrollIdle(sheet: GenericFormBottomSheet) {
            val activity = sheet.takeIf { it.isAdded }?.activity ?: return
            if (!activity.isFinishing && !activity.isDestroyed) {
                sheet.updateBottomSheetBehavior()
            }
        }
    }

    /** Handles the form the sheet produces: an action to run, or a new form to show. */
    interface Listener {
        fun handleActionData(formData: GenericFormBottomSheetData)
        fun handleFormData(formData: GenericFormBottomSheetData)
    }

    var listener: Listener? = null

    /** The form the sheet opened with. */
    var initModel: GenericFormBottomSheetData? = null

    /** The module tag the sheet's actions are resolved under. */
    var commonsTag: String? = null

    var viewModel: GenericFormBottomSheetViewModel? = null

    /** The player of the form's audio answers; its progress moves their bars. */
    val audioPlayerViewModel: AudioPlayerViewModel by lazy { ViewModelProvider(this)[AudioPlayerViewModel::class.java] }

    /** The recorder of the form's audio answers; its text labels their pill. */
    val audioRecordingViewModel: AudioRecordingViewModel by lazy { ViewModelProvider(this)[AudioRecordingViewModel::class.java] }

    /** The form presenter: the view model, seen through the calls the sheet's callers make. */
    val presenter: GenericFormPresenter?
        get() = viewModel

    var adapter: RendererAdapter<RecyclerItemData>? = null

    /** The sheet type last laid out ("fixed" or a scrolling sheet); [sheetType] is the one the form asks for. */
    var type: String? = null

    val sheetType: String?
        get() = viewModel?.getBottomSheetData()?.type ?: initModel?.type

    /** The sheet's peek height: the form's height anchor as a share of the screen, else the whole screen. */
    val peekHeight: Int
        get() = (ViewUtils2.getScreenHeight() * ((viewModel?.getBottomSheetData()?.heightAnchor
            ?: initModel?.heightAnchor) ?: 1f)).toInt()

    /** Set while the bottom button's action runs. */
    var isProgressLoading: Boolean = false

    /** Whether the second bottom button is the primary one; cleared when the first button acts. */
    var isBottomButton2Primary: Boolean = false

    lateinit var header: View
    lateinit var titleSubtitleContainer: View
    lateinit var title: ZTextView
    lateinit var subtitle: ZTextView
    lateinit var backButton: ZIconFontTextView
    lateinit var crossButtonContainer: View
    lateinit var crossButton: ZIconFontTextView
    lateinit var recyclerView: RecyclerView
    var rvContainer: FrameLayout? = null
    var bottomStickyContainer: FrameLayout? = null
    var tabSnippet: FrameLayout? = null
    lateinit var bottomButton: FrameLayout
    lateinit var horizontalButtonsLinearLayout: LinearLayout
    lateinit var leftBottomButton: FrameLayout
    lateinit var rightBottomButton: FrameLayout
    lateinit var gbsOverlay: BaseNitroOverlay<NitroOverlayData>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = savedInstanceState ?: arguments
        initModel = bundle?.getSerializable(INIT_MODEL) as? GenericFormBottomSheetData
        commonsTag = bundle?.getString(KEY_COMMONS_TAG)
        val delegate = (parentFragment as? CommonsSnippetListener) ?: (activity as? CommonsSnippetListener)
            ?: activity?.let { SnippetInteractionProvider(commonsTag, it, "key_interaction_source_generic_form_bottom_sheet", this).snippetListener }
        viewModel = delegate?.let {
            ViewModelProvider(this, GenericFormBottomSheetViewModel.ViewModelFactory(it))
                .get(GenericFormBottomSheetViewModel::class.java)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(INIT_MODEL, initModel)
        outState.putString(KEY_COMMONS_TAG, commonsTag)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.layout_generic_form_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        header = view.findViewById(R.id.header)
        titleSubtitleContainer = view.findViewById(R.id.title_subtitle_container)
        title = view.findViewById(R.id.title)
        subtitle = view.findViewById(R.id.subtitle)
        backButton = view.findViewById(R.id.back_button)
        crossButtonContainer = view.findViewById(R.id.cross_button_container)
        crossButton = view.findViewById(R.id.cross_button)
        recyclerView = view.findViewById(R.id.recycler_view)
        rvContainer = view.findViewById(R.id.rv_container)
        bottomStickyContainer = view.findViewById(R.id.bottom_sticky_container)
        tabSnippet = view.findViewById(R.id.tab_snippet)
        bottomButton = view.findViewById(R.id.bottom_button)
        horizontalButtonsLinearLayout = view.findViewById(R.id.horizontal_buttons_ll)
        leftBottomButton = view.findViewById(R.id.left_bottom_button)
        rightBottomButton = view.findViewById(R.id.right_bottom_button)
        gbsOverlay = view.findViewById(R.id.gbs_overlay)

        crossButton.setOnClickListener { dismissSheet() }
        backButton.setOnClickListener { dismissSheet() }
        CrossButtonVisibilityHandler(this).invoke(initModel?.shouldShowOverlayCross == true)

        val vm = viewModel
        adapter = vm?.let { RendererAdapter(getSnippetViewRenderers(it, listOf(TextFieldType5VR(it)))) }
        recyclerView.layoutManager = SpanLayoutConfigGridLayoutManager(view.context, SpanItemProvider(this))
        recyclerView.addItemDecoration(SpacingDecoration(SpacingConfigProvider(this)))
        recyclerView.adapter = adapter
        RecyclerViewReadyListener(this).invoke(recyclerView)

        if (vm == null) {
            HeaderAndButtonsObserver(this, 0).onChanged(initModel?.header)
            HeaderAndButtonsObserver(this, 1).onChanged(initModel?.horizontalBottomButtons)
            bottomButton.bindButtonData(initModel?.bottomButton)
            return
        }
        vm.getHeaderDataLD().observe(viewLifecycleOwner, HeaderAndButtonsObserver(this, 0))
        vm.getBottomButtons()?.observe(viewLifecycleOwner, HeaderAndButtonsObserver(this, 1))
        vm.getOverlayLiveData().observe(viewLifecycleOwner) { it?.let(OverlayStateHandler(this)) }
        // The form's items are the kit's list items whatever their kind (a form field is a plain list item); the list
        // shows each by its renderer.
        @Suppress("UNCHECKED_CAST")
        vm.getFormFieldsLiveData().observe(viewLifecycleOwner) { items ->
            SheetContentUpdater(this).invoke(items as List<UniversalRvData?>)
        }
        @Suppress("UNCHECKED_CAST")
        vm.getSnippetsEvent().observe(viewLifecycleOwner) { items ->
            SheetContentUpdater(this).invoke(items as List<UniversalRvData?>)
        }
        vm.getBottomButtonLiveData().observe(viewLifecycleOwner, LeftBottomButtonBinder(this))
        vm.getSecondaryButtonLiveData().observe(viewLifecycleOwner, RightBottomButtonBinder(this))
        vm.getButtonLiveData().observe(viewLifecycleOwner) { bottomButton.bindButtonData(it) }
        // The form's bottom button acts only while the fields its snippets checked are valid.
        bottomButton.setOnClickListener(WidgetClickListener(this, 23))
        vm.buttonEnabledLiveData.observe(viewLifecycleOwner) { bottomButton.isEnabled = it }
        vm.getResolveClickAction().observe(viewLifecycleOwner) { it?.let { action -> handleAction(action, true) } }
        vm.getClickActionLiveData().observe(viewLifecycleOwner) { handleAction(it.first, true) }
        initModel?.let { vm.setBottomSheetData(it) }
    }

    /** The sheet's list; the posted tasks read it through this call. */
    @JvmName("requireRecyclerView")
    fun getRecyclerView(): RecyclerView = recyclerView

    /** Lays the sheet out as [sheetType] asks: a fixed sheet opens expanded at [peekHeight]; others peek at it. */
    fun configureBottomSheet(peekHeight: Int, view: View) {
        val behavior = BottomSheetBehavior.from(view.parent as View)
        behavior.peekHeight = peekHeight
        if (type == SHEET_TYPE_FIXED || initModel?.shouldForceOpen == true) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /** Re-fits the sheet's behaviour to its content, e.g. after the bottom buttons change. */
    fun updateBottomSheetBehavior() {
        view?.let { configureBottomSheet(peekHeight, it) }
    }

    /** Moves the sheet to [state] (a [BottomSheetBehavior] state) while it is shown. */
    fun animateSheet(state: Int) {
        val parent = view?.parent as? View ?: return
        BottomSheetBehavior.from(parent).state = state
    }

    /**
     * Runs [action] under the sheet's module tag through the action-item resolver. [fromSheet] is true for the
     * actions the sheet's own buttons and snippets start.
     */
    fun handleAction(action: ActionItemData?, fromSheet: Boolean) {
        action ?: return
        // An API call the sheet's buttons make carries the form's entries, field id to text, as the form page sends its own.
        val entries = viewModel?.getFormFieldsLiveData()?.value.orEmpty().filterIsInstance<TextFieldType5Data>()
            .mapNotNull { field -> field.textFieldData?.let { box -> (box.id ?: field.id)?.let { it to box.text?.text } } }.toMap()
        (action.actionData as? ApiCallActionData)?.takeIf { fromSheet && entries.isNotEmpty() }?.postBody = JSONObject(entries).toString()
        ClickActionHelper.handleClickAction(
            commonsTag, action, activity, refusalCallback, this, ClickActionFlowType.FLOW_TYPE_ACTION_ITEM_RESOLVER
        )
    }

    /**
     * Shows the server's refusal of the sheet's API call under the form's text field (the field's error line), on
     * the sheet's thread (the call may answer on another).
     */
    private val refusalCallback = object : ActionCallback {
        override fun onStarted() {}
        override fun onSuccess(response: ApiCallActionResponse?) {}
        override fun onFailure(response: ApiCallActionResponse?, request: Request?) {
            view?.post { view?.findViewById<TextBoxSnippet>(R.id.title_textfield)?.showError(response?.message) }
        }
    }

    /** Runs [action] under the sheet's module tag, its API call's answer going to [callback]. */
    fun performAction(action: ActionItemData, callback: ActionCallback) {
        ClickActionHelper.handleClickAction(
            commonsTag, action, activity, callback, this, ClickActionFlowType.FLOW_TYPE_ACTION_ITEM_RESOLVER
        )
    }

    /** Whether the sheet is one of the special page flows (day scheduling, cinema, train) that act on selected snippets. */
    fun isSpecialFlow() = viewModel?.getBottomSheetData()?.pageId in SPECIAL_FLOW_PAGE_IDS

    fun isCinemaFlow() = viewModel?.getBottomSheetData()?.pageId == "cinema_flow"

    /** A special flow's bottom button: its model handles [action] with the snippets' selection. */
    fun handleSnippetInteraction(action: ActionItemData) {
        viewModel?.handleButtonClickInteraction(action)
    }

    /** Closes the sheet, running the form's dismiss action first. */
    fun dismissSheet() {
        handleAction(initModel?.dismissAction, false)
        dismissAllowingStateLoss()
    }
}
