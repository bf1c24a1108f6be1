package com.zomato.android.zmediakit.photos.photos.view

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.application.services.partner.databinding.ActivitySelectMediaBinding
import com.zomato.android.zcommons.permissions.PermissionMediaType
import com.zomato.android.zcommons.permissions.PermissionRequestHelper

/**
 * The media kit's picker screen: the device's media of its "media_type" in a grid (once read access is given), a
 * tap picking or dropping an item within the limits its extras set, done handing the picks back as its source asks.
 */
open class SelectMediaActivity : AppCompatActivity() {

    /** What the picker's view model reaches the screen through. */
    interface SelectMediaHost

    lateinit var binding: ActivitySelectMediaBinding

    /** The media the picker shows and asks access for, from its "media_type" argument (images when missing or unknown). */
    val mediaType: PermissionMediaType by lazy {
        when (intent?.getStringExtra("media_type")) {
            "media_type_video" -> PermissionMediaType.VIDEOS
            "media_type_image_and_video" -> PermissionMediaType.IMAGES_AND_VIDEOS
            else -> PermissionMediaType.IMAGES
        }
    }

    /** Hears the answers to the media permissions, once the picker's permission handling is set. */
    var permissionsResultCallback: ActivityResultCallback<Map<String, Boolean>>? = null

    /** Asks for the media permissions; the answers go to [permissionsResultCallback]. */
    val requestPermissionsLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            permissionsResultCallback?.onActivityResult(it)
        }

    /** The note shown while only some media may be read (hidden until then); its tap manages the access. */
    lateinit var manageAccessView: ManageAccessView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectMediaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        manageAccessView = ManageAccessView(this).apply {
            visibility = View.GONE
            listener = ManageAccessClickHandler(this@SelectMediaActivity)
            setOnClickListener(PermissionRequestClickListener(this@SelectMediaActivity))
        }
        (binding.root as? ViewGroup)?.addView(manageAccessView, 0)
        binding.rvMedia.layoutManager = viewModel.createLayoutManager(this)
        binding.rvMedia.adapter = viewModel.getAdapter()
        binding.btnDone.setOnClickListener(DoneClickListener(this))
        // The grid fills once the media may be read, asked for when not given yet.
        permissionsResultCallback = ActivityResultCallback { granted ->
            if (granted.values.all { it }) viewModel.registerMediaObservers(false)
        }
        if (readPermissions().all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }) {
            viewModel.registerMediaObservers(false)
        } else {
            PermissionRequestHelper.requestPermissions(requestPermissionsLauncher, mediaType)
        }
    }

    private fun readPermissions(): List<String> = when {
        Build.VERSION.SDK_INT < 33 -> listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        mediaType == PermissionMediaType.VIDEOS -> listOf(Manifest.permission.READ_MEDIA_VIDEO)
        mediaType == PermissionMediaType.IMAGES -> listOf(Manifest.permission.READ_MEDIA_IMAGES)
        else -> listOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
    }
}
