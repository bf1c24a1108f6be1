package com.application.services.partner.screens.contactdetailszfb.viewmodel

import kotlinx.coroutines.CoroutineScope
import java.io.File
import kotlin.coroutines.Continuation

/** The edit-contact page's picked photo ([file], `camera2.internal.k_2` case 11): uploaded and made the contact's. */
class a0(
    private val viewModel: ZFBEditContactDetailsViewModel,
    private val file: File,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.updatePhoto(file)
}
