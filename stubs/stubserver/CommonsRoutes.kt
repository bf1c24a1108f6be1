/*
 * Stand-in backend (see StubServer): parts C/D, the commons kit's server pages -- the merchant's rewards.
 * State: each user's scratch cards (what each rewards, whether it has been scratched), two at first.
 * - POST v2/generic-listing-page (postback_params {"page":"rewards"}): the listing page of the cards, a total row,
 *   one row per card that opens its scratch card and a row opening the "scratched" page (the cards scratched);
 *   any other page is not found.
 * - GET v2/rewards/loyalty-reward?reward_id=: one card's scratch card page; scratching it posts v2/rewards/scratch.
 * - POST v2/rewards/scratch ({"reward_id":n}): scratches a card, once.
 * - GET v2/rewards/scratch-card-page: every card as a scratch card page's snippets.
 * - GET v2/rewards/celebration.json: the full-page animation a reward plays (a Lottie of 30 frames at 30 fps).
 * - POST v2/forms/submit (JSON: field id to the text entered): a form sheet's answers, kept as the user's submission;
 *   a blank answer is refused. GET v2/forms/submissions: the user's submissions, oldest first.
 */
package stubserver

import com.google.gson.JsonParser

fun commonsRoutes(server: StubServer) {
    class Reward(val id: Int, val title: String, val amount: Int) {
        var scratched = false
    }
    val rewards = HashMap<String, List<Reward>>()
    fun rewardsOf(call: StubServer.Call): List<Reward> = rewards.getOrPut(server.sessions.require(call)) {
        listOf(Reward(1, "Weekend orders reward", 50), Reward(2, "Rating streak reward", 120))
    }
    fun rewardOf(call: StubServer.Call, id: Int?): Reward =
        rewardsOf(call).firstOrNull { it.id == id } ?: throw StubServer.ApiError(404, "No reward $id")

    fun text(value: String) = mapOf("text" to value)
    fun status(reward: Reward) = if (reward.scratched) "You won Rs ${reward.amount}" else "Scratch to reveal"
    fun cardRow(reward: Reward) = mapOf(
        "type" to "image_text_snippet_type_40",
        "data" to mapOf(
            "title" to text(reward.title), "subtitle" to text(status(reward)),
            "click_action" to mapOf("type" to "open_scratch_card", "data" to mapOf("rewardId" to reward.id)),
        ),
    )
    fun totalRow(cards: List<Reward>) = mapOf(
        "type" to "text_snippet_type_3",
        "data" to mapOf(
            "title" to text("Won so far: Rs ${cards.filter { it.scratched }.sumOf { it.amount }}"),
            "vertical_subtitles" to listOf(text("${cards.count { it.scratched }} of ${cards.size} cards scratched")),
        ),
    )

    server.post("v2/generic-listing-page") { call ->
        val params = call.param("postback_params")?.takeIf { it.isNotBlank() }?.let { JsonParser.parseString(it).asJsonObject }
        val page = params?.get("page")?.asString
        val cards = rewardsOf(call)
        json(when (page) {
            "rewards" -> mapOf("header_data" to mapOf("title" to text("Your rewards")), "results" to
                listOf(totalRow(cards)) + cards.map(::cardRow) + mapOf("type" to "image_text_snippet_type_40", "data" to mapOf(
                    "title" to text("Scratched cards"), "subtitle" to text("What you have won"),
                    "click_action" to mapOf("type" to "open_generic_listing", "data" to mapOf("api_data" to mapOf(
                        "url" to "v2/generic-listing-page", "query_params" to "{\"page\":\"scratched\"}"))),
                )))
            "scratched" -> mapOf("header_data" to mapOf("title" to text("Scratched cards")), "results" to
                listOf(totalRow(cards)) + cards.filter { it.scratched }.map(::cardRow))
            else -> throw StubServer.ApiError(404, "No listing page $page")
        })
    }

    server.get("v2/rewards/loyalty-reward") { call ->
        val reward = rewardOf(call, call.param("reward_id")?.toIntOrNull())
        json(mapOf(
            "image" to mapOf("url" to "${server.url}v2/rewards/${reward.id}/card.png"),
            "top_container" to mapOf("title" to text(reward.title), "subtitle" to text(status(reward))),
            "page_header" to mapOf("title" to text("Rewards")),
            "click_action" to if (reward.scratched) null else mapOf(
                "type" to "api_call_on_tap",
                "data" to mapOf("url" to "v2/rewards/scratch", "post_body" to "{\"reward_id\":${reward.id}}"),
            ),
            "bottom_sheet" to mapOf(
                "header" to mapOf("title" to text("You won Rs ${reward.amount}")),
                "items" to listOf(totalRow(rewardsOf(call))),
                "bottom_button" to mapOf(
                    "text" to "How to use it",
                    "click_action" to mapOf("type" to "open_generic_bottom_sheet", "data" to mapOf(
                        "header" to mapOf("title" to text("Using your reward")),
                        "items" to listOf(
                            mapOf("type" to "header_snippet_type_11", "data" to mapOf(
                                "title" to text(reward.title), "subtitle" to text("Worth Rs ${reward.amount}"),
                            )),
                            mapOf("type" to "text_snippet_type_3", "data" to mapOf(
                                "title" to text("Credited to your next payout"),
                                "vertical_subtitles" to listOf(text("Shown in your payout statement")),
                            )),
                        ),
                    )),
                ),
            ),
        ))
    }

    server.post("v2/rewards/scratch") { call ->
        val reward = rewardOf(call, call.json().get("reward_id")?.asInt)
        if (reward.scratched) throw StubServer.ApiError(409, "Already scratched")
        reward.scratched = true
        json(mapOf("status" to "success", "message" to "You won Rs ${reward.amount}"))
    }

    server.get("v2/rewards/scratch-card-page") { call ->
        val cards = rewardsOf(call)
        json(mapOf("header_data" to mapOf("title" to text("Your rewards")), "snippets" to listOf(totalRow(cards)) + cards.map(::cardRow)))
    }

    val submissions = HashMap<String, MutableList<Map<String, String>>>()
    server.post("v2/forms/submit") { call ->
        val answers = call.json().entrySet().associate { (field, value) -> field to value.asString }
        if (answers.isEmpty() || answers.values.any { it.isBlank() }) throw StubServer.ApiError(400, "Every field needs an answer")
        submissions.getOrPut(server.sessions.require(call)) { ArrayList() } += answers
        json(mapOf("status" to "success"))
    }
    server.get("v2/forms/submissions") { call -> json(submissions[server.sessions.require(call)].orEmpty()) }

    server.get("v2/rewards/celebration.json") { _ ->
        json(mapOf("v" to "5.7.4", "fr" to 30, "ip" to 0, "op" to 30, "w" to 100, "h" to 100, "layers" to emptyList<Any>()))
    }
}
