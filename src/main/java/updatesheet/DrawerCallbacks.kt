package updatesheet

/** What the update sheet asks of the screen that shows it. */
interface DrawerCallbacks {
    /** The sheet's button: update now (or allow installs first). */
    fun checkAppUpdate()

    /** The sheet was closed. */
    fun onUpdateDismissed()
}
