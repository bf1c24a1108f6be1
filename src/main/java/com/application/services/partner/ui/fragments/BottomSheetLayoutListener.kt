/*
 * Listens for every global layout pass and posts a task, built from the fragment and binding, to
 * the container view so it runs on a later main-thread message.
 */
package com.application.services.partner.ui.fragments

import android.view.ViewTreeObserver
import com.application.services.partner.databinding.BottomSheetGenericBinding

class BottomSheetLayoutListener(private val binding: BottomSheetGenericBinding, private val fragment: GenericBottomSheetFragment) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        binding.container.post(androidx.camera.camera2.internal.e_2(28, fragment, binding))
    }
}
