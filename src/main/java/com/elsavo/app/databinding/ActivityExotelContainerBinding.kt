/*
 * Inflates the call page standalone and pairs its root with the phone number field; the private
 * constructor is reached only through inflate.
 */
package com.elsavo.app.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.viewbinding.ViewBinding
import com.application.services.partner.R

/** Binding of layout/activity_exotel_container (the call page): the phone number the call is placed to. */
class ActivityExotelContainerBinding private constructor(
    private val rootView: View,
    val phoneNumberEditText: EditText,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityExotelContainerBinding {
            // With no parent, the root comes back unattached and the caller must add it to a
            // hierarchy itself.
            val root = inflater.inflate(R.layout.activity_exotel_container, null, false)
            return ActivityExotelContainerBinding(root, root.findViewById(R.id.phone_number_edit_text))
        }
    }
}
