package co.valmera.app.testing

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The texts of [view] and of every view under it, in layout order. */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Lays [list] out on a 1080x1920 screen, so that it binds the rows that fit. */
fun laidOut(list: RecyclerView): RecyclerView = list.apply {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 1920)
}

/** The words of the text view just before [field] in its parent: the label it is read by. */
fun labelOf(field: View): String {
    val parent = field.parent as ViewGroup
    return (parent.getChildAt(parent.indexOfChild(field) - 1) as TextView).text.toString()
}
