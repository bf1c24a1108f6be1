package com.application.services.partner.utils

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf

/** The map's entries in a bundle, each value under its key as its own type (an empty bundle for no map). */
fun Map<String, Any?>?.toBundle(): Bundle = bundleOf(*orEmpty().toList().toTypedArray())

/** The bundle's entries as a map. */
@Suppress("DEPRECATION")
fun Bundle.toMap(): Map<String, Any?> = keySet().associateWith { get(it) }

/** The value under [key] as a [T] (a parcelable or serializable); null when absent or of another type. */
inline fun <reified T> Bundle.getParcelableUniversal(key: String): T? = @Suppress("DEPRECATION") get(key) as? T

/** The parcelable list under [key], read with the typed call where the platform has it (API 33+). */
inline fun <reified T : Parcelable> Bundle.getParcelableArrayListUniversal(key: String): ArrayList<T>? =
    if (Build.VERSION.SDK_INT >= 33) getParcelableArrayList(key, T::class.java) else @Suppress("DEPRECATION") getParcelableArrayList(key)
