/* Stand-in backend (see StubServer): the menu module's menu score details. */
package stubserver

/**
 * GET merchant-app/menu/score/details?res_id=: the menu score page held for each outlet: its intro (markdown text, the
 * two button labels) and the calculating screen's title. An outlet the user has no access to is refused; one with no
 * page on file is not found. The calculating screen is held for no time of its own (no `delay` is held).
 */
fun menuScoreRoutes(server: StubServer) {
    class ScorePage(val introText: String, val primaryButton: String, val secondaryButton: String, val calculatingTitle: String)
    val pages = HashMap<String, ScorePage>().apply {
        put("101", ScorePage("**Know your menu score**\nSee how complete your menu is.", "Calculate now", "Later", "Calculating your menu score"))
    }

    server.get("merchant-app/menu/score/details") { call ->
        val user = sessions.require(call)
        val resId = call.param("res_id")?.takeIf { it.isNotBlank() } ?: throw StubServer.ApiError(400, "res_id is required")
        if (resId !in server.outletsOf(user)) throw StubServer.ApiError(403, "No access to outlet $resId")
        val page = pages[resId] ?: throw StubServer.ApiError(404, "Outlet $resId has no menu score yet")
        json(
            mapOf(
                "status" to "success",
                "intro" to mapOf(
                    "text" to page.introText,
                    "primary_button_text" to page.primaryButton,
                    "secondary_button_text" to page.secondaryButton,
                ),
                "calculation_screen_data" to mapOf("title" to page.calculatingTitle),
            )
        )
    }
}
