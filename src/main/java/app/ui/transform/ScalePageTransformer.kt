package app.ui.transform

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.max

/**
 * Shrinks and fades pages as they move away from the centre; position 0 is the centred page and ±1
 * is one full page away.
 */
class ScalePageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(view: View, position: Float) {
        val pageWidth = view.width
        val height = view.height

        when {
            position < -1 -> { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.alpha = 0f
            }
            // The scale reaches its 0.85 floor once |position| is 0.15 or more; for example,
            // position 0.1 gives a scale of 0.9.
            position <= 1 -> { // [-1,1]
                // Modify the default slide transition to shrink the page as well
                val scaleFactor = max(0.85f, 1 - Math.abs(position))
                // The margins are half of the space freed by scaling; for example, a width of 1000
                // at scale 0.9 gives horzMargin 50.
                val vertMargin = height * (1 - scaleFactor) / 2
                val horzMargin = pageWidth * (1 - scaleFactor) / 2
                view.translationX = if (position < 0) {
                    horzMargin - vertMargin / 2
                } else {
                    horzMargin + vertMargin / 2
                }

                // Scale the page down (between 0.85 and 1)
                view.scaleX = scaleFactor
                // Alpha maps scale 0.85..1 linearly onto 0.5..1, so a scale of 0.9 gives an alpha
                // of about 0.667.
                view.scaleY = scaleFactor

                // Fade the page relative to its size.
                view.alpha = (0.5f + (((scaleFactor - 0.85f) / (1 - 0.85f)) * (1 - 0.5f)))
            }
            else -> { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.alpha = 0f
            }
        }
    }
}
