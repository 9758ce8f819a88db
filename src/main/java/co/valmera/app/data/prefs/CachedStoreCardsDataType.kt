/*
 * Gson TypeToken that keeps ArrayList<DynamicStoreTabsModel> element types when deserializing
 * cached JSON.
 */
package co.valmera.app.data.prefs

import co.valmera.app.data.model.dynamicStore.DynamicStoreTabsModel
import com.google.gson.reflect.TypeToken

class CachedStoreCardsDataType : TypeToken<ArrayList<DynamicStoreTabsModel>>()
