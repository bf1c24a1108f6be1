/*
 * Shows a GenericBottomSheetData, read from the fragment arguments, as a bottom-sheet dialog
 * holding a header, a cross button, an optional top image, a list of snippets and bottom buttons.
 * onCreate reads the data and picks a theme, and provideViewModel builds the view model from it.
 * If there are neither items nor an API url, provideViewModel dismisses the sheet instead.
 * onViewCreated binds the views, observes the view model's LiveData and sets up the RecyclerView,
 * then either loads the top image or calls setupSheet. Clicks from the buttons and from the view
 * model go through handleClickAction, which returns form values to a BottomSheetListener, starts a
 * download, dismisses or passes the action to the registry's handler. A download-complete receiver
 * is live only between onResume and onPause, and refresh events restart an animation job on the
 * lifecycle scope.
 */
package com.zomato.android.zcommons.genericbottomsheet

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment
import com.zomato.android.zcommons.baseinterface.TagReceiver
import com.zomato.android.zcommons.bottomsheets.BottomSheetDestroyListener
import com.zomato.android.zcommons.bottomsheets.BottomSheetHelper
import com.zomato.android.zcommons.clickAction.ClickActionFlowType
import com.zomato.android.zcommons.clickAction.DownloadAndShareHelper
import com.zomato.android.zcommons.init.ClickActionHandlerRegistry
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.BottomSheetRefreshEvent
import com.zomato.android.zcommons.utils.CommonsBaseAnimControllerImpl
import com.zomato.android.zcommons.utils.DownloadCompleteReceiver
import com.zomato.android.zcommons.utils.getThemedContext
import com.zomato.android.zcommons.utils.setLoadingState
import com.zomato.android.zcommons.utils.ui.CommonsSnippetInteraction
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.uitracking.TrackingDataHolder
import com.zomato.ui.atomiclib.uitracking.trackEvents
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getAppContext
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.getViewHeight
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.rv.adapter.RendererAdapter
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.data.action.DismissActionData
import com.zomato.ui.lib.data.action.DownloadFileAndShareActionData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.data.interfaces.SnippetAnimationController
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.helper.SnippetItemDecoration
import com.zomato.ui.lib.organisms.snippets.helper.SnippetOverlayItemDecoration
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator
import com.zomato.ui.lib.utils.SnippetRecyclerViewHelper
import com.zomato.ui.lib.utils.SnippetSpacingConfigProvider
import com.zomato.ui.lib.utils.getSnippetViewRenderers
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetVR
import com.zomato.zimageloader.ZImageLoader
import java.io.Serializable
import java.util.LinkedHashMap
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The class is open so that other sheets can extend it, but its lifecycle callbacks, show and
 * provideViewModel are final. Subclasses therefore change behaviour through the public fields and
 * methods rather than by overriding these callbacks.
 */
open class BaseGenericBottomSheet :
    CommonsKitBottomSheetProviderFragment(),
    SnippetAnimationController,
    DownloadCompleteReceiver.Callback {

    /**
     * When true, setupSheet gives BottomSheetHelper a transparent background instead of
     * defaultBackgroundColor, and postLayoutRefresh waits 250 ms instead of 100 ms.
     */
    var fullScreen: Boolean = false
    /**
     * Holds the animation job launched by restartLoadJob so that the next refresh can cancel it if
     * it is still active.
     */
    private var loadJob: Job? = null

    final override fun onAttach(context: Context) {
        super.onAttach(context)

        // A parent fragment that implements BottomSheetListener takes precedence over the
        // activity. If neither implements it, callback stays null and send_back_result falls back
        // to the click-action handler.
        callback = parentFragment as? BottomSheetListener
            ?: activity as? BottomSheetListener
    }

    /**
     * Every lateinit view below is assigned in onViewCreated. Reading one earlier, for example
     * from a download broadcast that arrives before the view exists, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var snackbarText: ZTextView
    lateinit var bottomButton: View
    lateinit var bottomButton2: View
    private val animController = CommonsBaseAnimControllerImpl()
    lateinit var bottomText: ZTextView
    /**
     * Assigned in onCreate from the "init_model" entry. It is null when that entry is missing or
     * has another type, and in that case provideViewModel and setupSheet dismiss the sheet.
     */
    var sheetData: GenericBottomSheetData? = null
    lateinit var bottomText1: ZTextView
    /**
     * Created in onViewCreated, so onResume and onPause can hand animController a null adapter if
     * they run before it exists.
     */
    var adapter: RendererAdapter<RecyclerItemData>? = null
    private lateinit var container: FrameLayout
    private lateinit var crossButton: ZIconFontTextView
    lateinit var crossButtonContainer: FrameLayout
    private var callback: BottomSheetListener? = null
    private lateinit var dataContainer: LinearLayout
    private lateinit var overlay: BaseNitroOverlay<NitroOverlayData>
    private lateinit var nitroZSeparator: NitroZSeparator
    private lateinit var overlayCrossButton: ZIconFontTextView
    lateinit var recyclerView: RecyclerView
    private lateinit var snackBarContainer: FrameLayout
    private lateinit var root: ConstraintLayout
    private lateinit var subtitle: ZTextView
    private lateinit var title: ZTextView
    lateinit var genericHeaderContainer: FrameLayout
    private lateinit var headerView: View
    lateinit var topBgImage: ZRoundedImageView
    lateinit var bottomBgImage: ZRoundedImageView
    private lateinit var horizontalButtonsLayout: LinearLayout
    lateinit var leftBottomButton: View
    lateinit var rightBottomButton: View
    /**
     * A single scroller instance is reused; the layout manager re-targets it on every
     * smoothScrollToPosition call.
     */
    private lateinit var smoothScroller: BottomSheetSmoothScroller
    /**
     * Holds the last value from the bottom-button LiveData. It is stored next to the click
     * listener that the value installs.
     */
    private var buttonData: ButtonData? = null
    lateinit var bottomContainer: LinearLayout

    /**
     * Keeps the latest form value for each field key, filled by the text-field LiveData. Insertion
     * order is preserved, so send_back_result reports fields in the order their keys first
     * arrived, and later updates to a key keep that key's position.
     */
    private val textFieldValues = LinkedHashMap<String, FormFieldData>()
    /**
     * This main-thread handler is used only for delayed dismissals. The dismiss branch clears it
     * before posting, so at most one delayed dismiss is pending at a time.
     */
    private val dismissHandler: Handler by lazy {
        Handler(
            Looper.getMainLooper()
        )
    }
    val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Subscribed to BottomSheetRefreshEvent in onViewCreated and unsubscribed in onDestroy. Each
     * event restarts the item animation job.
     */
    private val eventReceiver = Observer<Any?> { restartLoadJob() }

    /**
     * Defaults to 0.8. setupSheet changes it to 0.9 for gift_card and to 1.0 for gold and
     * location_city sheets.
     */
    var heightRatio = 0.8
    val peekHeight = 90f
    val defaultAlpha = 1f
    val basePadding = ResourceUtils.getDimension(R.dimen.sushi_spacing_base)

    /**
     * Created lazily once and then reused, so the instance registered in onResume is the same one
     * unregistered in onPause.
     */
    private val downloadReceiver by lazy {
        DownloadCompleteReceiver(this)
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments take precedence; the saved state is read only when the fragment has no
        // arguments.
        val bundle = arguments ?: savedInstanceState
        val serializable: Serializable? = bundle?.getSerializable("init_model")
        val data = serializable as? GenericBottomSheetData
        sheetData = data
        // The light style is used only when data exists and does not ask for a dark background.
        // Missing data therefore also gets the dark style.
        if (data != null && !data.useDarkBackground) {
            setStyle(0, R.style.EditTextBottomSheet)
        } else {
            setStyle(0, R.style.EditTextDarkBottomSheet)
        }
    }

    final override fun onResume() {
        super.onResume()
        context?.let {
            // Registered on every resume, so download broadcasts are handled only while the sheet
            // is in the foreground. RECEIVER_EXPORTED lets the system DownloadManager's broadcast
            // reach the receiver.
            ContextCompat.registerReceiver(
                it,
                downloadReceiver,
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                ContextCompat.RECEIVER_EXPORTED
            )
        }
        // Reports RESUMED to the animation controller; onPause reports STARTED, so the two calls
        // mirror each other.
        animController.onLifecycleStateChanged(adapter, Lifecycle.State.RESUMED)
    }

    final override fun onPause() {
        // Unregisters before super.onPause, matching the registration in onResume. With a null
        // context the call is skipped.
        context?.unregisterReceiver(downloadReceiver)
        super.onPause()
        animController.onLifecycleStateChanged(adapter, Lifecycle.State.STARTED)
    }

    final override fun onDestroy() {
        (context as? BottomSheetDestroyListener)?.onBottomSheetDestroyed()
        super.onDestroy()
        // Removes the EventBus subscription made in onViewCreated, so refresh events stop
        // restarting the animation job once the fragment is gone.
        EventBus.unsubscribe(BottomSheetRefreshEvent, eventReceiver)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = View.inflate(getThemedContext(R.style.AppTheme, activity), R.layout.layout_generic_bottomsheet, group)
        ViewUtils2.setCornerRadius(basePadding, 0, view)
        return view
    }

    /**
     * Removes any fragment tagged GenericBottomSheetV2 and adds this one in a single transaction.
     * commitAllowingStateLoss keeps a show after onSaveInstanceState from throwing, at the cost
     * that the change may be lost on restore.
     */
    final override fun show(manager: FragmentManager, tag: String?) {
        val transaction = manager.beginTransaction()
        manager.findFragmentByTag("GenericBottomSheetV2")?.let {
            transaction.remove(it)
        }
        transaction.add(this, tag)
        transaction.commitAllowingStateLoss()
    }

    /** The sheet's header block (title and subtitle). */
    val headerLayout: View
        get() = root

    companion object Factory {
        @JvmStatic
        fun getVisibleHeight(view: View): Int {
            // Gone or invisible views count as zero height, so callers can add up the heights of
            // optional parts without checking visibility themselves.
            return if (view.visibility == View.VISIBLE) getViewHeight(view) else 0
        }

        /**
         * Stores the data under "init_model", the key that onCreate reads back, and the tag under
         * KeyCommonsTag.
         */
        fun newInstance(
            genericBottomSheetData: GenericBottomSheetData,
            commonsTag: String?
        ): BaseGenericBottomSheet {
            return BaseGenericBottomSheet().apply {
                arguments = Bundle().apply {
                    putSerializable("init_model", genericBottomSheetData)
                    putSerializable("KeyCommonsTag", commonsTag)
                }
            }
        }
        /**
         * 30 dp converted to pixels with the application context when the companion loads.
         * setupSheet applies it as the list's minimum height for every sheet type it does not
         * exempt.
         */
        val MIN_HEIGHT = dpToPx(getAppContext(), 30)
        /**
         * These sheet type values are compared against sheetData.type in setupSheet to choose the
         * list's minimum height and the height ratio.
         */
        const val CALL_MASKING_BOTTOM_SHEET = "call_masking_bottom_sheet"
        const val CUSTOMER_NUMBER_SHARING = "customer_number_sharing"
        const val OFFER_INFO = "offer_info"
        const val UNLOCK_PRO_PLUS_INTERSTITIAL = "UNLOCK_PRO_PLUS_INTERSTITIAL"
        const val GIFT_CARD_BOTTOM_SHEET = "gift_card"
        const val GOLD_PACK_BOTTOM_SHEET = "gold"
        const val WALLET_AUTOPAY = "wallet_autopay_cancel"
        const val KEY_ADDRESS = "dynamic"
    }

    /**
     * Both animation entry points delegate to animController, which also receives the lifecycle
     * changes from onResume and onPause.
     */
    final override fun getChildAnimationValue(child: View): Float = animController.getChildAnimationValue(child)


    final override suspend fun animateItems(
        recyclerView: RecyclerView?,
        adapter1: RendererAdapter<UniversalRvData>?,
        container: View?,
        scrollToItem: ((Any?) -> Unit)?,
        blinkItem: ((Any?) -> Unit)?,
        updateItem: ((Any?) -> Unit)?,
        removeItem: ((Any?) -> Unit)?
    ) = animController.animateItems(recyclerView, adapter1, container, scrollToItem, blinkItem, updateItem, removeItem)

    /**
     * Cancels an active job before launching a new one, so a later refresh replaces an earlier
     * animation pass instead of queueing behind it. The job belongs to lifecycleScope, so it also
     * ends when the fragment is destroyed.
     */
    fun restartLoadJob() {
        if (loadJob?.isActive == true) loadJob?.cancel()
        // The handler ignores every exception, so a failure inside animateItems ends the job
        // without crashing or reporting anything.
        val exceptionHandler = CoroutineExceptionHandler { _, _ ->
        }
        loadJob = lifecycleScope.launch(Dispatchers.Default + exceptionHandler) {
            adapter?.let {
                // The cast adapts the adapter's item type to what animateItems expects. All four
                // callbacks are no-ops, so only the animation itself runs, with bottomButton
                // passed as the container.
                @Suppress("UNCHECKED_CAST")
                animateItems(recyclerView, it as RendererAdapter<UniversalRvData>, bottomButton, { }, { }, { }, { })
            }
        }

    }

    /**
     * The activity parameter is not used; the fragment's own activity decides. Nothing happens
     * when that activity is null, finishing or destroyed. allowState=true uses
     * dismissAllowingStateLoss, and the default false uses dismiss.
     */
    @Suppress("UNUSED_PARAMETER")
    fun dismissSafely(activity: FragmentActivity? = null, allowState: Boolean? = false) {
        val activityInner = this.activity
        if (activityInner != null && (!activityInner.isFinishing && !activityInner.isDestroyed)) {
            if (allowState == true) dismissAllowingStateLoss() else dismiss()
        }
    }
    /**
     * Resolves pageBgColor against the context. White is the fallback only when there is no
     * context or resolveColor yields null.
     */
    val defaultBackgroundColor: Int
        get() {
            return context?.let {
                resolveColor(it, sheetData?.pageBgColor)
            } ?: ResourceUtils.getColor(R.color.sushi_white)
        }

    /**
     * Clears the loading state that download_and_share set on both bottom buttons. It does so only
     * while the fragment is added and its activity is alive.
     */
    final override fun onDownloadFailed() {
        val fragment = if (isAdded) this else null
        if (fragment != null) {
            fragment.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                bottomButton.setLoadingState(false)
                bottomButton2.setLoadingState(false)
            }
        }
    }

    /**
     * Uses the same checks as onDownloadFailed, then clears loading on both buttons and starts the
     * received intent from the activity.
     */
    final override fun onDownloadComplete(intent: Intent?) {
        val fragment = if (isAdded) this else null
        if (fragment != null) {
            fragment.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                bottomButton.setLoadingState(false)
                bottomButton2.setLoadingState(false)
                fragment.activity?.startActivity(intent)
            }
        }
    }

    fun postLayoutRefresh() {
        // Posts the relayout after a delay so that it runs after the sheet's own layout pass: 250
        // ms for full screen, 100 ms otherwise. Without an attached view nothing is posted.
        view?.postDelayed({ recyclerView.requestLayout() }, if (fullScreen) 250L else 100L)
    }

    /**
     * With neither static items nor an API url there is nothing to show, so the method dismisses
     * and returns the current viewModel, which is null on the first call. Otherwise it builds the
     * view model with sheetData and an interaction tied to this sheet's commons tag.
     * ViewModelProvider returns the same instance for this fragment on later calls.
     */
    final override fun provideViewModel(): TagReceiver? {
        if (sheetData?.items == null && sheetData?.apiData?.url == null) {
            dismissSafely()
            return viewModel
        }
        val interaction = CommonsSnippetInteraction(
            commonsKitTag,
            requireActivity(),
            "key_interaction_source_generic_bottomsheet"
        )
        viewModel = ViewModelProvider(
            this,
            GenericBottomSheetViewModelImpl.Factory(sheetData, interaction)
        )[GenericBottomSheetViewModelImpl::class.java]
        return viewModel
    }

    /**
     * Stays null until provideViewModel builds it. onViewCreated dereferences it with !! for the
     * renderers, so the view model must exist before the view is created.
     */
    var viewModel: GenericBottomSheetViewModel? = null

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        snackbarText = view.findViewById<ZTextView>(R.id.bottomSheetSnackbar)
        bottomButton = view.findViewById<View>(R.id.bottom_button)
        bottomButton2 = view.findViewById<View>(R.id.bottom_button_2)
        bottomText1 = view.findViewById<ZTextView>(R.id.bottom_text_1)
        bottomText = view.findViewById<ZTextView>(R.id.bottom_text)
        container = view.findViewById<FrameLayout>(R.id.container)
        crossButton = view.findViewById<ZIconFontTextView>(R.id.crossButton)
        crossButtonContainer = view.findViewById<FrameLayout>(R.id.crossButtonContainer)
        dataContainer = view.findViewById<LinearLayout>(R.id.dataContainer)
        overlay = view.findViewById<BaseNitroOverlay<NitroOverlayData>>(R.id.gbs_overlay)
        nitroZSeparator = view.findViewById<NitroZSeparator>(R.id.nitro_seperator_seperator)
        overlayCrossButton = view.findViewById<ZIconFontTextView>(R.id.overlay_cross_button)
        recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        snackBarContainer = view.findViewById<FrameLayout>(R.id.snackBarContainer)
        root = view.findViewById<ConstraintLayout>(R.id.header_layout)
        subtitle = root.findViewById<ZTextView>(R.id.subtitle)
        title = root.findViewById<ZTextView>(R.id.title)
        genericHeaderContainer = view.findViewById<FrameLayout>(R.id.generic_header_container)
        headerView = root.findViewById<View>(R.id.header_layout)
        topBgImage = view.findViewById<ZRoundedImageView>(R.id.top_bg_image)
        bottomBgImage = view.findViewById<ZRoundedImageView>(R.id.bottom_bg_image)
        horizontalButtonsLayout = view.findViewById<LinearLayout>(R.id.horizontal_buttons_ll)
        leftBottomButton = view.findViewById<View>(R.id.left_bottom_button)
        rightBottomButton = view.findViewById<View>(R.id.right_bottom_button)
        bottomContainer = view.findViewById<LinearLayout>(R.id.bottom_container)

        // Without a headerElevation in the data, the header uses the pico spacing as its
        // elevation.
        root.elevation = sheetData?.headerElevation?.toFloat() ?: ResourceUtils.getDimension(R.dimen.sushi_spacing_pico)
        // ADJUST_RESIZE shrinks the dialog window when the keyboard opens, so form fields inside
        // the sheet stay reachable.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Every observer below is bound to viewLifecycleOwner and stops with the view. When
        // viewModel is null, none of them is added.
        viewModel?.getOverlayVisibilityLD()?.observe(viewLifecycleOwner, Observer {
            overlay.visibility = if (it == true) View.VISIBLE else View.GONE
        })
        // Each update stores the field under its key and replaces any earlier value for that key.
        viewModel?.getTextFieldUpdateLD()?.observe(viewLifecycleOwner, Observer { textFieldValues[it.first] = it.second })
        viewModel?.getHorizontalButtonsVisibilityLD()?.observe(viewLifecycleOwner, Observer {
            horizontalButtonsLayout.visibility = if (it == true) View.VISIBLE else View.GONE
        })
        viewModel?.getHeaderDataLD()?.observe(viewLifecycleOwner, Observer { setHeaderData(it) })
        viewModel?.getBottomPaddingLD()?.observe(viewLifecycleOwner, Observer {
            // Only the bottom padding changes, leaving room under the last item, for example above
            // the bottom buttons.
            recyclerView.setPadding(recyclerView.paddingLeft, recyclerView.paddingTop, recyclerView.paddingRight, it)
        })
        // A refresh event reruns setupSheet in full, including the page-load action at its end.
        viewModel?.getRefreshSheetLD()?.observe(viewLifecycleOwner, Observer { setupSheet() })
        viewModel?.getSnackbarTextLD()?.observe(viewLifecycleOwner, Observer {
            snackbarText.text = it
            // Null or empty text hides the snackbar instead of showing an empty strip.
            snackbarText.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
        })
        // bottomButton2 only gets a click listener; unlike bottomButton, its data is not stored in
        // buttonData.
        viewModel?.getBottomButton2DataLD()?.observe(viewLifecycleOwner, Observer { setButtonClickListener(it, bottomButton2) })
        viewModel?.getBottomTextLD()?.observe(viewLifecycleOwner, Observer { bottomText.text = it })
        viewModel?.getBackgroundColorLD()?.observe(viewLifecycleOwner, Observer {
            it?.let { color -> recyclerView.setBackgroundColor(color) }
        })
        viewModel?.getBottomText1LD()?.observe(viewLifecycleOwner, Observer { bottomText1.text = it })
        viewModel?.getBottomButtonDataLD()?.observe(viewLifecycleOwner, Observer {
            buttonData = it
            setButtonClickListener(it, bottomButton)
        })
        // Click events from the view model are handled as if they came from bottomButton, so a
        // download started this way shows its loading state on that button.
        viewModel?.getClickActionEvent()?.observe(viewLifecycleOwner, Observer { handleClickAction(it, bottomButton) })
        EventBus.subscribe(BottomSheetRefreshEvent, eventReceiver)

        // The !! requires provideViewModel to have built the view model before this point. The
        // empty renderer is appended after the kit's snippet renderers.
        adapter = RendererAdapter(getSnippetViewRenderers(viewModel!!, listOf(EmptySnippetVR())))
        smoothScroller = BottomSheetSmoothScroller(this, recyclerView.context)
        val spanConfigProvider = BottomSheetSpanProvider(this)
        // The override routes smoothScrollToPosition through the sheet's own scroller and
        // re-targets it each time. recycleChildrenOnDetach returns child views to the pool when
        // the RecyclerView detaches.
        recyclerView.layoutManager =
            object : SpanLayoutConfigGridLayoutManager(context, spanLayoutConfigProvider = spanConfigProvider) {
                override fun smoothScrollToPosition(
                    recyclerView: RecyclerView?,
                    state: RecyclerView.State?,
                    position: Int
                ) {
                    smoothScroller.targetPosition = position
                    startSmoothScroll(smoothScroller)
                }
            }.apply {
                recycleChildrenOnDetach = true
            }
        recyclerView.addOnScrollListener(GenericBottomSheetScrollListener(this))
        // Decorations apply in the order they are added: first the sheet's spacing, then the
        // snippets' own spacing, then item and overlay drawing. Reordering them changes offsets
        // and what draws on top.
        recyclerView.addItemDecoration(SpacingDecoration(GenericBottomSheetSpacingConfig(this)))
        recyclerView.addItemDecoration(SpacingDecoration(SnippetSpacingConfigProvider(adapter = adapter)))
        recyclerView.addItemDecoration(SnippetItemDecoration(GenericBottomSheetDecorationProvider(this)))
        recyclerView.addItemDecoration(SnippetOverlayItemDecoration(GenericBottomSheetOverlayDecorationProvider(this)))
        recyclerView.adapter = adapter


        SnippetRecyclerViewHelper.setup(recyclerView)


        // An image sheet hides the header and cross button and only shows the loaded image
        sheetData?.topBgImage?.let {
            // Sets the peek height to 0 without animation, but only once the view exists. The
            // sheet view's parent is the container that BottomSheetBehavior.from expects.
            if (this.view != null) {
                val bottomSheetBehavior = BottomSheetBehavior.from(requireView().parent as View)
                bottomSheetBehavior.setPeekHeight(0, false)
            }
            root.visibility = View.GONE
            crossButtonContainer.visibility = View.GONE
            // The bitmap is requested at screen width, with height equal to width divided by
            // aspectRatio; for example 1080 / 1.5 = 720 px, and a null ratio gives a square.
            // Without a top image, the elvis after let calls setupSheet directly. With one,
            // setupSheet is not called here unless loadBitmap returns null.
            ZImageLoader.loadBitmap(
                context,
                it.url,
                8,
                getScreenWidth(),
                (getScreenWidth().toFloat() / (it.aspectRatio ?: 1.0f)).toInt(),
                BottomSheetImageListener(this),
                null
            )
        } ?: setupSheet()
    }

    fun handleClickAction(clickAction: ActionItemData, view: View) {
        // Dispatches on actionType. Unmatched types go to the registry handler for commonsKitTag
        // and are skipped when the fragment is detached or its activity is closing.
        when (clickAction.actionType) {
            "send_back_result" -> {
                // With a listener, form values are flattened to strings: text fields give their
                // text, type-5 image-text snippets give their value, and any other field gives "".
                // For example, a "code" text field holding "abc" becomes code=abc before
                // sendTrackingData and onDismiss. Without a listener, the nested action item is
                // resolved instead.
                callback?.run {
                    val button = clickAction.actionData as? ActionItemData
                    val sendData = textFieldValues.mapValues {
                        when (it.value) {
                            is TextFieldData -> (it.value as? TextFieldData)?.text?.text
                            is ImageTextSnippetDataType5 -> (it.value as? ImageTextSnippetDataType5)?.value
                            else -> ""
                        }
                    }
                    callback?.sendTrackingData(LinkedHashMap(sendData))
                    callback?.onDismiss()
                } ?: run {
                    if (isAdded) activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                        val handler = ClickActionHandlerRegistry.getHandler(commonsKitTag)
                        handler?.handleClickAction(
                            clickAction.actionData as? ActionItemData,
                            it,
                            flowType = ClickActionFlowType.FLOW_TYPE_ACTION_ITEM_RESOLVER
                        )
                    }
                }
                // The sheet dismisses whichever path ran, allowing state loss.
                dismissSafely(allowState = true)
            }

            "download_and_share" -> {
                (clickAction.actionData as? DownloadFileAndShareActionData)?.let {
                    val progressView = view.findViewById<ZProgressView>(R.id.progress_view)
                    // A visible progress view inside the tapped button means a download is already
                    // running, so repeat taps return early.
                    if (progressView != null && progressView.visibility == View.VISIBLE) return
                    view.setLoadingState(true)
                    val safeContext = context
                    // Sharing is forced on before the download starts. onDownloadComplete and
                    // onDownloadFailed later clear the loading state on the two bottom buttons.
                    it.shouldShare = true
                    DownloadAndShareHelper.downloadAndShare(safeContext, it)
                }
            }

            "mask_call" -> {
                // The whole action is passed to the handler with the crystal flow type, and only
                // while the activity is usable.
                if (isAdded) {
                    val safeActivity = activity?.takeIf { !it.isFinishing && !it.isDestroyed } ?: return
                    val handler = ClickActionHandlerRegistry.getHandler(commonsKitTag)
                    handler?.handleClickAction(
                        clickAction,
                        safeActivity,
                        flowType = ClickActionFlowType.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER
                    )
                }
            }
            "dismiss_page" -> {
                // Dismisses first, then acts on the nested item: mask_call goes to the handler,
                // open_time_slot_selector notifies the listener, and anything else re-enters
                // handleClickAction, for example a nested delayed dismiss. A null nested item
                // matches neither string and the final branch does nothing.
                dismissSafely(allowState = true)
                val button = clickAction.actionData as? ActionItemData
                if (button?.actionType.equals("mask_call", false)) {
                    if (isAdded) {
                        val safeActivity = activity?.takeIf { !it.isFinishing && !it.isDestroyed } ?: return
                        val handler = ClickActionHandlerRegistry.getHandler(commonsKitTag)
                        handler?.handleClickAction(
                            button,
                            safeActivity,
                            flowType = ClickActionFlowType.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER
                        )
                    }
                } else if (button?.actionType.equals("open_time_slot_selector", false)) {
                    callback?.onDismiss()
                } else (clickAction.actionData as? ActionItemData)?.let { handleClickAction(it, view) }
            }
            "dismiss" -> {
                // The delay is multiplied by 1000 to give milliseconds, so 2 waits 2000 ms. Any
                // pending delayed dismiss is removed first, so only the newest delay counts. The
                // post-dismiss action resolves right after dismissSafely, while the activity can
                // still serve it.
                val baseData = (clickAction.actionData as? DismissActionData)
                val dismiss: () -> Unit = {
                    dismissSafely(allowState = true)
                    baseData?.postDismissAction?.let {
                        resolveClickAction(it, ClickActionFlowType.FLOW_TYPE_ACTION_ITEM_RESOLVER, null)
                    }
                }
                if (baseData?.delay != null) {
                    dismissHandler.removeCallbacksAndMessages(null)
                    dismissHandler.postDelayed(dismiss, baseData.delay?.times(1000)?.toLong() ?: 0L)
                } else {
                    dismiss()
                }
            }

            else -> {
                if (isAdded) activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                    val handler = ClickActionHandlerRegistry.getHandler(commonsKitTag)
                    handler?.handleClickAction(
                        clickAction,
                        it,
                        flowType = ClickActionFlowType.FLOW_TYPE_ACTION_ITEM_RESOLVER
                    )
                }
            }
        }
    }

    /** Runs [action] through the module's click-action handler from the sheet's activity, unless it is closing. */
    fun resolveClickAction(action: ActionItemData, flowType: ClickActionFlowType, callback: ActionCallback?) {
        // Returns quietly when no live activity exists. If no handler is registered for the tag,
        // nothing happens either.
        val safeActivity = activity?.takeIf { !it.isFinishing && !it.isDestroyed } ?: return
        ClickActionHandlerRegistry.getHandler(commonsKitTag)?.handleClickAction(action, safeActivity, callback, flowType)
    }

    /** Sends the impressions of the items wholly shown in [recyclerView] now. */
    fun notifyCompletelyVisibleItems(recyclerView: RecyclerView, adapter: RendererAdapter<RecyclerItemData>) {
        // Any other layout manager returns without sending anything.
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val first = manager.findFirstCompletelyVisibleItemPosition()
        val last = manager.findLastCompletelyVisibleItemPosition()
        // No fully visible item yields NO_POSITION. For example, positions 2..4 fully visible send
        // at most three impressions, skipping items that are not TrackingDataHolder or that opt
        // out.
        if (first == RecyclerView.NO_POSITION || last < first) return
        for (position in first..last) {
            val item = adapter.getItem(position) as? TrackingDataHolder ?: continue
            if (item.disableImpressionTracking()) continue
            trackEvents(item.trackingDataList, "impression", null)
        }
    }

    /**
     * The header is visible only when a title exists, so a subtitle alone never shows. setupSheet
     * and the top-image path may hide the header again afterwards.
     */
    fun setHeaderData(header: GenericBottomSheetData.Header?) {
        ViewUtils2.setTextData(title, ZTextData.create(26, header?.title))
        ViewUtils2.setTextData(subtitle, ZTextData.create(13, header?.subtitle, textColorResId = R.color.sushi_grey_700))
        root.visibility = if (header != null && header.title != null) View.VISIBLE else View.GONE
    }

    /** The row of two buttons (left and right) under the sheet. */
    val horizontalButtonsLinearLayout: LinearLayout
        get() = horizontalButtonsLayout

    /** The row's buttons take their clicks as [setButtonClickListener] sets them. */
    fun setupButtonClick(button: ButtonData, view: View) = setButtonClickListener(button, view)

    /**
     * A button without a clickAction keeps whatever listener it already had. The listener passes
     * its own view on, so a download shows loading on the tapped button.
     */
    fun setButtonClickListener(
        button: ButtonData,
        view: View
    ) {
        button.clickAction?.let { action ->
            view.setOnClickListener {
                handleClickAction(action, view)
            }
        }
    }

    /**
     * Runs from onViewCreated when there is no top image and again on every refresh-sheet event.
     * With no items and no url, it dismisses and passes the sheet type and header title to the
     * provider's logException.
     */
    fun setupSheet() {

        if (sheetData?.items == null && sheetData?.apiData?.url == null) {
            dismissSafely()
            AtomicInitHolder.provider?.let { safeFirebaseCrashlytics ->
                val title = sheetData?.type
                val headerTitle = sheetData?.header?.title?.text
                val message =
                    "Generic bottom sheet opened with no data where type is ${title} and header title is ${headerTitle}"
                safeFirebaseCrashlytics.logException(Throwable(message))
            }
            return
        }
        setHeaderData(sheetData?.header)
        // The header background changes only when bgColor resolves to a colour; otherwise the
        // layout's own background stays.
        val color = context?.let { resolveColor(it, sheetData?.header?.bgColor) }?.toInt()
        color?.let {
            root.setBackgroundColor(it)
        }
        overlayCrossButton.setOnClickListener { dismissSafely() }
        // Sizing, dialog setup and impression tracking run only when a view model exists.
        // setSheetData and the adapter data below run either way.
        if (viewModel != null) {
            val type = sheetData?.type ?: ""
            // The listed types keep their content height. Every other type, including an empty or
            // null type, gets MIN_HEIGHT as the list's minimum.
            if (type != OFFER_INFO && type != CALL_MASKING_BOTTOM_SHEET && type != UNLOCK_PRO_PLUS_INTERSTITIAL && type != CUSTOMER_NUMBER_SHARING && type != WALLET_AUTOPAY && type != KEY_ADDRESS && type != "wrapped_height_sheet") recyclerView.minimumHeight = MIN_HEIGHT
            // Only these three types change heightRatio; every other type keeps its current value,
            // which is 0.8 unless changed elsewhere.
            if (type == GIFT_CARD_BOTTOM_SHEET) heightRatio = 0.9 else if (type == GOLD_PACK_BOTTOM_SHEET) heightRatio = 1.0 else if (type == "location_city") { heightRatio = 1.0 }
            // A full-screen sheet gets a transparent background, and every other sheet gets
            // defaultBackgroundColor.
            BottomSheetHelper.setup(dialog, dataContainer, crossButtonContainer, crossButton, if (fullScreen) ResourceUtils.getColor(R.color.color_transparent) else defaultBackgroundColor, DismissSheetAction(this))
            AtomicInitHolder.provider?.let { provider ->
                provider.onBottomSheetShown()
                sheetData?.trackingDataList?.let { trackingData ->
                    GlobalScope.launch(Dispatchers.Default) {
                        trackEvents(trackingData, "impression", null)
                    }
                }
            }
        }

        viewModel?.setSheetData(sheetData)
        // The sheet's snippets, drawn by the kit's renderers.
        adapter?.setData(AtomicInitHolder.provider?.getSnippets(sheetData))

        // Runs only when shouldShowOverlayCross is set, and the overlay cross is always hidden
        // here. With the cross shown, the separator appears only when there is no top image, the
        // header is visible, shouldShowHeaderSeparator is not false and shouldHideHeaderSeparator
        // is not true. For example, a visible header with both flags null shows it.
        sheetData?.shouldShowOverlayCross?.let { withCross ->
            val crossButtonMargin = sheetData?.shouldShowHeaderSeparator != false
            val smallToSmallBaseline = sheetData?.shouldHideHeaderSeparator == true

            overlayCrossButton.visibility = View.GONE

            if (withCross) {
                crossButtonContainer.visibility = View.VISIBLE
                crossButton.visibility = View.VISIBLE
                nitroZSeparator.visibility =
                    if (sheetData?.topBgImage != null || (!crossButtonMargin || root.visibility != View.VISIBLE) || smallToSmallBaseline) View.GONE else View.VISIBLE
                // The padding is cleared only when the cross is shown; the hidden-cross branch
                // leaves the container's padding as it is.
                container.setPadding(0, 0, 0, 0)
            } else {
                crossButtonContainer.visibility = View.GONE
                crossButton.visibility = View.GONE
                nitroZSeparator.visibility = View.GONE
            }
        }

        // The page-load action resolves on every setupSheet call, so each refresh event runs it
        // again. It is skipped while the fragment is detached or its activity is closing.
        sheetData?.pageLoadAction?.let { actionData ->
            val fragment = if (isAdded) this else null
            fragment?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                resolveClickAction(actionData, ClickActionFlowType.FLOW_TYPE_ACTION_ITEM_RESOLVER, null)
            }
        }
    }
}
