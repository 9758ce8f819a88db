package co.valmera.app.data.model.bundlerecommendation

import com.google.gson.annotations.SerializedName

data class Label(@SerializedName("text") val text: String? = null)
