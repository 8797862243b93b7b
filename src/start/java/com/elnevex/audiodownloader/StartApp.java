/*
 * Drives the app from SplashActivity toward MainActivity under Robolectric and prints the visible
 * text of each screen it reaches. A local server is started from the sample files, and HTTPS and
 * the ad client's base URL are pointed at it. A loop then advances time and builds each activity
 * the app starts, so the screens follow the app's own navigation.
 */
package com.elnevex.audiodownloader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.elnevex.audiodownloader.retro_web_sevice.APIClientAd;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/**
 * Starts the app as its host would, against the stand-in server and its sample data, and prints
 * each screen it reaches. Run it with the README's start command; it is not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        File data = new File("stubs/standin/data");
        StandInServer server = new StandInServer(new File(data, "bgmi.json"), new File(data, "catalogue.json"));
        server.start();
        // Routing is set before SplashActivity is built, so any request made while the first
        // screen is set up reaches the local server.
        StandInServer.routeHttpsTo(server.getPort());
        APIClientAd.BASE_URL = "http://localhost:" + server.getPort() + "/";
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);

        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        print(screen);
        // At most 100 rounds of 100 ms main-looper time, about 10 s simulated, each with a 20 ms
        // real sleep that lets background threads post their results; the loop ends early once
        // MainActivity is on screen.
        for (int step = 0; step < 100 && !(screen instanceof com.elnevex.audiodownloader.activity.MainActivity); step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            // Taking the intent removes it from the shadow's queue, so each started activity is
            // built once; it is built with that same intent, so its extras arrive.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                print(screen);
            }
        }
        server.stop();
    }

    private static void print(Activity activity) {
        StringBuilder texts = new StringBuilder();
        collectTexts(activity.getWindow().getDecorView(), texts);
        System.out.println("Screen " + activity.getClass().getSimpleName() + ":" + texts);
    }

    /**
     * Depth-first walk: a view that isn't VISIBLE skips its whole subtree, and a TextView with
     * empty text adds nothing, so only text that could show is printed.
     */
    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
