/*
 * Shared base for the Robolectric tests. Before each test it resets the static ad settings in
 * Mp4Apps and AdsAdmobHelper and starts a StandInServer with the default ad configuration. It also
 * points HTTPS, the ad API and the connectivity probe at that server. Subclasses open screens with
 * launch(), follow the app's own navigation with launchNext(), and move time forward with idle()
 * or waitFor(). Every controller launched is recorded so that teardown can close it. Static state
 * outlives a single test, so setup and teardown both reset what the next test depends on.
 */
package com.elnevex.audiodownloader;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.elnevex.audiodownloader.mp3_android_util.ConnectUtil;
import com.elnevex.audiodownloader.retro_web_sevice.APIClientAd;
import com.elnevex.audiodownloader.retro_web_sevice.AdsAdmobHelper;
import com.elnevex.audiodownloader.retro_web_sevice.CustomAdModel;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;

/**
 * Runs the app against the stand-in server with the sample data, doing the host's part: it
 * launches each activity the app starts and lets time and background work pass.
 */
@SuppressWarnings("unchecked")
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Relative path, resolved against the working directory the tests run from.
     */
    protected static final File DATA = new File("stubs/standin/data");
    protected StandInServer server;
    /**
     * Controller of the screen launched last; launchNext() closes it if it is finishing.
     */
    protected ActivityController<? extends Activity> current;
    /**
     * Every controller launched in this test, closed in order by stopApp().
     */
    private final List<ActivityController<? extends Activity>> launched = new ArrayList<>();

    @Before
    public void setUpApp() throws Exception {
        // Empties each public String field of Mp4Apps so values from an earlier test don't carry
        // over; set with a null target reaches static fields only.
        for (Field field : Mp4Apps.class.getFields()) {
            if (field.getType() == String.class) field.set(null, "");
        }
        Mp4Apps.adType = "admob";
        Mp4Apps.customAdModel = new CustomAdModel();
        // Static counter, reset so that each test counts ad loads from zero.
        AdsAdmobHelper.adLoadCountAdOpen = 0;
        // Default ad configuration; a test can switch to another with startServer(adConfig(...)).
        startServer(new File(DATA, "bgmi.json"));
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
    }

    /**
     * Closes every screen and lets the process lifecycle see it, then drops its observers: the
     * process lifecycle outlives a test, so the next one starts as a fresh process would.
     */
    @After
    public void stopApp() throws Exception {
        for (ActivityController<? extends Activity> controller : launched) {
            controller.close();
        }
        // One simulated second, longer than the process lifecycle's delay before it reports the
        // app stopped, so those events are dispatched before the observers are dropped.
        idle(1000);
        LifecycleRegistry registry = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        Field observerMap = LifecycleRegistry.class.getDeclaredField("mObserverMap");
        observerMap.setAccessible(true);
        List<LifecycleObserver> observers = new ArrayList<>();
        // Keys are copied first, so removing observers doesn't change the map while it is being
        // iterated.
        for (Map.Entry<LifecycleObserver, ?> entry : (Iterable<Map.Entry<LifecycleObserver, ?>>) observerMap.get(registry)) {
            observers.add(entry.getKey());
        }
        observers.forEach(registry::removeObserver);
        server.stop();
    }

    protected void startServer(File adConfig) throws IOException {
        // Stops any running server first, so a call in the middle of a test swaps the ad
        // configuration while the catalogue stays the same.
        if (server != null) {
            server.stop();
        }
        server = new StandInServer(adConfig, new File(DATA, "catalogue.json"));
        server.start();
        StandInServer.routeHttpsTo(server.getPort());
        APIClientAd.BASE_URL = "http://localhost:" + server.getPort() + "/";
        // The probe also goes to this server, so stopping the server makes the app see no
        // connection.
        ConnectUtil.probeUrl = "http://localhost:" + server.getPort() + "/probe";
    }

    /** The sample ad configuration with a change applied, as a file for startServer. */
    protected static File adConfig(Consumer<JsonObject> change) throws IOException {
        // Reads the shared bgmi.json and applies the change to a parsed copy; the result goes to a
        // temp file deleted at JVM exit, so the sample file is never modified.
        JsonObject config = new JsonParser().parse(new String(Files.readAllBytes(new File(DATA, "bgmi.json").toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        change.accept(config);
        File file = File.createTempFile("bgmi", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), config.toString().getBytes(StandardCharsets.UTF_8));
        return file;
    }

    protected static int closedPort() throws IOException {
        // Binds an ephemeral port and closes it again, so connections to the returned port are
        // refused; tests use this to make requests fail.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible; the controller
        // becomes current and is kept for teardown.
        current = Robolectric.buildActivity(type, intent).setup();
        launched.add(current);
        return (T) current.get();
    }

    /** Launches the activity the app started last, closing the one that started it if it finished. */
    protected Activity launchNext() {
        // Taking the intent removes it from the shadow's queue, so a second call sees the next one
        // or null.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity was started", next);
        // A finishing screen is closed here so it doesn't stay resumed next to the new one; one
        // that is still open is closed only at teardown.
        if (current != null && current.get().isFinishing()) {
            current.close();
        }
        try {
            // The class comes from the intent's component, and the same intent is passed on so its
            // extras reach the new activity.
            return launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static void idle(long millis) {
        // Advances the paused main looper's clock and runs the tasks that fall due; it does not
        // wait for other threads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets main-looper time and background threads run until the condition holds (30 s at most). */
    protected static void waitFor(BooleanSupplier condition) {
        // Up to 300 rounds of 100 ms simulated time, each followed by a 10 ms real sleep so
        // background threads can finish and post back; the condition is checked after each idle.
        for (int i = 0; i < 300; i++) {
            idle(100);
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not reached");
    }

    protected static Intent peekNextStarted() {
        // Peeks without consuming, so a later launchNext() still finds the intent.
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    protected static boolean started(Class<? extends Activity> type) {
        Intent next = peekNextStarted();
        // False when nothing was started; only the class name of the peeked intent's component is
        // compared.
        return next != null && next.getComponent().getClassName().equals(type.getName());
    }
}
