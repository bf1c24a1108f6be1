/*
 * Stand-in backend (see StubServer): part I's endpoints -- the partner app's home and settings
 * screens. State: what each signed-in user's outlet has configured through these calls.
 */
package stubserver

fun partnerCoreRoutes(server: StubServer) {
    // POS-integrated outlets show their POS provider in place of the menu tab, one per tab id.
    val posTabs = mapOf(
        1 to ("Menu" to "Your menu is managed on your POS. Edit items there to update the menu."),
        2 to ("Inventory" to "Stock levels come from your POS and sync every few minutes."),
    )

    server.get("merchant-app/pos/details") { call ->
        sessions.require(call)
        val tabId = call.param("tab_id")?.toIntOrNull()
        val tab = posTabs[tabId]
        if (tab == null) {
            json(mapOf(
                "status" to "failed",
                "message" to "No POS settings for this tab",
                "empty_state" to mapOf("state" to 3, "title" to "No POS settings for this tab"),
            ))
        } else {
            json(mapOf(
                "status" to "success",
                "message" to "",
                "config" to mapOf("title" to tab.first, "posMessage" to tab.second, "posEmptyImageUrl" to null),
            ))
        }
    }
}
