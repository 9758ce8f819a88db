// Stand-in for the PDF viewer library's link tap (com.github.barteksc:android-pdf-viewer, not
// served): the tapped link, with its web address or the page it points to.
package com.github.barteksc.pdfviewer.model

class LinkTapEvent(val link: Link) {
    class Link(val uri: String?, val destPageIdx: Int?)
}
