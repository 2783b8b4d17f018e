// Stand-in for the device's media scanner: reads each audio file's tags with jaudiotagger, adds one
// media store row per song and registers the file with the media player shadow at its real duration.
package com.fenberen.iplayer.forphonex.device;

import android.content.ContentValues;
import android.content.Context;
import android.provider.MediaStore;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.audio.exceptions.CannotReadException;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Walks a folder (and its subfolders) in path order; files jaudiotagger cannot read are skipped, as a
 * device's scanner skips non-audio files. Album and artist ids are numbered per distinct name from 1.
 */
public final class MediaScanner {
    /**
     * Kept so the level stays set: jaudiotagger logs every chunk it reads at INFO.
     */
    private static final Logger TAGGER_LOG = Logger.getLogger("org.jaudiotagger");

    private MediaScanner() {
    }

    public static void scan(Context context, File folder) throws Exception {
        // The level is set on every scan, on the logger the static keeps alive.
        TAGGER_LOG.setLevel(Level.WARNING);
        Map<String, Integer> albumIds = new HashMap<>();
        Map<String, Integer> artistIds = new HashMap<>();
        List<Path> paths;
        try (Stream<Path> walk = Files.walk(folder.toPath())) {
            // Sorting keeps the row order and the album and artist ids the same from run to run.
            paths = walk.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
        }
        for (Path path : paths) {
            File file = path.toFile().getAbsoluteFile();
            AudioFile audio;
            try {
                // A file that cannot be read is skipped, with no row added.
                audio = AudioFileIO.read(file);
            } catch (CannotReadException e) {
                continue;
            }
            Tag tag = audio.getTag();
            String name = file.getName();
            // A missing title falls back to the file name without its last extension: "1999.wav"
            // becomes "1999".
            String title = field(tag, FieldKey.TITLE, name.replaceFirst("\\.[^.]*$", ""));
            String artist = field(tag, FieldKey.ARTIST, MediaStore.UNKNOWN_STRING);
            // A missing album falls back to the name of the file's folder.
            String album = field(tag, FieldKey.ALBUM, file.getParentFile().getName());
            // Seconds become milliseconds, rounded: 2.9996 s gives 3000.
            long duration = Math.round(audio.getAudioHeader().getPreciseTrackLength() * 1000);
            String mime = URLConnection.guessContentTypeFromName(name);
            ContentValues row = new ContentValues();
            row.put(MediaStore.Audio.Media.DATA, file.getPath());
            row.put(MediaStore.Audio.Media.DISPLAY_NAME, name);
            row.put(MediaStore.Audio.Media.TITLE, title);
            row.put(MediaStore.Audio.Media.TITLE_KEY, title.toLowerCase());
            // When the name gives no known type, the extension is used: "x.abc" becomes
            // "audio/abc".
            row.put(MediaStore.Audio.Media.MIME_TYPE, mime != null ? mime : "audio/" + name.substring(name.lastIndexOf('.') + 1));
            row.put(MediaStore.Audio.Media.ARTIST, artist);
            row.put(MediaStore.Audio.Media.ALBUM, album);
            row.put(MediaStore.Audio.Media.ALBUM_ID, id(albumIds, album));
            row.put(MediaStore.Audio.Media.ARTIST_ID, id(artistIds, artist));
            row.put(MediaStore.Audio.Media.DURATION, duration);
            row.put(MediaStore.Audio.Media.IS_MUSIC, 1);
            context.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, row);
            // Registers the file's length with the shadow player, so a song ends after its real
            // duration.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()),
                    new ShadowMediaPlayer.MediaInfo((int) duration, 0));
        }
    }

    private static String field(Tag tag, FieldKey key, String missing) {
        // An untagged file has a null tag and gets every fallback.
        String value = tag == null ? "" : tag.getFirst(key);
        return value.isEmpty() ? missing : value;
    }

    private static int id(Map<String, Integer> ids, String name) {
        Integer id = ids.get(name);
        if (id == null) {
            // Ids follow the order in which names are first seen: the first album is 1 and the
            // next new one is 2.
            id = ids.size() + 1;
            ids.put(name, id);
        }
        return id;
    }
}
