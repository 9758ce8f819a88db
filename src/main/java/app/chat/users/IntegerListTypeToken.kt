/*
 * Captures the ArrayList<Int?> type so Gson can serialize integer lists.
 */
package app.chat.users

import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class IntegerListTypeToken : TypeToken<ArrayList<Int?>?>()
