package payments.zomato.paymentkit.cards.recachecard

/** The answer to saving a card's CVV again: done (and whether the page closes), or failed with the server's message. */
sealed class ReCacheCVVResult {
    class Success(val shouldFinishActivity: Boolean) : ReCacheCVVResult()
    class Failed(val message: String?) : ReCacheCVVResult()
}
