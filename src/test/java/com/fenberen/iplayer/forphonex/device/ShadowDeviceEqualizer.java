// Stand-in for the device's equalizer engine (Android's own effect bundle): five bands from -15 to
// +15 dB and its ten presets, each of which sets the band levels when chosen. Robolectric's
// equalizer has no presets and no level range.
package com.fenberen.iplayer.forphonex.device;

import android.media.audiofx.AudioEffect;
import android.media.audiofx.Equalizer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

@Implements(Equalizer.class)
public class ShadowDeviceEqualizer extends ShadowDeviceAudioEffect {
    public static final String[] PRESETS = {"Normal", "Classical", "Dance", "Flat", "Folk",
            "Heavy Metal", "Hip Hop", "Jazz", "Pop", "Rock"};
    /**
     * Band levels in millibels (60 Hz, 230 Hz, 910 Hz, 3.6 kHz, 14 kHz) each preset sets.
     */
    public static final short[][] PRESET_LEVELS = {{300, 0, 0, 0, 300}, {500, 300, -200, 400, 400},
            {600, 0, 200, 400, 100}, {0, 0, 0, 0, 0}, {300, 0, 0, 200, -100}, {400, 100, 900, 300, 0},
            {500, 300, 0, 100, 300}, {400, 200, -200, 200, 500}, {-100, 200, 500, 100, -200},
            {500, 300, -100, 300, 500}};

    public ShadowDeviceEqualizer() {
        // Five bands, matching the five levels of each PRESET_LEVELS row and the loop below.
        put(AudioEffect.shortToByteArray((short) 5), Equalizer.PARAM_NUM_BANDS);
        // Minimum then maximum in millibels: -1500 to 1500 is -15 to +15 dB.
        put(AudioEffect.concatArrays(AudioEffect.shortToByteArray((short) -1500),
                AudioEffect.shortToByteArray((short) 1500)), Equalizer.PARAM_LEVEL_RANGE);
        put(AudioEffect.shortToByteArray((short) PRESETS.length), Equalizer.PARAM_GET_NUM_OF_PRESETS);
        for (int i = 0; i < PRESETS.length; i++) {
            // A name is read up to its first zero byte.
            put(Arrays.copyOf(PRESETS[i].getBytes(StandardCharsets.ISO_8859_1), PRESETS[i].length() + 1),
                    Equalizer.PARAM_GET_PRESET_NAME, i);
        }
    }

    /**
     * While set, the engine answers no equalizer parameter, so making an Equalizer fails as on a
     * device whose effect engine cannot start one.
     */
    public static boolean unavailable;

    @Implementation
    @Override
    protected int native_getParameter(int psize, byte[] param, int vsize, byte[] value) {
        // Static, so it holds for every equalizer until a test clears it.
        return unavailable ? AudioEffect.ERROR_NO_INIT : super.native_getParameter(psize, param, vsize, value);
    }

    @Implementation
    @Override
    protected int native_setParameter(int psize, byte[] param, int vsize, byte[] value) {
        // Stored first, so the chosen preset also reads back as PARAM_CURRENT_PRESET.
        int status = super.native_setParameter(psize, param, vsize, value);
        ByteBuffer key = ByteBuffer.wrap(param).order(ByteOrder.nativeOrder());
        // Only a one-int parameter id, read in the order intToByteArray writes.
        if (psize == 4 && key.getInt(0) == Equalizer.PARAM_CURRENT_PRESET) {
            short preset = ByteBuffer.wrap(value).order(ByteOrder.nativeOrder()).getShort(0);
            // Choosing preset 1 (Classical) sets the five bands to 500, 300, -200, 400 and 400; a
            // preset outside 0 to 9 throws.
            for (int band = 0; band < 5; band++) {
                put(AudioEffect.shortToByteArray(PRESET_LEVELS[preset][band]), Equalizer.PARAM_BAND_LEVEL, band);
            }
        }
        return status;
    }
}
