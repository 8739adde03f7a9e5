package com.veltanor.kmmwp;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veltanor.kmmwp.views.ChoiceActivity;
import com.veltanor.kmmwp.views.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app here (see README): Robolectric hosts its two launcher screens beside the event-server
 * stand-in, and what each screen shows is printed. Not a test: `mvn test` leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        TestSupport.startServer();
        show(Robolectric.buildActivity(ChoiceActivity.class).setup().get());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        show(login);
        System.out.println("(after a tap on the office field)");
        // Clicks the office field until the list holds entries, so the next print shows the filled
        // list.
        TestSupport.openOfficeList(login);
        show(login);
    }

    private static void show(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.findViewById(android.R.id.content), "");
    }

    private static void print(View view, String indent) {
        String line = indent + view.getClass().getSimpleName();
        // Views with no id (View.NO_ID, -1) are skipped, so only real resource ids reach
        // getResourceEntryName.
        if (view.getId() > 0) {
            line += " #" + view.getResources().getResourceEntryName(view.getId());
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // A field with text shows that text, and so does a field with no hint; for example, an
            // empty field with hint "Office" prints "hint: Office".
            line += " \"" + (text.length() > 0 || text.getHint() == null ? text.getText() : "hint: " + text.getHint()) + "\"";
        }
        System.out.println(line + " " + view.getWidth() + "x" + view.getHeight());
        // Leaf views fail the instanceof check and print no children; each level down adds two
        // spaces of indent.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
