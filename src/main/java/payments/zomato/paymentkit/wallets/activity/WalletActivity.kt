package payments.zomato.paymentkit.wallets.activity

import androidx.appcompat.app.AppCompatActivity

/** The Zomato credits wallet page, opened with the city; its content is not in the tree, so it shows nothing yet. */
class WalletActivity : AppCompatActivity()
