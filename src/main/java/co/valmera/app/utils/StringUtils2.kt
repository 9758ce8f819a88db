package co.valmera.app.utils

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * Text helpers shared by the screens.
 */
object StringUtils2 {

    /**
     * The body of a signed upload URL request for a file of the given extension (profile
     * fields), e.g. for "pdf", 1 and false: {"fileType": "pdf", "count": 1, "isPublic": false}.
     */
    @JvmStatic
    fun getUploadJson(extension: String?, count: Int, isPublic: Boolean): JsonObject {
        return JsonObject().apply {
            addProperty("fileType", extension)
            addProperty("count", count)
            addProperty("isPublic", isPublic)
        }
    }

    /**
     * The body of a signed upload URL request for one file name, e.g. for "notes.pdf", 1 and
     * false: {"fileNames": ["notes.pdf"], "count": 1, "isPublic": false}.
     */
    @JvmStatic
    fun createSignedUrlRequest(fileName: String?, count: Int, isPublic: Boolean): JsonObject {
        return JsonObject().apply {
            add("fileNames", JsonArray().apply { add(fileName) })
            addProperty("count", count)
            addProperty("isPublic", isPublic)
        }
    }
}
