// Stand-in for the device's audio effect engine: Robolectric's effects keep what the app sets but
// answer every other parameter with four bytes, more than a short parameter holds (BassBoost
// strength, PresetReverb preset, an Equalizer band level), so reading one throws. A device answers
// each parameter in its own size, and an effect's parameters start at zero.
package com.fenberen.iplayer.forphonex.device;

import android.media.audiofx.AudioEffect;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioEffect;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

@Implements(AudioEffect.class)
public class ShadowDeviceAudioEffect extends ShadowAudioEffect {
    /**
     * ByteBuffer keys compare by content, where byte[] keys would compare by identity.
     */
    private final Map<ByteBuffer, byte[]> values = new HashMap<>();

    @Implementation
    protected int native_setParameter(int psize, byte[] param, int vsize, byte[] value) {
        // Copies, so the caller's later writes leave the stored entry unchanged.
        values.put(ByteBuffer.wrap(Arrays.copyOf(param, psize)), Arrays.copyOf(value, vsize));
        return AudioEffect.SUCCESS;
    }

    @Implementation
    protected int native_getParameter(int psize, byte[] param, int vsize, byte[] value) {
        byte[] answer = values.get(ByteBuffer.wrap(Arrays.copyOf(param, psize)));
        if (answer == null) {
            // A parameter never set reads as zero in whichever size is asked for.
            answer = new byte[vsize];
        }
        System.arraycopy(answer, 0, value, 0, answer.length);
        return answer.length;
    }

    /**
     * Sets a parameter (its id and arguments) as the engine itself does.
     */
    protected void put(byte[] value, int... param) {
        byte[] key = new byte[0];
        for (int part : param) {
            // Each int as four bytes, as the effect sends it, so (PARAM_GET_PRESET_NAME, 3) gives
            // an eight-byte key.
            key = AudioEffect.concatArrays(key, AudioEffect.intToByteArray(part));
        }
        values.put(ByteBuffer.wrap(key), value);
    }
}
