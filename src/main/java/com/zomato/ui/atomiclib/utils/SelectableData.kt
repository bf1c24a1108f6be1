/*
 * Gives the data.interfaces SelectableData a name in this utils package.
 */
package com.zomato.ui.atomiclib.utils

typealias SelectableData = com.zomato.ui.atomiclib.data.interfaces.SelectableData
