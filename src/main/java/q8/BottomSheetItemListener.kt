package q8

import co.valmera.app.ui.common.bottomSheet.MyBottomSheetDTO

/** The option tapped in an OptionsBottomSheet, with the name the sheet was shown under. */
interface BottomSheetItemListener {
    fun onBottomSheetItemClick(clickedButton: MyBottomSheetDTO, from: String?)
}
