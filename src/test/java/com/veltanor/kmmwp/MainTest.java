/*
 * Robolectric tests of the main screen. A tab tap changes the title, the single hosted fragment
 * and the highlighted cell. Each tab's WebView loads its page, keeps links inside itself and
 * blanks a page that fails. The device registers only once across starts, and a failed
 * registration shows a toast.
 */
package com.veltanor.kmmwp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridView;
import android.widget.TextView;

import com.veltanor.kmmwp.modules.common.Custom_SharedPreferences;
import com.veltanor.kmmwp.modules.common.Globar;
import com.veltanor.kmmwp.views.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import eventserver.EventServer;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    @Test
    public void aTappedTabShowsItsTitleAndOnlyItsFragmentAndIsHighlighted() {
        MainActivity main = start();
        Globar globar = new Globar(main);
        TextView title = main.findViewById(R.id.MainTitle);
        GridView grid = main.findViewById(R.id.main_gridview);
        assertEquals(globar.titles[0].getMainTitle(), title.getText().toString());
        // There is one grid cell per tab, five in all.
        assertEquals(5, grid.getChildCount());

        // Taps tab 4 and then tab 1, so the second pass checks that the earlier fragment and
        // highlight are replaced.
        for (int tab : new int[]{4, 1}) {
            tap(grid, tab);
            assertEquals(globar.titles[tab].getMainTitle(), title.getText().toString());
            // The last tab's title is expected at 18 design units and the other titles at 35.
            assertEquals((int) globar.setTextSize(tab == 4 ? 18 : 35) * main.getResources().getDisplayMetrics().scaledDensity, title.getTextSize(), 0.01);
            assertEquals(1, ((ViewGroup) main.findViewById(R.id.fragmentBor)).getChildCount());
            // Switching tabs replaces the fragment, so only one stays in the manager.
            assertEquals(1, main.getSupportFragmentManager().getFragments().size());
            // getFragment builds a fresh instance, which is used here only for its class.
            assertEquals(globar.titles[tab].getFragment().getClass(), main.getSupportFragmentManager().getFragments().get(0).getClass());
            for (int cell = 0; cell < 5; cell++) {
                assertEquals(globar.titles[cell].getMainTitle(), ((TextView) grid.getChildAt(cell)).getText().toString());
                // Only the tapped cell carries the on color.
                assertEquals(main.getResources().getColor(cell == tab ? R.color.tab_on : R.color.tab_off),
                        ((ColorDrawable) grid.getChildAt(cell).getBackground()).getColor());
            }
        }
    }

    @Test
    public void eachTabLoadsItsPageKeepsLinksAndBlanksAPageThatFails() {
        MainActivity main = start();
        Globar globar = new Globar(main);
        WebView web = null;
        for (int tab = 0; tab < 5; tab++) {
            tap(main.findViewById(R.id.main_gridview), tab);
            web = main.findViewById(R.id.agenda_webview);
            // Every tab loads its own address from Globar's titles.
            assertEquals(globar.titles[tab].getUrl(), shadowOf(web).getLastLoadedUrl());
        }
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Returning true means the client handles the link itself and loads it in the same
        // WebView.
        assertTrue(client.shouldOverrideUrlLoading(web, "http://voting.example/voting/next.php"));
        assertEquals("http://voting.example/voting/next.php", shadowOf(web).getLastLoadedUrl());

        client.onReceivedError(web, WebViewClient.ERROR_CONNECT, "refused", "http://voting.example/voting/next.php");
        // A load error shows a toast and replaces the page with about:blank.
        assertEquals("서버와 연결이 끊어졌습니다", ShadowToast.getTextOfLatestToast());
        assertEquals("about:blank", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void theFirstStartRegistersTheDeviceWithTheLoginOnce() throws Exception {
        TestSupport.startServer();
        Context context = RuntimeEnvironment.getApplication();
        // Fixes the device id that the registration sends.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "device-7");
        new Custom_SharedPreferences(context).put("name", "홍길동");
        // The saved name and office are sent along with the registration.
        new Custom_SharedPreferences(context).put("office", "기획조정실");

        start();
        // Registration runs in the background, so the test waits until the server has recorded it.
        TestSupport.until(() -> registrations("device-7") == 1);
        start();
        // Gives the second start time to send a duplicate registration, which must not arrive.
        Thread.sleep(300);
        assertEquals(1, registrations("device-7"));
        // A device record holds the id, the platform, the name and the office, in that order.
        assertArrayEquals(new String[]{"device-7", "android", "홍길동", "기획조정실"},
                EventServer.devices.stream().filter(device -> device[0].equals("device-7")).findFirst().get());
    }

    @Test
    public void aRegistrationThatFailsTellsTheUser() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-8");
        String port = System.getProperty("http.proxyPort");
        // Port 1 makes the registration request fail to connect; the old value is restored in
        // finally so that other tests are unaffected.
        System.setProperty("http.proxyPort", "1");
        try {
            start();
            // The awaited text is the toast that CustomHandler shows for what 0.
            TestSupport.until(() -> "서버에 연결할 수 없습니다".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setProperty("http.proxyPort", port);
        }
    }

    private static MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Running the main looper lets posted work, such as the first fragment commit, finish
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static void tap(GridView grid, int cell) {
        grid.performItemClick(grid.getChildAt(cell), cell, cell);
        // Runs the fragment change posted by the click before the caller asserts on it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static long registrations(String deviceId) {
        // Counts the server's device records that carry this id.
        return EventServer.devices.stream().filter(device -> device[0].equals(deviceId)).count();
    }
}
