package com.zomato.android.zcommons.referralScratchCard

import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.android.zcommons.clickAction.ClickActionFlowType
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.ClickActionHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.RendererAdapter
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/**
 * The scratch card page: a toolbar (back arrow, the restaurant's name, a right icon), a header (image, title and
 * subtitle), a sticky band, the content list and a bottom button. Its data is drawn by its observers.
 */
class ReferralScratchCardFragment : Fragment(R.layout.fragment_referral_scratch_card) {

    lateinit var toolbarRestaurant: View
    lateinit var toolbarLayout: ConstraintLayout
    lateinit var toolbarArrowBack: ZIconFontTextView
    lateinit var restaurantName: ZTextView
    var rightIcon: ZIconFontTextView? = null
    lateinit var headerParent: View
    var headerBackground: View? = null
    private var headerImage: ImageView? = null
    lateinit var cardTitle: ZTextView
    lateinit var subtitle: ZTextView
    var stickyHeaderStub: ViewStub? = null
    var stickyHeader: View? = null
    var contentContainer: View? = null
    var backgroundView: View? = null
    lateinit var contentRecyclerView: RecyclerView
    /** The list's loading and error overlay over the content. */
    lateinit var referralFragmentNitroOverlay: BaseNitroOverlay<NitroOverlayData>
    var bottomButton: ZButton? = null

    /** The header's background colour, once the page's data set one. */
    var bgColor: Int? = null

    /** Which scratch card page this is, from the arguments. */
    var pageType: ReferralScratchCardActivity.PageType? = null

    /** Whether the page has drawn its data. */
    var isReady: Boolean = false

    /** The tracking payload of the bottom button last tapped. */
    var trackingPayload: String? = null

    /** The page's state as its model posts it, and the last state it posted. */
    var stateLiveData: LiveData<Any?>? = null
    var pageState: Any? = null

    /**
     * Loads the page again when a scratched card or a new reward asks for it (the merged ObserverDispatcher 23);
     * nothing sets it yet.
     */
    var refreshCallback: RefreshCallback? = null

    /** The page's own request parameters, sent again with each refresh. */
    var pageParams: String? = null

    /** The page's list model: whether its last load was the first page or a next one. */
    var viewModel: ReferralScratchCardViewModel? = null

    /** The index of the sticky snippet in the loaded list (-1 when there is none). */
    var stickyPosition: MutableLiveData<Int>? = null

    /** The content list's adapter, once the list has one. */
    @Suppress("UNCHECKED_CAST")
    val adapter: RendererAdapter<RecyclerItemData>?
        get() = if (::contentRecyclerView.isInitialized) contentRecyclerView.adapter as? RendererAdapter<RecyclerItemData> else null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pageType = arguments?.getString(KEY_PAGE_TYPE)?.let { name ->
            ReferralScratchCardActivity.PageType.entries.firstOrNull { it.name == name }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbarRestaurant = view.findViewById(R.id.toolbarRestaurant)
        toolbarLayout = view.findViewById(R.id.toolbarLayout)
        toolbarArrowBack = view.findViewById(R.id.toolbarArrowBack)
        restaurantName = view.findViewById(R.id.restaurantName)
        rightIcon = view.findViewById(R.id.rightIcon)
        headerParent = view.findViewById(R.id.headerParent)
        headerBackground = view.findViewById(R.id.headerBackground)
        headerImage = view.findViewById(R.id.headerImage)
        cardTitle = view.findViewById(R.id.cardTitle)
        subtitle = view.findViewById(R.id.subtitle)
        stickyHeaderStub = view.findViewById(R.id.stickyHeaderStub)
        contentContainer = view.findViewById(R.id.contentContainer)
        backgroundView = view.findViewById(R.id.backgroundView)
        contentRecyclerView = view.findViewById(R.id.contentRecyclerView)
        referralFragmentNitroOverlay = view.findViewById(R.id.referralFragmentNitroOverlay)
        bottomButton = view.findViewById(R.id.bottomButton)
        toolbarArrowBack.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
    }

    /** Shows [image] in the header. */
    fun setHeaderImage(image: ImageData?) = ViewUtils2.loadImage(headerImage, image, null)

    /** Shows the header's background behind the toolbar and header. */
    fun setupHeader() {
        headerBackground?.visibility = View.VISIBLE
    }

    /** Clears the header's image and texts and hides its background. */
    fun resetHeader() {
        headerImage?.setImageDrawable(null)
        cardTitle.text = null
        subtitle.text = null
        headerBackground?.visibility = View.GONE
    }

    /** Runs [action] through the click handler registered under this page's tag, by the resolver [flowType] names. */
    fun handleActionItem(action: ActionItemData?, flowType: ClickActionFlowType, source: Any?) =
        ClickActionHelper.handleClickAction(tag, action, activity, null, source, flowType)

    /** Loads the scratch card page again: [params] a reward's (none for a scratched card), [pageParams] the page's. */
    interface RefreshCallback {
        fun refreshPage(params: String?, pageParams: String?)
    }

    companion object {
        /** The argument naming the page's [ReferralScratchCardActivity.PageType]. */
        const val KEY_PAGE_TYPE = "page_type"
    }
}
