// Stand-in for the analytics library's (Jumbo) certificate-pinning tables: what happened to a pinned client.
package com.library.zomato.jumbo2.tables

enum class CertificatePinningEventType { PINNING_FAILED, RE_INIT_CLIENT_STARTED, RE_INIT_CLIENT_COMPLETED }
