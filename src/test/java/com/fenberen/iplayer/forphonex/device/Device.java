// Stand-in for the Android system's part around the app under Robolectric: it fills the media store
// from a music folder, creates the services the app starts or binds, delivers started intents, and
// runs the app's background tasks and main-looper messages.
package com.fenberen.iplayer.forphonex.device;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenberen.iplayer.forphonex.activity_phonex.MainActivityIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.manager_phonex.MusicPlayerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.manager_phonex.SharePreRecentSearchIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.manager_phonex.SharePreRecentlyManagerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.manager_phonex.SharePreSongManagerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.manager_phonex.SongManagerIPlayerPhoneX;
import com.fenberen.iplayer.forphonex.service_phonex.ServiceMediaIPlayerPhoneX;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

import static org.robolectric.Shadows.shadowOf;

/**
 * One per test, made inside the test once Robolectric has created the Application. AsyncTasks wait
 * in a queue until idle() runs them on the test thread, so every run sees the same order of events.
 */
public class Device {
    public final Application app = RuntimeEnvironment.getApplication();
    private final ShadowApplication shadowApp = shadowOf(app);
    private final Map<Class<?>, Service> services = new HashMap<>();
    /**
     * Connections are compared by identity, so each new bind is counted once.
     */
    private final Set<ServiceConnection> connections = Collections.newSetFromMap(new IdentityHashMap<ServiceConnection, Boolean>());
    /**
     * Tasks may be queued from any thread, but they only run in idle().
     */
    private final Queue<Runnable> background = new ConcurrentLinkedQueue<>();
    /**
     * Counted per device; the first start gets 1.
     */
    private int startId;

    /**
     * Scans the folder named by the system property music.dir (the sample folder by default).
     */
    public Device() throws Exception {
        this(new File(System.getProperty("music.dir", "src/test/resources/music")));
    }

    public Device(File musicFolder) throws Exception {
        // This must come first, before the app or service code runs.
        freshProcess();
        // Registers the media store under the "media" authority that MediaStore URIs use.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        MediaScanner.scan(app, musicFolder);
        // From here on, AsyncTasks wait in the queue instead of running.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        // Robolectric hands bindService the binder registered at the time of the call, so the
        // media service exists before anything binds to it.
        ComponentName media = new ComponentName(app, ServiceMediaIPlayerPhoneX.class);
        // This is done before launch, so a bind made during start finds the binder.
        shadowApp.setComponentNameAndServiceForBindService(media,
                service(ServiceMediaIPlayerPhoneX.class).onBind(new Intent().setComponent(media)));
    }

    /**
     * A device starts the app in a new process, so the app's statics (which Robolectric keeps from
     * one test to the next) start empty.
     */
    private static void freshProcess() {
        // Each static the app keeps goes back to its starting value.
        MusicPlayerIPlayerPhoneX.instance = null;
        SongManagerIPlayerPhoneX.listAllSong = null;
        SharePreSongManagerIPlayerPhoneX.sharePreSong = null;
        SharePreRecentlyManagerIPlayerPhoneX.sharePreSong = null;
        SharePreRecentSearchIPlayerPhoneX.sharePreSong = null;
        ServiceMediaIPlayerPhoneX.index = 0;
        ServiceMediaIPlayerPhoneX.isRunningService = 0;
        ServiceMediaIPlayerPhoneX.stateShuffle = 0;
        ServiceMediaIPlayerPhoneX.stateRepeat = 0;
        ServiceMediaIPlayerPhoneX.statusPlayMusic = 0;
    }

    /**
     * Launches the app from its launcher icon and lets it settle (theme loaded, services started).
     */
    public MainActivityIPlayerPhoneX launch() {
        // setup() takes the activity through create, start, resume and visible.
        MainActivityIPlayerPhoneX activity = Robolectric.buildActivity(MainActivityIPlayerPhoneX.class).setup().get();
        idle();
        return activity;
    }

    /**
     * The running instance of a service, created on first use.
     */
    @SuppressWarnings("unchecked")
    public <T extends Service> T service(Class<T> serviceClass) {
        Service service = services.get(serviceClass);
        if (service == null) {
            // Only onCreate runs here; onStartCommand comes from deliverStartedServices.
            service = Robolectric.buildService(serviceClass).create().get();
            services.put(serviceClass, service);
        }
        return (T) service;
    }

    /**
     * Runs queued background tasks and due main-looper messages, and delivers started services,
     * until nothing is left to do.
     */
    public void idle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // A task can post messages, and a message can queue tasks or start services. The loop
        // repeats until both the queue and the looper are empty.
        do {
            Runnable task;
            while ((task = background.poll()) != null) {
                task.run();
            }
            looper.idle();
            deliverStartedServices();
        } while (!background.isEmpty() || !looper.isIdle());
    }

    /**
     * Lets the given time pass on the main looper in 10 ms steps, idling after each.
     */
    public void idleFor(long millis) {
        // 10 ms steps let tasks run between delayed messages. A time that is not a multiple of 10
        // rounds up: 25 becomes 30 ms.
        for (long passed = 0; passed < millis; passed += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            idle();
        }
    }

    /**
     * Hands every intent the app started since the last call to its service's onStartCommand.
     */
    public void deliverStartedServices() {
        List<Intent> intents = new ArrayList<>();
        Intent intent;
        while ((intent = shadowApp.getNextStartedService()) != null) {
            intents.add(intent);
        }
        // Robolectric lists each bindService intent with the started ones; in this app a bind is
        // always the last call of its callback, so the newest entries are the binds.
        int binds = 0;
        // Only connections not seen before count as new binds.
        for (ServiceConnection connection : shadowApp.getBoundServiceConnections()) {
            if (connections.add(connection)) {
                binds++;
            }
        }
        // With 3 new intents and 1 new connection, the first 2 are delivered and the last is taken
        // for the bind.
        for (Intent started : intents.subList(0, intents.size() - binds)) {
            try {
                // The id is incremented first, so it starts at 1.
                service(Class.forName(started.getComponent().getClassName()).asSubclass(Service.class))
                        .onStartCommand(started, 0, ++startId);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * The texts of the shown, non-empty TextViews under the view, in layout order.
     */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A TextView counts only when it is shown and has text; an empty one adds nothing.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            // Depth first, in child order, which follows the layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
