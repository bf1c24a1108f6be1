/*
 * Renders a static walkthrough copy of a restaurant menu screen and changes it as the shared tour
 * view model moves between steps. onCreateView inflates the layout and checks that each required
 * child exists. It then builds the fragment binding, fills the restaurant header and two menu rows
 * from the view model's tour menu data, and wires the stock switch of the first row. onViewCreated
 * applies the current step and observes later ones. applyTourStep then moves the step-details
 * panel, shows or hides the hand arrow, checks the stock switch, or replaces this fragment with
 * ReceivedTourFragment. Both binding fields are set in onCreateView and cleared in onDestroyView,
 * so every method that uses them with !! must run between those two calls.
 */
package com.application.services.partner.zmfeaturetour.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.application.services.partner.R as PartnerR
import com.application.services.partner.menu.databinding.ItemDetailsBinding
import com.application.services.partner.menu.databinding.OutOfStockItemBinding
import com.application.services.partner.menu.databinding.RestaurantItemBinding
import com.application.services.partner.zmfeaturetour.R
import com.application.services.partner.zmfeaturetour.databinding.BottomTabsBinding
import com.application.services.partner.zmfeaturetour.databinding.FragmentMenuTourBinding
import com.application.services.partner.zmfeaturetour.databinding.ViewStepDetailsBinding
import com.application.services.partner.zmfeaturetour.model.TourMenuItemData
import com.application.services.partner.zmfeaturetour.model.TourStep
import com.application.services.uikit.customviews.ZButton
import com.application.services.uikit.databinding.TabButtonsBinding
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.applyBorder
import com.application.services.uikit.utils.setTextOrHide
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.zimageloader.ZImageLoader

class MenuTourFragment : TourBaseFragment() {

    /**
     * Built inside onCreateView from the views found there; each step method reads it with !!, so
     * it must not be touched after onDestroyView sets it to null.
     */
    var fragmentBinding: FragmentMenuTourBinding? = null
    /**
     * Binding over menuItem1 only; updateContentTranslation reads its bottom edge and the
     * "mark_ioos" step reaches its stock switch through it.
     */
    var menuItemBinding: ItemDetailsBinding? = null

    companion object {

        /**
         * Index of the menu item shown in the first row; the second row uses DEFAULT_INDEX + 1.
         */
        const val DEFAULT_INDEX = 0

        /**
         * Fills one product row from a tour item. Name, price and description go through
         * setTextOrHide. The comment area and the customisable label are hidden whatever the data
         * is, and the poster image is loaded from the item's URL.
         */
        @JvmStatic
        fun bindProductItem(view: ItemDetailsBinding, data: TourMenuItemData?) {
            setTextOrHide(view.productNameText, data?.itemName)
            setTextOrHide(view.productPriceText, data?.itemPrice)
            setTextOrHide(view.productDescText, data?.itemDesc)
            view.imageHolderCommentLayout.visibility = View.GONE
            view.customisableText.visibility = View.GONE
            ZImageLoader.o(view.posterImage, data?.itemImageUrl, null)
        }
    }

    override fun isCurrentStep(): Boolean {
        // True only while the live step id is exactly "menu_tab"; a null step value also gives
        // false.
        return getTourViewModel().tourStepEvent.value?.stepId == "menu_tab"
    }

    /**
     * Lifts llParent so the step-details panel is not cut off below the first menu row. The space
     * left under that row is root height minus the scroll view's top minus the row's bottom.
     * Example: 2000 - 300 - 900 = 800. A panel 1000 tall then gives translationY -200; a panel 700
     * tall gives a negative difference, so the translation resets to 0.
     */
    fun updateContentTranslation() {
        // Falls back to 0 when the row binding is already cleared.
        val bottomOfPartialItem = menuItemBinding?.root?.bottom ?: 0
        val partialItemContentBucket = fragmentBinding!!.viewStepDetails.rootView.height
        val textBoxContentBucket = fragmentBinding!!.root.height - fragmentBinding!!.scrollView.top - bottomOfPartialItem
        val translationY = if ((partialItemContentBucket - textBoxContentBucket) > 0) (partialItemContentBucket - textBoxContentBucket) else null
        fragmentBinding!!.llParent.translationY = translationY?.let { -(it.toFloat()) } ?: 0f
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_menu_tour, container, false)
        // Resolves to the id of the first required child that is missing from the layout
        val missingId = run {
            // Each lookup returns the missing id from run on the first absent view. When all views
            // exist, the return view at the end leaves onCreateView directly, since run is inline.
            val bottomTabsView = view.findViewById<View>(R.id.bottomTabs) ?: return@run R.id.bottomTabs
            val bottomTabs = BottomTabsBinding.bind(bottomTabsView)
            // fabAddItem, fabMenu, imgNavDrawer and menu_toolbar are only checked for presence;
            // their results are not kept.
            view.findViewById<ZButton>(R.id.fabAddItem) ?: return@run R.id.fabAddItem
            view.findViewById<ZButton>(R.id.fabMenu) ?: return@run R.id.fabMenu
            view.findViewById<ImageView>(R.id.imgNavDrawer) ?: return@run R.id.imgNavDrawer
            val ivHandArrow = view.findViewById<LottieAnimationView>(R.id.ivHandArrow) ?: return@run R.id.ivHandArrow
            val llParent = view.findViewById<LinearLayout>(R.id.llParent) ?: return@run R.id.llParent
            val menuItem1 = view.findViewById<View>(R.id.menuItem1) ?: return@run R.id.menuItem1
            val menuItem2 = view.findViewById<View>(R.id.menuItem2) ?: return@run R.id.menuItem2
            val tabBar = view.findViewById<View>(R.id.menuTabCl) ?: return@run R.id.menuTabCl
            TabButtonsBinding.bind(tabBar)
            view.findViewById<Toolbar>(R.id.menu_toolbar) ?: return@run R.id.menu_toolbar
            val scrollView = view.findViewById<NestedScrollView>(R.id.scrollView) ?: return@run R.id.scrollView
            val tvCategoryTitle = view.findViewById<SushiTextView>(R.id.tvCategoryTitle) ?: return@run R.id.tvCategoryTitle
            val tvSubCategory = view.findViewById<SushiTextView>(R.id.tvSubCategoryTitle) ?: return@run R.id.tvSubCategoryTitle
            val viewLine = view.findViewById<View>(R.id.viewLine) ?: return@run R.id.viewLine
            val viewResInfo = view.findViewById<View>(R.id.viewResInfo) ?: return@run R.id.viewResInfo
            val viewStepDetails = view.findViewById<View>(R.id.viewStepDetails) ?: return@run R.id.viewStepDetails
            val viewStepDetailsBinding = ViewStepDetailsBinding.bind(viewStepDetails)
            // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
            fragmentBinding = FragmentMenuTourBinding(view as ConstraintLayout, bottomTabs, ivHandArrow, llParent,
                menuItem1, menuItem2, scrollView, tvCategoryTitle, tvSubCategory, viewLine, viewResInfo, viewStepDetailsBinding)
            val redColor = ResourceUtils2.getColor(PartnerR.color.sushi_red_500)
            bottomTabs.tvTab2.setTextColor(redColor)
            bottomTabs.tvTab4.setTextColor(redColor)
            (viewStepDetailsBinding.clStepDetails.layoutParams as? FrameLayout.LayoutParams)?.gravity = Gravity.BOTTOM
            scrollView.setOnTouchListener(TourTouchListener())
            // A second ItemDetailsBinding over the same menuItem1 is made later for data binding;
            // both refer to the same child views.
            val itemDetailsBinding = ItemDetailsBinding.bind(menuItem1)
            menuItemBinding = itemDetailsBinding
            val onStockBinding = itemDetailsBinding.menuListActions

            // The first row's list actions are optional in this binding, so the switch is wired
            // only when they exist.
            if (onStockBinding != null) {
                onStockBinding.tvRecommendedIcon.text = ResourceUtils2.getString(PartnerR.string.iconfont_recommended_disabled)
                onStockBinding.swOutOfStockToggle.setOnCheckedChangeListener { _, isChecked ->
                    if (!isChecked) {
                        onStockBinding.tvOutOfStockText.text = ResourceUtils2.mContext.resources.getString(PartnerR.string.out_of_stock)
                        onStockBinding.swOutOfStockToggle.isClickable = false
                        getTourViewModel().onOutOfStock()
                    } else {
                        onStockBinding.tvOutOfStockText.text = ResourceUtils2.mContext.resources.getString(PartnerR.string.in_stock_text)
                        onStockBinding.swOutOfStockToggle.isClickable = true
                    }
                }
            }

            // menuItem2 is bound here as an out-of-stock row and again at the menu data step as an
            // item row, over the same views.
            val oosBinding = OutOfStockItemBinding.bind(menuItem2)

            oosBinding.tvRecommendedIcon.text = ResourceUtils2.getString(PartnerR.string.iconfont_recommended_disabled)
            // The second row is display only; its switch never responds to taps.
            oosBinding.swOutOfStockToggle.isClickable = false
            // If the view model has no tour menu data, the layout's own text and images stay in
            // place.
            getTourViewModel().tourMenuData?.let {
                it.resData?.let { resData ->
                    val restaurantItemBinding = RestaurantItemBinding.bind(viewResInfo)
                    restaurantItemBinding.nameText.text = resData.resName
                    restaurantItemBinding.typeText.text = resData.resDesc
                    ZImageLoader.o(restaurantItemBinding.posterImage, resData.resImageUrl, null)
                }
                tvSubCategory.text = it.subcategoryTitle
                tvCategoryTitle.text = it.categoryTitle
                // getOrNull passes null instead of throwing when the list has fewer than two items
                // or is null.
                bindProductItem(ItemDetailsBinding.bind(menuItem1), it.menuItems?.getOrNull(DEFAULT_INDEX))
                bindProductItem(ItemDetailsBinding.bind(menuItem2), it.menuItems?.getOrNull(DEFAULT_INDEX + 1))
            }

            // Binds the tab buttons by searching the whole fragment view, not only the menuTabCl
            // container bound above.
            val userTabButtons = TabButtonsBinding.bind(view)
            (userTabButtons.btnTabOne.parent as? View)?.applyBorder(ResourceUtils2.getColor(PartnerR.color.color_transparent), PartnerR.dimen.sushi_spacing_macro, ResourceUtils2.getColor(PartnerR.color.colorSecondary), PartnerR.dimen.sushi_spacing_femto)
            userTabButtons.btnTabOne.text = ResourceUtils2.getString(PartnerR.string.tab_all_items)
            userTabButtons.btnTabTwo.text = ResourceUtils2.getString(PartnerR.string.add_ons)
            userTabButtons.btnTabOne.setButtonType(0)
            userTabButtons.btnTabTwo.setButtonType(0)
            userTabButtons.btnTabOne.setButtonColor(ResourceUtils2.getColor(PartnerR.color.colorPrimary))
            userTabButtons.btnTabTwo.setButtonColor(ResourceUtils2.getColor(PartnerR.color.colorSecondary))
            userTabButtons.btnTabOne.setTextColor(ResourceUtils2.getColor(PartnerR.color.sushi_blue_500))
            userTabButtons.btnTabTwo.setTextColor(ResourceUtils2.getColor(PartnerR.color.textColorTertiary))
            // Only two tabs are shown; the third is removed from layout.
            userTabButtons.btnTabThree.visibility = View.GONE

            return view
        }
        // Reached only when the run block returned a missing id; the message names that resource.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any posted runnable or callback that dereferences fragmentBinding with !!
        // throws.
        fragmentBinding = null
        menuItemBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindStepDetails(fragmentBinding!!.viewStepDetails)
        // Holds the step that was current at subscription. The check below compares by reference,
        // so a new step object with the same content is still applied. skipStep is cleared after
        // the first callback, whatever that callback carried.
        var skipStep = getTourViewModel().tourStepEvent.value
        getTourViewModel().tourStepEvent.observe(viewLifecycleOwner, Observer {
            if (it != null && it !== skipStep) {
                applyTourStep(it)
            }
            skipStep = null
        })
        // Applies the current step at once; the observer skips its first replay of that same
        // step, so each step is applied once.
        getTourViewModel().tourStepEvent.value?.let { applyTourStep(it) }
        // Posted so the heights used in the translation are measured after layout; before layout
        // they read as 0.
        view.post { updateContentTranslation() }
    }

    fun applyTourStep(tourStepData: TourStep) {
        // Shared by the branches below; it stays null for steps that do not move the panel.
        var marginLayoutParams: ConstraintLayout.LayoutParams? = null

        when (tourStepData.stepId) {
            "menu_tab" -> {
                bindStepDetails(fragmentBinding!!.viewStepDetails)
                // The panel is constrained between the parent top and the top of the bottom tabs.
                // Setting the params back requests a new layout.
                marginLayoutParams = fragmentBinding!!.viewStepDetails.rootView.layoutParams as? ConstraintLayout.LayoutParams
                if (marginLayoutParams != null) {
                    marginLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                    marginLayoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET
                    marginLayoutParams.bottomToTop = fragmentBinding!!.bottomTabs.root.id
                    marginLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    fragmentBinding!!.viewStepDetails.rootView.layoutParams = marginLayoutParams
                }
                fragmentBinding!!.ivHandArrow.visibility = View.VISIBLE
                // Posted on the root, so it runs after the current layout pass; the second
                // argument is 0 here and 1 for the owner hub step.
                fragmentBinding!!.root.post(HandArrowShowRunnable(this, 0))
            }
            "owner_hub_tab" -> {
                // Moves the red highlight set in onCreateView off tvTab2 and tvTab4 onto iconTab2
                // and tvLorvaBex.
                fragmentBinding!!.bottomTabs.tvTab2.setTextColor(ResourceUtils2.getColor(PartnerR.color.textColorTertiary))
                fragmentBinding!!.bottomTabs.tvTab4.setTextColor(ResourceUtils2.getColor(PartnerR.color.textColorTertiary))
                fragmentBinding!!.bottomTabs.iconTab2.setTextColor(ResourceUtils2.getColor(PartnerR.color.sushi_red_500))
                fragmentBinding!!.bottomTabs.tvTab2.setTextColor(ResourceUtils2.getColor(PartnerR.color.sushi_red_500))
                bindStepDetails(fragmentBinding!!.viewStepDetails)
                marginLayoutParams = fragmentBinding!!.viewStepDetails.rootView.layoutParams as? ConstraintLayout.LayoutParams
                if (marginLayoutParams != null) {
                    marginLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                    marginLayoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET
                    marginLayoutParams.bottomToTop = fragmentBinding!!.bottomTabs.root.id
                    marginLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    fragmentBinding!!.viewStepDetails.rootView.layoutParams = marginLayoutParams
                }
                fragmentBinding!!.ivHandArrow.visibility = View.VISIBLE
                fragmentBinding!!.root.post(HandArrowShowRunnable(this, 1))
            }
            "mark_ioos" -> {
                bindStepDetails(fragmentBinding!!.viewStepDetails)
                fragmentBinding!!.ivHandArrow.visibility = View.VISIBLE
                // For this step the panel is pinned only to the parent's bottom, and its other
                // three constraints are unset.
                marginLayoutParams = fragmentBinding!!.viewStepDetails.rootView.layoutParams as? ConstraintLayout.LayoutParams
                if (marginLayoutParams != null) {
                    marginLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    marginLayoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET
                    marginLayoutParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET
                    marginLayoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET
                    fragmentBinding!!.viewStepDetails.rootView.layoutParams = marginLayoutParams
                }
                // Checking the switch in code fires the listener's checked branch if it was
                // unchecked. The user must then uncheck it to reach onOutOfStock.
                menuItemBinding?.menuListActions?.swOutOfStockToggle?.isChecked = true
                // The two posts run in order, so llParent is translated before the scroll view
                // scrolls down by 100 pixels.
                fragmentBinding!!.root.post { updateContentTranslation() }
                fragmentBinding!!.root.post { fragmentBinding!!.scrollView.smoothScrollTo(0, 100) }
            }
            "marked_ioos" -> {
                bindStepDetails(fragmentBinding!!.viewStepDetails)
                fragmentBinding!!.ivHandArrow.visibility = View.GONE
                // Posted, so the replacement of flFragmentContainer happens after this observer
                // call returns and not during LiveData dispatch.
                fragmentBinding!!.root.post { requireActivity().supportFragmentManager.beginTransaction()
                    .replace(R.id.flFragmentContainer, ReceivedTourFragment())
                    .commit() }
            }
            else -> {
                // Any other step id only hides the arrow; the panel position and tab colors stay
                // as the last step left them.
                fragmentBinding!!.ivHandArrow.visibility = View.GONE
            }
        }
    }
}
