/*
 * Stand-in for the app's server's writes that change a document other than the one written to
 * (StubServer answers them before its own rules): faculties added to a course join the course's
 * faculties list, a test's edited marks change its students' marks in the test's stats, and a group's
 * participant removed (or their replies set) leaves (or changes) the group's participants list; a
 * batch's edit (its "name") changes the batch's overview.
 * Guessed keys: the faculties list's "faculties" / "facultiesInfo" (as the app reads them), the
 * marks' body {"batchTestId", "students": [{"studentId", "scoredMarks"}]}, and the participants'
 * "participantList" entries matched by "userId" to the body's "participantId" / "participantIdList".
 * A coupon is kept by its code (the GraphQL variables' "code") with what it was created with ("fabricate {",
 * answered as seeded) and the courses last ticked for it ("update(appliedFiltersCourses"); its courses query
 * ("courses(limit") answers with them, and the details query of a coupon created here ("couponUsed(") with it as
 * the details' mapper shapes it ("type" the discount type), the creator as the seed's details answer names it.
 * A group's participants asked for with a "search" answer only those whose "name" holds its text.
 * An announcement sent (v1/announcement/add) joins the announcements list's "announcementData".
 */
package co.valmera.app.stubs

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject

internal object ServerWrites {

    /** What [method] on [path] (asked with [query]) answers after changing [documents], or null when it is none of these. */
    fun answer(method: String, path: String, query: Map<String, String>, body: JsonElement?, documents: MutableMap<String, JsonElement>): JsonElement? {
        val search = query["search"].orEmpty().trim()
        if (method == "GET" && path == "/v2/chats/participants/get" && search.isNotEmpty()) {
            val group = documents[path] as? JsonObject ?: return null
            val matching = group.getAsJsonArray("participantList").filter { it.asJsonObject.get("name")?.asString.orEmpty().contains(search, ignoreCase = true) }
            return group.deepCopy().apply { add("participantList", JsonArray().apply { matching.forEach { add(it) } }) }
        }
        val request = body as? JsonObject ?: return null
        if (method == "POST" && path.startsWith("/v2/course/coowner/") && request.has("tutorContacts")) {
            val faculties = (documents[path] as? JsonObject)?.getAsJsonObject("faculties")?.getAsJsonArray("facultiesInfo") ?: return null
            for (contact in request.getAsJsonArray("tutorContacts")) {
                faculties.add(contact.asJsonObject.deepCopy().apply { addProperty("id", 1000 + faculties.size()); addProperty("active", 1) })
            }
            return JsonNull.INSTANCE
        }
        if (method == "POST" && path == "/v1/announcement/add") {
            val notices = (documents["/v1/announcement/get"] as? JsonObject)?.getAsJsonArray("announcementData") ?: return null
            notices.add(request.deepCopy().apply { addProperty("id", 1000 + notices.size()) })
            return documents[path] ?: JsonNull.INSTANCE
        }
        if (method == "PATCH" && path.matches(Regex("/v2/batches/[^/]+/edit"))) {
            (documents[path.removeSuffix("/edit") + "/overview"] as? JsonObject)?.let { overview -> request.entrySet().forEach { overview.add(it.key, it.value) } }
            return documents[path] ?: JsonNull.INSTANCE
        }
        if (method == "PATCH" && path == "/v3/batches/tests/stats/update") {
            val stats = documents["/v3/batch/tests/stats/${request.get("batchTestId")?.asInt}"] as? JsonObject ?: return null
            for (marks in request.getAsJsonArray("students")) {
                stats.getAsJsonArray("students").map { it.asJsonObject }.firstOrNull { it.get("studentId")?.asInt == marks.asJsonObject.get("studentId").asInt }
                    ?.add("scoredMarks", marks.asJsonObject.get("scoredMarks"))
            }
            return JsonNull.INSTANCE
        }
        val graph = request.get("query")?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
        val variables = request.get("variables") as? JsonObject
        val code = variables?.get("code")?.takeIf { it.isJsonPrimitive }?.asString
        if (method == "POST" && code != null) {
            val coupons = documents.getOrPut("coupons by code") { JsonObject() } as JsonObject
            if (graph.contains("update(appliedFiltersCourses")) {
                val courses = JsonArray().apply { variables.getAsJsonArray("appliedFiltersCourses").forEach { it.asJsonObject.getAsJsonObject("selectedItems").entrySet().forEach { add(it.value) } } }
                (coupons.getAsJsonObject(code) ?: JsonObject().apply { addProperty("code", code); coupons.add(code, this) }).add("courses", courses)
                return JsonObject().apply { add("coupon", JsonObject().apply { addProperty("code", code); add("courses", courses) }) }
            }
            if (graph.contains("fabricate {")) coupons.add(code, variables.deepCopy().apply { remove("token"); add("type", get("discountType")) })
            val coupon = coupons.getAsJsonObject(code)
            if (coupon != null && graph.contains("courses(limit")) return JsonObject().apply { add("coupon", coupon) }
            if (coupon != null && coupon.has("name") && graph.contains("couponUsed(")) {
                val seeded = (documents[path] as? JsonArray)?.map { it.asJsonObject }?.firstOrNull { graph.contains(it.get("match").asString) }
                return coupon.deepCopy().apply { add("createdBy", seeded?.getAsJsonObject("data")?.get("createdBy")); addProperty("courseCount", get("courses")?.asJsonArray?.size() ?: 0) }
            }
        }
        val participants = (documents["/v2/chats/participants/get"] as? JsonObject)?.getAsJsonArray("participantList") ?: return null
        if (method == "POST" && path == "/v2/chats/permissions/update") {
            participants.map { it.asJsonObject }.filter { it.get("userId")?.asInt == request.get("participantId")?.asInt }.forEach { it.add("canReply", request.get("canReply")) }
            return documents[path] ?: JsonNull.INSTANCE
        }
        if (method == "POST" && path == "/v2/chats/participants/update" && request.get("action")?.asInt == 0) {
            val removed = request.getAsJsonArray("participantIdList").map { it.asInt }
            participants.removeAll { it.asJsonObject.get("userId")?.asInt in removed }
            return documents[path] ?: JsonNull.INSTANCE
        }
        return null
    }
}
