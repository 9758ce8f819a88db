package app.view.tree

import android.view.inputmethod.EditorInfo
import android.widget.EditText

/**
 * Sets a dialog's text field up for typing: the keyboard's action closes it (Done), and the field
 * takes the focus when [requestFocus] is true.
 */
fun configureEditText(editText: EditText, requestFocus: Boolean) {
    editText.imeOptions = EditorInfo.IME_ACTION_DONE
    if (requestFocus) editText.requestFocus()
}
