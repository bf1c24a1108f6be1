package com.zomato.android.zcommons.data

import java.io.Serializable

/** The base of the commons kit's server answers. */
open class BaseResponse : Serializable
