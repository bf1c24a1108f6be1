/*
 * Forwards a click to the group's selectOption with this option's title, position and radio
 * button, plus the card view and description field found in the shared inflated view.
 */
package com.application.services.uikit.customviews

import android.view.View
import android.widget.EditText
import com.application.services.partner.R
import com.application.services.partner.databinding.MultiLayoutBinding2
import com.google.android.material.card.MaterialCardView
import com.zomato.sushilib.molecules.inputfields.SushiRadioButton
import kotlin.jvm.internal.Ref

class LandlineRadioClickListener(
    private val group: RadioGroupWithTextLeft,
    private val title: CharSequence,
    private val position: Int,
    private val binding: MultiLayoutBinding2,
    private val inflatedBorderedEditText: Ref.ObjectRef<Any?>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val radioButton = binding.secondaryView as SushiRadioButton
        // The shared reference is read on each click, so a view inflated after construction is
        // found; while it holds null, both lookups give null.
        val cardViewEditText = (inflatedBorderedEditText.element as View?)?.findViewById<MaterialCardView>(R.id.cardViewEditText)
        val editText = (inflatedBorderedEditText.element as View?)?.findViewById<EditText>(R.id.etDescription)
        group.selectOption(title, position, radioButton, cardViewEditText, editText)
    }
}
