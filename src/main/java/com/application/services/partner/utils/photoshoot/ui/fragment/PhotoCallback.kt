package com.application.services.partner.utils.photoshoot.ui.fragment

/** Whoever opened the gallery page in multi-select, handed the photos picked when they are applied. */
fun interface PhotoCallback {
    fun onApply(photoPaths: ArrayList<String>?)
}
