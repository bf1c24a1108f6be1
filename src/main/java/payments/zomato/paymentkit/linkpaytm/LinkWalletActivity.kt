package payments.zomato.paymentkit.linkpaytm

import androidx.appcompat.app.AppCompatActivity

/** The link-wallet page, opened with the wallet's subtype and what the user typed; its form is not in the tree, so it shows nothing yet. */
class LinkWalletActivity : AppCompatActivity()
