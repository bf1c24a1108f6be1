package com.application.services.partner.utils.photoshoot.ui.viewmodel

import android.app.Application
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.ui.viewmodels.CustomerIssueMode
import com.application.services.partner.utils.photoshoot.repo.SelectMediaRepo
import com.application.services.partner.utils.photoshoot.repo.SelectMediaRepoImpl
import com.application.services.partner.utils.photoshoot.helper.PhotoStorageHelper
import com.application.services.partner.utils.photoshoot.ui.model.CameraItemRVData
import com.application.services.partner.utils.photoshoot.ui.model.PhotoAdditionalInfo
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

/** One load of the gallery grid: every photo shown so far, newest first. */
class PhotoListData(val photos: List<ListItem>)

/**
 * The photo flow's shared model: the gallery's photos, a page at a time (multi-select rows carry their selection); crops a picked or captured photo to the asking screen's shape and size, and
 * compresses a copy that is over its file-size limit. Results are JPEG files in the app's cache.
 */
class PhotoViewModel(application: Application) : AndroidViewModel(application) {

    private val mediaRepo: SelectMediaRepo = SelectMediaRepoImpl()

    /** Multi-select pages the gallery and shows selectable rows; single-select loads it whole. */
    var isMultiSelect = false

    /** Why the next gallery load runs: a next page adds to the list, any other load replaces it. */
    var mode = CustomerIssueMode.NORMAL

    /** The photos picked so far (their URIs), seeded by the opener's paths. */
    var photoPaths: ArrayList<String>? = null

    /** The camera page's caption and guideline text (links open from it). */
    val caption = MutableLiveData<String?>()
    val subtitle = MutableLiveData<CharSequence?>()

    /** The camera's frame analyser's latest result. */
    val detectionEvent = MutableLiveData<Any?>()

    /** Whether the camera page offers the flash: the device has one. */
    val isFlashVisible = MutableLiveData(application.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH))

    /** Where the camera's photos are kept. */
    val photoStorageHelper by lazy { PhotoStorageHelper(getApplication()) }

    /** A multi-pick tile was ticked or unticked: the picks follow. */
    fun setSelected(path: String?, selected: Boolean) {
        path ?: return
        val paths = photoPaths ?: ArrayList<String>().also { photoPaths = it }
        paths.remove(path)
        if (selected) paths.add(path)
    }

    /** Whether there is a pick to hand back. */
    val canSubmit: Boolean
        get() = !photoPaths.isNullOrEmpty()

    val photoListLiveData = MutableLiveData<PhotoListData>()

    /** One-off requests to the gallery page: open the camera or the photo guidelines. */
    val eventLiveData = MutableLiveData<PhotoViewModelEvent>()

    /** Loads the gallery's next page (all of it for [loadAll]); [refresh] starts again from the newest photo. A failed query posts nothing. */
    fun loadPhotos(loadAll: Boolean, refresh: Boolean) {
        viewModelScope.launch {
            val page = mediaRepo.fetchGalleryPhotos(
                if (loadAll) Int.MAX_VALUE else PAGE_SIZE, isMultiSelect, photoPaths, refresh,
            ) ?: return@launch
            // A fresh list of photos is headed by the camera tile; an empty gallery stays empty (the page says so).
            val shown = if (mode == CustomerIssueMode.LOAD_MORE && !refresh) photoListLiveData.value?.photos.orEmpty()
            else if (page.isNotEmpty()) listOf(CameraItemRVData()) else emptyList()
            photoListLiveData.value = PhotoListData(shown + page)
        }
    }

    /** The crop's result: the cropped file's path and the tags to hand back with it. */
    val cropLiveData = MutableLiveData<Resource<Pair<String, List<String>?>>>()

    /** Crops [source] (a file path or a content URI) to the info's aspect ratio around its centre, within its largest size. */
    fun cropPhoto(source: String, info: PhotoAdditionalInfo?) {
        cropLiveData.value = Resource.loading()
        viewModelScope.launch {
            cropLiveData.value = withContext(Dispatchers.IO) {
                runCatching {
                    val bitmap = decode(source) ?: return@runCatching errorResource()
                    val cropped = centreCrop(bitmap, info)
                    Resource.success(Pair(save(cropped, 90).path, info?.tagList.orEmpty()))
                }.getOrElse { errorResource() }
            }
        }
    }

    /**
     * The preview's photo work: a turned photo (not saved: false, its path) or a compressed copy (saved: true, its
     * path), or the error.
     */
    val compressionResult = MutableLiveData<Resource<Any>>()

    /** The photo the card preview confirmed; [compressedPhotoLiveData] compresses it (CompressPhotoTask). */
    private val confirmedPhoto = MutableLiveData<String>()

    /** The confirmed photo's compression: loading, then the compressed copy's path, or the error. */
    val compressedPhotoLiveData: LiveData<Resource<String>> =
        confirmedPhoto.switchMap { path -> liveData(block = CompressPhotoTask(this, path, null)) }

    /** The card preview's confirm: compresses [path] (no size limit given). */
    fun onConfirmClicked(path: String) {
        confirmedPhoto.value = path
    }

    /** Whether the preview's photo is being worked on. */
    val loadingState = MutableLiveData<Boolean>()

    /** A photo (its path) the flow settled on for its asker; a menu photo page hands it back as its result. */
    val photoLiveData = MutableLiveData<String?>()

    /** Compresses the preview's photo to within [maxFileSize] (compressPhoto); the copy goes out as saved. */
    fun compressImage(path: String, maxFileSize: Long? = null) = workOnPreview {
        val result = compressPhoto(path, maxFileSize)
        if (result.status == Resource.Status.SUCCESS) Resource.success(Pair(true, result.data)) else Resource.error(result.message)
    }

    /** Turns the preview's photo a quarter to the right into a new JPEG in the cache; it goes out as not yet saved. */
    fun rotateImage(source: String) = workOnPreview {
        withContext(Dispatchers.IO) {
            runCatching {
                val bitmap = decode(source) ?: return@runCatching errorResource()
                val turned = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply { postRotate(90f) }, true)
                Resource.success<Any>(Pair(false, save(turned, 90).path))
            }.getOrElse { errorResource() }
        }
    }

    private fun workOnPreview(work: suspend () -> Resource<Any>) {
        compressionResult.value = Resource.loading()
        loadingState.value = true
        viewModelScope.launch {
            compressionResult.value = work()
            loadingState.value = false
        }
    }

    /** A copy of [path] re-encoded at falling quality until it is within [maxFileSize] bytes (no limit: once). */
    suspend fun compressPhoto(path: String, maxFileSize: Long?): Resource<String> = withContext(Dispatchers.IO) {
        runCatching {
            val bitmap = decode(path) ?: return@runCatching errorResource()
            var quality = 90
            var file = save(bitmap, quality)
            while (maxFileSize != null && file.length() > maxFileSize && quality > 10) {
                file.delete()
                quality -= 10
                file = save(bitmap, quality)
            }
            if (maxFileSize != null && file.length() > maxFileSize) errorResource() else Resource.success(file.path)
        }.getOrElse { errorResource() }
    }

    private fun decode(source: String): Bitmap? {
        val uri = Uri.parse(source)
        return if (uri.scheme == "content" || uri.scheme == "file") {
            getApplication<Application>().contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        } else {
            BitmapFactory.decodeFile(source)
        }
    }

    private fun centreCrop(bitmap: Bitmap, info: PhotoAdditionalInfo?): Bitmap {
        var width = bitmap.width
        var height = bitmap.height
        if (info != null && !info.freeCrop && info.aspectRatioX > 0 && info.aspectRatioY > 0) {
            // The widest box of the asked shape that fits the photo.
            if (width.toLong() * info.aspectRatioY > height.toLong() * info.aspectRatioX) {
                width = (height.toLong() * info.aspectRatioX / info.aspectRatioY).toInt()
            } else {
                height = (width.toLong() * info.aspectRatioY / info.aspectRatioX).toInt()
            }
        }
        var cropped = Bitmap.createBitmap(bitmap, (bitmap.width - width) / 2, (bitmap.height - height) / 2, width, height)
        val maxWidth = info?.maxWidth ?: 0
        val maxHeight = info?.maxHeight ?: 0
        val scale = minOf(
            if (maxWidth > 0) maxWidth.toFloat() / width else 1f,
            if (maxHeight > 0) maxHeight.toFloat() / height else 1f,
        )
        if (scale < 1f) {
            cropped = Bitmap.createScaledBitmap(
                cropped, maxOf(1, (width * scale).toInt()), maxOf(1, (height * scale).toInt()), true,
            )
        }
        return cropped
    }

    private fun save(bitmap: Bitmap, quality: Int): File {
        val dir = File(getApplication<Application>().cacheDir, "photoshoot").apply { mkdirs() }
        val file = File.createTempFile("photo_", ".jpg", dir)
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
        return file
    }

    private fun <T> errorResource(): Resource<T> =
        Resource.error(getApplication<Application>().getString(R.string.something_went_wrong))

    companion object {
        /** Photos per page of a multi-select gallery. */
        private const val PAGE_SIZE = 30
    }
}
