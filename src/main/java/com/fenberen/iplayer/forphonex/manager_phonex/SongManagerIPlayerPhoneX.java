/*
 * Builds song lists from the device's MediaStore audio table and can load the whole library off
 * the main thread. arrSong is the central query. It orders rows by the title-or-artist preference
 * stored through SharePreSongManagerIPlayerPhoneX and drops rows whose MIME type contains
 * "application". It also moves songs whose sort key doesn't start with a letter to the end, then
 * stores the result in the static listAllSong. getSongAlbum and getSongArtist rerun that query and
 * filter it, while getSongsForAlbum and getSongsForArtist query MediaStore directly with a fixed
 * column order. As an AsyncTask, an instance runs arrSong in doInBackground and passes the list to
 * OnListenerLoadSong in onPostExecute.
 */
package com.fenberen.iplayer.forphonex.manager_phonex;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.fenberen.iplayer.forphonex.model_phonex.SongIPlayerPhoneX;

import java.util.ArrayList;

/**
 * The type parameters mean no input, no progress updates, and the loaded song list as the result.
 * As with any AsyncTask, an instance can be executed only once.
 */
public class SongManagerIPlayerPhoneX extends AsyncTask<Void, Void, ArrayList<SongIPlayerPhoneX>> {

    private OnListenerLoadSong onListenerLoadSong;
    private Context context;
    /**
     * Reassigned by each arrSong call, including those made through getSongAlbum and
     * getSongArtist, so it holds the latest full library. It gets a fresh list even when the query
     * returns no rows.
     */
    public static ArrayList<SongIPlayerPhoneX> listAllSong;

    public SongManagerIPlayerPhoneX(Context context, OnListenerLoadSong onListenerLoadSong) {
        this.context = context;
        this.onListenerLoadSong = onListenerLoadSong;
    }

    /**
     * The sort preference is read on each call, so a change made through putTitleOrArtistOfSong
     * applies to the next load. The projection is null, so all columns are fetched and found by
     * name below.
     */
    public static ArrayList<SongIPlayerPhoneX> arrSong(Context context) {
        ArrayList<SongIPlayerPhoneX> listNumberOther = new ArrayList<>();
        SharePreSongManagerIPlayerPhoneX share = SharePreSongManagerIPlayerPhoneX.getInstanceFavorite(context);
        int position = share.getTitleOrArtistOfSong(context);
        Cursor songCursor = null;
        // 0 sorts by title and 1 by artist. Any other value sorts by title.
        switch (position) {
            case 0:
                songCursor = context.getContentResolver()
                        .query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null,
                                MediaStore.Audio.AudioColumns.TITLE + " COLLATE LOCALIZED ASC");
                break;
            case 1:
                songCursor = context.getContentResolver()
                        .query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null,
                                MediaStore.Audio.AudioColumns.ARTIST + " COLLATE LOCALIZED ASC");
                break;

            default:
                songCursor = context.getContentResolver()
                        .query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null,
                                MediaStore.Audio.AudioColumns.TITLE + " COLLATE LOCALIZED ASC");
                break;
        }
        listAllSong = new ArrayList<>();
        // A null or empty cursor skips the loop, is closed below, and the empty listAllSong is
        // returned.
        if (songCursor != null && songCursor.getCount() != 0) {
            int titleColumn = songCursor.getColumnIndex(MediaStore.Audio.Media.TITLE);
            int artistColumn = songCursor.getColumnIndex(MediaStore.Audio.Media.ARTIST);
            int nameAlbum = songCursor.getColumnIndex(MediaStore.Audio.Media.ALBUM);
            int dataSong = songCursor.getColumnIndex(MediaStore.Audio.Media.DATA);
            int idAlbum = songCursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID);
            int idArtist = songCursor.getColumnIndex(MediaStore.Audio.Media.ARTIST_ID);
            int durationSong = songCursor.getColumnIndex(MediaStore.Audio.Media.DURATION);
            int idSong = songCursor.getColumnIndex(MediaStore.Audio.Media._ID);
            int mimeType = songCursor.getColumnIndex(MediaStore.Audio.Media.MIME_TYPE);

            while (songCursor.moveToNext()) {
                String nameAlbumSong = songCursor.getString(nameAlbum);
                String mime_type = songCursor.getString(mimeType);
                String songData = songCursor.getString(dataSong);
                String songTitle = songCursor.getString(titleColumn);
                String songArtist = songCursor.getString(artistColumn);
                int idA = songCursor.getInt(idAlbum);
                int idArist = songCursor.getInt(idArtist);
                int nid = songCursor.getInt(idSong);
                long duration = songCursor.getLong(durationSong);
                // The art URI is built from the album id alone, so songs from one album share the
                // same picture URI.
                Uri uri = getAlbumArtUri(idA);
                String pic = uri.toString();
                // 0 is not a letter, so a null or empty title or artist puts the song in the
                // trailing group.
                char firstLetter = 0;
                // With artist order, for example, "ABBA" starts with 'A' and goes into
                // listAllSong, while "2Pac" starts with '2' and goes into listNumberOther.
                if (position == 0) {
                    if (songTitle != null && !songTitle.equals("")) {
                        firstLetter = songTitle.charAt(0);
                    }

                } else {
                    if (songArtist != null && !songArtist.equals("")) {
                        firstLetter = songArtist.charAt(0);
                    }
                }

                // Songs whose sort key doesn't start with a letter are appended after the others; a
                // row with no MIME type is kept.
                if (mime_type == null || !mime_type.toLowerCase().contains("application")) {
                    if (Character.isLetter(firstLetter)) {
                        listAllSong.add(new SongIPlayerPhoneX(nid, idA, pic, songTitle, songArtist, songData, idArist, nameAlbumSong, false, duration));
                    } else {
                        listNumberOther.add(new SongIPlayerPhoneX(nid, idA, pic, songTitle, songArtist, songData, idArist, nameAlbumSong, false, duration));
                    }
                }
            }
            songCursor.close();
            // Appending after the loop keeps both groups in cursor order, so the non-letter songs
            // end up last but still sorted among themselves.
            listAllSong.addAll(listNumberOther);
            return listAllSong;
        }
        if (songCursor != null) {
            songCursor.close();
        }
        return listAllSong;
    }

    /**
     * Returns true if any audio row's path contains nameFolder followed by a slash. The LIKE
     * pattern matches anywhere in the path, so "Music" also matches a path through
     * ".../OldMusic/". Only the presence of a first row is checked.
     */
    public static boolean FolderWithMusic(String nameFolder, Context context) {

        String[] projection = {MediaStore.Audio.Media.IS_MUSIC};
        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        String selection = MediaStore.Audio.Media.DATA + " like ?";
        String[] selectionArgs = new String[]{"%" + nameFolder + "/%"};
        Cursor c = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);

        boolean has_music = false;
        if (c != null) {
            has_music = c.moveToFirst();
            c.close();
        }
        return has_music;
    }

    public static Uri getAlbumArtUri(long albumId) {
        return ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId);
    }

    /**
     * Each call queries the whole library through arrSong, which also replaces listAllSong. It
     * keeps the songs whose album id equals id, as new objects, in arrSong's order.
     */
    public static ArrayList<SongIPlayerPhoneX> getSongAlbum(int id, Context context) {
        ArrayList<SongIPlayerPhoneX> arrAlbumId = new ArrayList<>();
        for (SongIPlayerPhoneX song : SongManagerIPlayerPhoneX.arrSong(context)) {
            if (song.getIdAlbum() == id) {
                arrAlbumId.add(new SongIPlayerPhoneX(song.getId(), id, song.getImageSong(), song.getNameSong(), song.getArtistSong(), song.getDataSong(), song.getIdArtist(), song.getNameAlbum(), false, song.getDuration()));
            }
        }
        return arrAlbumId;
    }

    public interface OnListenerLoadSong {
        void onComplete(ArrayList<SongIPlayerPhoneX> songs);
    }

    /**
     * Filters inside the query rather than in memory: only rows marked as music, with a non-empty
     * title and the given album id, in MediaStore's default sort order. listAllSong is left
     * untouched.
     */
    public static ArrayList<SongIPlayerPhoneX> getSongsForAlbum(Context context, long albumID) {
        ContentResolver musicResolver = context.getContentResolver();
        Uri musicUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        String selectStatement = MediaStore.Audio.Media.IS_MUSIC + "=1 AND " + MediaStore.Audio.Media.TITLE + " != '' AND " + MediaStore.Audio.Media.ALBUM_ID + "=" + albumID;

        // The getInt and getString indexes 0 to 7 below follow this array's order, so reordering
        // it means changing them too.
        String[] cursor_cols = new String[]{
                MediaStore.Audio.Media._ID, MediaStore.Audio.Media.ALBUM_ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.ARTIST_ID, MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.DURATION
        };

        final Cursor music = musicResolver.query(musicUri, cursor_cols, selectStatement, null, MediaStore.Audio.Media.DEFAULT_SORT_ORDER);
        final ArrayList<SongIPlayerPhoneX> list = new ArrayList<>();

        // moveToFirst is false for an empty result, so the do-while body runs only when there is
        // at least one row.
        if (music != null && music.moveToFirst()) {
            do {
                final int id = music.getInt(0);
                final int albumId = music.getInt(1);
                final String title = music.getString(2);
                final String artist = music.getString(3);
                final String data = music.getString(4);
                final int idArtist = music.getInt(5);
                final String nameAlbum = music.getString(6);
                final long duration = music.getLong(7);
                Uri uri = getAlbumArtUri(albumId);
                String pic = uri.toString();
                final SongIPlayerPhoneX song = new SongIPlayerPhoneX(id, albumId, pic, title, artist, data, idArtist, nameAlbum, false, duration);
                list.add(song);
            } while (music.moveToNext());
        }

        if (music != null) {
            music.close();
        }
        return list;
    }

    /**
     * Uses the same columns, row mapping and filters as getSongsForAlbum, matching the artist id
     * instead of the album id.
     */
    public static ArrayList<SongIPlayerPhoneX> getSongsForArtist(Context context, long artistID) {
        ContentResolver musicResolver = context.getContentResolver();
        Uri musicUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        String selectStatement = MediaStore.Audio.Media.IS_MUSIC + "=1 AND " + MediaStore.Audio.Media.TITLE + " != '' AND " + MediaStore.Audio.Media.ARTIST_ID + "=" + artistID;

        String[] cursor_cols = new String[]{
                MediaStore.Audio.Media._ID, MediaStore.Audio.Media.ALBUM_ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.ARTIST_ID, MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.DURATION
        };
        final Cursor music = musicResolver.query(musicUri, cursor_cols, selectStatement, null, MediaStore.Audio.Media.DEFAULT_SORT_ORDER);
        final ArrayList<SongIPlayerPhoneX> list = new ArrayList<>();

        if (music != null && music.moveToFirst()) {
            do {
                final int id = music.getInt(0);
                final int albumId = music.getInt(1);
                final String title = music.getString(2);
                final String artist = music.getString(3);
                final String data = music.getString(4);
                final int idArtist = music.getInt(5);
                final String nameAlbum = music.getString(6);
                final long duration = music.getLong(7);
                Uri uri = getAlbumArtUri(albumId);
                String pic = uri.toString();
                final SongIPlayerPhoneX song = new SongIPlayerPhoneX(id, albumId, pic, title, artist, data, idArtist, nameAlbum, false, duration);
                list.add(song);
            } while (music.moveToNext());
        }

        if (music != null) {
            music.close();
        }
        return list;
    }


    /**
     * Runs a full library query each call, then filters by artist id in memory.
     */
    public static ArrayList<SongIPlayerPhoneX> getSongArtist(int id, Context context) {
        // Each copy keeps its song's own album id. The order follows arrSong, with non-letter
        // songs last.
        ArrayList<SongIPlayerPhoneX> arrArtistId = new ArrayList<>();
        for (SongIPlayerPhoneX song : SongManagerIPlayerPhoneX.arrSong(context)) {
            if (song.getIdArtist() == id) {
                arrArtistId.add(new SongIPlayerPhoneX(song.getId(), song.getIdAlbum(), song.getImageSong(), song.getNameSong(), song.getArtistSong(), song.getDataSong(), song.getIdArtist(), song.getNameAlbum(), false, song.getDuration()));
            }
        }
        return arrArtistId;
    }

    @Override
    protected ArrayList<SongIPlayerPhoneX> doInBackground(Void... voids) {
        // This runs on a worker thread, so the MediaStore query does not block the UI.
        return arrSong(context);
    }

    @Override
    protected void onPostExecute(ArrayList<SongIPlayerPhoneX> songs) {
        // Runs on the main thread with the result of doInBackground. The listener passed to the
        // constructor must be non-null here.
        super.onPostExecute(songs);
        onListenerLoadSong.onComplete(songs);
    }
}
