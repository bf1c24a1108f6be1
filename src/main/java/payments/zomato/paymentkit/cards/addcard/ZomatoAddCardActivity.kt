package payments.zomato.paymentkit.cards.addcard

import androidx.appcompat.app.AppCompatActivity

/** The add-card page, opened with the card's payment subtype; its form is not in the tree, so it shows nothing yet. */
class ZomatoAddCardActivity : AppCompatActivity()
