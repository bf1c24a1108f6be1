package com.application.services.partner.utils.photoshoot.ui.viewmodel

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource

/** The crop screen's liveData block for a photo over its size limit: loading, then the path of a copy within [maxFileSize]. */
class CompressPhotoTask(
    private val viewModel: PhotoViewModel,
    private val path: String,
    private val maxFileSize: Long?,
) : suspend (LiveDataScope<Resource<String>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Resource<String>>) {
        scope.emit(Resource.loading())
        scope.emit(viewModel.compressPhoto(path, maxFileSize))
    }
}
