package com.application.services.partner.utils

/** Audio focus back for the spoken alerts: an utterance is not resumed, so nothing is to be done. */
object VideoPlayAction : () -> Unit {
    override fun invoke() {}
}
