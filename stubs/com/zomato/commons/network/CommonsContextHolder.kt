/*
 * Stand-in for the in-house network kit (com.zomato.commons.network), which no registry serves: the application
 * context the kit works in, set by whoever initialises it first.
 */
package com.zomato.commons.network

import android.content.Context

object CommonsContextHolder {
    lateinit var context: Context
}
