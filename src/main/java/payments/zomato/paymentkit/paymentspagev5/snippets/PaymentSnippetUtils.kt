/*
 * Styles and animates the expandable payment snippet from the isExpanded flag of
 * PaymentSnippetType1Data. This covers the outer background, the container's rounded border, the
 * check box colour, the visibility of the separator and bottom container, the pointer triangle,
 * the right button and the right icon's rotation. The background function paints the outer view,
 * the container and the snippet view, then calls the check box colouring. A weak map of counters
 * for each triangle view lets only the newest background call reveal that triangle once its posted
 * task runs.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.utils.collapseView
import com.zomato.ui.lib.utils.expandView
import payments.zomato.paymentkit.R
import java.util.WeakHashMap

/**
 * Weak keys drop entries once a triangle view is collected. Each background call raises that
 * view's count, so a task posted by an older call sees a stale number and leaves the triangle
 * alone.
 */
private val triangleShowGeneration = WeakHashMap<View, Int>()

/**
 * Only isExpanded == false picks the default colour, so null data or a null flag takes the
 * selected colour.
 */
fun View.handlePaymentSnippetType1ViewCheckBoxBackgroundColour(data: PaymentSnippetType1Data?, paymentSnippetType1View: PaymentSnippetType1View) {
    // If the layout has no check_box view, this is null and setCheckBoxBgColor does nothing.
    val checkBox: View? = paymentSnippetType1View.findViewById(R.id.check_box)
    if (data?.isExpanded == false) {
        setCheckBoxBgColor(data, checkBox, data.defaultBgColorData)
    } else
        setCheckBoxBgColor(data, checkBox, data?.selectedBgColorData)
}

/**
 * Here null data or a null isExpanded counts as collapsed, unlike the background and check box
 * functions, where it counts as expanded.
 */
fun handleSnippetExpandCollapse(
    data: PaymentSnippetType1Data?,
    animate: Boolean,
    animationSpeedMultiplier: Long,
    paymentSnippetType1View: View,
    expandedContainer: View
) {
    val separator = paymentSnippetType1View.findViewById<View>(R.id.separator)
    val bottomContainer = paymentSnippetType1View.findViewById<View>(R.id.bottom_container)
    if (data?.isExpanded == true) {
        // When expanded and separator data exists, the separator turns INVISIBLE rather than GONE,
        // so it still takes up space.
        separator.visibility = if (data.separatorData != null) View.INVISIBLE else View.GONE
        bottomContainer.visibility = View.GONE
        expandedContainer.visibility = View.VISIBLE
        if (animate) {
            // Duration scales with the container's size in dp
            expandView(expandedContainer, getAnimDuration = { sizePx ->
                (sizePx / expandedContainer.resources.displayMetrics.density).toLong() * animationSpeedMultiplier
            })
        }
    } else {
        separator.visibility = if (data?.separatorData != null) View.VISIBLE else View.GONE
        bottomContainer.visibility = if (data?.bottomContainer != null) View.VISIBLE else View.GONE
        if (animate) {
            // The duration is the size in dp times the multiplier, truncated to a Long: a 300 px
            // container at density 2.0 is 150 dp, so a multiplier of 2 gives 300. Only the
            // non-animated branch sets GONE itself.
            collapseView(expandedContainer, getAnimDuration = { sizePx ->
                (sizePx / expandedContainer.resources.displayMetrics.density).toLong() * animationSpeedMultiplier
            })
        } else {
            expandedContainer.visibility = View.GONE
        }
    }
}

/**
 * Colours only when the data has imageTextCheckBox3Data and the check box exists; a colour that
 * can't be resolved falls back to white.
 */
private fun View.setCheckBoxBgColor(data: PaymentSnippetType1Data?, checkBox: View?, colorData: ColorData?) {
    if (data?.imageTextCheckBox3Data != null && checkBox != null)
        checkBox.setBackgroundColor(
            ViewUtils2.getColorFromData(context, colorData)
                ?: AtomicInitHolder.getColor(R.color.sushi_white)
        )
}

/**
 * Null data or a null isExpanded takes the expanded branch, which draws the selected styling and
 * schedules the triangle.
 */
fun View.setPaymentSnippetType1ContainerBackgroundDrawable(
    data: PaymentSnippetType1Data?,
    container: View,
    paymentSnippetType1View: PaymentSnippetType1View,
    triangleView: View
) {
    val context = context
    // The first call for a given triangle view stores 1, and each later call adds one.
    val triangleGeneration = (triangleShowGeneration[triangleView] ?: 0) + 1
    triangleShowGeneration[triangleView] = triangleGeneration
    this.setBackgroundColor(
        ViewUtils2.getColorFromData(context, data?.defaultBgColorData)
            ?: AtomicInitHolder.getColor(R.color.sushi_white))
    // Both backgrounds are cleared first. Only the expanded branch sets the snippet view's
    // background, so without this a snippet rebound as collapsed would keep its old selected
    // drawable.
    container.background = null
    paymentSnippetType1View.background = null
    ViewUtils2.applyLayoutConfig(this, data?.layoutConfigData)
    // When collapsed, the triangle hides at once, and missing radii default to 0 for square
    // corners.
    if (data?.isExpanded == false) {
        triangleView.visibility = View.GONE
        val upperLeftCornerRadius = data.topRadius ?: 0f
        val lowerLeftCornerRadius = data.bottomRadius ?: 0f
        val backgroundColor = ViewUtils2.getColorFromData(context, data.defaultBgColorData) ?: AtomicInitHolder.getColor(R.color.sushi_white)
        // The first four values use topRadius and the last four use bottomRadius: topRadius 12
        // with bottomRadius 0 gives [12,12,12,12,0,0,0,0].
        val backgroundFloatsArray = floatArrayOf(
            upperLeftCornerRadius, upperLeftCornerRadius, upperLeftCornerRadius, upperLeftCornerRadius,
            lowerLeftCornerRadius, lowerLeftCornerRadius, lowerLeftCornerRadius, lowerLeftCornerRadius
        )
        val strokeColor = ViewUtils2.getColorFromData(context, data.defaultBorderColorData) ?: AtomicInitHolder.getColor(R.color.sushi_white)
        // strokeWidth in the data is in dp and gets converted; without it, the dimen_point_five
        // resource is used in pixels.
        val strokeWidth = data.strokeWidth?.let { ViewUtils2.dpToPx(it) }
            ?: this.resources.getDimensionPixelOffset(R.dimen.dimen_point_five)
        ViewUtils2.setRoundedBackground(container, backgroundColor, backgroundFloatsArray, strokeColor, strokeWidth)
        handlePaymentSnippetType1ViewCheckBoxBackgroundColour(data, paymentSnippetType1View)
    } else {
        // When expanded, missing radii default to dimen_16 instead of 0.
        val upperLeftCornerRadius = data?.topRadius ?: ViewUtils2.getDimen(R.dimen.dimen_16, context).toFloat()
        val lowerLeftCornerRadius = data?.bottomRadius ?: ViewUtils2.getDimen(R.dimen.dimen_16, context).toFloat()
        val backgroundColor = ViewUtils2.getColorFromData(context, data?.defaultBgColorData) ?: AtomicInitHolder.getColor(R.color.sushi_white)
        val backgroundFloatsArray = floatArrayOf(
            upperLeftCornerRadius, upperLeftCornerRadius, upperLeftCornerRadius, upperLeftCornerRadius,
            lowerLeftCornerRadius, lowerLeftCornerRadius, lowerLeftCornerRadius, lowerLeftCornerRadius
        )
        // The expanded border uses the selected border colour, with blue 300 as the fallback.
        val strokeColor = ViewUtils2.getColorFromData(context, data?.selectedBorderColorData) ?: AtomicInitHolder.getColor(R.color.sushi_blue_300)
        val strokeWidth = data?.strokeWidth?.let { ViewUtils2.dpToPx(it) }
            ?: this.resources.getDimensionPixelOffset(R.dimen.dimen_point_five)
        ViewUtils2.setRoundedBackground(container, backgroundColor, backgroundFloatsArray, strokeColor, strokeWidth)
        handlePaymentSnippetType1ViewCheckBoxBackgroundColour(data, paymentSnippetType1View)

        // This second layer goes on the inner snippet view in the selected colour, with rounded
        // top corners and square bottom corners (the zeros).
        val backgroundColor1 = ViewUtils2.getColorFromData(context, data?.selectedBgColorData) ?: AtomicInitHolder.getColor(R.color.sushi_blue_100)
        val backgroundFloatsArray1 = floatArrayOf(
            upperLeftCornerRadius, upperLeftCornerRadius, upperLeftCornerRadius, upperLeftCornerRadius,
            0f, 0f, 0f, 0f
        )
        val strokeColor1 = ViewUtils2.getColorFromData(context, data?.selectedBorderColorData) ?: AtomicInitHolder.getColor(R.color.sushi_blue_300)
        val strokeWidth1 = data?.strokeWidth?.let { ViewUtils2.dpToPx(it) }
            ?: this.resources.getDimensionPixelOffset(R.dimen.dimen_point_five)
        ViewUtils2.setRoundedBackground(paymentSnippetType1View, backgroundColor1, backgroundFloatsArray1, strokeColor1, strokeWidth1)
        // The triangle shows only after the posted task runs. If another call changes the count
        // first, for example by collapsing the snippet, the triangle stays hidden.
        paymentSnippetType1View.post {
            if (triangleShowGeneration[triangleView] == triangleGeneration)
                triangleView.visibility = View.VISIBLE
        }
    }
}

/**
 * The fill uses the same default background as the container, and the border uses the same
 * selected colour and stroke rule as the expanded container border.
 */
fun PaymentTriangleView.setTriangleColor(data: PaymentSnippetType1Data?) {
    val context = this.context
    val bgColor = ViewUtils2.getColorFromData(context, data?.defaultBgColorData) ?: AtomicInitHolder.getColor(R.color.sushi_white)
    val borderColor = ViewUtils2.getColorFromData(context, data?.selectedBorderColorData) ?: AtomicInitHolder.getColor(R.color.sushi_blue_300)
    val strokeWidth = data?.strokeWidth?.let { ViewUtils2.dpToPx(it) }
        ?: this.resources.getDimensionPixelOffset(R.dimen.dimen_point_five)
    this.setColor(bgColor, borderColor, strokeWidth.toFloat())
}

/**
 * Waits 500 ms after posting on this view, then focuses the field's EditText and asks for the
 * keyboard with SHOW_IMPLICIT.
 */
fun View.showKeyboardView(textField: ZTextInputField) {
    this.postDelayed({
        textField.editText.requestFocus()
        val imm = textField.editText.context.getSystemService(Context.INPUT_METHOD_SERVICE)
                as InputMethodManager
        imm.showSoftInput(textField.editText, InputMethodManager.SHOW_IMPLICIT)
    }, 500)
}

/**
 * Only a true flag hides the button; false or null shows it.
 */
fun PaymentSnippetType1View.toggleRightButtonState(isExpanded: Boolean?) {
    if (isExpanded == true)
        this.rightButton.visibility = View.GONE
    else
        this.rightButton.visibility = View.VISIBLE
}

/**
 * Rotates the icon to 180 degrees when expanded and to 0 otherwise. The animated path keeps the
 * animator in toggleIconAnimation and uses rotateAnimDuration.
 */
fun PaymentSnippetType1View.toggleRightIcon(isExpanded: Boolean?, shouldAnimate: Boolean = false) {
    val endRotation = if (isExpanded == true) 180f else 0f
    if (shouldAnimate) {
        toggleIconAnimation = this.rightIcon?.animate()?.rotation(endRotation)
            ?.setDuration(rotateAnimDuration)
        toggleIconAnimation?.start()
    } else {
        // If rightIcon is null, neither branch does anything.
        this.rightIcon?.rotation = endRotation
    }

}
