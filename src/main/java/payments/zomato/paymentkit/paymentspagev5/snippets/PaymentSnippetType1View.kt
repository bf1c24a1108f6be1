/*
 * A payment-option row: it inflates a fixed layout, binds one PaymentSnippetType1Data through
 * setData and reports taps to an optional PaymentSnippetType1Interaction. setData stores the item
 * in currentData before anything else. It then fills the text, icon, tags, image, button and
 * separators, the optional sticky checkbox row and the optional bottom container with its
 * two-triangle pointer. Last come the padding and the rounded background. The click handlers read
 * currentData when the tap happens, so they always act on the latest bound item. The companion
 * functions let outside callers run the same handlers.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRadioButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxViewData
import com.zomato.ui.atomiclib.data.text.IconTextConfig
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.utils.applyImageSize
import kotlin.math.sqrt
import payments.zomato.paymentkit.R

/**
 * Every callback goes through interaction with a safe call, so while it is null (the default) taps
 * are dropped; it can be set here or later through setClickListeners.
 */
class PaymentSnippetType1View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    var interaction: PaymentSnippetType1Interaction? = null
) : ConstraintLayout(ctx, attrs, defStyle), DataBindable<PaymentSnippetType1Data> {

    private val leftImage: ZRoundedImageView
    val rightButton: ZButton
    private val separator: ZSeparator
    private val subtitle: ZTextView
    val rightIcon: ZIconFontTextView
    private val titleTag: ZTag
    private val subtitleTag: ZTag
    private val bottomContainer: View
    private val triangleViewAbove: View
    private val triangleViewBelow: View
    private val bottomContainerTitle: ZTextView
    private val title: ZTextView
    private val radioButton: ZRadioButton
    private val topSeparator: ZSeparator
    private val checkBoxContainer: LinearLayout
    private var checkBoxTitle: ZTextView
    private var checkBoxImage: ZRoundedImageView
    private var zCheckBox: ZCheckBox
    var toggleIconAnimation: ViewPropertyAnimator? = null

    /**
     * Assigned at the top of setData even when the new value is null; the click handlers, the
     * tracking suppliers, setBottomContainerData and setBackground all read it instead of taking
     * the data as a parameter.
     */
    private var currentData: PaymentSnippetType1Data? = null
    /**
     * Captured once at construction; setBottomContainerData uses it for the default corner radius
     * of the bottom container.
     */
    val resourcesRef: Resources = context.resources
    val rotateAnimDuration: Long = 300

    init {
        // Inflates with this view as the parent, so the children are attached here; every
        // findViewById below depends on this having run first.
        View.inflate(ctx, R.layout.payments_snippet_type_1, this)
        // The row fills its parent's width and takes the height of its content.
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        leftImage = findViewById(R.id.left_image)
        rightButton = findViewById(R.id.right_button)
        separator = findViewById(R.id.separator)
        subtitle = findViewById(R.id.subtitle)
        rightIcon = findViewById(R.id.right_icon)
        titleTag = findViewById(R.id.title_tag)
        subtitleTag = findViewById(R.id.subtitle_tag)
        bottomContainer = findViewById(R.id.bottom_container)
        triangleViewAbove = findViewById(R.id.triangle_view_above)
        triangleViewBelow = findViewById(R.id.triangle_view_below)
        bottomContainerTitle = findViewById(R.id.bottom_container_title)
        title = findViewById(R.id.title)
        radioButton = findViewById(R.id.radio_button)
        topSeparator = findViewById(R.id.top_separator)
        checkBoxContainer = findViewById(R.id.check_box)
        checkBoxTitle = findViewById(R.id.sticky_title)
        checkBoxImage = findViewById(R.id.sticky_image)
        zCheckBox = findViewById(R.id.sticky_checkbox)

        setOnClickListener {
            handleContainerClick(this)
        }

        // The supplier lambda reads currentData instead of capturing a value, so the tracked data
        // is whichever rightButtonData is bound when the button is tapped.
        ViewUtils.setOnClickListenerWithTracking(
            rightButton,
            {
                currentData?.rightButtonData
            }
        ) {
            handleRightButtonClick(this)
        }

        radioButton.setOnClickListener {
            handleRadioButtonClick(this)
        }

        ViewUtils.setOnClickListenerWithTracking(
            rightIcon,
            {
                currentData?.rightIconData
            }
        ) {
            handleRightIconClick(this)
        }

        // The listener sits on the whole subtitle view, but tracking is tied to the subtitle's
        // icon data.
        ViewUtils.setOnClickListenerWithTracking(
            subtitle,
            {
                currentData?.subtitleData?.iconData
            }
        ) {
            handleSubtitleRightIconClick(this)
        }

        // setBottomContainerData places triangleViewAbove relative to this offset, so it has to be
        // set before any setData call; doing it in init guarantees that.
        triangleViewBelow.translationY = resources.getDimension(R.dimen.sushi_spacing_micro)
    }

    private fun handleContainerClick(view: PaymentSnippetType1View) {
        view.interaction?.onPaymentSnippetType1ContainerClicked(view.currentData)
    }

    /**
     * Chooses between two callbacks: the button's own callback only when its clickAction is
     * non-null, otherwise a container click. For example, a rightButtonData with no clickAction
     * reports as a tap on the row.
     */
    private fun handleRightButtonClick(view: PaymentSnippetType1View) {
        val hasAction = view.currentData?.rightButtonData?.let { buttonData ->
            buttonData.clickAction != null
        } ?: false

        if (hasAction) {
            view.currentData?.rightButtonData?.let { buttonData ->
                view.interaction?.onPaymentSnippetType1ButtonClicked(buttonData)
            }
        } else {
            view.interaction?.onPaymentSnippetType1ContainerClicked(view.currentData)
        }
    }

    private fun handleRadioButtonClick(view: PaymentSnippetType1View) {
        view.interaction?.onPaymentSnippetType1RadioButtonClicked(view.currentData)
    }

    /**
     * Any null along the chain makes the let return null, and the elvis then sends a container
     * click. That covers no icon data and an icon without a clickAction; a null interaction also
     * reaches the fallback, where it is a no-op.
     */
    private fun handleRightIconClick(view: PaymentSnippetType1View) {
        view.currentData?.rightIconData?.let { iconData ->
            iconData.clickAction?.let { clickAction ->
                view.interaction?.onPaymentSnippetType1RightIconClicked(clickAction)
            }
        } ?: view.interaction?.onPaymentSnippetType1ContainerClicked(view.currentData)
    }

    /**
     * Same fallback as the right icon, one level deeper: a missing subtitleData, iconData or
     * clickAction all end in a container click.
     */
    private fun handleSubtitleRightIconClick(view: PaymentSnippetType1View) {
        view.currentData?.subtitleData?.let { subtitleData ->
            subtitleData.iconData?.let { iconData ->
                iconData.clickAction?.let { clickAction ->
                    view.interaction?.onPaymentSnippetType1SubtitleRightIconClicked(clickAction)
                }
            }
        } ?: view.interaction?.onPaymentSnippetType1ContainerClicked(view.currentData)
    }

    fun setClickListeners(listener: PaymentSnippetType1Interaction) {
        interaction = listener
    }

    /**
     * With null data the method stops after storing it, so the views keep the previous item's
     * content while later taps report null to the container and radio callbacks.
     */
    override fun setData(data: PaymentSnippetType1Data?) {
        currentData = data

        if (data == null) {
            return
        }

        ViewUtils.setTextData(
            title,
            TextDataFactory.create(34, data.titleData, colorResId = R.color.sushi_black)
        )
        ViewUtils.setTextData(
            subtitle,
            TextDataFactory.create(12, data.subtitleData, colorResId = R.color.sushi_grey_500)
        )
        ViewUtils.setIconData(
            rightIcon,
            IconTextConfig.create(data.rightIconData, colorRes = R.color.sushi_grey_800)
        )
        ZTag.setTagData(titleTag, data.tagData)
        ZTag.setTagData(subtitleTag, data.subtitleTagData)
        leftImage.applyImageSize(data.imageData)
        ZButton.setButtonData(rightButton, data.rightButtonData)
        // The default colour and type 0 apply only when separatorData leaves them unset.
        ViewUtils.applySeparator(separator, data.separatorData, R.color.sushi_grey_100, 0)

        // The container is shown only after its contents are bound, and is gone when there is no
        // checkbox data.
        if (data.imageTextCheckBox3Data != null) {
            setUpStickyCheckboxData(data.imageTextCheckBox3Data)
            checkBoxContainer.visibility = View.VISIBLE
        } else {
            checkBoxContainer.visibility = View.GONE
        }

        if (data.topSeparatorData != null) {
            ViewUtils.applySeparator(
                separator = topSeparator,
                data = data.topSeparatorData,
                defaultColorRes = R.color.sushi_grey_100,
                defaultType = 0
            )
            topSeparator.visibility = View.VISIBLE
        } else {
            topSeparator.visibility = View.GONE
        }

        // Runs after currentData is set, because it reads the bottom container from currentData
        // rather than from data.
        setBottomContainerData()

        // Top padding is 0 when shouldNotApplyTopPadding is true, else the extra spacing. Bottom
        // padding is 0 when shouldNotApplyBottomPadding is true; otherwise it is the extra spacing
        // only when there is no separatorData. For example, a row with a separator and no flags
        // gets the extra top padding and 0 at the bottom.
        ViewUtils.setPaddingDimens(
            view = this, left = null, top =  if (currentData?.shouldNotApplyTopPadding == true) {
                R.dimen.dimen_0
            } else {
                R.dimen.sushi_spacing_extra
            }, right = null, bottom = if (currentData?.shouldNotApplyBottomPadding == true) {
                R.dimen.dimen_0
            } else if (currentData?.separatorData == null) {
                R.dimen.sushi_spacing_extra
            } else {
                R.dimen.dimen_0
            }
        )


        setBackground()
    }

    /**
     * Eight radii are passed: the first four come from topRadius and the last four from
     * bottomRadius. Missing values become 0. Fill and border colours fall back to white when unset
     * or unresolvable.
     */
    private fun setBackground() {
        val topRadius = currentData?.topRadius ?: 0f
        val bottomRadius = currentData?.bottomRadius ?: 0f

        ViewUtils.setRoundedBackground(
            view = this,
            color = ViewUtils.resolveColor(context,
                currentData?.defaultBgColorData) ?: AtomicInitHolder.getColor(R.color.sushi_white),
            radii = floatArrayOf(
                topRadius,
                topRadius,
                topRadius,
                topRadius,
                bottomRadius,
                bottomRadius,
                bottomRadius,
                bottomRadius
            ),
            strokeColor = ViewUtils.resolveColor(context,
                currentData?.defaultBorderColorData) ?: AtomicInitHolder.getColor(R.color.sushi_white),
            strokeWidth = currentData?.strokeWidth?.let { ViewUtils.dpToPx(it) }
                ?: resources.getDimensionPixelOffset(R.dimen.dimen_point_five)
        )
    }

    /**
     * The let runs only when currentData and its bottomContainer are non-null, and sets the three
     * views visible inside it. When it does not run its result is null, and the check after it
     * hides all three views again.
     */
    private fun setBottomContainerData() {
        val isShouldHideBottomContainers = currentData?.bottomContainer?.let { data ->
            bottomContainer.visibility = View.VISIBLE
            triangleViewBelow.visibility = View.VISIBLE
            triangleViewAbove.visibility = View.VISIBLE

            ViewUtils.setTextData(
                bottomContainerTitle,
                TextDataFactory.create(
                    23,
                    currentData?.bottomContainer?.titleData,
                    colorResId = R.color.sushi_grey_600
                )
            )

            // Shift the upper triangle along the diagonal so the border of the lower one stays visible
            triangleViewAbove.translationY = triangleViewBelow.translationY + sqrt(2f) *
                    (data.border?.width?.let { ViewUtils.dpToPx(it).toFloat() }
                        ?: resources.getDimension(R.dimen.sushi_spacing_nano))
            // Fallback order is the border's first colour, then the container's bgColor, then
            // white. The lower triangle takes this colour and the upper one takes bgColor, so the
            // lower one shows around it as an edge.
            val newColor =
                ViewUtils.resolveColor(context, data.border?.colors?.firstOrNull()) ?: ViewUtils.resolveColor(
                    context,
                    data.bgColor
                ) ?: AtomicInitHolder.getColor(R.color.sushi_white)
            triangleViewBelow.setBackgroundColor(newColor)
            triangleViewAbove.setBackgroundColor(
                ViewUtils.resolveColor(context,
                data.bgColor) ?: AtomicInitHolder.getColor(R.color.sushi_white),
            )
            // cornerRadius is in dp; without it the femto spacing is used. With no border the
            // stroke width defaults to 0, so no outline is drawn.
            ViewUtils.setRoundedBackground(
                view = bottomContainer,
                color = ViewUtils.resolveColor(context,
                    data.bgColor) ?: ContextCompat.getColor(context,R.color.sushi_white),
                radius = data.cornerRadius?.let { ViewUtils.dpToPxFloat(it.toFloat()) } ?: (resourcesRef.getDimension(R.dimen.sushi_spacing_femto)),
                strokeColor = ViewUtils.resolveColor(context,
                    data.border?.colors?.firstOrNull()) ?: resources.getColor(R.color.sushi_white),
                strokeWidth = data.border?.width?.let { ViewUtils.dpToPx(it) }
                    ?: resources.getDimensionPixelSize(R.dimen.dimen_0)
            )
        }

        if (isShouldHideBottomContainers == null) {
            bottomContainer.visibility = View.GONE
            triangleViewBelow.visibility = View.GONE
            triangleViewAbove.visibility = View.GONE
        }
    }

    /**
     * Falls back to green_500 when no colour is given or it cannot be resolved.
     */
    private fun setCheckBoxButtonTint(zCheckBox: ZCheckBox, color: ColorData?) {
        val greenColor = ResourceUtils.getColor(R.color.sushi_green_500)
        val checkBoxColor =
            if (color != null) {
                context?.let { ViewUtils.resolveColor(it, color) } ?: greenColor
            } else {
                greenColor
            }
        // A single entry with an empty state set matches every state, so the box has the same tint
        // whether checked or not.
        zCheckBox.buttonTintList =
            ColorStateList(arrayOf(intArrayOf()), intArrayOf(checkBoxColor))
    }

    private fun setUpStickyCheckboxData(
        data: ImageTextCheckBox3Data?
    ) {
        data?.let {
            // Report the impression only once per data item
            if (!it.isTracked) {
                AtomicInitHolder.provider?.getTracker()?.trackImpression(data, null)
                it.isTracked = true
            }
            // The background falls back to white when bgColor cannot be resolved.
            val bgColor = context?.let { ViewUtils.resolveColor(it,
                data.bgColor) } ?: ResourceUtils.getColor(R.color.sushi_white)
            checkBoxContainer.setBackgroundColor(bgColor)

            ViewUtils.setTextData(
                checkBoxTitle,
                TextDataFactory.create(34, data.titleData, colorResId = R.color.sushi_grey_900)
            )

            checkBoxImage.setImageData(data.leftImage, 1.0f)

            // The listener is removed before the box is bound and checked from data. Otherwise
            // setting its state during a bind would run stickyCheckboxWrapper, calling the
            // interaction and the click tracker as if the user had tapped. It is attached again
            // below.
            zCheckBox.setOnCheckedChangeListener(null)
            data.checkBoxData?.let { checkBoxData ->
                zCheckBox.setCheckBoxData(CheckBoxViewData.from(checkBoxData))
                zCheckBox.visibility = View.VISIBLE
            } ?: run {
                zCheckBox.visibility = View.GONE
            }

            setCheckBoxButtonTint(zCheckBox, data.checkBoxData?.color)

            // The box is unchecked when checkBoxData or its isChecked is null.
            zCheckBox.isChecked = data.checkBoxData?.isChecked == true

            zCheckBox.setOnCheckedChangeListener { button, isChecked ->
                stickyCheckboxWrapper(data, this, button, isChecked)
            }

            // Tapping anywhere on the row flips the box, which fires the listener attached just
            // above, so both taps take the same path; that listener must be in place first.
            checkBoxContainer.setOnClickListener {
                toggleStickyCheckBox(zCheckBox)
            }
        }
    }

    /**
     * Flipping isChecked here triggers the OnCheckedChangeListener, which does the reporting.
     */
    private fun toggleStickyCheckBox(zCheckBox: ZCheckBox) {
        zCheckBox.isChecked = !zCheckBox.isChecked
    }

    companion object {
        /** The radio button tapped: the interaction hears it with the bound data. */
        @JvmStatic
        fun handleRadioButtonClick(view: PaymentSnippetType1View, clicked: View?) {
            view.handleRadioButtonClick(view)
        }

        /** The row tapped: the interaction hears a container click. */
        @JvmStatic
        fun onSnippetClicked(view: PaymentSnippetType1View, clicked: View?) {
            view.handleContainerClick(view)
        }

        /** The right button tapped: its action, else a container click. */
        @JvmStatic
        fun onSnippetActionClicked(view: PaymentSnippetType1View, clicked: View?) {
            view.handleRightButtonClick(view)
        }

        /** The right icon tapped: its action, else a container click. */
        @JvmStatic
        fun onSnippetSecondaryClicked(view: PaymentSnippetType1View, clicked: View?) {
            view.handleRightIconClick(view)
        }

        /** The subtitle's icon tapped: its action, else a container click. */
        @JvmStatic
        fun onSnippetSecondaryActionClicked(view: PaymentSnippetType1View, clicked: View?) {
            view.handleSubtitleRightIconClick(view)
        }

        /** The sticky checkbox toggled: the state goes back into its data, the interaction and the tracker hear it. */
        @JvmStatic
        fun stickyCheckboxWrapper(data: ImageTextCheckBox3Data, view: PaymentSnippetType1View, button: CompoundButton, isChecked: Boolean) {
            // Writing the state back into the data keeps it across rebinds, because
            // setUpStickyCheckboxData checks the box from data.checkBoxData.isChecked.
            data.checkBoxData?.isChecked = isChecked
            // The interaction runs before the tracker reports the click.
            view.interaction?.onPaymentSnippetType1CheckBoxClicked(isChecked, data)
            AtomicInitHolder.provider?.getTracker()?.trackClick(data)
        }
    }

    /**
     * Callbacks the row reports to. Container and radio taps pass the whole bound item, which may
     * be null. The right button passes its ButtonData, and the two icon callbacks pass only the
     * ActionItemData they carry. The checkbox callback passes the new checked state with the
     * checkbox item.
     */
    interface PaymentSnippetType1Interaction {
        fun onPaymentSnippetType1ContainerClicked(paymentSnippetType1Data: PaymentSnippetType1Data?)
        fun onPaymentSnippetType1RadioButtonClicked(paymentSnippetType1Data: PaymentSnippetType1Data?)
        fun onPaymentSnippetType1ButtonClicked(buttonData: ButtonData?)
        fun onPaymentSnippetType1CheckBoxClicked(isChecked: Boolean?, data: ImageTextCheckBox3Data)
        fun onPaymentSnippetType1SubtitleRightIconClicked(clickAction: ActionItemData)
        fun onPaymentSnippetType1RightIconClicked(clickAction: ActionItemData)

    }
}
