package com.elsavo.app.login

/** The supplies module's entry for a signed-in supplies account; a common link goes on to the home as in [SplashActivity]. */
class MerchantSplashActivity : SplashActivity()
