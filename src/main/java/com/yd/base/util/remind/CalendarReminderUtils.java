package com.yd.base.util.remind;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.TimeZone;

/**
 * The reminder task's calendar events: one event with an alarm at its start, found again by title.
 */
public class CalendarReminderUtils {

    /** True when calendar access is granted; otherwise asks for it (request code 1025). */
    public static boolean checkoutPermission(Activity activity) {
        if (activity == null) return false;
        boolean read = activity.checkSelfPermission(Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED;
        boolean write = activity.checkSelfPermission(Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED;
        if (read && write) return true;
        activity.requestPermissions(new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR}, 1025);
        return false;
    }

    /** The first calendar's id, or -1 when the device has none. */
    private static long calendarId(ContentResolver resolver) {
        try (Cursor cursor = resolver.query(CalendarContract.Calendars.CONTENT_URI, new String[]{CalendarContract.Calendars._ID}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) return cursor.getLong(0);
        } catch (Exception ignored) {
        }
        return -1;
    }

    /** Adds the event with an alarm at its start; false when there is no calendar or it fails. */
    public static boolean addCalendarEvent(Context context, String title, String description, long start, long end) {
        if (context == null) return false;
        ContentResolver resolver = context.getContentResolver();
        long calendarId = calendarId(resolver);
        if (calendarId < 0) return false;
        try {
            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
            event.put(CalendarContract.Events.TITLE, title);
            event.put(CalendarContract.Events.DESCRIPTION, description);
            event.put(CalendarContract.Events.DTSTART, start);
            event.put(CalendarContract.Events.DTEND, end);
            event.put(CalendarContract.Events.HAS_ALARM, 1);
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            Uri uri = resolver.insert(CalendarContract.Events.CONTENT_URI, event);
            if (uri == null) return false;
            ContentValues alarm = new ContentValues();
            alarm.put(CalendarContract.Reminders.EVENT_ID, Long.parseLong(uri.getLastPathSegment()));
            alarm.put(CalendarContract.Reminders.MINUTES, 0);
            alarm.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            resolver.insert(CalendarContract.Reminders.CONTENT_URI, alarm);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Deletes every event of this title. */
    public static void deleteCalendarEvent(Context context, String title) {
        if (context == null || title == null) return;
        try {
            context.getContentResolver().delete(CalendarContract.Events.CONTENT_URI, CalendarContract.Events.TITLE + "=?", new String[]{title});
        } catch (Exception ignored) {
        }
    }
}
