/*
 * Builds the cart's pay bar in code: an optional divider and message strip sit over a row split
 * equally between the payment side and the checkout card. Callers fill each part through the
 * setters, which write straight into the views held by binding; no setter touches any other part.
 * The class keeps no state beyond enabledColor and the last checkout state. Each part decides its
 * own visibility: the message strip by its text, and the payment side by whether payment data
 * exists.
 */
package com.zomato.ui.lib.snippets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * The cart's two-part pay button: the payment side (the method picked, tapped to change it) and the
 * checkout side (amount and pay action), with an optional message strip above. Its views are made in code;
 * `binding` names them.
 */
open class GenericCartButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** What the button shows: its two sides, their states and the message strip. */
    class GenericCartButtonData {
        var shouldHideLeftView: Boolean = false
        var hidePaymentSection: Boolean = false
        var paymentData: GenericPaymentData? = null
        var paymentSubtitle: ZTextData? = null
        var checkoutData: GenericCheckoutData? = null
        var checkoutGravity: Int = Gravity.CENTER_VERTICAL
        var isPaymentClickable: Boolean = true
        var paymentState: String? = null
        /**
         * Null means the action text keeps its current gravity, which is how
         * setCheckoutActionTextAlignment treats it.
         */
        var checkoutActionTextAlignment: Int? = null
        var checkoutState: String? = null
        var isCheckoutEnabled: Boolean = true
        var isCheckoutClickable: Boolean = true
        var showLoader: Boolean = false
        var showPaymentLoader: Boolean = false
        var showCheckoutLoader: Boolean = false
        var showTopDivider: Boolean = false
        var cartMessageData: TextData? = null
        var cartMessageBackground: ColorData? = null
    }

    /** The payment side: the method's image and name and up to three subtitles. */
    class GenericPaymentData(
        val imageUrl: String? = null,
        val currentPaymentName: String? = null,
        val leftSubtitle1: String? = null,
        val leftSubtitle2: String? = null,
        val rightSubtitle2: String? = null,
        val color: ColorData? = null
    )

    /** The checkout side: a title and subtitle on the left, the action's text on the right. */
    class GenericCheckoutData(
        val leftTitle: String? = null,
        val leftSubtitle: String? = null,
        val rightTitle: String? = null
    )

    /** Taps on the button's parts. */
    interface CartCheckoutListener {
        fun onDisabledViewClicked()
        fun onPaymentClicked()
        fun onCheckoutClicked()
    }

    /** The button's views. */
    class Binding(context: Context) {
        /**
         * Laid out in init as a full-width line one pixel tall.
         */
        val topDivider = View(context).apply { setBackgroundColor(Color.LTGRAY) }
        val cartMessage = TextView(context).apply { gravity = Gravity.CENTER }
        val paymentName = TextView(context)
        val paymentSubtitle = TextView(context)
        /**
         * Shows the name above the joined subtitles; its clickable flag comes from
         * setPaymentClickable.
         */
        val paymentContainer = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(paymentName)
            addView(paymentSubtitle)
        }
        val checkoutTitle = TextView(context)
        val checkoutSubtitle = TextView(context)
        val checkoutAction = TextView(context)
        val checkoutArrow = ImageView(context).apply { setImageResource(android.R.drawable.ic_media_play) }
        val checkoutLoader = ProgressBar(context).apply { visibility = View.GONE }
        /**
         * Forms one row: the title column takes the spare width (weight 1 on zero width), then the
         * action text, arrow and loader follow at their own sizes.
         */
        val checkoutCard = MaterialCardView(context).apply {
            addView(LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                addView(LinearLayout(context).apply {
                    orientation = LinearLayout.VERTICAL
                    addView(checkoutTitle)
                    addView(checkoutSubtitle)
                }, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
                addView(checkoutAction)
                addView(checkoutArrow)
                addView(checkoutLoader)
            })
        }
        /**
         * Added after the card in the same frame, so while visible it is drawn on top of the card
         * at full size.
         */
        val disabledOverlay = View(context).apply { visibility = View.GONE }
    }

    /**
     * Declared before init, as enabledColor is, because Kotlin runs property initializers and init
     * blocks in declaration order; moved below init, they would still be unset when init reads
     * them.
     */
    val binding = Binding(context)
    val viewContext: Context get() = context
    /** The checkout card's colour while it can be tapped. */
    var enabledColor: Int = Color.parseColor("#EF4F5F")

    init {
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(binding.topDivider, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1))
            addView(binding.cartMessage)
            addView(LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                // Both halves take weight 1 on zero width, so a 360 px row gives 180 px to each;
                // with the payment side GONE its weight drops out and the checkout side takes all
                // 360.
                addView(binding.paymentContainer, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
                addView(FrameLayout(context).apply {
                    addView(binding.checkoutCard)
                    addView(binding.disabledOverlay, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
                }, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            })
        })
        // enabledColor is read only here, so changing it afterwards leaves the card's colour as it
        // was.
        binding.checkoutCard.setCardBackgroundColor(enabledColor)
    }

    fun setPaymentSection(data: GenericPaymentData) {
        binding.paymentName.text = data.currentPaymentName
        // Null parts are dropped before the rest are joined with spaces, so ("A", null, "B") gives
        // "A B"; all null gives an empty subtitle.
        binding.paymentSubtitle.text = listOfNotNull(data.leftSubtitle1, data.leftSubtitle2, data.rightSubtitle2)
            .joinToString(" ")
        // A colour that doesn't resolve leaves the subtitle's earlier colour in place.
        ViewUtils2.getColorFromData(context, data.color)?.let { binding.paymentSubtitle.setTextColor(it) }
    }

    fun setCheckoutSection(data: GenericCheckoutData) {
        binding.checkoutTitle.text = data.leftTitle
        binding.checkoutSubtitle.text = data.leftSubtitle
        binding.checkoutAction.text = data.rightTitle
    }

    fun setPaymentClickable(clickable: Boolean) {
        // Only the flag changes; no click listener is attached here.
        binding.paymentContainer.isClickable = clickable
    }

    fun setCheckoutClickable(clickable: Boolean) {
        binding.checkoutCard.isClickable = clickable
    }

    /** Shows the payment side while it has data to show. */
    fun updatePaymentState(data: GenericPaymentData?, state: String?) {
        // Only whether data is null decides visibility; the state argument changes nothing here.
        binding.paymentContainer.visibility = if (data == null) View.GONE else View.VISIBLE
    }

    fun setCheckoutActionTextAlignment(alignment: Int?) {
        alignment?.let { binding.checkoutAction.gravity = it }
    }

    /** The checkout side's last state (as the data names it). */
    var checkoutState: String? = null
        private set

    /**
     * Stores the value only; no view changes.
     */
    fun updateCheckoutState(state: String?) {
        checkoutState = state
    }

    fun setCartMessageData(data: TextData?) {
        binding.cartMessage.text = data?.text
        // Null data or empty text hides the strip, so no empty band shows above the row.
        binding.cartMessage.visibility = if (data?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setCartMessageBackground(color: ColorData?) {
        // A null or unresolved colour keeps the previous background.
        ViewUtils2.getColorFromData(context, color)?.let { binding.cartMessage.setBackgroundColor(it) }
    }
}
