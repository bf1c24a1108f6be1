package payments.zomato.paymentkit.models

import java.io.Serializable

/** What the payments page hands the host to open a prepaid wallet's own flow (PaymentSdkCommunicator.handlePpiWalletInvoke). */
class WalletInvokeFlowData : Serializable
