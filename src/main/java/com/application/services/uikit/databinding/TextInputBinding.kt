package com.application.services.uikit.databinding

import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zomato.sushilib.atoms.textviews.SushiTextView

/** Views of layout_text_input_with_right_loader: the field in its box with a loader, an error line and a list below. */
class TextInputBinding(
    val rootView: ConstraintLayout,
    val inputCl: ConstraintLayout,
    val pbLoader: ProgressBar,
    val recyclerView: RecyclerView,
    val textInputEditText: TextInputEditText,
    val textInputLayout: TextInputLayout,
    val tvError: SushiTextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
