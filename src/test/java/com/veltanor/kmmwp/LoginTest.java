package com.veltanor.kmmwp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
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

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void choiceOpensMemberAndGuestLogin() {
        ChoiceActivity activity = Robolectric.buildActivity(ChoiceActivity.class).setup().get();
        activity.findViewById(R.id.aBt).performClick();
        assertEquals(ALoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.bBt).performClick();
        assertEquals(BLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void officeLoginPicksAnOfficeFromTheServerAndOpensTheMainScreenOnce() throws Exception {
        TestSupport.startServer();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ListView offices = TestSupport.openOfficeList(login);
        assertEquals(3, offices.getCount());
        login.findViewById(R.id.login_officeV).performClick();
        assertNull(login.findViewById(R.id.login_listview));

        offices = TestSupport.openOfficeList(login);
        offices.performItemClick(offices.getChildAt(1), 1, 1);
        assertEquals("총무과", ((TextView) login.findViewById(R.id.login_officeText)).getText().toString());
        assertNull(login.findViewById(R.id.login_listview));
        ((EditText) login.findViewById(R.id.login_idEt)).setText("홍길동");
        login.findViewById(R.id.lgoin_loginBt).performClick();

        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(login).getNextStartedActivity());
        Custom_SharedPreferences csp = new Custom_SharedPreferences(login);
        assertEquals("홍길동", csp.getValue("name", ""));
        assertEquals("총무과", csp.getValue("office", ""));
    }

    @Test
    public void officeLoginWithoutAnOfficeAlertsAndSavesNothing() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_idEt)).setText("홍길동");
        login.findViewById(R.id.lgoin_loginBt).performClick();

        assertEquals("성명 및 부서명을 확인해주세요", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", new Custom_SharedPreferences(login).getValue("name", ""));
    }
}
