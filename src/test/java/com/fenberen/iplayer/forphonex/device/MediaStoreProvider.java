// Stand-in for the device's media store: answers MediaStore.Audio.Media, Albums and Artists from an
// in-memory SQLite database that MediaScanner fills; albums and artists are counted from the songs.
package com.fenberen.iplayer.forphonex.device;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * Serves content://media/external/audio/{media,albums,artists}: the last path segment names the table
 * or view, and the caller's projection, selection, arguments and sort order pass straight through.
 */
public class MediaStoreProvider extends ContentProvider {
    /**
     * Static, and the previous test's is closed: an open database left unreachable makes CloseGuard
     * print a leak warning.
     */
    private static SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        if (db != null) {
            db.close();
        }
        // In memory, so each test starts with no rows.
        db = SQLiteDatabase.create(null);
        // Columns in an order of its own, as a device's media store promises none: callers read
        // them by name.
        db.execSQL("CREATE TABLE media (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, title TEXT,"
                + " artist TEXT, album TEXT, album_id INTEGER, artist_id INTEGER,"
                + " duration INTEGER, is_music INTEGER, title_key TEXT, mime_type TEXT)");
        // Album and artist come from one song of each group; three songs with album_id 7 give _id
        // 7 and numsongs 3.
        db.execSQL("CREATE VIEW albums AS SELECT album_id AS _id, album, artist, NULL AS album_art,"
                + " COUNT(*) AS numsongs FROM media GROUP BY album_id");
        // Songs by one artist in albums 1, 1 and 2 give number_of_albums 2 and number_of_tracks 3.
        db.execSQL("CREATE VIEW artists AS SELECT artist_id AS _id, artist, COUNT(DISTINCT album_id)"
                + " AS number_of_albums, COUNT(*) AS number_of_tracks FROM media GROUP BY artist_id");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Only a URI ending in media, albums or artists names a table or view here.
        return db.query(uri.getLastPathSegment(), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Always writes the media table; SQLiteDatabase.insert gives -1 on failure, so the URI
        // then ends in -1.
        return ContentUris.withAppendedId(uri, db.insert("media", null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete("media", selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("the app updates no media rows");
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
