// Stand-in for the range seek bar library (com.crystal:crystalrangeseekbar), not served: the
// callback with the chosen range.
package com.crystal.crystalrangeseekbar.interfaces

fun interface OnRangeSeekbarChangeListener {
    fun valueChanged(minValue: Number?, maxValue: Number?)
}
