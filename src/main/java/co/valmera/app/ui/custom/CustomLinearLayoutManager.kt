package co.valmera.app.ui.custom

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * The vertical layout manager of the dynamic card feed.
 */
open class CustomLinearLayoutManager(context: Context) : LinearLayoutManager(context)
