/*
 * Stand-in backend (see StubServer): the chat SDK's new ticket page. The page is built for the ticket's context (its
 * API vars: the subject it names, else a general ticket) with the form the server asks for: a description of at
 * least 10 characters and up to 3 pictures; its banner counts the tickets the user raised before. Raising a ticket
 * checks the description, stores the ticket with its vars, texts and the number of files sent, and answers with its
 * id and a confirmation. State: each user's raised tickets. The form's rules (description length, picture count)
 * and the page's path (user/users/ticketPage) are this stand-in's own choices; the app names only raiseTicket.
 */
package stubserver

fun ticketRoutes(server: StubServer) {
    class Ticket(val id: Int, val vars: Map<String, String>, val description: String, val files: Int)
    val tickets = HashMap<String, MutableList<Ticket>>()
    var nextId = 1001

    fun text(value: String) = mapOf("text" to value)

    server.post("user/users/ticketPage") { call ->
        val user = sessions.require(call)
        val vars = call.json().entrySet().associate { (key, value) -> key to (if (value.isJsonPrimitive) value.asString else value.toString()) }
        val subject = vars["subject"] ?: vars["title"] ?: "Raise a ticket"
        val raised = tickets[user].orEmpty()
        json(mapOf(
            "header" to mapOf("title" to text(subject), "subtitle" to text("Tell us what went wrong")),
            "top_expandable_banner" to mapOf(
                "header" to mapOf(
                    "title" to text(if (raised.isEmpty()) "No open tickets" else "${raised.size} ticket(s) raised before"),
                ),
                "content" to raised.takeLast(3).map { text("#${it.id}: ${it.description.take(40)}") },
                "is_collapsible" to true,
            ),
            "form" to listOf(
                mapOf(
                    "id" to "description", "type" to "text", "title" to text("Describe the issue"),
                    "placeholder" to text("At least 10 characters"), "is_required" to true, "min_length" to 10,
                    "error_text" to text("Please write at least 10 characters"),
                ),
                mapOf(
                    "id" to "photos", "type" to "media", "title" to text("Add pictures (optional)"),
                    "is_required" to false,
                    "media_config" to mapOf("source" to "gallery", "mime_types" to listOf("image/*"), "max_count" to 3),
                ),
            ),
            "left_button" to mapOf("text" to "Cancel", "type" to "outline"),
            "right_button" to mapOf("text" to "Submit", "type" to "solid"),
        ))
    }

    server.post("user/users/raiseTicket") { call ->
        val user = sessions.require(call)
        val parts = multipart(call)
        val description = parts["description"]?.trim().orEmpty()
        if (description.length < 10) throw StubServer.ApiError(400, "Please write at least 10 characters")
        // File parts carry a file name; the other parts are the page's vars and the form's texts.
        val fileParts = Regex("name=\"([^\"]*)\"; filename=\"").findAll(call.body).map { it.groupValues[1] }.toList()
        val fileCount = fileParts.size
        val ticket = Ticket(nextId++, parts - fileParts.toSet() - "description", description, fileCount)
        tickets.getOrPut(user) { mutableListOf() }.add(ticket)
        json(mapOf(
            "ticket_id" to ticket.id.toString(),
            "popup" to mapOf(
                "title" to text("Ticket #${ticket.id} raised"),
                "subtitle" to text(if (fileCount > 0) "We got your message and $fileCount file(s)." else "We got your message."),
                "button" to mapOf("text" to "Okay"),
            ),
        ))
    }
}
