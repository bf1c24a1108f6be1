/* Stand-in for Login with Amazon's authorization service state (the SDK Amazon Pay signs in with is not served). */
package com.amazon.identity.auth.device.authorization

enum class ServiceConnectionState {
    /** No authorization service was started. */
    UNINITIATED,
}
