package payments.zomato.paymentkit.paymentspagev5.data

import java.io.Serializable

/** The all-wallets call's answer (the wallet rows to update); nothing reads its fields yet. */
class GetAllWalletsResponseWrapper : Serializable
