package com.zomato.android.zmediakit.photos.photos.view

import androidx.appcompat.app.AppCompatActivity

/**
 * The media kit's picker screen, as far as the kit's callbacks name it; its screen joins with the media
 * kit (part D) and it is not declared in the manifest yet.
 */
open class SelectMediaActivity : AppCompatActivity() {

    /** What the picker's view model reaches the screen through. */
    interface SelectMediaHost
}
