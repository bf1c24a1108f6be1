// Stand-in for the analytics library's (Jumbo) certificate-pinning tables: which request path a pinning event came from.
package com.library.zomato.jumbo2.tables

enum class NetworkFlow { CRONET_FLOW }
