/*
 * Keeps one process-wide set of named rules built from a JSON object. Each entry holds a
 * comma-separated key list under k and a value under v. updateRules replaces the whole set, and
 * names and getRules read copies of it.
 */
package fj

import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArraySet

internal class FeatureRule private constructor(
  val name: String,
  keys: List<String>,
  val value: String
) {

  // Hands out a copy so callers cannot modify the stored keys
  val keys: List<String> = keys
    get() = ArrayList(field)

  companion object {

    // Copy-on-write, so readers iterate a snapshot while updateRules clears and refills the set.
    // FeatureRule has no equals, so every parsed rule is kept.
    private val rules: MutableSet<FeatureRule> = CopyOnWriteArraySet()

    private fun parseRules(rulesJson: JSONObject) {
      for (key in rulesJson.keys()) {
        val ruleJsonObject = rulesJson.optJSONObject(key) ?: continue
        val keys = ruleJsonObject.optString("k")
        val value = ruleJsonObject.optString("v")
        // optString returns an empty string for a missing k, so such entries are skipped.
        if (keys.isEmpty()) {
          continue
        }
        // Keys are split on commas without trimming, so "a, b" yields "a" and " b".
        rules.add(
          FeatureRule(
            key,
            keys.split(","),
            value
          )
        )
      }
    }

    val names: Set<String>
      get() {
        val names: MutableSet<String> = HashSet()
        for (rule in rules) {
          names.add(rule.name)
        }
        return names
      }

    fun getRules(): MutableSet<FeatureRule> = HashSet(rules)

    fun updateRules(rulesFromServer: String) {
      try {
        // The set is cleared before parsing, so invalid JSON leaves no rules, and the exception is
        // dropped.
        rules.clear()
        val rulesJson = JSONObject(rulesFromServer)
        parseRules(rulesJson)
      } catch (je: JSONException) {
      }
    }
  }
}
