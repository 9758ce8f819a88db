package liveclass

/** Told when a user taps a feature of the class that their access keeps locked (a demo student's chat). */
interface LockedFeatureHandler {
    enum class Feature { CHAT }

    fun onLockedFeatureClicked(feature: Feature, source: String)
}
