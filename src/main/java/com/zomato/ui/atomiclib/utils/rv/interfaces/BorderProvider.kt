/*
 * Gives the list interfaces the shared border provider under its own name.
 */
package com.zomato.ui.atomiclib.utils.rv.interfaces

typealias BorderProvider = com.zomato.ui.atomiclib.data.interfaces.BorderProvider
