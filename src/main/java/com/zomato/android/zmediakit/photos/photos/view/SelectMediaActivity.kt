package com.zomato.android.zmediakit.photos.photos.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.application.services.partner.databinding.ActivitySelectMediaBinding

/**
 * The media kit's picker screen, as far as the kit's callbacks name it; its screen joins with the media
 * kit (part D) and it is not declared in the manifest yet.
 */
open class SelectMediaActivity : AppCompatActivity() {

    /** What the picker's view model reaches the screen through. */
    interface SelectMediaHost

    lateinit var binding: ActivitySelectMediaBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectMediaBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
