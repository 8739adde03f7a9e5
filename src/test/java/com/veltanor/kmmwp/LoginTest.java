/*
 * Robolectric tests of the login paths: the choice screen's two buttons, the office login that
 * picks an office from a server-supplied list, member login with a right and a wrong password, and
 * guest login with and without consent. Each success is checked through the next started activity
 * and the values left in the kmmwp preferences. Each failure is checked through an alert or a
 * toast and through no activity being started.
 */
package com.veltanor.kmmwp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.veltanor.kmmwp.modules.common.Custom_SharedPreferences;
import com.veltanor.kmmwp.views.ALoginActivity;
import com.veltanor.kmmwp.views.BLoginActivity;
import com.veltanor.kmmwp.views.ChoiceActivity;
import com.veltanor.kmmwp.views.LoginActivity;
import com.veltanor.kmmwp.views.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import eventserver.EventServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void choiceOpensMemberAndGuestLogin() {
        ChoiceActivity activity = Robolectric.buildActivity(ChoiceActivity.class).setup().get();
        activity.findViewById(R.id.aBt).performClick();
        // getNextStartedActivity consumes the recorded intent, so the second check sees only the
        // start caused by the guest button.
        assertEquals(ALoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.bBt).performClick();
        assertEquals(BLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void officeLoginPicksAnOfficeFromTheServerAndOpensTheMainScreenOnce() throws Exception {
        TestSupport.startServer();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ListView offices = TestSupport.openOfficeList(login);
        // The list holds the three offices served by the test server.
        assertEquals(3, offices.getCount());
        // Tapping the office row while the list is open closes the list again.
        login.findViewById(R.id.login_officeV).performClick();
        assertNull(login.findViewById(R.id.login_listview));

        offices = TestSupport.openOfficeList(login);
        // Picking position 1 copies that office into the label and closes the list.
        offices.performItemClick(offices.getChildAt(1), 1, 1);
        assertEquals("총무과", ((TextView) login.findViewById(R.id.login_officeText)).getText().toString());
        assertNull(login.findViewById(R.id.login_listview));
        ((EditText) login.findViewById(R.id.login_idEt)).setText("홍길동");
        login.findViewById(R.id.lgoin_loginBt).performClick();

        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // A second read finds nothing, so one tap starts the main screen exactly once.
        assertNull(shadowOf(login).getNextStartedActivity());
        Custom_SharedPreferences csp = new Custom_SharedPreferences(login);
        // The name and the office are saved under the keys name and office.
        assertEquals("홍길동", csp.getValue("name", ""));
        assertEquals("총무과", csp.getValue("office", ""));
    }

    @Test
    public void officeLoginWithoutAnOfficeAlertsAndSavesNothing() {
        // No server is started here and no office is chosen.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_idEt)).setText("홍길동");
        login.findViewById(R.id.lgoin_loginBt).performClick();

        // The alert asks the user to check the name and office; nothing is started and the name
        // key stays empty.
        assertEquals("성명 및 부서명을 확인해주세요", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", new Custom_SharedPreferences(login).getValue("name", ""));
    }

    @Test
    public void memberLoginStoresTheMemberAndOpensTheMainScreen() throws Exception {
        ALoginActivity login = typeIn(ALoginActivity.class, R.id.alogin_idEt, "홍길동", R.id.alogin_pwEt, "1234");
        login.findViewById(R.id.Algoin_loginBt).performClick();

        // Member login completes asynchronously, so the test waits for the screen to finish before
        // reading what it started.
        TestSupport.until(login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        Custom_SharedPreferences csp = new Custom_SharedPreferences(login);
        // The server's answer is expected under the keys sid, name, office and judge.
        assertEquals("1 홍길동 기획조정실 Y", csp.getValue("sid", "") + " " + csp.getValue("name", "") + " "
                + csp.getValue("office", "") + " " + csp.getValue("judge", ""));
        // isLogin is stored as a boolean, which getValue cannot read, so the test reads the raw
        // preference file.
        assertTrue(login.getSharedPreferences("kmmwp", Context.MODE_PRIVATE).getBoolean("isLogin", false));
    }

    @Test
    public void memberLoginWithAWrongPasswordAlerts() throws Exception {
        ALoginActivity login = typeIn(ALoginActivity.class, R.id.alogin_idEt, "홍길동", R.id.alogin_pwEt, "4321");
        login.findViewById(R.id.Algoin_loginBt).performClick();

        // After a wrong password no screen finishes, so the test waits for the alert instead.
        TestSupport.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("정보를 확인해주세요.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void guestLoginWithConsentRegistersTheGuestAndOpensTheMainScreen() throws Exception {
        BLoginActivity login = typeIn(BLoginActivity.class, R.id.Blogin_nameEt, "이방문", R.id.Blogin_officeEt, "서울지사");
        login.findViewById(R.id.blogin_check).performClick();
        // Tapping the consent row swaps its image to the checked drawable.
        assertEquals(R.drawable.check_on, shadowOf(((ImageView) login.findViewById(R.id.blogin_checkImg)).getDrawable()).getCreatedFromResId());
        login.findViewById(R.id.Blgoin_loginBt).performClick();

        TestSupport.until(login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The newest server entry is the registered guest: index 1 holds the name, index 3 the
        // office, and index 0 the id saved locally as sid.
        String[] guest = EventServer.people.get(EventServer.people.size() - 1);
        assertEquals("이방문 서울지사", guest[1] + " " + guest[3]);
        assertEquals(guest[0], new Custom_SharedPreferences(login).getValue("sid", ""));
    }

    @Test
    public void guestLoginWithConsentTakenBackAsksForIt() throws Exception {
        BLoginActivity login = typeIn(BLoginActivity.class, R.id.Blogin_nameEt, "이방문", R.id.Blogin_officeEt, "서울지사");
        login.findViewById(R.id.blogin_check).performClick();
        // A second tap withdraws consent and restores the unchecked image.
        login.findViewById(R.id.blogin_check).performClick();
        assertEquals(R.drawable.check_off, shadowOf(((ImageView) login.findViewById(R.id.blogin_checkImg)).getDrawable()).getCreatedFromResId());
        login.findViewById(R.id.Blgoin_loginBt).performClick();

        // The consent check happens before any request is sent, so the toast is read at once
        // without waiting.
        assertEquals("개인정보 동의를 확인해 주세요.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /**
     * Starts the server, opens the given login screen and fills its two text fields, leaving the
     * taps to the caller.
     */
    private static <T extends Activity> T typeIn(Class<T> screen, int nameId, String name, int secondId, String second) throws Exception {
        TestSupport.startServer();
        T login = Robolectric.buildActivity(screen).setup().get();
        ((EditText) login.findViewById(nameId)).setText(name);
        ((EditText) login.findViewById(secondId)).setText(second);
        return login;
    }
}
