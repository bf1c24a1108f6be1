package com.zomato.ui.lib.data

import java.io.Serializable

/** The container a text snippet sits in. */
class ContainerViewData : Serializable
