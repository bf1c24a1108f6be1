package com.zomato.android.zcommons.kyc

import java.io.Serializable

/** Opens the KYC form page; handed to the form screen as an extra, which keeps it while the flow runs. */
class OpenKycFlowActionData : Serializable
