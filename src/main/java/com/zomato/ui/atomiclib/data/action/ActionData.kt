package com.zomato.ui.atomiclib.data.action

import java.io.Serializable

/** The data a click action carries to whoever handles it (a button's action, a section change, ...). */
interface ActionData : Serializable
