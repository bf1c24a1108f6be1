/*
 * Drives the product details screen: the fragment inflates its binding, sets up an image pager and
 * two widget lists, and takes a view model shared with the hosting activity. Data flows in from
 * the view model through LiveData streams, each observed with the view's lifecycle by a callback
 * object that receives this fragment. User actions go back as view model calls launched in
 * viewModelScope. Activity-result launchers are registered at construction, and openCamera
 * prepares a target file before starting a capture. viewModel and binding are lateinit, so nothing
 * that reads them may run before onCreateView and onViewCreated have assigned them.
 */
package com.elsavo.app.v2.productdetailsv2

import com.elsavo.app.hpuikit.atom.HPIconTextView
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.application.services.partner.R
import com.application.services.partner.ui.viewinteractions.MultiTypeCallback
import com.application.services.partner.utils.photoshoot.ui.fragment.DispatchRunnable
import com.elsavo.app.databinding.FragmentProductDetailsV2Binding
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.utilities.ViewUtils2 as HPUiUtils
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.beans.ProductMedia
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.utilities.DimensionUtils
import com.elsavo.app.v2.utilities.SessionUtils
import com.elsavo.app.v2.productdetails.CenterSmoothScroller
import com.elsavo.app.v2.utilities.SpringInterpolator
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.zomato.ui.atomiclib.utils.ViewUtils2
import kotlinx.coroutines.launch
import java.io.File

/**
 * Fragment for the Product Details V2 screen.
 * Shows the product image carousel, the widget lists and the cart badge,
 * and forwards user actions to [HPProductDetailsV2VM].
 */
class HPProductDetailsV2Fragment : BaseHPFragment() {

    // ---------- Constants ----------
    companion object {
        const val DEFAULT_INDEX = 0
    }

    // ---------- ViewModels ----------
    /**
     * ViewModel instance for this Fragment.
     * Initialized in onViewCreated() and scoped to the hosting activity.
     */
    lateinit var viewModel: HPProductDetailsV2VM
        /**
         * Only this fragment assigns it; reading it, including through getViewModelList, before
         * onViewCreated throws UninitializedPropertyAccessException.
         */
        private set

    /**
     * ViewModels handled by BaseHPFragment.
     */
    override fun getViewModelList(): List<HPProductDetailsV2VM> = listOf(viewModel)

    // ---------- Binding ----------
    lateinit var binding: FragmentProductDetailsV2Binding
        /**
         * Reassigned by every onCreateView, so each recreated view gets a fresh binding; reading
         * it before the first inflation throws.
         */
        private set

    // ---------- File ----------
    var photoFile: File? = null

    /** Scrolls the page's list to a position, centring it. */
    val smoothScroller by lazy {
        // Created on first use with requireContext, so the first access must happen while the
        // fragment is attached, or it throws IllegalStateException.
        CenterSmoothScroller(requireContext())
    }

    // ---------- Animations ----------
    val cartAnimation: Animation by lazy {
        // Loaded once from the activity on first use; setting the spring interpolator replaces
        // whatever interpolator the animation resource defines.
        AnimationUtils.loadAnimation(activity, R.anim.cart_anim).apply {
            interpolator = SpringInterpolator(0.4, 20.0)
        }
    }

    // ---------- Adapters ----------
    /**
     * Adapter for the product image carousel.
     */
    val imagePagerAdapter: ImagePagerAdapter by lazy { ImagePagerAdapter(this, false, false) }
    val relatedWidgetAdapter: HPWidgetAdapter by lazy {
        HPWidgetAdapter()
    }
    /**
     * Kept across view recreations by lazy, and a LayoutManager can be attached to only one
     * RecyclerView at a time, so onDestroyView detaches it before onViewCreated attaches it to the
     * new list.
     */
    val horizontalLayoutManager: LinearLayoutManager by lazy { LinearLayoutManager(context ,LinearLayoutManager.HORIZONTAL ,false) }

    val cartBadgeView: CartBadgeView by lazy{ CartBadgeView(context) }
    val widgetAdapter: HPWidgetAdapter by lazy { HPWidgetAdapter() }

    /**
     * The launchers are created in field initializers because registerForActivityResult must be
     * called before the fragment is created; registering later throws IllegalStateException.
     */
    val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
        ResultHandler(this)
    )
    /**
     * Delivers the granted or denied Boolean of a single permission request.
     */
    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission(),
            @Suppress("UNCHECKED_CAST")
            (androidx.media3.exoplayer.CallbackDispatcher(this, 11) as ActivityResultCallback<Boolean>)
        )
    /**
     * Started by openCamera, but only once some app resolves the capture intent.
     */
    val cameraLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            com.google.firebase.remoteconfig.internal.g_2(this, 9)
        )
    // ---------- Lifecycle ----------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Listen for bottom sheet widget results from child and parent fragment managers
        childFragmentManager.setFragmentResultListener(
            "bs_widget_request_key",
            this,
            MultiTypeCallback(this, 19)
        )
        // Registering the same key on the parent manager as well lets results from either a child
        // or a sibling fragment arrive here; both listeners are tied to this fragment's lifecycle
        // and fire only while it is at least STARTED.
        parentFragmentManager.setFragmentResultListener("bs_widget_request_key", this, ResultHandler(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with the themed inflater from the base class, with attachToParent false because
        // the fragment manager adds the returned root itself.
        val localInflater = getThemedInflater(inflater)
        binding = FragmentProductDetailsV2Binding.inflate(localInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The pager adapter is kept across views by lazy; detaching it here leaves the old pager
        // holding nothing, and onViewCreated sets it on the new pager.
        binding.imagePager.adapter = null  // Clear the adapter
        // Needed before the next onViewCreated: horizontalLayoutManager would otherwise still be
        // attached to this old RecyclerView when it is assigned again.
        binding.relatedRecyclerView.layoutManager = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scope ViewModel to the activity
        viewModel = ViewModelProvider(requireActivity()).get(HPProductDetailsV2VM::class.java)

        // Image carousel
        binding.imagePager.adapter = imagePagerAdapter
        binding.imagePager.registerOnPageChangeCallback(ImagePageChangeCallback(this))

        // Horizontal related widgets
        val relatedRecyclerView = binding.relatedRecyclerView
        relatedRecyclerView.layoutManager = horizontalLayoutManager
        relatedRecyclerView.adapter = relatedWidgetAdapter
        (relatedRecyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

        // Vertical widgets with rounded top corners
        val widgetsRecyclerView = binding.widgetsRecyclerView
        (widgetsRecyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        // A new vertical LinearLayoutManager is created for each view, unlike the shared
        // horizontal one, so it needs no detaching in onDestroyView.
        widgetsRecyclerView.layoutManager = LinearLayoutManager(widgetsRecyclerView.context)
        widgetsRecyclerView.adapter = widgetAdapter
        // The eight radii are x/y pairs per corner: the first two corners get 20dp, the last two
        // get 0dp, on a white fill.
        ViewUtils2.setRoundedBackground(
            widgetsRecyclerView,
            Color.parseColor("#FFFFFF"),
            floatArrayOf(
                DimensionUtils.dpToPx(20.0f), DimensionUtils.dpToPx(20.0f),
                DimensionUtils.dpToPx(20.0f), DimensionUtils.dpToPx(20.0f),
                DimensionUtils.dpToPx(0.0f), DimensionUtils.dpToPx(0.0f),
                DimensionUtils.dpToPx(0.0f), DimensionUtils.dpToPx(0.0f)
            )
        )

        bindViewModel(viewModel)

        // Observe ViewModel callback LiveData using ObserverWrapper
        viewModel.productLiveData.observe(viewLifecycleOwner, ObserverWrapper(ProductCallback(this)))
        // Every observer uses viewLifecycleOwner, so it is removed when the view is destroyed and
        // added again once for each new view instead of piling up.
        viewModel.cartLiveData.observe(viewLifecycleOwner, ObserverWrapper(CartCallback(this)))
        viewModel.errorLiveData.observe(viewLifecycleOwner, ObserverWrapper(ErrorCallback(this)))
        viewModel.imageLiveData.observe(viewLifecycleOwner, ObserverWrapper(ImageCallback(this)))
        viewModel.variantLiveData.observe(viewLifecycleOwner, ObserverWrapper(VariantCallback(this)))
        viewModel.mediaLiveData.observe(viewLifecycleOwner, ObserverWrapper(MediaCallback(this)))
        viewModel.shareLiveData.observe(viewLifecycleOwner, ObserverWrapper(ShareCallback(this)))
        viewModel.addLiveData.observe(viewLifecycleOwner, ObserverWrapper(AddToCartCallback(this)))
        viewModel.removeLiveData.observe(viewLifecycleOwner, ObserverWrapper(RemoveCallback(this)))
        viewModel.messageLiveData.observe(viewLifecycleOwner, ObserverWrapper(MessageCallback(this)))
        viewModel.toastLiveData.observe(viewLifecycleOwner, ObserverWrapper(ToastCallback(this)))
        viewModel.navigationLiveData.observe(viewLifecycleOwner, ObserverWrapper(NavigationCallback(this)))
        // refreshTrigger is the LiveData that onRefresh sets, so a refresh reaches StateCallback
        // through this observer.
        viewModel.refreshTrigger.observe(viewLifecycleOwner, ObserverWrapper(StateCallback(this)))
        viewModel.clickLiveData.observe(viewLifecycleOwner, ObserverWrapper(ClickCallback(this)))
        viewModel.widgetsLiveData.observe(viewLifecycleOwner, ObserverWrapper(WidgetsCallback(this)))
        viewModel.relatedLiveData.observe(viewLifecycleOwner, ObserverWrapper(RelatedCallback(this)))
        viewModel.loadingLiveData.observe(viewLifecycleOwner, ObserverWrapper(LoadingCallback(this)))
        viewModel.dialogLiveData.observe(viewLifecycleOwner, ObserverWrapper(DialogCallback(this)))
        viewModel.refreshLiveData.observe(viewLifecycleOwner, ObserverWrapper(RefreshCallback(this)))

        // Initialize Fragment Arguments
        viewModel.loadArguments(arguments)

        // Arguments are loaded synchronously first, so they are in place before either coroutine
        // starts. resumeProduct and loadAll run as two separate coroutines in viewModelScope, and
        // neither waits for the other. Both keep running after the view is destroyed, until the
        // view model is cleared.
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            viewModel.resumeProduct()
        }

        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            viewModel.loadAll()
        }
    }

    override fun onRefresh() {
        // Only sets the trigger value; the reload itself happens in the observer registered in
        // onViewCreated.
        viewModel.refreshTrigger.value = true
    }

    // ---------- Camera ----------
    /**
     * Creates a file for the photo and opens the camera to capture into it.
     */
    fun openCamera() {
        // The millisecond timestamp keeps names distinct across captures, for example
        // 12345-photo.jpg.
        val fileName = "${System.currentTimeMillis()}-photo.jpg"
        // The same action string as MediaStore.ACTION_IMAGE_CAPTURE.
        val intent = Intent("android.media.action.IMAGE_CAPTURE")
        val hostContext: Context = requireActivity()
        // The app-specific external Pictures folder with a named subfolder; writing to this
        // location needs no storage permission.
        val directory = File(hostContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Northwind")
        // photoFile becomes null only when the folder does not exist and mkdirs also fails; an
        // existing folder skips mkdirs.
        photoFile = if (!directory.exists() && !directory.mkdirs()) {
            null
        } else {
            File(directory.path + File.separator + fileName)
        }
        // On failure the user sees the generic toast and no camera is started.
        if (photoFile == null) {
            showToast(HPToastPOJO(getString(R.string.something_went_wrong)))
            return
        }
        // Must match the FileProvider authority declared for this app: for package a.b the string
        // is a.b.provider.
        val authority = "${context?.packageName}.provider"
        val uri = FileProvider.getUriForFile(requireActivity(), authority, photoFile!!)
        // "output" is the MediaStore.EXTRA_OUTPUT key, which tells the camera app to write the
        // full image to uri instead of returning a thumbnail.
        intent.putExtra("output", uri)
        val packageManager = activity?.packageManager
        // Launches only when some activity handles the intent; otherwise the method ends without
        // feedback, and photoFile still names a file that was never written.
        val componentName = if (packageManager != null) intent.resolveActivity(packageManager) else null
        if (componentName != null) {
            cameraLauncher.launch(intent)
        }
    }

    /** The camera permission was granted: the camera opens. */
    fun handlePositiveResult() = openCamera()

    // ---------- Cart ----------
    /**
     * Updates the cart icon, card and count badge from the signed-in user's cart count.
     * Posts the badge animation when the count changed and [animate] is set.
     */
    fun updateCartView(animate: Boolean) {
        // This is server-provided styling; any piece that is missing falls back to local colors
        // and sizes below.
        val cartContainer = viewModel.detailsState.productDetails?.appModeInfo?.cartContainer
        // With no signed-in user, the cart counts as empty.
        val cartCount = SessionUtils.getSignedInUser()?.cartProductsCount ?: 0
        // A count of zero gives an empty string, which hides the badge; a count of 3 gives "3".
        val countText = if (cartCount > 0) cartCount.toString() else ""
        val countView = binding.cartCountText
        // Compared before applyFields overwrites the text: if "2" is showing and the count is now
        // 3, the result is true; a repeated call with 3 gives false and skips the animation.
        val countChanged = countView.text.toString() != countText
        if (countText.isBlank()) {
            // Stops any running badge animation when the badge is about to be hidden.
            countView.clearAnimation()
        }
        HPIconTextView.applyFields(
            countView,
            text = countText,
            visible = !countText.isBlank(),
            colorData = cartContainer?.badge?.textColor
        )
        val cartIcon = binding.cartIcon
        val cartCard = binding.cartCard
        if (cartCount > 0) {
            val filledState = cartContainer?.filledState
            val filledImage = filledState?.image
            val filledUrl = filledImage?.url
            // The remote image is used only when its URL is non-blank; otherwise the bundled cart
            // drawable is tinted locally.
            if (filledImage != null && filledUrl != null && filledUrl.isNotBlank()) {
                ViewUtils2.loadImage(cartIcon, filledImage)
            } else {
                cartIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_cart_v2))
                HPUiUtils.setTint(cartIcon, R.color.bg_color_type2)
            }
            // These defaults stay unless getColorFromData returns a color for the server value.
            var cardColor = ContextCompat.getColor(requireContext(), R.color.bg_color_type29)
            var cardStrokeColor = ContextCompat.getColor(requireContext(), R.color.bg_color_type29)
            context?.let { ctx ->
                ViewUtils2.getColorFromData(ctx, filledState?.bgColor)?.let { cardColor = it }
            }
            cartCard.setCardBackgroundColor(cardColor)
            context?.let { ctx ->
                ViewUtils2.getColorFromData(ctx, filledState?.border?.color)?.let { cardStrokeColor = it }
            }
            cartCard.setStrokeColor(cardStrokeColor)
            // Width defaults to 1dp and radius to 24dp when border data is absent.
            cartCard.setStrokeWidth(ViewUtils2.dpToPx(filledState?.border?.width ?: 1.0f))
            cartCard.radius = ViewUtils2.dpToPxFloat(filledState?.border?.radius ?: 24.0f)

            val countState = cartContainer?.badge
            val countCard = binding.cartCountCard
            // Badge colors fall back to local resources when the context is gone or no color is
            // parsed.
            countCard.setCardBackgroundColor(
                context?.let { ViewUtils2.getColorFromData(it, countState?.bgColor) }
                    ?: ContextCompat.getColor(requireContext(), R.color.bg_color_type11)
            )
            countCard.setStrokeColor(
                context?.let { ViewUtils2.getColorFromData(it, countState?.border?.color) }
                    ?: ContextCompat.getColor(requireContext(), R.color.bg_color_type2)
            )
            countCard.setStrokeWidth(ViewUtils2.dpToPx(countState?.border?.width ?: 1.0f))
            // Badge corners default to a 10dp radius.
            countCard.radius = ViewUtils2.dpToPxFloat(countState?.border?.radius ?: 10.0f)
        } else {
            // For an empty cart, the same steps run with emptyState and different fallback colors.
            val emptyState = cartContainer?.emptyState
            val emptyImage = emptyState?.image
            val emptyUrl = emptyImage?.url
            if (emptyImage != null && emptyUrl != null && emptyUrl.isNotBlank()) {
                ViewUtils2.loadImage(cartIcon, emptyImage)
            } else {
                cartIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_cart_v2))
                HPUiUtils.setTint(cartIcon, R.color.bg_color_type11)
            }
            cartCard.setCardBackgroundColor(
                context?.let { ViewUtils2.getColorFromData(it, emptyState?.bgColor) }
                    ?: ContextCompat.getColor(requireContext(), R.color.bg_color_type2)
            )
            cartCard.setStrokeColor(
                context?.let { ViewUtils2.getColorFromData(it, emptyState?.border?.color) }
                    ?: ContextCompat.getColor(requireContext(), R.color.bg_color_type14)
            )
            cartCard.setStrokeWidth(ViewUtils2.dpToPx(emptyState?.border?.width ?: 1.0f))
            cartCard.radius = ViewUtils2.dpToPxFloat(emptyState?.border?.radius ?: 24.0f)
        }
        // Animates only when requested, the badge is visible, its number actually changed and the
        // UI is ready. Posting runs the work from the view's queue after this method returns.
        if (animate && !countText.isBlank() && countChanged && isUiReady()) {
            countView.post(DispatchRunnable(17, binding, this))
        }
    }

    // ---------- Results ----------
    /**
     * Resumes loading of the current product.
     */
    override fun onCodeEntered(key: String?) {
        // Launched in viewModelScope, so the work continues even if the view is destroyed
        // meanwhile.
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            viewModel.resumeProduct()
        }
    }

    /**
     * Loads the selected product and its data.
     */
    override fun reSyncProductDetails(product: ProductV2) {
        // selectProduct runs on viewModel.dispatcher and the caller returns right away.
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            viewModel.selectProduct(product)
        }
    }

    /**
     * ViewPager2 adapter showing one HPProductImageV2Fragment per product media item.
     * Item ids are the media items' hash codes.
     */
    class ImagePagerAdapter(
        fragment: Fragment,
        val showOverlay: Boolean,
        val isEditable: Boolean = false
    ) : FragmentStateAdapter(fragment) {

        /**
         * Replaced as a whole; assigning it does not notify the pager, so whoever sets it must
         * also call a notify method for the pages to refresh.
         */
        var mediaList: List<ProductMedia> = ArrayList()

        /**
         * An empty list shows no pages.
         */
        override fun getItemCount(): Int = mediaList.size

        /**
         * Ids come from the media item's hashCode, so an equal item keeps its page fragment across
         * list updates.
         */
        override fun getItemId(position: Int): Long {
            return mediaList[position].hashCode().toLong()
        }

        /**
         * Must agree with getItemId: after a data change, FragmentStateAdapter uses it to decide
         * which existing page fragments to keep, and removes those whose id is absent from the new
         * list.
         */
        override fun containsItem(itemId: Long): Boolean {
            return mediaList.any { it.hashCode().toLong() == itemId }
        }

        /**
         * The page data goes into arguments so the system can recreate the page fragment with it
         * after a configuration change or process death.
         */
        override fun createFragment(position: Int): Fragment {
            val imageInfo = HPProductImageV2Fragment.HPProductImageInfo(mediaList[position], position, showOverlay, isEditable)
            return HPProductImageV2Fragment().apply {
                arguments = Bundle().apply {
                    putParcelable("PRODUCT_IMAGE_INFO", imageInfo)
                }
            }
        }
    }
}
