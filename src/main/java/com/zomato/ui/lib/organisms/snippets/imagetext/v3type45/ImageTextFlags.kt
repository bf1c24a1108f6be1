/*
 * Holds an enabled switch and an optional flag, which defaults to true.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type45

class ImageTextFlags(name : String, val enabled:Boolean, val flag:Boolean? = true)
