package co.valmera.app.ui.common.pdfview

import androidx.appcompat.app.AppCompatActivity

/**
 * Shows a document from its URL (extra `PARAM_DOC_URL`); opened from attachment rows when a file
 * is to be read in the app or its download failed.
 */
class PdfViewerActivity : AppCompatActivity()
