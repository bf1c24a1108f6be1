package com.application.services.partner.ui.viewinteractions

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.z
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Host through which UI logic deep-links, shows bottom sheets, dismisses and navigates fragments.
 */
interface ViewHost : DeepLinkHandler {
    val lifecycle: z
    val context: Context

    fun showBottomSheet(fragment: BottomSheetDialogFragment)
    fun dismiss()
    fun navigate(
        fragment: Fragment,
        destinationId: Int?,
        popUpTo: Int?,
        tag: String
    )
}
