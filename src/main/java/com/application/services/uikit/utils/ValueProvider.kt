/*
 * Declares a read-only value of any type, which may be null.
 */
package com.application.services.uikit.utils

interface ValueProvider {
    val value: Any?
}
