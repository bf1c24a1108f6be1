package com.zomato.android.zmediakit.photos.photos.view

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.application.services.partner.databinding.ActivitySelectMediaBinding
import com.zomato.android.zcommons.permissions.PermissionMediaType

/**
 * The media kit's picker screen, as far as the kit's callbacks name it; its screen joins with the media
 * kit (part D) and it is not declared in the manifest yet.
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
    }
}
