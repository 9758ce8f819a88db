package bottomsheet

import co.valmera.app.ui.common.bottomSheet.MyBottomSheetDTO

/**
 * What a screen that shows options in a [MyBottomSheet] hears back: the option tapped, with the
 * tag the sheet was shown under.
 */
interface PermissionCallbacks {
    fun onBottomSheetItemClick(item: MyBottomSheetDTO, dialogTag: String?)
}
