// Stand-in for the analytics library's (Jumbo) certificate-pinning tables: which kind of client a pinning event is about.
package com.library.zomato.jumbo2.tables

enum class NetworkClientType { CRONET_ENGINE_WITH_PINNING }
