package com.veltanor.kmmwp;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;
import com.veltanor.kmmwp.views.LoginActivity;

import eventserver.EventServer;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/** The event-server stand-in, started once on the proxy port that the build reserved, and a wait for the app's background work. */
public class TestSupport {
    private static HttpServer server;

    public static void startServer() throws IOException {
        if (server == null) {
            // http.proxyPort must be set. Without it, getInteger gives null and unboxing it to an
            // int throws.
            server = EventServer.start(Integer.getInteger("http.proxyPort"));
        }
    }

    /** Runs the main looper, where the app's background threads post their results, until the condition holds. */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        // 500 rounds with a 10 ms sleep after each failed check comes to about the 5 s named
        // below, plus the time spent idling.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("the app did not get there in 5 s");
    }

    /** Taps the office field until the list that it opens holds the offices that the stand-in sent; returns that list. */
    public static ListView openOfficeList(LoginActivity login) throws InterruptedException {
        until(() -> {
            login.findViewById(R.id.login_officeV).performClick();
            ListView list = login.findViewById(R.id.login_listview);
            if (list.getCount() > 0) {
                return true;
            }
            // If the list is still empty, the field is tapped a second time. Each failed round
            // then taps twice, so the next round's first tap is the same kind of tap as the first.
            login.findViewById(R.id.login_officeV).performClick();
            return false;
        });
        // This idle runs work that the last tap posted before the list is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return login.findViewById(R.id.login_listview);
    }
}
