/*
 * Lets callers set a nullable flag that controls showing a progress loader.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

interface ProgressLoaderSettable {
    fun setShowProgressLoader(value: Boolean?)
}
