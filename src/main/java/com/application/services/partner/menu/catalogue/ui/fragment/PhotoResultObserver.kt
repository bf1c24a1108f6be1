package com.application.services.partner.menu.catalogue.ui.fragment

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

/**
 * Follows a menu photo page's result. A photo path (the preview's) is handed back to the asker under [getResultTag];
 * kind 3 (the photo picker sheet) closes the sheet once the menu it was opened for comes back saved.
 */
open class PhotoResultObserver(private val fragment: Fragment, private val kind: Int = 0) : Observer<Any?> {

    open fun getResultTag(): String = "pick_photo_request"

    override fun onChanged(value: Any?) {
        value ?: return
        if (!fragment.isAdded) return
        if (kind == 3) {
            (fragment as? DialogFragment)?.dismissAllowingStateLoss()
            return
        }
        fragment.parentFragmentManager.setFragmentResult(
            getResultTag(),
            Bundle().apply { putString("arg_photo_path", value.toString()) },
        )
    }
}
