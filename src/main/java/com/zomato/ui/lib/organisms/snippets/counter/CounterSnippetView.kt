/*
 * Shows an integer as seven animated digit slots in a horizontal row, with a centred title and a
 * full-width button stacked beneath it. The constructor builds the whole layout in code: each slot
 * is a TextSwitcher whose two child text views come from CounterViewFactory, and all slots share
 * one slide-in and one slide-out animation. setData stores the model in mData and passes it to
 * updateCounter, which binds the title and button and then splits the value into one string per
 * decimal place. A slot only gets new text when its shown text differs, so unchanged digits do not
 * re-animate.
 */
package com.zomato.ui.lib.organisms.snippets.counter

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextSwitcher
import androidx.appcompat.widget.AppCompatTextView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.accordion.type8.AccordionSnippetType8ClickListener

/**
 * All children are created in init, so the view needs no XML layout of its own.
 */
class CounterSnippetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle), DataBindable<CounterSnippetDataType1> {

    /**
     * Callback type held by interaction; its one method takes a nullable ButtonData.
     */
    interface Interaction {
        fun onCounterSnippetType1ButtonClicked(buttonData: ButtonData?)
    }

    val titleText: ZTextView = ZTextView(context)
    val submitButton: ZButton = ZButton(context)
    /**
     * One switcher per decimal place, from millions down to units; they are added to the row in
     * this order, so the number reads left to right.
     */
    val millionsSwitcher: TextSwitcher = TextSwitcher(context)
    val hundredThousandsSwitcher: TextSwitcher = TextSwitcher(context)
    val tenThousandsSwitcher: TextSwitcher = TextSwitcher(context)
    val thousandsSwitcher: TextSwitcher = TextSwitcher(context)
    val hundredsSwitcher: TextSwitcher = TextSwitcher(context)
    val tensSwitcher: TextSwitcher = TextSwitcher(context)
    val unitsSwitcher: TextSwitcher = TextSwitcher(context)
    /**
     * Last model passed to setData, or null after setData(null); CounterViewFactory reads its
     * title styling when it builds digit views.
     */
    var mData: CounterSnippetDataType1? = null
    var interaction: CounterSnippetView.Interaction? = null

    companion object {
        const val DEFAULT_VALUE: Int = 0

        @JvmStatic
        fun textDiffers(switcher: TextSwitcher, string: String?): Boolean {
            // Only the currently shown child is compared; if it is not a ZTextView the cast yields
            // null, and the text is reported as differing.
            val v: AppCompatTextView? = switcher.currentView as? ZTextView
            return v?.text != string
        }
    }

    init {
        val counterContainer = LinearLayout(context)
        // hSpacing becomes the margins of the title and button, while vSpacing separates the digit
        // slots.
        val hSpacing = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        val vSpacing = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
        // 1 is VERTICAL for this view and 0 is HORIZONTAL for the digit row, so the row, title and
        // button stack top to bottom in the order they are added.
        setOrientation(1)
        counterContainer.setOrientation(0)
        val context = counterContainer.getContext()
        // MATCH_PARENT width with WRAP_CONTENT height; gravity 1 (CENTER_HORIZONTAL) centres the
        // seven slots within that full width.
        counterContainer.setLayoutParams(LinearLayout.LayoutParams(-1, -2))
        counterContainer.setGravity(1)
        addView(counterContainer)

        // Each slot wraps its content and gets vSpacing on both sides, so neighbouring digits sit
        // 2 × vSpacing apart.
        val millionsLp = LinearLayout.LayoutParams(-2, -2)
        millionsLp.leftMargin = vSpacing
        millionsLp.rightMargin = vSpacing
        millionsSwitcher.setLayoutParams(millionsLp)
        // ViewSwitcher.setFactory builds both child views at once, while mData is still null, so
        // these digits take CounterViewFactory's fallback size and colour.
        millionsSwitcher.setFactory(CounterViewFactory(this, context))
        counterContainer.addView(millionsSwitcher)

        val hundredThousandsLp = LinearLayout.LayoutParams(-2, -2)
        hundredThousandsLp.leftMargin = vSpacing
        hundredThousandsLp.rightMargin = vSpacing
        hundredThousandsSwitcher.setLayoutParams(hundredThousandsLp)
        hundredThousandsSwitcher.setFactory(CounterViewFactory(this, context))
        counterContainer.addView(hundredThousandsSwitcher)

        val tenThousandsLp = LinearLayout.LayoutParams(-2, -2)
        tenThousandsLp.leftMargin = vSpacing
        tenThousandsLp.rightMargin = vSpacing
        tenThousandsSwitcher.setLayoutParams(tenThousandsLp)
        tenThousandsSwitcher.setFactory(CounterViewFactory(this, context))
        counterContainer.addView(tenThousandsSwitcher)

        val thousandsLp = LinearLayout.LayoutParams(-2, -2)
        thousandsLp.leftMargin = vSpacing
        thousandsLp.rightMargin = vSpacing
        thousandsSwitcher.setLayoutParams(thousandsLp)
        thousandsSwitcher.setFactory(CounterViewFactory(this, context))
        counterContainer.addView(thousandsSwitcher)

        val hundredsLp = LinearLayout.LayoutParams(-2, -2)
        hundredsLp.leftMargin = vSpacing
        hundredsLp.rightMargin = vSpacing
        hundredsSwitcher.setLayoutParams(hundredsLp)
        hundredsSwitcher.setFactory(CounterViewFactory(this, context))
        counterContainer.addView(hundredsSwitcher)

        val tensLp = LinearLayout.LayoutParams(-2, -2)
        tensLp.leftMargin = vSpacing
        tensLp.rightMargin = vSpacing
        tensSwitcher.setLayoutParams(tensLp)
        tensSwitcher.setFactory(CounterViewFactory(this, context))
        counterContainer.addView(tensSwitcher)

        val unitsLp = LinearLayout.LayoutParams(-2, -2)
        unitsLp.leftMargin = vSpacing
        unitsLp.rightMargin = vSpacing
        unitsSwitcher.setLayoutParams(unitsLp)
        unitsSwitcher.setFactory(CounterViewFactory(this, context))
        counterContainer.addView(unitsSwitcher)

        // One Animation object per direction is shared by all seven switchers; the 300 ms set here
        // overrides whatever duration the resource declares.
        val inAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_bottom)
        inAnimation.setDuration(300L)
        val outAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_top)
        outAnimation.setDuration(300L)
        millionsSwitcher.setInAnimation(inAnimation)
        millionsSwitcher.setOutAnimation(outAnimation)
        hundredThousandsSwitcher.setInAnimation(inAnimation)
        hundredThousandsSwitcher.setOutAnimation(outAnimation)
        tenThousandsSwitcher.setInAnimation(inAnimation)
        tenThousandsSwitcher.setOutAnimation(outAnimation)
        thousandsSwitcher.setInAnimation(inAnimation)
        thousandsSwitcher.setOutAnimation(outAnimation)
        hundredsSwitcher.setInAnimation(inAnimation)
        hundredsSwitcher.setOutAnimation(outAnimation)
        tensSwitcher.setInAnimation(inAnimation)
        tensSwitcher.setOutAnimation(outAnimation)
        unitsSwitcher.setInAnimation(inAnimation)
        unitsSwitcher.setOutAnimation(outAnimation)

        // The title spans the width below the digit row, with hSpacing above and at both sides;
        // gravity 1 centres its text.
        val titleLp = LinearLayout.LayoutParams(-1, -2)
        titleLp.topMargin = hSpacing
        titleLp.leftMargin = hSpacing
        titleLp.rightMargin = hSpacing
        titleText.setLayoutParams(titleLp)
        titleText.setGravity(1)
        addView(titleText)

        // The button is added last, so it sits at the bottom with hSpacing on all four sides.
        val buttonLp = LinearLayout.LayoutParams(-1, -2)
        buttonLp.topMargin = hSpacing
        buttonLp.leftMargin = hSpacing
        buttonLp.rightMargin = hSpacing
        buttonLp.bottomMargin = hSpacing
        submitButton.setLayoutParams(buttonLp)
        submitButton.setOnClickListener(AccordionSnippetType8ClickListener(this, 3))
        addView(submitButton)
    }

    /**
     * Title and button are always bound, but if counterData or its value is null the digits are
     * left exactly as previously shown.
     */
    fun updateCounter(data: CounterSnippetDataType1) {
        ViewUtils.setTextData(titleText, TextDataFactory.create(25, data.titleData))
        ZButton.setButtonData(submitButton, data.btnSubmitData)
        val counterData2 = data.counterData
        val valueToShow = counterData2?.value
        // Example: 12345678 is at least 9999999, so all seven slots show 9.
        if (counterData2 != null && valueToShow != null) {
            // Capped so that the value fits into the seven digit switchers
            var charArray = (if (valueToShow >= 9999999) "9999999" else valueToShow.toString()).toCharArray()
            // Reversed so that index 0 holds the units digit
            if (!(charArray.size == 0)) {
                // Index lastIndex - i mirrors i, so for "1234" with lastIndex 3 the positions 3,
                // 2, 1 and 0 receive 1, 2, 3 and 4.
                val reversedCharArray = CharArray(charArray.size)
                val lastIndex = charArray.size - 1
                for (i in 0..lastIndex) {
                    reversedCharArray[lastIndex - i] = charArray[i]
                }
                charArray = reversedCharArray
            }
            // str3 holds the millions digit and stays "0" unless the reversed array has a seventh
            // character.
            var str3 = "0"
            // A place beyond the array's end falls back to "0", so 1234 shows units 4, tens 3,
            // hundreds 2, thousands 1 and zeros in the three higher slots.
            val str2 = if (charArray.size == 0) "0" else charArray[0].toString()
            // TextSwitcher.setText switches to the other child and runs the slide animations, so
            // it is skipped when the digit is unchanged.
            if (CounterSnippetView.textDiffers(unitsSwitcher, str2)) {
                unitsSwitcher.setText(str2)
            }
            val str4 = if (charArray.size < 2) "0" else charArray[1].toString()
            if (CounterSnippetView.textDiffers(tensSwitcher, str4)) {
                tensSwitcher.setText(str4)
            }
            val str5 = if (charArray.size < 3) "0" else charArray[2].toString()
            if (CounterSnippetView.textDiffers(hundredsSwitcher, str5)) {
                hundredsSwitcher.setText(str5)
            }
            val str6 = if (charArray.size < 4) "0" else charArray[3].toString()
            if (CounterSnippetView.textDiffers(thousandsSwitcher, str6)) {
                thousandsSwitcher.setText(str6)
            }
            val str7 = if (charArray.size < 5) "0" else charArray[4].toString()
            if (CounterSnippetView.textDiffers(tenThousandsSwitcher, str7)) {
                tenThousandsSwitcher.setText(str7)
            }
            val str8 = if (charArray.size < 6) "0" else charArray[5].toString()
            if (CounterSnippetView.textDiffers(hundredThousandsSwitcher, str8)) {
                hundredThousandsSwitcher.setText(str8)
            }
            if (charArray.size >= 7) {
                str3 = charArray[6].toString()
            }
            if (CounterSnippetView.textDiffers(millionsSwitcher, str3)) {
                millionsSwitcher.setText(str3)
            }
        }
    }

    /**
     * mData is stored before the null check, so setData(null) clears it but leaves the shown
     * digits, title and button as they were.
     */
    override fun setData(data: CounterSnippetDataType1?) {
        mData = data
        data ?: return
        updateCounter(data)
        ViewUtils.setTextData(titleText, TextDataFactory.create(25, data.titleData))
        ZButton.setButtonData(submitButton, data.btnSubmitData)
    }
}
