/*
 * Stand-in backend (see StubServer): the replacement offer tracking page -- the outlet's replacement offers
 * (an offer put in place of one the outlet ends), each with its status and details, the how-to videos and the
 * button that opens the set-up page (link replacement-offer-config). A set-up offer waits for review ("In review")
 * until the outlet's next look at the page, then runs ("Live"). Only an outlet of the signed-in user is served.
 * State: each outlet's replacement offers (outlet 101 has one in review at first); the videos (fixed).
 */
package stubserver

fun replacementOfferRoutes(server: StubServer) {
    class ReplacementOffer(val id: String, val title: String, val replaces: String, val discount: String, var status: String)

    val offers = HashMap<String, MutableList<ReplacementOffer>>()
    offers["101"] = mutableListOf(ReplacementOffer("ro-1", "20% off above 199", "Flat 50 off", "20%", "In review"))
    val videos = listOf(
        "https://video.example/replacement-offer-intro",
        "https://video.example/replacement-offer-setup",
    )

    server.get("merchant-app/growth/replacement-offer/track") { call ->
        val resId = call.param("res_id")?.takeIf { it.isNotBlank() } ?: throw StubServer.ApiError(400, "res_id is required")
        if (resId !in server.outletsOf(server.sessions.require(call))) throw StubServer.ApiError(403, "No access to outlet $resId")
        val own = offers[resId].orEmpty()
        val shown = own.map {
            mapOf(
                "id" to it.id, "title" to it.title, "status" to it.status,
                "details" to listOf(
                    mapOf("title" to "Replaces", "value" to it.replaces),
                    mapOf("title" to "Discount", "value" to it.discount),
                ),
            )
        }
        // Seen once in review, an offer runs from the next look on.
        own.filter { it.status == "In review" }.forEach { it.status = "Live" }
        json(mapOf("status" to "success", "data" to mapOf(
            "title" to "Replacement offers",
            "empty_text" to "No replacement offers yet",
            "offers" to shown,
            "video" to mapOf(
                "thumbnail" to "https://img.example/replacement-offer-video.png",
                "click_action" to mapOf(
                    "videos" to videos.map { mapOf("url" to it) },
                    "button" to mapOf("text" to "Create replacement offer"),
                ),
            ),
            "button" to mapOf("text" to "Create replacement offer", "deeplink" to "partner-app://replacement-offer-config"),
        )))
    }
}
