package com.application.services.partner.utils

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Makes a screen by its class name and hands it [args]: for link targets that wait on the merged
 * dispatchers, which join the build last. A build without
 * the screen gets null, and its link opens nothing.
 */
fun screenByName(className: String, args: Bundle? = null): Fragment? =
    runCatching { Class.forName(className).getDeclaredConstructor().newInstance() as Fragment }
        .getOrNull()?.apply { if (args != null) arguments = args }
