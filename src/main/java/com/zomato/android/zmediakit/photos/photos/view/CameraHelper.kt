/*
 * Wraps a CameraX LifecycleCameraController that opens and closes with the given lifecycle owner
 * and feeds the preview. The screen switches between the photo and video use cases, then calls
 * takePicture, or startRecording and later stopRecording, with a target file and a
 * MutableLiveData; each capture's outcome is written to that LiveData.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.Recording
import androidx.camera.video.VideoRecordEvent
import androidx.camera.view.CameraController
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.camera.view.video.AudioConfig
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import java.io.File

/**
 * The camera screen's CameraX controller, bound to the screen's lifecycle and shown in its preview: takes
 * photos and records videos into files, posting (0, uri) on success and (1, empty uri) on failure.
 */
class CameraHelper(private val context: Context, lifecycleOwner: LifecycleOwner, previewView: PreviewView) {

    val cameraController = LifecycleCameraController(context).also {
        it.bindToLifecycle(lifecycleOwner)
        previewView.controller = it
    }

    /**
     * Main-thread executor, so the callbacks below may set LiveData.value, which is only allowed
     * on the main thread.
     */
    private val executor = ContextCompat.getMainExecutor(context)
    private var recording: Recording? = null

    /** One of ImageCapture's flash modes (auto 0, on 1, off 2). */
    fun setFlashMode(flashMode: Int) {
        cameraController.imageCaptureFlashMode = flashMode
    }

    /** Video mode records, photo mode captures images. */
    fun setVideoMode(video: Boolean) {
        // Only one use case is enabled at a time, so a photo cannot be taken while in video mode.
        cameraController.setEnabledUseCases(if (video) CameraController.VIDEO_CAPTURE else CameraController.IMAGE_CAPTURE)
    }

    fun takePicture(file: File, result: MutableLiveData<Pair<Int, Uri>>) {
        val options = ImageCapture.OutputFileOptions.Builder(file).build()
        cameraController.takePicture(options, executor, object : ImageCapture.OnImageSavedCallback {
            override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                // savedUri can be null, so the target file's own uri is used instead.
                result.value = Pair(0, outputFileResults.savedUri ?: Uri.fromFile(file))
            }

            override fun onError(exception: ImageCaptureException) {
                result.value = Pair(1, Uri.EMPTY)
            }
        })
    }

    /** Sound is recorded only when the app may record audio. */
    @SuppressLint("MissingPermission")
    fun startRecording(file: File, result: MutableLiveData<Pair<Int, Uri>>) {
        // Checked on each start, so a permission granted later takes effect on the next recording.
        val withAudio = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
        recording = cameraController.startRecording(
            FileOutputOptions.Builder(file).build(),
            if (withAudio) AudioConfig.create(true) else AudioConfig.AUDIO_DISABLED,
            executor
        ) { event ->
            if (event is VideoRecordEvent.Finalize) {
                // Only Finalize is handled; clearing recording makes a later stopRecording do
                // nothing.
                recording = null
                result.value = if (event.hasError()) Pair(1, Uri.EMPTY) else Pair(0, event.outputResults.outputUri)
            }
        }
    }

    fun stopRecording() {
        // Stopping only requests the end; the result comes through the Finalize event above.
        recording?.stop()
    }
}
