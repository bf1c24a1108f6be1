// Stand-in for the analytics library's (Jumbo) certificate-pinning events table: the network kit's pinning manager
// builds one per event (CertificatePinningManager.createEventBuilder) and Jumbo.logEvent takes it.
package com.library.zomato.jumbo2.tables

class CertificatePinningEvent(
    val tag: String?,
    val eventType: CertificatePinningEventType?,
    val flow: NetworkFlow?,
    val url: String?,
    val clientType: NetworkClientType?
) {
    /** Fills the event's fields one by one. */
    class Builder(var tag: String?, var eventType: CertificatePinningEventType?) {
        var flow: NetworkFlow? = null
        var url: String? = null
        var clientType: NetworkClientType? = null

        fun build() = CertificatePinningEvent(tag, eventType, flow, url, clientType)
    }
}
