package com.application.services.partner.databinding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.R

/** Views of fragment_user_not_mapped (the no-outlet page): its picture, texts and two buttons. */
class FragmentSingleCatFilterBinding(
    private val rootView: LinearLayout,
    val ivDemo: ImageView,
    val tvEmptyMsg: TextView,
    val tvLoginDetailsVerify: TextView,
    val btnRegisterOutlet: Button,
    val btnLoginDifferentAccount: Button,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun bind(view: View): FragmentSingleCatFilterBinding {
            fun <T : View> required(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return FragmentSingleCatFilterBinding(view as LinearLayout, required(R.id.ivDemo), required(R.id.tvEmptyMsg),
                required(R.id.tvLoginDetailsVerify), required(R.id.btnRegisterOutlet), required(R.id.btnLoginDifferentAccount))
        }
    }
}
