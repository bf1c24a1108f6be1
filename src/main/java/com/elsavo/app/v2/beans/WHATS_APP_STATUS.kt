package com.elsavo.app.v2.beans

/** Whether the outlet takes order updates on WhatsApp; the profile's switch shows it. */
sealed class WHATS_APP_STATUS {
    object ON : WHATS_APP_STATUS()
    object OFF : WHATS_APP_STATUS()
}
