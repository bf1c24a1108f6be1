package com.application.services.partner.utils

import java.io.IOException

/** A request was not sent because the device has no network connection. */
class NoConnectivityException : IOException("No internet connection")
