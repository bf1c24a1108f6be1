package payments.zomato.paymentkit.cards.editcard

/** How a card rename went: the server's message either way. */
interface EditCard {
    fun onCardEditFailed(status: String?)
    fun onCardEdited(successMessage: String?)
}
