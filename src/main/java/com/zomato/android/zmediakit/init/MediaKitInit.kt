package com.zomato.android.zmediakit.init

/** The media kit's host: the first module to initialise registers its communicator here. */
object MediaKitInit {
    var communicator: MediaCommunicator? = null
}
