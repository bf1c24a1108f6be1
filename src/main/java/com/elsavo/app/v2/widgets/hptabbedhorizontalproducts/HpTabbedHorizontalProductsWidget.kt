/*
 * A full-width vertical view that inflates a layout with a header title, a tab row, a product row
 * and a footer call-to-action, and fills them from a config each time bind is called. The
 * constructor gives both rows their own adapter and a horizontal LinearLayoutManager, and hands
 * the product row to the optional scroll-state holder. That holder keys saved scroll state by the
 * widget title. bind casts the generic config, submits both lists, sets each section's visibility
 * from its data, and restores or resets the product row's scroll position. bind ends by asking the
 * config's view model for an Observable, and the cart rail observer is subscribed to it.
 */
package com.elsavo.app.v2.widgets.hptabbedhorizontalproducts

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.elsavo.app.databinding.TabbedHorizontalProductsBinding
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.utility.HPScrollStateHolder
import com.elsavo.app.v2.utilities.DimensionUtils
import com.elsavo.app.v2.wallet.WalletClickListener
import com.elsavo.app.v2.widgets.BindableWidget
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpsampling.cartrail.CartRailObserver
import java.util.Observable

class HpTabbedHorizontalProductsWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val scrollStateHolder: HPScrollStateHolder? = null
) : LinearLayoutCompat(context, attrs, defStyleAttr), BindableWidget {

    /**
     * Inflated with attachToParent false, so the root only joins this view through the explicit
     * addView in init, which is also the first access.
     */
    private val binding by lazy {
        TabbedHorizontalProductsBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }

    private val cartRailObserver = CartRailObserver(this, 1)
    /**
     * Handed to the view model on every bind; java.util.Observable.addObserver ignores an observer
     * it already holds, so rebinding does not subscribe cartRailObserver twice to the same
     * Observable.
     */
    private val observableCallback: (Observable) -> Unit = { observable ->
        observable.addObserver(cartRailObserver)
    }

    private val tabsAdapter = HPWidgetAdapter()
    private val productsAdapter = HPWidgetAdapter()

    /**
     * Stays null until the first bind, so getScrollStateKey returns null before then and whenever
     * the title is null.
     */
    var config: HpTabbedHorizontalProductsWidgetConfig? = null

    override fun getScrollStateKey(): String? {
        return config?.widgetTitle
    }

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        addView(binding.root)

        binding.rvTabs.apply {
            layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
            adapter = tabsAdapter
            // Both rows turn off nested scrolling, so they do not take part in nested scrolling
            // with an enclosing scrolling parent.
            isNestedScrollingEnabled = false
        }

        binding.productsRv.apply {
            layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
            adapter = productsAdapter
            // Only the product row is registered with the scroll-state holder; the tab row's
            // position is not saved or restored.
            scrollStateHolder?.setupRecyclerView(this, this@HpTabbedHorizontalProductsWidget)
            isNestedScrollingEnabled = false
        }
    }

    override fun bind(hpWidgetConfig: HPWidgetConfig) {
        // Any config of another HPWidgetConfig subtype throws ClassCastException here.
        val widgetConfig = hpWidgetConfig as HpTabbedHorizontalProductsWidgetConfig
        config = widgetConfig

        // 1. Header Title
        binding.headerHitv.applyFields(
            textHelper = widgetConfig.widgetTitle,
            isVisible = !widgetConfig.widgetTitle.isNullOrBlank()
        )

        // 2. Tabs
        tabsAdapter.submitList(widgetConfig.tabsList)
        // Row visibility follows whether the tab list has items, so a null or empty list maps to
        // the same result.
        binding.rvTabs.visibility = ViewUtils2.toVisibility(!widgetConfig.tabsList.isNullOrEmpty())

        // 3. Products
        productsAdapter.submitList(widgetConfig.productsList)
        // Restores after the new list is submitted, so the saved position is applied to the
        // current items.
        scrollStateHolder?.restoreScrollState(binding.productsRv, this)
        binding.productsRv.visibility = ViewUtils2.toVisibility(!widgetConfig.productsList.isNullOrEmpty())
        // Runs after the restore, so a true flag overrides the restored position; a null flag
        // counts as false.
        if (widgetConfig.resetScrollOnBind == true) {
            // INITIAL_FLAG is 0, the first item.
            binding.productsRv.layoutManager?.scrollToPosition(INITIAL_FLAG)
        }

        // 4. Footer CTA
        val cta = widgetConfig.footerCta
        // With no CTA the whole footer is hidden and none of its views are touched.
        if (cta != null) {
            binding.llCta.visibility = View.VISIBLE
            // All four corners get the same 16dp radius.
            ViewUtils2.setRoundedBackground(
                binding.llCta,
                cta.bgColor,
                rTl = DimensionUtils.dpToPx(16f),
                rTr = DimensionUtils.dpToPx(16f),
                rBl = DimensionUtils.dpToPx(16f),
                rBr = DimensionUtils.dpToPx(16f)
            )
            binding.primaryCtaHitv.applyFields(
                textHelper = cta.text,
                iconTextData = cta.icon
            )
            val iconFont = cta.iconFont
            binding.primaryCtaIconTv.text = ViewUtils2.orEmptyText(iconFont?.code)
            // When the colour does not parse, setTextColor is skipped and the text keeps whatever
            // colour it already had.
            ViewUtils2.parseColorOrNull(iconFont?.color)?.let {
                binding.primaryCtaIconTv.setTextColor(it.toInt())
            }
            // Shown only when the icon code text is non-blank, the same text set on the line
            // above.
            binding.primaryCtaIconTv.visibility =
                ViewUtils2.toVisibility(!ViewUtils2.orEmptyText(iconFont?.code).isBlank())
        } else {
            binding.llCta.visibility = View.GONE
        }
        // The click listener is attached whether or not a CTA exists.
        binding.llCta.setOnClickListener(WalletClickListener(widgetConfig, 25))

        widgetConfig.viewModel?.handleAction(observableCallback, "action_get_tabbed_horizontal_products_observable")
    }

    companion object {
        const val INITIAL_FLAG = 0
    }
}
