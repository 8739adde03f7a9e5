/*
 * Edit text that applies a width, height and text size given in XML. c_width and c_height go
 * through globar.w and globar.h. When positive, they are written into the layout params and forced
 * as EXACTLY measure specs before the normal measurement runs. c_textSize, which defaults to 12,
 * goes through globar.setTextSize once at inflation.
 */
package com.veltanor.kmmwp.modules.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

import com.veltanor.kmmwp.R;
import com.veltanor.kmmwp.modules.common.Globar;

public class CustomEditText extends AppCompatEditText {

    private Globar globar;

    private int width;
    private int height;

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs){

        globar = new Globar(context);

        TypedArray attr = context.obtainStyledAttributes(attrs,R.styleable.CustomEditText);

        width =  globar.w(attr.getInt(R.styleable.CustomEditText_c_width,0));
        height =globar.h(attr.getInt(R.styleable.CustomEditText_c_height,0));

        // The converted size is cut to an int before it is applied, so 14.7 becomes 14, and
        // setTextSize(float) treats the number as scaled pixels.
        setTextSize((int)globar.setTextSize(attr.getInt(R.styleable.CustomEditText_c_textSize,12)));
        attr.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Params and specs are replaced before super.onMeasure, so the text is measured against
        // the fixed size rather than being resized afterwards.
        if(width > 0){
            getLayoutParams().width = width;
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        }
        if(height > 0){
            getLayoutParams().height = height;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec,heightMeasureSpec);
    }
}
