/*
 * Draws a two-tab cart switcher from an HPCartV2TabWidgetConfig. bind reads the first two cart
 * segments and paints the rounded outer track. The tab whose segment counts as selected gets that
 * segment's gradient and selected texts, while the other tab gets its unselected texts and no
 * background. Tapping a tab that is not selected flips both segments' isSelected flags in place,
 * then passes the new selectedView to tabChangeListener and to the config's viewModel with the key
 * "action_cart_tab_click". Tab 1 uses an inline lambda and tab 2 uses TabClickListener with the
 * segments swapped, so both follow the same rule. A tap does not redraw the tabs; it only changes
 * the flags and sends the notifications.
 */
package com.elsavo.app.v2.widgets.hpcartv2tab

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.elsavo.app.databinding.HpCartTabsBinding
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.beans.SelectedView
import com.elsavo.app.v2.utilities.dpToPx
import com.elsavo.app.v2.utilities.toElsavoColor
import com.elsavo.app.v2.utilities.toPx
import com.elsavo.app.v2.utilities.toPxFloat
import com.elsavo.app.v2.widgets.BindableWidget
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.zomato.ui.atomiclib.data.text.ColorResolver
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.utils.setImage
import com.zomato.ui.atomiclib.utils.setTextData

class HPCartV2TabWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), BindableWidget {

    /**
     * Called only after a tap on a tab that was not selected; selectedView is that tab segment's
     * selectedView and may be null.
     */
    interface TabChangeListener {
        fun onTabSelected(config: HPCartV2TabWidgetConfig, selectedView: SelectedView?)
    }

    /**
     * Inflated with attachToParent false so init can add the root itself; init reads it first, so
     * inflation happens during construction.
     */
    private val binding by lazy {
        HpCartTabsBinding.inflate(LayoutInflater.from(context), this, false)
    }

    var tabChangeListener: TabChangeListener? = null

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    fun setupCartTabChangeListener(listener: TabChangeListener) {
        tabChangeListener = listener
    }

    override fun bind(widgetConfig: HPWidgetConfig) {
        // This is an unchecked cast, so any other HPWidgetConfig type throws ClassCastException
        // here.
        val config = widgetConfig as HPCartV2TabWidgetConfig
        val selectedViewData = config.cartSegments
        // With no cartSegments or no cornerRadius the radius is 100, and the colors below fall
        // back to the two literals when conversion gives null; Color.parseColor throws on a string
        // it cannot parse.
        val selectedViewCornerRadius = selectedViewData?.cornerRadius ?: 100f
        val bgColor = selectedViewData?.bgColor.toElsavoColor() ?: "#F2F4F7"
        val strokeColor = selectedViewData?.borderColor.toElsavoColor() ?: "#E6E9EF"

        // All eight radius entries hold the same value, so every corner of the track is rounded
        // alike.
        ViewUtils2.setRoundedBackground(
            binding.tabsBg,
            Color.parseColor(bgColor),
            FloatArray(8) { selectedViewCornerRadius },
            Color.parseColor(strokeColor),
            (2f).toPx()
        )

        // Segment 0 is shown in tab 1, segment 1 in tab 2.
        val selectedTab1 = selectedViewData?.segments?.getOrNull(0)
        val unSelectedTab1 = selectedViewData?.segments?.getOrNull(1)

        // Only segment 0's flag picks the branch. Anything but true (false, null, or no segment 0)
        // styles tab 2 as selected, even when segment 1 is unselected or missing. Example:
        // [A(selected), B] puts A.selectedView with its gradient in tab 1 and B.unselectedView
        // with no background in tab 2; [A(unselected), B] does the reverse.
        if ( selectedTab1?.isSelected == true) {
            val selectedTab1Cr = selectedTab1.selectedView?.border?.cornerRadius.toPxFloat()
            val selectedTab1Bo = selectedTab1.selectedView?.border?.strokeColor
            val selectedTab1BoW = selectedTab1.selectedView?.border?.strokeWidth

            // Writes the border's corner radius, stroke color and stroke width into the gradient
            // object held by the config, then applies it; if bgGradient is null this block is
            // skipped and tab 1 keeps its earlier background.
            selectedTab1.selectedView?.bgGradient?.apply {
                this.cornerRadius = selectedTab1Cr
                this.strokeColor = ColorResolver.create(
                    selectedTab1Bo
                )
                this.strokeWidth = (selectedTab1BoW).toPx()
                ViewUtils2.setGradientBackground(
                    binding.tab1,
                    this,
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    (selectedTab1Cr).toInt()
                )
            }

            // Every title and subtitle in both tabs is created with the same first argument, 13.
            binding.tabText1.setTextData(
                TextDataFactory.create(
                    13,
                    selectedTab1.selectedView?.title
                )
            )

            binding.tabSubText1.setTextData(
                TextDataFactory.create(
                    13,
                    selectedTab1.selectedView?.subtitle
                )
            )
            binding.tabIcon1.setImage(
                selectedTab1.selectedView?.title?.imageData
            )

            // The icon is shown only when image data exists, and it is resized only when both
            // width and height are given; otherwise its earlier layout size stays.
            selectedTab1.selectedView?.title?.imageData?.let {binding.tabIcon1.visibility = ViewUtils2.toVisibility(true)
                if (it.width !=null && it.height!=null){
                    binding.tabIcon1.layoutParams.height = it.height?.dpToPx() ?: 0
                    binding.tabIcon1.layoutParams.width = it.width?.dpToPx() ?: 0
                }
            } ?: run {
                binding.tabIcon1.visibility = ViewUtils2.toVisibility(false)
            }

            binding.tabText2.setTextData(
                TextDataFactory.create(
                    13,
                    unSelectedTab1?.unselectedView?.title
                )
            )

            binding.tabSubText2.setTextData(
                TextDataFactory.create(
                    13,
                    unSelectedTab1?.unselectedView?.subtitle
                )
            )

            binding.tabIcon2.setImage(
                unSelectedTab1?.unselectedView?.title?.imageData
            )

            unSelectedTab1?.unselectedView?.title?.imageData?.let {binding.tabIcon2.visibility = ViewUtils2.toVisibility(true)
                if (it.width !=null && it.height!=null){
                    binding.tabIcon2.layoutParams.height = it.height?.dpToPx() ?: 0
                    binding.tabIcon2.layoutParams.width = it.width?.dpToPx() ?: 0
                }
            } ?: run {
                binding.tabIcon2.visibility = ViewUtils2.toVisibility(false)
            }
            // Removes any gradient that an earlier bind put on tab 2 while segment 1 was selected,
            // so only one tab looks highlighted.
            binding.tab2.background = null

        } else {

            // Same steps as the branch above with the roles swapped: segment 1's selectedView
            // styles tab 2 and segment 0's unselectedView fills tab 1.
            val unSelectedTab2Cr = unSelectedTab1?.selectedView?.border?.cornerRadius.toPxFloat()
            val unSelectedTab2Bo = unSelectedTab1?.selectedView?.border?.strokeColor
            val unSelectedTab2BoW = unSelectedTab1?.selectedView?.border?.strokeWidth

            unSelectedTab1?.selectedView?.bgGradient?.apply {
                this.cornerRadius = unSelectedTab2Cr
                this.strokeColor = ColorResolver.create(
                    unSelectedTab2Bo
                )
                this.strokeWidth = (unSelectedTab2BoW).toPx()
                ViewUtils2.setGradientBackground(
                    binding.tab2,
                    this,
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    (unSelectedTab2Cr).toInt()
                )
            }

            binding.tabText2.setTextData(
                TextDataFactory.create(
                    13,
                    unSelectedTab1?.selectedView?.title
                )
            )

            binding.tabSubText2.setTextData(
                TextDataFactory.create(
                    13,
                    unSelectedTab1?.selectedView?.subtitle
                )
            )

            binding.tabIcon2.setImage(
                unSelectedTab1?.selectedView?.title?.imageData
            )

            unSelectedTab1?.selectedView?.title?.imageData?.let {binding.tabIcon2.visibility = ViewUtils2.toVisibility(true)
               if (it.width !=null && it.height!=null){
                   binding.tabIcon2.layoutParams.height = it.height?.dpToPx() ?: 0
                   binding.tabIcon2.layoutParams.width = it.width?.dpToPx() ?: 0
               }
            } ?: run {
                binding.tabIcon2.visibility = ViewUtils2.toVisibility(false)
            }

            binding.tabText1.setTextData(
                TextDataFactory.create(
                    13,
                    selectedTab1?.unselectedView?.title
                )
            )

            binding.tabSubText1.setTextData(
                TextDataFactory.create(
                    13,
                    selectedTab1?.unselectedView?.subtitle
                )
            )
            binding.tabIcon1.setImage(
                selectedTab1?.unselectedView?.title?.imageData
            )

            selectedTab1?.unselectedView?.title?.imageData?.let {binding.tabIcon1.visibility = ViewUtils2.toVisibility(true)
                if (it.width !=null && it.height!=null){
                    binding.tabIcon1.layoutParams.height = it.height?.dpToPx() ?: 0
                    binding.tabIcon1.layoutParams.width = it.width?.dpToPx() ?: 0
                }
            } ?: run {
                binding.tabIcon1.visibility = ViewUtils2.toVisibility(false)
            }

            // Removes any highlight left on tab 1 by an earlier bind where segment 0 was selected.
            binding.tab1.background = null
        }

        // A null bgColor leaves the padding area fully transparent; a non-null string that
        // Color.parseColor cannot read throws.
        val tabsBgPaddingColor = config.bgColor
        if(tabsBgPaddingColor != null){
            binding.tabsBgPadding.setBackgroundColor(Color.parseColor(tabsBgPaddingColor))
        } else {
            binding.tabsBgPadding.setBackgroundColor(Color.parseColor("#00000000"))
        }

        // Each bind replaces the listeners, which capture this bind's segment objects; a tap on
        // the tab that is already selected does nothing.
        binding.tab1.setOnClickListener{
            if (selectedTab1?.isSelected != true){
                // The tapped segment is marked selected, whatever its flag held before.
                selectedTab1?.isSelected = true
                unSelectedTab1?.isSelected = false
                tabChangeListener?.onTabSelected(config,selectedTab1?.selectedView)
                config.viewModel?.handleAction(
                    selectedTab1?.selectedView,
                    "action_cart_tab_click"
                )
            }
        }

        // The swapped argument order makes segment 1 the tapped segment and segment 0 the other
        // one.
        binding.tab2.setOnClickListener(TabClickListener(unSelectedTab1, selectedTab1, this, config))

    }

    /**
     * Returns null, so this widget supplies no key for saving scroll state.
     */
    override fun getScrollStateKey(): String? = null
}
