/*
 * Shows one product's details screen: a pager of product media, a horizontal and a vertical widget
 * list, a cart button with a count badge, and tag and delivery lines, all driven by LiveData from
 * an activity-scoped HPProductDetailsVM. onViewCreated wires views, adapters and observers to the
 * view lifecycle, then hands the fragment arguments to the view model and starts a fetch. Later
 * refetches come from retry, a city change and any fragment result posted by a child fragment.
 * Cart changes travel as a posted true through cartUpdateLiveData into updateCartUi, which
 * restyles the cart card for its empty or filled state and bumps the badge.
 */
package com.elsavo.app.v2.productdetails

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.application.services.partner.R
import com.elsavo.app.databinding.FragmentProductDetailsBinding
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.organism.HPMediaView
import com.elsavo.app.hpuikit.utilities.ViewUtils2 as HPViewUtils
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.beans.IngredientListMeta
import com.elsavo.app.v2.beans.ProductMedia
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.beans.Tag
import com.elsavo.app.v2.nps.NpsClickDispatcher
import com.elsavo.app.v2.utilities.AppModeHelper
import com.elsavo.app.v2.utilities.DimensionUtils
import com.elsavo.app.v2.utilities.SessionUtils
import com.elsavo.app.v2.utilities.SpringInterpolator
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.zomato.ui.atomiclib.utils.ViewUtils2
import kotlinx.coroutines.launch

class HPProductDetailsFragment : BaseHPFragment() {
  /**
   * Reads the lateinit viewModel, so it must only be called after onViewCreated has assigned it,
   * or it throws.
   */
  override fun getViewModelList(): List<HPProductDetailsVM> = listOf<HPProductDetailsVM>(this.viewModel)

  lateinit var imageAdapter: HPProductImageAdapter

  /**
   * Built once on first use and reused for every badge bump; it reads the activity at that moment,
   * so the first access must happen while the fragment is attached.
   */
  private val cartAnimation: Animation by lazy {
    val loadAnimation =
      AnimationUtils.loadAnimation(
        this.activity,
        R.anim.cart_anim,
      )
    loadAnimation.interpolator = SpringInterpolator(
      0.4,
      20.0,
    )
    loadAnimation
  }

  val relatedAdapter by lazy {
    HPWidgetAdapter()
  }

  val horizontalLayoutManager by lazy {
    // An orientation of 0 is LinearLayoutManager.HORIZONTAL, not reversed; being lazy, one
    // instance is kept for the fragment's life and set on each new imagesRv.
    LinearLayoutManager(
      this.context,
      0,
      false,
    )
  }

  val smoothScroller by lazy {
    // Calls requireContext on first access, so it must first be used while the fragment is
    // attached.
    CenterSmoothScroller(requireContext())
  }

  val secondaryAdapter by lazy {
    HPWidgetAdapter()
  }

  lateinit var binding: FragmentProductDetailsBinding
  lateinit var viewModel: HPProductDetailsVM

  fun bindIngredientMeta(ingredientMeta: IngredientListMeta?) {
    val binding = binding
    HPMediaView.loadImage(binding.addToMyListHpmv, ingredientMeta?.mediaUrl)
    val url = ingredientMeta?.mediaUrl
    val addToMyListContainer = binding.addToMyListMcv
    // The container is shown only for a non-blank media URL, so a null meta or a null or blank URL
    // hides it.
    addToMyListContainer.visibility = HPViewUtils.toVisibility(!url.isNullOrBlank())
    addToMyListContainer.setOnClickListener(NpsClickDispatcher(this, 18))
  }

  fun updateCartUi(showAnimation: Boolean) {
    val interactor = this.viewModel.interactor
    val cartContainer = interactor.productDetails?.appModeInfo?.cartContainer
    val binding = binding
    val signedInUser = SessionUtils.getSignedInUser()
    // A signed-out user or a missing count gives 0, which yields an empty badge text and the
    // empty-state styling below.
    val count = signedInUser?.cartProductsCount ?: 0
    val text = if (count > 0) count.toString() else ""
    val cartRoundButtonV2 = binding.cartCountHitv
    // Compared before applyFields overwrites the badge text: a badge showing "2" with a new count
    // of 3 gives "3" and true, while an unchanged "3" gives false.
    val animate = cartRoundButtonV2.text.toString() != text
    if (text.isBlank()) {
      // An empty badge is about to be hidden, so any running bump is stopped first.
      cartRoundButtonV2.clearAnimation()
    }
    HPIconTextView.applyFields(
      cartRoundButtonV2,
      text = text,
      visible = text.isNotBlank(),
      colorData = cartContainer?.badge?.textColor,
    )
    val cartIcon = binding.cartIconHpiv
    val cartCardView = binding.cartMcv
    if (count <= 0) {
      val url = cartContainer?.emptyState?.image?.url
      var bindImage = false
      // The container's image is used only when the container exists and getValidUrl accepts its
      // URL; otherwise the bundled cart icon and tint below are the fallback.
      if (cartContainer != null && url != null && DimensionUtils.getValidUrl(url) != null) {
        ViewUtils2.loadImage(
          cartIcon,
          cartContainer.emptyState?.image,
        )
        bindImage = true
      }
      if (!bindImage) {
        cartIcon.setImageDrawable(
          ContextCompat.getDrawable(
            requireContext(),
            R.drawable.ic_cart_v2,
          ),
        )
        HPViewUtils.setTint(
          cartIcon,
          R.color.bg_color_type11,
        )
      }
      // getColorFromData returning null, or a missing context, falls back to the resource color,
      // so the card always gets a color.
      val cardBgColor: Int = context?.let {
        ViewUtils2.getColorFromData(
          it,
          cartContainer?.emptyState?.bgColor,
        )
      } ?: ContextCompat.getColor(
        requireContext(),
        R.color.bg_color_type2,
      )
      cartCardView.setCardBackgroundColor(cardBgColor)
      val borderColor: Int = context?.let {
        ViewUtils2.getColorFromData(
          it,
          cartContainer?.emptyState?.border?.color,
        )
      } ?: ContextCompat.getColor(
        requireContext(),
        R.color.bg_color_type14,
      )
      cartCardView.strokeColor = borderColor
      // Widths and radii come in dp from the container's border and are converted to pixels, with
      // 1dp and 24dp as the defaults.
      cartCardView.strokeWidth =
        cartContainer?.emptyState?.border?.width?.let {
          ViewUtils2.dpToPx(it)
        } ?: ViewUtils2.dpToPx(1f)
      cartCardView.radius =
        cartContainer?.emptyState?.border?.radius?.let {
          ViewUtils2.dpToPxFloat(it)
        } ?: ViewUtils2.dpToPxFloat(
          24f,
        )
    } else {
      val url = cartContainer?.filledState?.image?.url
      var bindImage = false
      if (cartContainer != null && url != null && DimensionUtils.getValidUrl(url) != null) {
        ViewUtils2.loadImage(
          cartIcon,
          cartContainer.filledState?.image,
        )
        bindImage = true
      }
      if (!bindImage) {
        cartIcon.setImageDrawable(
          ContextCompat.getDrawable(
            requireContext(),
            R.drawable.ic_cart_v2,
          ),
        )
        HPViewUtils.setTint(
          cartIcon,
          R.color.bg_color_type2,
        )
      }
      // Resource defaults are set first and replaced only when the container supplies a color that
      // getColorFromData can resolve.
      var cardBgColor: Int = ContextCompat.getColor(
        requireContext(),
        R.color.bg_color_type29,
      )
      var borderColor: Int = ContextCompat.getColor(
        requireContext(),
        R.color.bg_color_type29,
      )
      context?.let {
        ViewUtils2.getColorFromData(
          it,
          cartContainer?.filledState?.bgColor,
        )
      }?.let { cardBgColor = it }
      cartCardView.setCardBackgroundColor(cardBgColor)
      context?.let {
        ViewUtils2.getColorFromData(
          it,
          cartContainer?.filledState?.border?.color,
        )
      }?.let { borderColor = it }
      cartCardView.strokeColor = borderColor
      cartCardView.strokeWidth =
        cartContainer?.filledState?.border?.width?.let {
          ViewUtils2.dpToPx(it)
        } ?: ViewUtils2.dpToPx(1f)
      cartCardView.radius =
        cartContainer?.filledState?.border?.radius?.let {
          ViewUtils2.dpToPxFloat(it)
        } ?: ViewUtils2.dpToPxFloat(
          24f,
        )
      val cartCountCardView = binding.cartCountMcv
      val countBgColor: Int = context?.let {
        ViewUtils2.getColorFromData(
          it,
          cartContainer?.badge?.bgColor,
        )
      } ?: ContextCompat.getColor(
        requireContext(),
        R.color.bg_color_type11,
      )
      cartCountCardView.setCardBackgroundColor(countBgColor)
      val countBorderColor: Int = context?.let {
        ViewUtils2.getColorFromData(
          it,
          cartContainer?.badge?.border?.color,
        )
      } ?: ContextCompat.getColor(
        requireContext(),
        R.color.bg_color_type2,
      )
      cartCountCardView.strokeColor = countBorderColor
      cartCountCardView.strokeWidth =
        cartContainer?.badge?.border?.width?.let {
          ViewUtils2.dpToPx(it)
        } ?: ViewUtils2.dpToPx(1f)
      cartCountCardView.radius =
        ViewUtils2.dpToPxFloat(cartContainer?.badge?.border?.radius ?: 10f)
    }
    // Only animate when the visible count actually changed
    if (showAnimation && text.isNotBlank()) {
      if (animate) {
        if (this.isFragmentVisible()) {
          // Posted so the animation starts after the new badge text and visibility have been
          // applied; nothing runs when the fragment is not visible.
          cartRoundButtonV2.post {
            binding.cartCountHitv.startAnimation(cartAnimation)
          }
        }
      }
    }
  }

  override fun onCartChanged() {
    // postValue is allowed from any thread and delivers true to the observer registered in
    // onViewCreated, which calls updateCartUi(true); it only reaches the UI while the view
    // lifecycle is active.
    this.viewModel.cartUpdateLiveData.postValue(true)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val appMode =
      if (AppModeHelper.appMode == "EXPRESS") AppModeHelper.AppMode.ExpressMode else AppModeHelper.AppMode.DefaultMode
    // The mode is true only when AppModeHelper.appMode equals "EXPRESS"; every other value, null
    // included, selects the default mode.
    setupAppMode(appMode == AppModeHelper.AppMode.ExpressMode)
    val requestKey: String = "fragment_result_request_key"
    // Any result under this key from a child fragment refetches the product; with this fragment as
    // lifecycle owner the listener is removed when the fragment is destroyed.
    this.childFragmentManager.setFragmentResultListener(
      requestKey,
      this,
    ) { _, _ ->
      viewModel.fetchProductDetails()
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    viewGroup: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    // The view is inflated through the themed inflater so the layout picks up the theme that
    // getThemedInflater applies.
    val themedInflater = getThemedInflater(
      inflater,
    )
    // attachToParent is false because the fragment framework adds the returned root to the
    // container itself.
    val builder = FragmentProductDetailsBinding.inflate(
      themedInflater,
      viewGroup,
      false,
    )
    this.binding = builder
    return builder.getRoot()
  }

  override fun onDestroy() {
    // viewModel is assigned only in onViewCreated, which may never have run, hence the
    // initialization check before clearing every observer of cartObservable.
    if (::viewModel.isInitialized) {
      viewModel.cartObservable.deleteObservers()
    }
    super.onDestroy()
  }

  override fun onDestroyView() {
    // The adapter is a field that outlives the view. Detaching it here stops it from holding
    // on to a destroyed pager.
    binding.productImagesVp.adapter = null
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val elevationListener = ScrollElevationListener(binding, this)
    binding.productDetailNsv.setOnScrollChangeListener(elevationListener)
    val requireActivity = this.requireActivity()
    // Scoped to the activity, so the same view model, and its data, survives this view being
    // destroyed and recreated.
    this.viewModel = ViewModelProvider(requireActivity)[HPProductDetailsVM::class.java]
    val viewPager = binding.productImagesVp
    // Inside also, imageAdapter still names the previous adapter, so a recreated view copies over
    // the media list it already had instead of starting with an empty pager.
    imageAdapter = HPProductImageAdapter(this, false, false).also { if (::imageAdapter.isInitialized) it.mediaList = imageAdapter.mediaList }
    viewPager.adapter = imageAdapter
    viewPager.registerOnPageChangeCallback(ProductImagePageChangeCallback(this))
    val recyclerViewHorizontal = binding.imagesRv
    recyclerViewHorizontal.setLayoutManager(horizontalLayoutManager)
    recyclerViewHorizontal.setAdapter(relatedAdapter)
    val itemAnimator = recyclerViewHorizontal.getItemAnimator()
    val simpleAnimator = itemAnimator as? SimpleItemAnimator
    // Turning off change animations stops the default cross-fade when an item is rebound in place.
    if (simpleAnimator != null) {
      simpleAnimator.setSupportsChangeAnimations(false)
    }
    val detailsRecycler = binding.configRv
    detailsRecycler.setLayoutManager(LinearLayoutManager(detailsRecycler.context))
    detailsRecycler.setAdapter(secondaryAdapter)
    // Every observer is tied to viewLifecycleOwner, so each stops when the view is destroyed and
    // is registered anew with the next view.
    this.viewModel.loadingLiveData.observe(
      viewLifecycleOwner,
      ProductDetailsObserver(this, 0),
    )
    this.viewModel.errorLiveData.observe(
      viewLifecycleOwner,
      ProductDetailsObserver(this, 1),
    )
    this.viewModel.toastLiveData.observe(
      viewLifecycleOwner,
      ProductStateObserver(this, 1),
    )
    this.viewModel.emptyStateLiveData.observe(
      viewLifecycleOwner,
      ProductContentObserver(this, 1),
    )
    bindViewModel(this.viewModel)
    this.viewModel.navigationLiveData.observe(
      viewLifecycleOwner,
      ProductEventObserver(this, 1),
    )
    this.viewModel.productDetailsLiveData.observe(
      viewLifecycleOwner,
      ProductDetailsObserver(this, 2),
    )
    this.viewModel.productMediaLiveData.observe(
      viewLifecycleOwner,
      ProductStateObserver(this, 2),
    )
    this.viewModel.productWidgetsLiveData.observe(
      viewLifecycleOwner,
      ProductContentObserver(this, 2),
    )
    this.viewModel.similarProductsLiveData.observe(
      viewLifecycleOwner,
      ProductEventObserver(this, 2),
    )
    this.viewModel.productInfoLiveData.observe(
      viewLifecycleOwner,
      ProductDetailsObserver(this, 3),
    )
    this.viewModel.headerLiveData.observe(
      viewLifecycleOwner,
      ProductStateObserver(this, 0),
    )
    this.viewModel.footerLiveData.observe(
      viewLifecycleOwner,
      ProductContentObserver(this, 0),
    )
    this.viewModel.bottomSheetLiveData.observe(
      viewLifecycleOwner,
      ProductEventObserver(this, 0),
    )
    this.viewModel.cartUpdateLiveData.observe(viewLifecycleOwner) { showAnimation ->
      updateCartUi(showAnimation)
    }
    this.viewModel.ingredientListMetaLiveData.observe(viewLifecycleOwner) { ingredientMeta ->
      bindIngredientMeta(ingredientMeta)
    }
    // The arguments are handed to the view model before the first fetch is started.
    this.viewModel.handleArguments(this.arguments)
    this.viewModel.fetchProductDetails()
  }

  override fun onRetry() {
    this.viewModel.fetchProductDetails()
  }

  /** A tap on one of the product's tags (an offer, the super saver): runs its call to action. */
  fun onActionClick(tag: Tag?) {
    tag?.cta?.action?.let { viewModel.performCtaAction(it) }
  }

  /** A tap on the promo tag: opens its [link] when it has one, else runs [tag]'s call to action. */
  fun onActionClick(link: String?, tag: Tag) {
    // getValidUrl decides whether the link is usable; a null link or one it rejects falls back to
    // the tag's call to action.
    val uri = link?.let { DimensionUtils.getValidUrl(it) }
    if (uri != null) {
      startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    } else {
      onActionClick(tag)
    }
  }

  /** The product's line of extra information (delivery): hidden without a text. */
  fun bindExtraInfo(extraInfo: Tag?) {
    HPIconTextView.applyFields(
      binding.deliveryDescriptionHitv,
      text = extraInfo?.text,
      textColor = extraInfo?.textColor,
      leftImageUrl = extraInfo?.icon,
      visible = !extraInfo?.text.isNullOrBlank(),
    )
  }

  override fun onCityChanged(cityId: String?) {
    this.viewModel.fetchProductDetails()
  }

  override fun reSyncProductDetails(product: ProductV2) {
    val viewModel = this.viewModel
    // Runs on viewModelScope, so the update outlives this view and is cancelled only when the view
    // model is cleared; failures go to the view model's exception handler.
    viewModel.viewModelScope.launch(
      viewModel.coroutineExceptionHandler,
      block = UpdateProductCoroutine(
        viewModel,
        product,
      ),
    )
  }

  /**
   * Builds one page fragment per media item; mediaList is a plain property, so whoever replaces it
   * must also notify the adapter.
   */
  class HPProductImageAdapter(
    fragment: Fragment,
    val zoomEnabled: Boolean,
    val autoPlay: Boolean = false,
  ) : FragmentStateAdapter(fragment) {
    var mediaList: List<ProductMedia>? = null

    override fun getItemCount(): Int {
      val list = this.mediaList
      if (list != null) {
        return list.size
      }
      // A null list means no pages, so the pager shows nothing until media is set.
      return 0
    }

    override fun createFragment(position: Int): Fragment {
      val mediaList = this.mediaList
      // The pager asks only for positions below getItemCount, which is 0 while the list is null,
      // so the non-null assertion holds for those calls.
      val media = mediaList!![position]
      val mediaInfo =
        HPProductImageFragment.HPProductImageInfo(
          media,
          position,
          this.zoomEnabled,
          this.autoPlay,
        )
      // The media, position and flags go into the fragment arguments under "PRODUCT_IMAGE_INFO",
      // which the framework keeps when it recreates the page fragment.
      return HPProductImageFragment().apply {
        arguments = Bundle().apply {
          putParcelable("PRODUCT_IMAGE_INFO", mediaInfo)
        }
      }
    }
  }
}
