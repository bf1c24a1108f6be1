package com.elsavo.app.v2.documents

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.application.services.partner.ui.viewinteractions.MultiTypeCallback
import com.elsavo.app.databinding.ActivityHpUploadDetailsBinding
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.ViewClickDispatcher
import com.elsavo.app.hpuikit.molecule.ViewClickRouter
import com.elsavo.app.v2.base.BaseHPActivity
import com.google.android.exoplayer2.analytics.l_2
import java.io.File

/**
 * The sign-up's document upload page: a photo taken with the camera (or a picked file) is uploaded by [viewModel];
 * the page closes with RESULT_OK once the sign-up's documents are handed in.
 */
class HpUploadDetailsActivity : BaseHPActivity() {

    val viewModel: HpUploadDetailsVM by lazy { ViewModelProvider(this)[HpUploadDetailsVM::class.java] }

    lateinit var binding: ActivityHpUploadDetailsBinding

    /** The file the camera writes the last photo to; null before the camera opens. */
    var capturedImageFile: File? = null

    /** The camera's photo, once taken, is uploaded as it is. */
    private val cameraLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) ImageLoadListener(this).invoke(capturedImageFile)
        }

    /** A document picked on the device is copied and uploaded (the merged MultiTypeCallback case 15). */
    private val documentPicker = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { MultiTypeCallback(this, 15).onActivityResult(it) }

    /** The camera opens once its permission is granted (the merged l_2 case 19). */
    private val cameraPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { l_2(this, 19).onActivityResult(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.getString("capturedImageFile")?.let { capturedImageFile = File(it) }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hp_upload_details)
        viewModel.onArguments(intent?.extras)
        setupBaseObservers(viewModel)
        val root = binding.root
        root.findViewById<View>(R.id.iv_back).setOnClickListener(ViewClickRouter(this, 22))
        root.findViewById<View>(R.id.btn_upload).setOnClickListener {
            documentPicker.launch(Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*")
                .putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "application/pdf")))
        }
        root.findViewById<View>(R.id.btn_camera).setOnClickListener { cameraPermission.launch(android.Manifest.permission.CAMERA) }
        root.findViewById<View>(R.id.btn_complete)
            .setOnClickListener(ViewClickDispatcher(this, ViewClickDispatcher.UPLOAD_DETAILS_ACTIVITY_COMPLETE))
        viewModel.uploadedUrl.observe(this) { url ->
            root.findViewById<View>(R.id.tv_uploaded).visibility = if (url != null) View.VISIBLE else View.GONE
            root.findViewById<View>(R.id.btn_complete).isEnabled = url != null
        }
        viewModel.onboardingCompleted.observe(this) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("capturedImageFile", capturedImageFile?.absolutePath)
    }

    /** Opens the camera on a new file in the app's Pictures folder; a toast when the folder can't be made. */
    fun openCamera() {
        val directory = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Elsavo")
        if (!directory.exists() && !directory.mkdirs()) {
            showToast(HPToastPOJO(getString(R.string.something_went_wrong)))
            return
        }
        val file = File(directory, "${System.currentTimeMillis()}-photo.jpg")
        capturedImageFile = file
        val uri = FileProvider.getUriForFile(this, "$packageName.provider", file)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
        if (intent.resolveActivity(packageManager) != null) cameraLauncher.launch(intent)
    }

    /** A photo saved for [activity] is uploaded as a JPEG; nothing when it could not be saved. */
    class ImageLoadListener(private val activity: HpUploadDetailsActivity) : (File?) -> Unit {
        override fun invoke(file: File?) {
            if (file != null) activity.viewModel.uploadDocumentApi(file, "image/jpeg")
        }
    }
}
