/* Stand-in for Login with Amazon's third-party authorization helper (the SDK Amazon Pay signs in with is not
   served): no authorization service runs here, so its state stays uninitiated. */
package com.amazon.identity.auth.device.authorization

object ThirdPartyAuthorizationHelper {
    /** The authorization service's state. */
    @JvmStatic
    var serviceStatus: ServiceConnectionState = ServiceConnectionState.UNINITIATED
}
