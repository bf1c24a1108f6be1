/*
 * Runs the camera page: onCreate wires views and listeners, observes three view model LiveData and
 * binds the camera through CameraHelper once the camera permission is held. cameraModeLive drives
 * the helper's use case and the option marks, selectedPathsLive fills the thumbnail strip and
 * shows done, and capturedImage's values go to CameraResultHandler. While recording, mainRunnable
 * ticks once a second on mainHandler until the limit, and finishWithResult ends the page with the
 * uris.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.ImageCapture
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.android.zmediakit.init.MediaKitInit
import com.zomato.android.zmediakit.photos.photos.MediaUtils
import com.zomato.android.zmediakit.photos.photos.model.MediaType
import com.zomato.android.zmediakit.photos.photos.viewmodel.CameraActivityViewModal

/**
 * The media kit's camera page: a preview, a capture button that takes photos or records videos (intent extra
 * "media_type" picks which; both let the user switch), the flash toggle and the strip of what was captured.
 * Done returns the captured files' uris (extra [EXTRA_OUTPUT_URIS]).
 */
class CameraActivity : AppCompatActivity() {

    /** Hears the captured files' uris once they are ready to be returned. */
    interface OutputUrisListener {
        /**
         * ProcessMediaTask calls this on the main thread with only the paths whose files it could
         * open, so the list may be empty.
         */
        fun onOutputUrisReceived(outputUris: ArrayList<String>)
    }

    /**
     * Got from ViewModelProvider in onCreate, so the same instance outlives a rotation; null
     * before that.
     */
    var modal: CameraActivityViewModal? = null
    /**
     * Made once in startCamera and still null while the camera permission is missing, so every use
     * goes through a safe call.
     */
    var cameraHelper: CameraHelper? = null

    var previewView: PreviewView? = null
    var progressBar: View? = null
    var ivTorch: ImageView? = null
    var ivClick: View? = null
    var ivSwipe: View? = null
    var llPhotoOptions: View? = null
    var llVideoOptions: View? = null
    var recordingIndicator: View? = null
    var selectedItemList: RecyclerView? = null
    var doneButton: View? = null

    val selectedAdapter = CapturedMediaAdapter()
    val outputUrisListener: OutputUrisListener = CameraResultListener(this)

    val mainHandler = Handler(Looper.getMainLooper())

    /** While recording: counts the seconds recorded in the model's lensFacing and stops at videoDurationSeconds. */
    val mainRunnable: Runnable = object : Runnable {
        override fun run() {
            val model = modal ?: return
            // Each run adds one and, if not done, posts itself again 1000 ms later; with
            // videoDurationSeconds 30, the run that takes lensFacing from 29 to 30 calls
            // stopRecording instead of posting again.
            model.lensFacing += 1
            if (model.lensFacing >= model.videoDurationSeconds) {
                stopRecording()
            } else {
                mainHandler.postDelayed(this, 1000)
            }
        }
    }

    /**
     * Registered as a field so it exists before the activity starts, as the result API requires;
     * the answers are ignored because startCamera checks the camera permission again itself.
     */
    private val permissionsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { startCamera() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera)
        MediaKitInit.communicator?.trackCameraOpened()

        modal = ViewModelProvider(this, CameraActivityViewModal.Factory())[CameraActivityViewModal::class.java]

        previewView = findViewById(R.id.previewView)
        progressBar = findViewById(R.id.progressBar)
        ivTorch = findViewById(R.id.ivTorch)
        ivClick = findViewById(R.id.ivClick)
        ivSwipe = findViewById(R.id.ivSwipe)
        llPhotoOptions = findViewById(R.id.llPhotoOptions)
        llVideoOptions = findViewById(R.id.llVideoOptions)
        recordingIndicator = findViewById(R.id.recordingIndicator)
        selectedItemList = findViewById(R.id.selectedItemList)
        doneButton = findViewById(R.id.btnDone)

        selectedItemList?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        selectedItemList?.adapter = selectedAdapter

        val mediaType = MediaUtils.getMediaType(intent.getStringExtra("media_type"))
        ivSwipe?.visibility = if (mediaType == MediaType.IMAGES_AND_VIDEOS) View.VISIBLE else View.GONE

        val photoCapture = PhotoCaptureClickListener(this, 1)
        val videoCapture = VideoCaptureClickListener(this, 1)
        findViewById<View>(R.id.ivBack)?.setOnClickListener(CameraNavClickListener(this, 0))
        ivTorch?.setOnClickListener(CameraNavClickListener(this, 1))
        doneButton?.setOnClickListener(PhotoCaptureClickListener(this, 0))
        llPhotoOptions?.setOnClickListener(VideoCaptureClickListener(this, 0))
        llVideoOptions?.setOnClickListener { modal?.cameraModeLive?.value = CameraMode.VIDEO }
        ivClick?.setOnClickListener { view ->
            if (modal?.cameraModeLive?.value == CameraMode.VIDEO) videoCapture.onClick(view) else photoCapture.onClick(view)
        }

        // Registered before the mode is first set below, so that first value also reaches this
        // observer once the page is started; cameraHelper may still be null then, which is why
        // startCamera applies the mode itself.
        modal?.cameraModeLive?.observe(this) { mode ->
            cameraHelper?.setVideoMode(mode == CameraMode.VIDEO)
            refreshViews()
        }
        modal?.capturedImage?.observe(this) { CameraResultHandler(this).invoke(it) }
        modal?.selectedPathsLive?.observe(this) { paths ->
            selectedAdapter.setItems(paths)
            refreshViews()
        }
        // The view model outlives a configuration change, so a mode already picked is kept instead
        // of being reset from the extra; only VIDEOS opens in video mode.
        if (modal?.cameraModeLive?.value == null) {
            modal?.cameraModeLive?.value = if (mediaType == MediaType.VIDEOS) CameraMode.VIDEO else CameraMode.PHOTO
        }

        // Only permissions not yet granted are requested; a denied RECORD_AUDIO still lets the
        // camera start, and CameraHelper then records without sound.
        val needed = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO).filter {
            ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED
        }
        if (needed.isEmpty()) startCamera() else permissionsLauncher.launch(needed.toTypedArray())
    }

    /** Binds the camera once it may be used; without the camera permission the page stays without a preview. */
    private fun startCamera() {
        val preview = previewView ?: return
        if (cameraHelper != null ||
            ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
        ) return
        cameraHelper = CameraHelper(this, this, preview).also {
            it.setVideoMode(modal?.cameraModeLive?.value == CameraMode.VIDEO)
            // The icon starts from the controller's current flash mode rather than a fixed one.
            updateFlashIcon(it.cameraController.imageCaptureFlashMode)
        }
    }

    /** The torch icon shows the flash mode: lit for on, dimmed for off, plain for auto. */
    fun updateFlashIcon(flashMode: Int) {
        // FLASH_MODE_ON gives an activated icon at alpha 1, FLASH_MODE_OFF a plain one at 0.5, and
        // auto a plain one at 1.
        ivTorch?.isActivated = flashMode == ImageCapture.FLASH_MODE_ON
        ivTorch?.alpha = if (flashMode == ImageCapture.FLASH_MODE_OFF) 0.5f else 1f
    }

    fun stopRecording() {
        // The pending tick is removed first so it cannot call stop again; the file's outcome
        // arrives later through the LiveData given to CameraHelper.startRecording.
        mainHandler.removeCallbacks(mainRunnable)
        cameraHelper?.stopRecording()
    }

    /** The mode's option is marked; the captured strip and done show once something was captured. */
    fun refreshViews() {
        val video = modal?.cameraModeLive?.value == CameraMode.VIDEO
        llPhotoOptions?.isSelected = !video
        llVideoOptions?.isSelected = video
        val hasCaptures = !modal?.selectedPaths.isNullOrEmpty()
        selectedItemList?.visibility = if (hasCaptures) View.VISIBLE else View.GONE
        doneButton?.visibility = if (hasCaptures) View.VISIBLE else View.GONE
    }

    fun finishWithResult(outputUris: ArrayList<String>) {
        setResult(RESULT_OK, Intent().putStringArrayListExtra(EXTRA_OUTPUT_URIS, outputUris))
        finish()
    }

    override fun onDestroy() {
        // Drops a still-queued mainRunnable so no tick runs against a destroyed page.
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    companion object {
        const val EXTRA_OUTPUT_URIS = "output_uris"
    }
}
