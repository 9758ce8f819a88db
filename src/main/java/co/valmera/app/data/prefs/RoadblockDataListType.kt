/*
 * Gson TypeToken that keeps the HashMap<Long, String> key and value types for deserialization.
 */
package co.valmera.app.data.prefs

import com.google.gson.reflect.TypeToken

class RoadblockDataListType : TypeToken<HashMap<Long, String>>()
