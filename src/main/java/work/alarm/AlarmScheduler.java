package work.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.work.impl.WorkDatabase;

import d7.m_2;

import m7.i_2;
import m7.k_2;
import m7.n_2;

/**
 * Static helpers that tie one work id to a system id and a single exact alarm; the constructor is
 * private so it cannot be instantiated.
 */
public class AlarmScheduler {
    public static final String TAG = m_2.i("Alarms");

    private AlarmScheduler() {
    }

    /**
     * Cancels the alarm first while the stored system id is still known, then deletes the stored
     * row; reversing the order would lose the id needed for cancelling.
     */
    public static void removeSystemIdInfo(
            Context context,
            WorkDatabase workDatabase,
            n_2 workGenerationalId) {
        k_2 dao = workDatabase.f();
        i_2 info = dao.f(workGenerationalId);
        // No stored info means no alarm was ever scheduled for this id, so nothing is done.
        if (info != null) {
            cancelExistingAlarm(context, workGenerationalId, info.c);
            m_2.e().a(TAG, "Removing SystemIdInfo for workSpecId (" + workGenerationalId
                    + ")");
            dao.c(workGenerationalId);
        }
    }

    /**
     * FLAG_NO_CREATE returns null when no matching pending intent exists, so only an alarm that is
     * already registered gets cancelled and none is created as a side effect.
     */
    public static void cancelExistingAlarm(
            Context context,
            n_2 workGenerationalId,
            int systemId) {
        AlarmManager alarmManager =
                (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = androidx.work.impl.background.systemalarm.a_2.b(context, workGenerationalId);
        // The request code must be the same systemId that was used when scheduling, or the lookup
        // will not match the existing intent.
        PendingIntent pendingIntent = PendingIntent.getService(
                context,
                systemId,
                intent,
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        if (pendingIntent != null && alarmManager != null) {
            m_2.e().a(TAG, "Cancelling existing alarm with "
                    + "(workSpecId, systemId) (" + workGenerationalId + ", " + systemId + ")");
            alarmManager.cancel(pendingIntent);
        }
    }

    /**
     * Reuses a stored system id when there is one, so the old alarm is replaced instead of a
     * second one being added.
     */
    public static void rescheduleAlarm(
            Context context,
            WorkDatabase workDatabase,
            n_2 workGenerationalId,
            long triggerAtMillis) {
        k_2 dao = workDatabase.f();
        i_2 info = dao.f(workGenerationalId);
        if (info != null) {
            // Cancelled before rescheduling so the old trigger does not fire as well.
            cancelExistingAlarm(context, workGenerationalId, info.c);
            scheduleAlarm(context, workGenerationalId, info.c, triggerAtMillis);
        } else {
            // With no stored entry, a fresh system id is taken from the database-backed generator
            // and saved before scheduling, so a later cancel can find it.
            n7.k_2 idGenerator = new n7.k_2(workDatabase);
            int systemId = idGenerator.c();
            i_2 systemIdInfo = m7.m_2.a(workGenerationalId, systemId);

            dao.d(systemIdInfo);
            scheduleAlarm(context, workGenerationalId, systemId, triggerAtMillis);
        }
    }

    public static void scheduleAlarm(
            Context context,
            n_2 workGenerationalId,
            int systemId,
            long triggerAtMillis) {
        AlarmManager alarmManager =
                (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Intent intent = androidx.work.impl.background.systemalarm.a_2.b(context, workGenerationalId);
        // FLAG_UPDATE_CURRENT refreshes the extras of a matching intent rather than leaving stale
        // ones in place.
        PendingIntent pendingIntent = PendingIntent.getService(
                context,
                systemId,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Without an AlarmManager, nothing is scheduled and no error is raised.
        if (alarmManager != null) {
            // RTC_WAKEUP reads triggerAtMillis as wall-clock time and wakes the device when the
            // alarm fires.
            ExactAlarmCompat.setExactAlarm(alarmManager,
                    AlarmManager.RTC_WAKEUP,
                    triggerAtMillis,
                    pendingIntent);

        }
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
            alarmManager.setExact(type, triggerAtMillis, operation);
        }
    }
}
