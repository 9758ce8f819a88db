package qb

/**
 * The announcements list as its screen drives it: load the (next) page, and whether the list is
 * idle (no pull-to-refresh running).
 */
interface AnnouncementView {
    fun loadData()

    fun isViewIdle(): Boolean
}
