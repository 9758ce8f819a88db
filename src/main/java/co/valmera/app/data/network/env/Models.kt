/*
 * Resolves environment settings: BaseConfig extensions pick an Env by exact name, then Env
 * extensions find an entry by a fixed label and return its option at its selected index. Each
 * access searches again, and any miss throws IllegalStateException quoting the whole object.
 */
package co.valmera.app.data.network.env

/**
 * No bounds check here: an out-of-range selected index makes the list access throw.
 */
val BaseConfig.selected get() = configList[selected]
/**
 * Matching is exact and case-sensitive; if names repeat, the first entry named "QA" wins.
 */
val BaseConfig.QA: Env get() = configList.find {it.name == "QA"} ?: error("No Config for QA\n${this}")
val BaseConfig.PREPROD: Env get() = configList.find {it.name == "PREPROD"} ?: error("No Config for PREPROD\n${this}")
val BaseConfig.STAGING: Env get() = configList.find {it.name == "STAGING"} ?: error("No Config for STAGING\n${this}")
val BaseConfig.PRODUCTION: Env get() = configList.find { it.name == "PRODUCTION" } ?: error("No Config for PRODUCTION\n${this}")
/**
 * Names keep list order, duplicates included.
 */
val BaseConfig.ALL: List<String> get() = configList.map { it.name }

/**
 * Example: options ["a","b"] with selected 1 yields "b"; selected 2, or no "BASE URL" entry,
 * throws.
 */
val Env.BASE_URL: String get() = configList.find {it.name == "BASE URL"}?.run {options.getOrNull(selected)} ?: error("Invalid Config:\n${this}")
val Env.CAMS_URL: String get() = configList.find {it.name == "CAMS URL"}?.run {options.getOrNull(selected)} ?: error("Invalid Config:\n${this}")
val Env.CHAT_URL: String get() = configList.find {it.name == "CHAT URL"}?.run {options.getOrNull(selected)} ?: error("Invalid Config:\n${this}")
val Env.CHAT_SOCKET_URL: String get() = configList.find {it.name == "CHAT SOCKET URL"}?.run {options.getOrNull(selected)} ?: error("Invalid Config:\n${this}")
val Env.AMS_CHAT_SOCKET_URL: String get() = configList.find {it.name == "AMS CHAT SOCKET URL"}?.run {options.getOrNull(selected)} ?: error("Invalid Config:\n${this}")
val Env.NEW_TRACKER_URL: String get() = configList.find {it.name == "NEW TRACKER URL"}?.run {options.getOrNull(selected)} ?: error("Invalid Config:\n${this}")
/**
 * The label is "ROAD BLOCK URL", with a space, unlike the property name.
 */
val Env.ROADBLOCK_URL: String get() = configList.find {it.name == "ROAD BLOCK URL"}?.run {options.getOrNull(selected)} ?: error("Invalid Config:\n${this}")
val Env.CMS_URL: String get() = configList.find {it.name == "CMS BASE URL"}?.run {options.getOrNull(selected)} ?: error("Invalid Config:\n${this}")
val Env.DIY_URL: String get() = configList.find {it.name == "DIY BASE URL"}?.run {options.getOrNull(selected)} ?: error("Invalid Config:\n${this}")
