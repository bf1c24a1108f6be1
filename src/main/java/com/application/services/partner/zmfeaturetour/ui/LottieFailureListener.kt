package com.application.services.partner.zmfeaturetour.ui

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieListener

/** An animation that fails to load is hidden instead of leaving an empty space. */
class LottieFailureListener(private val view: LottieAnimationView) : LottieListener<Throwable> {
    override fun onResult(result: Throwable?) {
        view.visibility = View.GONE
    }
}
