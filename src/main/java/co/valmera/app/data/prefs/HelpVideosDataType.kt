/*
 * Gson TypeToken that keeps ArrayList<HelpVideoData> element types when deserializing JSON.
 */
package co.valmera.app.data.prefs

import co.valmera.app.data.model.jwplayer.HelpVideoData
import com.google.gson.reflect.TypeToken

class HelpVideosDataType : TypeToken<ArrayList<HelpVideoData>>()
