package com.zomato.ui.atomiclib.data.radiobutton.type4

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRadioButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

// Class representing a RadioButton4View, which is a custom LinearLayout
class RadioButton4View @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
    // Interaction listener for RadioButton4View
    val interaction: Interaction? = null
) : LinearLayout(context, attrs), DataBindable<RadioButton4Model> {

    // Interface for defining interactions with the RadioButton4View
    interface Interaction

    /**
     * Must stay above the view properties below. Kotlin runs init blocks and initializers in
     * declaration order, so the layout has to be inflated before findViewById looks up title,
     * subtitle, radioButton and image.
     */
    init {
        // Inflate the layout for the RadioButton4View
        View.inflate(context, R.layout.layout_radio_button_type_4, this)
        // Set the click listener for the RadioButton4View
        setOnClickListener {
            // Both the row click and the button click only ever check the button; a click never
            // unchecks it.
            onRadioButtonClicked()
        }

    }

    private val title: ZTextView = findViewById(R.id.title)
    private val subtitle: ZTextView = findViewById(R.id.subtitle)
    val radioButton: ZRadioButton = findViewById(R.id.radioButton)
    private val image: ZRoundedImageView = findViewById(R.id.image)

    /**
     * Placed after the view properties because radioButton must already be assigned here.
     */
    init {
        // Set the click listener for the radio button itself
        radioButton.setOnClickListener {
            onRadioButtonClicked()
        }
        orientation = HORIZONTAL
    }

    // Listener for radio button check change
    private val checkChangeListener =
        CompoundButton.OnCheckedChangeListener { zRadioButton, checked ->
            // Update the selected state
            zRadioButton?.isSelected = checked
            // Set the selected state of the RadioButton4View
            setSelected(checked)
        }

    // Method to handle radio button click
    private fun onRadioButtonClicked() {
        // Check the radio button
        radioButton.isChecked = true
    }


    private var model : RadioButton4Model? = null

    // Method to bind data to the RadioButton4View
    override fun setData(data: RadioButton4Model?) {
        model = data
        // On null, the stored model is cleared, but the views keep whatever was bound last.
        if (data == null) return
        // Bind image, texts and selection state
        data.let { itemData ->
            val imageData = itemData.imageData
            ViewUtils.setImageData(image, imageData)
            image.layoutParams.apply {
                // Height and width come from imageData in dp, converted to px. Each falls back to
                // the size_24 dimension when imageData or that value is null.
                height = imageData?.height?.let {
                    ViewUtils.dpToPx(it)
                } ?: ViewUtils.getDimensionPixelSize(
                    R.dimen.size_24, context
                )
                width = imageData?.width?.let {
                    ViewUtils.dpToPx(it)
                } ?: ViewUtils.getDimensionPixelSize(
                    R.dimen.size_24, context
                )
                // Reassigning layoutParams requests a new layout; editing the existing params
                // alone does not.
                image.layoutParams = this
            }

            ViewUtils.setTextData(title, itemData.titleData)
            ViewUtils.setTextData(subtitle, itemData.subtitleData)

            // Set the selected state of the RadioButton4View
            radioButton.setOnCheckedChangeListener(null)
            // checkChangeListener is detached while the initial state is set, so binding does not
            // call setSelected on this view; only the button's own selected and checked states
            // follow isDefaultSelected.
            radioButton.isSelected = itemData.isDefaultSelected
            radioButton.isChecked = itemData.isDefaultSelected
            radioButton.setOnCheckedChangeListener(checkChangeListener)
        }
    }

    companion object RadioButton4Companion {
        const val DEFAULT_VALUE = 0

        /** The row's bound item, which a tap on the row tracks. */
        fun RadioButton4View.getItem(): RadioButton4Model? = model
    }
}
