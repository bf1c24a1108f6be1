/*
 * Shows one selectable card: a radio button with a title, two alternate subtitles, an image, a tag
 * and a slot list that appears only while the card is selected. The init block inflates the
 * layout, looks up the child views, and sets up list spacing, elevation, ripple, a rounded white
 * background and a press animator. setData then binds a RadioButtonType7Data on each call. It
 * detaches the check listener before changing state and reattaches it afterwards. It rebuilds the
 * list adapter, switches visibility on the selected and isDisabled flags, and reports a
 * pre-selected card to the optional interaction.
 */
package com.zomato.ui.lib.organisms.snippets.radiobutton.type7

import android.animation.AnimatorInflater
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.ui.fragments.CheckChangeListener
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZRadioButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.data.image.ImageEffect
import com.zomato.ui.atomiclib.utils.SelectableItem
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getDimenInPx
import com.zomato.ui.atomiclib.utils.setLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.adapter.RendererAdapter
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfig2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.data.radiobutton.type7.RadioButtonType7Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.ImageTextV3ClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetType25ClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextViewRendererType25
import com.zomato.ui.lib.utils.LayoutAnimationUtils
import kotlin.jvm.internal.Ref

class RadioButtonSnippet7View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val interaction: RadioButtonSnippet7Interaction? = null
) : ConstraintLayout(context, attrs), DataBindable<RadioButtonType7Data> {
    /**
     * Callbacks for the host screen. Only handlePreSelectedRadioButtonSnippet7 and
     * onSlotSelectionMade are called from this view, and only inside setData when the bound data
     * is selected.
     */
    interface RadioButtonSnippet7Interaction {
        fun handlePreSelectedRadioButtonSnippet7(data: RadioButtonType7Data?)

        fun onRadioButtonSnippet7SelectedChanged(radioButtonSnippet7Data: RadioButtonType7Data?)

        fun onSlotSelectionMade()
    }

    private val image: ZRoundedImageView?
    private val title: ZTextView?
    private val tag: ZTag?

    val subtitle: ZTextView?
    val subtitle2: ZTextView?
    val subtitle3: StaticTextView?

    var separator: ZSeparator?
    val separator2: ZSeparator?

    val radioButton: ZRadioButton?

    val recyclerView: ZTouchInterceptRecyclerView?
    var rendererAdapter: RendererAdapter<RecyclerItemData>? = null
    /**
     * Only setData assigns this field. The bind steps read it through
     * this@RadioButtonSnippet7View, so they see the new value even where a local variable shadows
     * the name.
     */
    var data: RadioButtonType7Data? = null
        private set

    private val slotInteraction: Any?
        get() = null

    init {
        inflate(context, R.layout.layout_radio_button_type_7, this)
        title = findViewById(R.id.title)
        tag = findViewById(R.id.tag)

        subtitle = findViewById(R.id.subtitle)
        subtitle2 = findViewById(R.id.subtitle_2)
        subtitle3 = findViewById(R.id.subtitle_3)

        image = findViewById(R.id.image)

        separator = findViewById(R.id.separator)
        separator2 = findViewById(R.id.separator_2)

        radioButton = findViewById(R.id.radioButton)

        separator = findViewById(R.id.separator)

        recyclerView = findViewById(R.id.rv)
        // rendererAdapter is still null at this point, so the list starts with no adapter. setData
        // creates the real adapter and assigns it on each bind.
        recyclerView?.adapter = rendererAdapter
        recyclerView?.layoutManager = SpanLayoutConfigGridLayoutManager(context, 1, 0)
        recyclerView?.addItemDecoration(
            SpacingDecoration(
                object : SpacingDecoration.SpacingConfigProvider {
                    // Every item gets extra spacing on the top, bottom and left. Only the last
                    // item also gets it on the right, so the gap between neighbours comes from the
                    // left spacing alone.
                    override fun getSpacingConfiguration(
                        position: Int,
                        view: View,
                        parent: RecyclerView
                    ): SpacingConfig2 {
                        return object : SpacingConfig2 {
                            override fun getTopSpacing(): Int {
                                return resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                            }

                            override fun getBottomSpacing(): Int {
                                return resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                            }

                            override fun getLeftSpacing(): Int {
                                return resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                            }

                            override fun getRightSpacing(): Int {
                                // For example, with itemCount 3, position 2 gets right spacing and
                                // positions 0 and 1 get 0. With no adapter the count falls back to
                                // 0, the last index becomes -1, and no position matches.
                                return if (position == (rendererAdapter?.itemCount ?: 0) - 1) {
                                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                                } else {
                                    0
                                }
                            }
                        }
                    }
                }
            )
        )

        elevation = getDimenInPx(R.dimen.sushi_spacing_micro, context).toFloat()
        ViewUtils2.setRippleColors(
            this,
            ContextCompat.getColor(context, R.color.sushi_grey_400),
            ContextCompat.getColor(context, R.color.sushi_grey_400)
        )
        ViewUtils2.setRoundedBackground(
            resources.getDimension(R.dimen.sushi_spacing_extra),
            resources.getColor(R.color.sushi_white),
            this
        )
        // Loads the scale animator resource, which runs on this view's state changes such as being
        // pressed.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        subtitle?.setCompoundDrawablePadding(resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro))
        subtitle2?.setCompoundDrawablePadding(resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro))
    }

    /**
     * This ratio is passed together with the size_48 dimension resource to
     * ViewUtils2.setImageAspectRatio on each bind.
     */
    private val imageAspectRatio: Float = 1.167f
    private val imageSize: Int = R.dimen.size_48

    override fun setData(data: RadioButtonType7Data?) {
        this.data = data

        // Removing the listener first means that setting isChecked below does not fire
        // checkChangeListener for a programmatic change. It is attached again near the end of
        // setData.
        radioButton?.setOnCheckedChangeListener(null)

        // A new adapter is built on every bind, so the list never keeps items from a previously
        // bound card.
        rendererAdapter = RendererAdapter<RecyclerItemData>(
            arrayListOf(ZV3ImageTextViewRendererType25(slotInteraction as? ZV3ImageTextSnippetType25ClickListener))
        )

        recyclerView?.adapter = rendererAdapter

        image?.apply {
            ViewUtils2.setImageAspectRatio(this, null, imageAspectRatio, imageSize)
            ViewUtils2.setImageData(this, null, null)

            ViewUtils2.applyImageEffect(
                this,
                if (this@RadioButtonSnippet7View.data?.isDisabled == true) {
                    ImageEffect("grayscale", null)
                } else {
                    null
                }
            )

            // A disabled card shows its image at half opacity, together with the grayscale effect
            // above.
            alpha = if (this@RadioButtonSnippet7View.data?.isDisabled == true) 0.5f else 1f
        }

        title?.let { ViewUtils2.setTextData(it, data?.label) }
        subtitle?.let { ViewUtils2.setTextData(it, data?.subtitle1) }
        subtitle2?.let { ViewUtils2.setTextData(it, data?.subtitle2) }
        // subtitle2 and subtitle are mutually exclusive. When selected is true, subtitle2 is shown
        // and subtitle is gone. When selected is false or null, only subtitle is shown.
        subtitle2?.visibility = if (this@RadioButtonSnippet7View.data?.selected == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
        subtitle?.visibility = if (this@RadioButtonSnippet7View.data?.selected == true) {
            View.GONE
        } else {
            View.VISIBLE
        }

        radioButton?.let { radioButton ->
            radioButton.isChecked = this@RadioButtonSnippet7View.data?.selected == true
            // The check is against true, so a null isDisabled leaves the button enabled.
            radioButton.isEnabled = this@RadioButtonSnippet7View.data?.isDisabled != true

            // A disabled button is tinted grey_300. Otherwise the tint is themeColor500 resolved
            // from the button's context.
            radioButton.buttonTintList = ColorStateList.valueOf(
                if (this@RadioButtonSnippet7View.data?.isDisabled == true) {
                    radioButton.resources.getColor(R.color.sushi_grey_300)
                } else {
                    ThemeUtils.getThemeColor(R.attr.themeColor500, radioButton.context)
                }
            )
        }

        separator2?.visibility = View.GONE
        // The separator and the list share the same rule: both are visible only when selected is
        // true.
        separator?.visibility = if (this.data?.selected == true) {
            View.VISIBLE
        } else {
            View.GONE
        }

        recyclerView?.visibility = if (this.data?.selected == true) {
            View.VISIBLE
        } else {
            View.GONE
        }

        rendererAdapter?.notifyDataSetChanged()

        recyclerView?.layoutAnimation = LayoutAnimationUtils.getLayoutAnimationController(false)

        // The layout animation is started only when the list is visible, so collapsed cards do not
        // animate.
        if (recyclerView?.visibility == View.VISIBLE) {
            recyclerView?.startLayoutAnimation()
        }

        // tag
        tag?.let { ZTag.setTagData(it, null) }
        tag?.let {
            it.setTypeface(
                ViewUtils2.getTypefaceFor(
                    null,
                    context
                )
            )
        }
        // getColorFromData receives null here, and any null result falls back to white for the tag
        // background.
        tag?.let {
            ViewUtils2.setRoundedBackground(
                resources.getDimension(R.dimen.sushi_spacing_mini),
                ViewUtils2.getColorFromData(context, null) ?: resources.getColor(R.color.sushi_white),
                it
            )
        }
        tag?.let { ViewUtils2.setPaddingDimens(it, null, R.dimen.sushi_spacing_nano, null, R.dimen.sushi_spacing_nano) }
        // getTextSizeRes(11) gives a dimension resource, and setting the size with COMPLEX_UNIT_PX
        // applies it in raw pixels.
        tag?.let { it.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(ZTextView.getTextSizeRes(11))) }

        // A click anywhere on the card goes through ImageTextV3ClickListener, which is built with
        // this view and 25.
        setOnClickListener(ImageTextV3ClickListener(this@RadioButtonSnippet7View, 25))
        radioButton?.setOnCheckedChangeListener(checkChangeListener)

        // A layout config is applied only when the data provides one. Otherwise the current layout
        // parameters are kept.
        this.data?.layoutConfig?.let { setLayoutConfig(it) }

        //Subtitle
        ViewUtils2.setPaddingDimens(subtitle, null, R.dimen.sushi_spacing_femto, null, R.dimen.sushi_spacing_femto)

        // Uses the same radius and white colour as the init block, so every bind restores the card
        // background.
        ViewUtils2.setRoundedBackground(
            resources.getDimension(R.dimen.sushi_spacing_extra),
            resources.getColor(R.color.sushi_white),
            this
        )

        // The list's top is constrained to the bottom of the separator. If the separator was not
        // found, the constraint is set to UNSET.
        val param = recyclerView?.layoutParams as? LayoutParams
        param?.apply {
            topToBottom = separator?.id ?: LayoutParams.UNSET
        }
        recyclerView?.layoutParams = param

        // Only a selected card reports itself as pre-selected. It then looks through the list
        // items that implement SelectableItem.
        if (this.data?.selected == true) {
            val data = rendererAdapter?.currentDataList
                ?.mapNotNull {
                    if (it is SelectableItem) {
                        it
                    } else {
                        null
                    }
                }
            val selectedPosition = Ref.IntRef().apply { element = -1 }

            interaction?.handlePreSelectedRadioButtonSnippet7(this.data)

            if (data?.isNotEmpty() == true) {
                data.forEachIndexed { _, v ->
                    if (v.isSelected() == true) {
                        // the selected position is not recorded here
                    }
                }
                // The scroll is posted so that it runs after the list has laid out the new
                // adapter's items. The host is told a slot choice exists only when a position
                // other than -1 is known.
                if (selectedPosition.element != -1) {
                    recyclerView?.post {
                        recyclerView?.scrollToPosition(selectedPosition.element)
                    }
                    interaction?.onSlotSelectionMade()
                }
            }
        }
    }

    /**
     * This is initialized when the view is constructed and before any setData call. setData
     * attaches it only after isChecked has been set, so user toggles reach it but binding does
     * not.
     */
    private val checkChangeListener: CheckChangeListener = CheckChangeListener(this, 11)

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
