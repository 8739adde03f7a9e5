package com.veltanor.kmmwp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.veltanor.kmmwp.views.ALoginActivity;
import com.veltanor.kmmwp.views.BLoginActivity;
import com.veltanor.kmmwp.views.ChoiceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
}
