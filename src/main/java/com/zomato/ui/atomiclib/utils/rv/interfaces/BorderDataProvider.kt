/*
 * Gives the list interfaces the shared border provider under this name.
 */
package com.zomato.ui.atomiclib.utils.rv.interfaces

typealias BorderDataProvider = com.zomato.ui.atomiclib.data.interfaces.BorderProvider
