/*
 * Schedules, reschedules and cancels exact AlarmManager alarms for WorkManager work, each alarm
 * firing a delay-met intent at SystemAlarmService. A work's generational id maps to an integer
 * system id stored in the WorkDatabase's SystemIdInfo table, and that id is the request code of
 * the alarm's PendingIntent. rescheduleAlarm reuses a stored id, or allocates and stores a new one
 * before scheduling. removeSystemIdInfo cancels the alarm while the id is still known, then
 * deletes the row.
 */
package work.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.work.Logger;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemalarm.SystemAlarmService;
import androidx.work.impl.model.SystemIdInfo;
import androidx.work.impl.model.SystemIdInfoDao;
import androidx.work.impl.model.SystemIdInfoKt;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.utils.IdGenerator;

public class AlarmScheduler {
    public static final String TAG = Logger.tagWithPrefix("Alarms");

    private AlarmScheduler() {
    }

    public static void removeSystemIdInfo(
            Context context,
            WorkDatabase workDatabase,
            WorkGenerationalId workGenerationalId) {
        SystemIdInfoDao dao = workDatabase.systemIdInfoDao();
        SystemIdInfo info = dao.getSystemIdInfo(workGenerationalId);
        if (info != null) {
            // The alarm is cancelled before the row is deleted, because once the row is gone the
            // system id is lost, and with it the only way to match the alarm's PendingIntent.
            cancelExistingAlarm(context, workGenerationalId, info.systemId);
            Logger.get().debug(TAG, "Removing SystemIdInfo for workSpecId (" + workGenerationalId
                    + ")");
            dao.removeSystemIdInfo(workGenerationalId);
        }
    }

    public static void cancelExistingAlarm(
            Context context,
            WorkGenerationalId workGenerationalId,
            int systemId) {
        AlarmManager alarmManager =
                (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = createDelayMetIntent(context, workGenerationalId);
        // PendingIntent matching ignores extras, so the system id used as request code is what
        // singles out this work's alarm. FLAG_NO_CREATE returns null instead of creating one when
        // no matching PendingIntent exists, and then nothing is cancelled.
        PendingIntent pendingIntent = PendingIntent.getService(
                context,
                systemId,
                intent,
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        if (pendingIntent != null && alarmManager != null) {
            Logger.get().debug(TAG, "Cancelling existing alarm with "
                    + "(workSpecId, systemId) (" + workGenerationalId + ", " + systemId + ")");
            alarmManager.cancel(pendingIntent);
        }
    }

    public static void rescheduleAlarm(
            Context context,
            WorkDatabase workDatabase,
            WorkGenerationalId workGenerationalId,
            long triggerAtMillis) {
        SystemIdInfoDao dao = workDatabase.systemIdInfoDao();
        SystemIdInfo info = dao.getSystemIdInfo(workGenerationalId);
        if (info != null) {
            // Reusing the stored id cancels the old alarm and gives the new one the same request
            // code, so the new alarm replaces the old.
            cancelExistingAlarm(context, workGenerationalId, info.systemId);
            scheduleAlarm(context, workGenerationalId, info.systemId, triggerAtMillis);
        } else {
            // With no id yet, IdGenerator draws the next alarm id from the database. The mapping
            // is stored before scheduling so that removeSystemIdInfo and later reschedules can
            // find the alarm.
            IdGenerator idGenerator = new IdGenerator(workDatabase);
            int systemId = idGenerator.nextAlarmManagerId();
            SystemIdInfo systemIdInfo = SystemIdInfoKt.systemIdInfo(workGenerationalId, systemId);

            dao.insertSystemIdInfo(systemIdInfo);
            scheduleAlarm(context, workGenerationalId, systemId, triggerAtMillis);
        }
    }

    public static void scheduleAlarm(
            Context context,
            WorkGenerationalId workGenerationalId,
            int systemId,
            long triggerAtMillis) {
        AlarmManager alarmManager =
                (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Intent intent = createDelayMetIntent(context, workGenerationalId);
        // FLAG_UPDATE_CURRENT keeps an existing PendingIntent with this request code but replaces
        // its extras, so the workSpec id and generation delivered are current. FLAG_IMMUTABLE
        // stops the receiver from changing the intent.
        PendingIntent pendingIntent = PendingIntent.getService(
                context,
                systemId,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        if (alarmManager != null) {
            // RTC_WAKEUP means triggerAtMillis is wall-clock time in milliseconds since the epoch,
            // as from System.currentTimeMillis, and the device is woken when the alarm fires. With
            // a null AlarmManager no alarm is set and no error is raised.
            ExactAlarmCompat.setExactAlarm(alarmManager,
                    AlarmManager.RTC_WAKEUP,
                    triggerAtMillis,
                    pendingIntent);

        }
    }

    // The delay-met intent of CommandHandler.createDelayMetIntent, which is package-private.
    private static Intent createDelayMetIntent(Context context, WorkGenerationalId id) {
        // Action and component are what PendingIntent matching compares, so scheduling and
        // cancelling must both build this intent the same way.
        return new Intent(context, SystemAlarmService.class).setAction("ACTION_DELAY_MET")
                .putExtra("KEY_WORKSPEC_ID", id.getWorkSpecId())
                .putExtra("KEY_WORKSPEC_GENERATION", id.getGeneration());
    }

    // Thin wrapper around AlarmManager#setExact.
    public static class ExactAlarmCompat {

        private ExactAlarmCompat() {
        }

        public static void setExactAlarm(
                AlarmManager alarmManager,
                int type,
                long triggerAtMillis,
                PendingIntent operation) {
            // setExact fires at the given time instead of letting the system batch the alarm with
            // others.
            alarmManager.setExact(type, triggerAtMillis, operation);
        }
    }
}
