// Stand-in for the PDF viewer library's link callback (com.github.barteksc:android-pdf-viewer,
// not served).
package com.github.barteksc.pdfviewer.link

import com.github.barteksc.pdfviewer.model.LinkTapEvent

interface LinkHandler {
    fun handleLinkEvent(event: LinkTapEvent)
}
