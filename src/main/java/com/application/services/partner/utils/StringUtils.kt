package com.application.services.partner.utils

import android.util.Base64

/** Decodes Base64 (default alphabet) text to a UTF-8 string. */
fun String.decodeBase64(): String = String(Base64.decode(this, Base64.DEFAULT), Charsets.UTF_8)
