/*
 * Robolectric checks that custom views size themselves in design units through Globar. Measured
 * sizes and text sizes on real screens are compared with Globar's w, h and setTextSize. Standalone
 * views are also built from attribute sets to test the spinner's popup limit and the image view's
 * scaling, tint and clickability.
 */
package com.veltanor.kmmwp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListPopupWindow;
import android.widget.Spinner;

import com.veltanor.kmmwp.modules.common.Globar;
import com.veltanor.kmmwp.modules.customview.C_Spinner;
import com.veltanor.kmmwp.modules.customview.C_TextView;
import com.veltanor.kmmwp.modules.customview.CustomImgView;
import com.veltanor.kmmwp.modules.customview.VotingButton;
import com.veltanor.kmmwp.views.BLoginActivity;
import com.veltanor.kmmwp.views.ChoiceActivity;
import com.veltanor.kmmwp.views.MainActivity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomViewTest {

    @Test
    public void theScreensLayTheirViewsOutInDesignUnits() {
        Activity login = Robolectric.buildActivity(BLoginActivity.class).setup().get();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work posted to the main looper, so the main screen finishes its setup before
        // anything is measured.
        shadowOf(Looper.getMainLooper()).idle();
        Globar globar = new Globar(main);

        // Expected values come from a Globar using the same display metrics, so the assertions
        // hold for any configured screen size.
        assertEquals(globar.w(300) + "x" + globar.h(50), size(login.findViewById(R.id.Blogin_nameEt)));
        // The cast truncates the sp value before it is scaled back to pixels: if setTextSize(16)
        // gave 16.4 sp at density 2, the expected size is 16*2 = 32 pixels.
        assertEquals((int) globar.setTextSize(16) * main.getResources().getDisplayMetrics().scaledDensity,
                ((EditText) login.findViewById(R.id.Blogin_nameEt)).getTextSize(), 0.01);
        assertEquals(globar.w(300) + "x" + globar.h(40), size(login.findViewById(R.id.blogin_check)));
        assertEquals(globar.w(30) + "x" + globar.h(30), size(login.findViewById(R.id.blogin_checkImg)));
        assertEquals(globar.w(300) + "x" + globar.h(50), size(login.findViewById(R.id.Blgoin_loginBt)));
        assertEquals(globar.h(500), main.findViewById(R.id.fragmentBor).getMeasuredHeight());
        assertEquals(globar.h(80), main.findViewById(R.id.main_gridview).getMeasuredHeight());
        // There is one column per tab, so all the tabs sit in a single row.
        assertEquals(globar.titles.length, ((GridView) main.findViewById(R.id.main_gridview)).getNumColumns());

        VotingButton button = new VotingButton(main, Robolectric.buildAttributeSet().addAttribute(R.attr.c_height, "40").addAttribute(R.attr.c_width, "100").build());
        // Zero specs mean UNSPECIFIED, so the size comes from the c_width and c_height attributes
        // alone.
        button.measure(0, 0);
        assertEquals(globar.w(100) + "x" + globar.h(40), size(button));
        boolean[] clicked = {false};
        button.setOnClickListener(v -> clicked[0] = true);
        button.performClick();
        assertTrue(clicked[0]);

        // Only a height is given; with a wrap_content width and an AT_MOST limit of 500, the short
        // text must stay narrower than the limit and fit on one line.
        C_TextView text = new C_TextView(main, Robolectric.buildAttributeSet().addAttribute(R.attr.c_height, "40").build());
        text.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        text.setText("투표");
        text.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.AT_MOST), 0);
        assertTrue(text.getMeasuredWidth() < 500);
        assertEquals(1, text.getLineCount());
    }

    @Test
    public void theSpinnerLimitsItsPopupHeight() throws Exception {
        Activity activity = Robolectric.buildActivity(ChoiceActivity.class).setup().get();
        C_Spinner spinner = new C_Spinner(activity, Robolectric.buildAttributeSet().addAttribute(R.attr.c_height, "40").build());
        // Spinner keeps its dropdown popup in this private field, and reflection reads it to check
        // the height C_Spinner set.
        Field popup = Spinner.class.getDeclaredField("mPopup");
        popup.setAccessible(true);

        // The popup height is 300 design units scaled to the screen height.
        assertEquals(new Globar(activity).h(300), ((ListPopupWindow) popup.get(spinner)).getHeight());
    }

    @Test
    public void theImageViewScalesTintsAndTakesClicksAsItsAttributesSay() {
        Activity activity = Robolectric.buildActivity(ChoiceActivity.class).setup().get();
        Globar globar = new Globar(activity);
        CustomImgView image = new CustomImgView(activity, Robolectric.buildAttributeSet().addAttribute(R.attr.c_image, "@drawable/check_on")
                .addAttribute(R.attr.c_imageWidth, "20").addAttribute(R.attr.c_imageHeight, "10")
                .addAttribute(R.attr.c_color, "#FF0000").addAttribute(R.attr.c_clickable, "true").build());

        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // The bitmap itself is resized to the scaled width and height.
        assertEquals(globar.w(20) + "x" + globar.h(10), bitmap.getWidth() + "x" + bitmap.getHeight());
        // The pixel keeps the drawable's own color, so the red tint lives only in the color filter
        // and not in the bitmap.
        assertEquals(Color.rgb(46, 125, 50), bitmap.getPixel(1, 1));
        assertEquals(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP), image.getColorFilter());
        assertTrue(image.hasOnClickListeners());
        // Without c_clickable, no click listener is set.
        assertFalse(new CustomImgView(activity, Robolectric.buildAttributeSet().build()).hasOnClickListeners());
    }

    /**
     * Formats the measured size as width x height, so one assertion compares both.
     */
    private static String size(View view) {
        return view.getMeasuredWidth() + "x" + view.getMeasuredHeight();
    }
}
