/*
 * Stand-in for the in-house network kit's certificate pinning, which no registry serves: it keeps whether each
 * tag's client pins; the stand-in's clients talk to the local server stand-in and pin nothing.
 */
package com.zomato.commons.network.certificatePinning

object CertificatePinningManager {
    private val pinningByTag = HashMap<String, Boolean>()

    @JvmStatic
    fun setTagSpecificSSLPinning(tag: String, enabled: Boolean) {
        pinningByTag[tag] = enabled
    }
}
