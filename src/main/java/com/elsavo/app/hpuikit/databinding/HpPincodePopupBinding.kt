/*
 * Inflates or wraps a pincode popup view and exposes its three children as typed, non-null
 * properties. Both entry points end in bind, which checks the root's type and resolves each child
 * by id. It fails with an exception rather than returning a partial binding, so a caller that gets
 * an instance can use every field without null checks.
 */
package com.elsavo.app.hpuikit.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.R

/** Binding of hp_pincode_popup: the pincode field, its submit button and the "change" link. */
class HpPincodePopupBinding(
    val rootView: LinearLayout,
    val pincodeInput: EditText,
    val submitButton: TextView,
    val changeText: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): HpPincodePopupBinding {
            // The layout is inflated without attaching because attaching inside inflate would
            // return the parent instead of the layout root, and the LinearLayout cast in bind
            // would then fail.
            val root = inflater.inflate(R.layout.hp_pincode_popup, parent, false)
            // With a null parent nothing is attached, even when attachToParent is true.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): HpPincodePopupBinding {
            // Arguments are evaluated left to right, so the root cast runs before any lookup, and
            // the first absent id, for example pincodeInput, is the one named in the exception
            // message.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id)}")
            return HpPincodePopupBinding(rootView as LinearLayout, find(R.id.pincodeInput), find(R.id.submitButton), find(R.id.changeText))
        }
    }
}
