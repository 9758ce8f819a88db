/*
 * Gson TypeToken that keeps HashSet<String> so a JSON array deserializes into a string set.
 */
package co.valmera.app.data.prefs

import com.google.gson.reflect.TypeToken

class ShareabilityShownDialogsType : TypeToken<HashSet<String>>()
