package com.application.services.partner.utils.photoshoot.ui.fragment

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * After the camera's photo went back as `pick_photo_request` (the gallery page's capture result, `camera2.internal.k_2`'s
 * last `b` case): the gallery page closes, as after a pick without crop ([importPhoto]).
 */
class b0(
    private val fragment: SelectPhotoFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (fragment.isAdded) fragment.parentFragmentManager.popBackStack()
    }
}
