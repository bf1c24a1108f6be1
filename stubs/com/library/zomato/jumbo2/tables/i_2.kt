/*
 * Stand-in for the in-house analytics library (com.library.zomato.jumbo2), which no registry serves: the device
 * performance classes of its event tables.
 */
package com.library.zomato.jumbo2.tables

enum class i_2 { DEVICE_PERFORMANCE_UNSPECIFIED }
