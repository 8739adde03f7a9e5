/*
 * Spinner that reads c_height from the C_Spinner styleable to pin its measured height. During
 * construction it also reaches the dropdown popup by reflection and gives it a height of
 * globar.h(300). Both steps happen once, at inflation. onMeasure then overrides the measured
 * height whenever the stored value is positive.
 */
package com.veltanor.kmmwp.modules.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatSpinner;
import android.widget.ListPopupWindow;
import android.util.AttributeSet;
import android.widget.Spinner;

import com.veltanor.kmmwp.R;
import com.veltanor.kmmwp.modules.common.Globar;

import java.lang.reflect.Field;

public class C_Spinner extends AppCompatSpinner {
    private Globar globar;

    private int width;
    private int height;

    public C_Spinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs){

        globar = new Globar(context);

        TypedArray attr = context.obtainStyledAttributes(attrs,R.styleable.C_Spinner);

        // Defaults to 0, which leaves the spinner's own measured height in place.
        height = globar.h(attr.getInt(R.styleable.C_Spinner_c_height,0));
        attr.recycle();

        // Limit the dropdown popup height through the private popup field
        try{
            // The lookup targets the field declared on Spinner. If that field is absent or holds
            // null or some other type, the exception is printed and construction carries on with
            // the popup's default height.
            Field popup = Spinner.class.getDeclaredField("mPopup");
            popup.setAccessible(true);
            ListPopupWindow popupWindow = (ListPopupWindow)popup.get(this);
            popupWindow.setHeight(globar.h(300));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // This runs after super.onMeasure, so the fallback values are the spinner's own
        // measurement.
        int widthSize = this.width >0 ? this.width : getMeasuredWidth();
        int heightSize = this.height >0 ? this.height : getMeasuredHeight();

        setMeasuredDimension(widthSize,heightSize);
    }
}
