/*
 * Shows a permission prompt as a DialogFragment whose texts and optional icon come from its
 * arguments bundle, keyed by the companion's constants. onCreateView inflates the binding, then
 * onViewCreated fills it and wires both buttons. The listeners are plain properties, so a caller
 * sets them on the instance before a tap.
 */
package com.elsavo.app.hpuikit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.elsavo.app.hpuikit.databinding.ViewHpAskPermissionBinding

/**
 * Asks the user to allow a permission: an icon, a header and a title over an accept and a decline button, all from the
 * arguments ([TYPE_MESSAGE_TITLE], ...). Each button runs its listener, then closes the ask.
 */
class HPAskPermissionView : DialogFragment() {

    /**
     * Set in onCreateView; reading it earlier throws, as lateinit does.
     */
    private lateinit var binding: ViewHpAskPermissionBinding
    var onOkClickListener: (() -> Unit)? = null
    var onCancelClickListener: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ViewHpAskPermissionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
        // A missing bundle or key gives a null string, which the view shows as empty text.
        binding.titleTv.text = args?.getString(TYPE_MESSAGE_TITLE)
        binding.headerTv.text = args?.getString(TYPE_MESSAGE_HEADER)
        binding.okButton.text = args?.getString(TYPE_MESSAGE_OK_CTA_TEXT)
        binding.cancelButton.text = args?.getString(TYPE_MESSAGE_CANCEL_CTA_TEXT)
        // Missing arguments fall to 0 through the elvis, and a missing key reads 0 from getInt;
        // either way the icon is hidden, e.g. a bundle holding only a title.
        val icon = args?.getInt(TYPE_MESSAGE_ICON) ?: 0
        binding.iconIv.visibility = if (icon != 0) View.VISIBLE else View.GONE
        if (icon != 0) binding.iconIv.setImageResource(icon)
        // Each tap runs its listener first, then dismisses; a null listener only dismisses.
        binding.okButton.setOnClickListener {
            onOkClickListener?.invoke()
            dismiss()
        }
        binding.cancelButton.setOnClickListener {
            onCancelClickListener?.invoke()
            dismiss()
        }
    }

    companion object {
        const val TYPE_MESSAGE_TITLE = "type_message_title"
        const val TYPE_MESSAGE_HEADER = "type_message_header"
        const val TYPE_MESSAGE_OK_CTA_TEXT = "type_message_ok_cta_text"
        const val TYPE_MESSAGE_CANCEL_CTA_TEXT = "type_message_cancel_cta_text"
        const val TYPE_MESSAGE_ICON = "type_message_icon"
    }
}
