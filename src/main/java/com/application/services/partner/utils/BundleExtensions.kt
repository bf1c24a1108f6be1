package com.application.services.partner.utils

import android.os.Bundle
import androidx.core.os.bundleOf

/** The map's entries in a bundle, each value under its key as its own type (an empty bundle for no map). */
fun Map<String, Any?>?.toBundle(): Bundle = bundleOf(*orEmpty().toList().toTypedArray())

/** The bundle's entries as a map. */
@Suppress("DEPRECATION")
fun Bundle.toMap(): Map<String, Any?> = keySet().associateWith { get(it) }
