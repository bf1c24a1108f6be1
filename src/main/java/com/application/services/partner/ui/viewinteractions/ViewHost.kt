/*
 * Defines what a screen must offer so that shared code can show bottom sheets, dismiss it,
 * navigate between fragments and handle deep links, with its lifecycle and context exposed.
 */
package com.application.services.partner.ui.viewinteractions

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

interface ViewHost : DeepLinkHandler {
    val lifecycle: Lifecycle
    val context: Context

    fun showBottomSheet(fragment: BottomSheetDialogFragment)
    fun dismiss()
    fun navigate(
        fragment: Fragment,
        destinationId: Int?,
        popUpTo: Int?,
        tag: String
    )

    /**
     * Navigates with no destination id and no pop-up target, using the fragment's simple class
     * name as the tag.
     */
    fun navigateToFragment(fragment: Fragment) = navigate(fragment, null, null, fragment.javaClass.simpleName)
}
