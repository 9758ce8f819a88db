/*
 * Gson TypeToken that keeps the Map<String, Boolean> generic type for deserialization.
 */
package co.valmera.app.data.prefs

import com.google.gson.reflect.TypeToken

class AppPermissionsMapType : TypeToken<Map<String, Boolean>>()
