package com.zomato.android.zcommons.genericlisting.utils

import java.io.Serializable

/** The listing response's polling settings (the page reads none of them yet). */
class PollingData : Serializable
