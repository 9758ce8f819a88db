package co.valmera.app.data.db.offlinePlayer;

import androidx.room.RoomDatabase;

/**
 * The offline-content database (ContentHelperImpl builds it as "content-item-db"): one table,
 * ContentItem, at schema version 13, the last step of ContentHelperImpl's migrations.
 */
public abstract class ContentDatabase extends RoomDatabase {

    public static final int VERSION = 13;

    public abstract ContentDao contentDao();
}
