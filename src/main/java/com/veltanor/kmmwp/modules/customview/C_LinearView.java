/*
 * LinearLayout that reads both c_width and c_height from the C_LinearView styleable and converts
 * them with globar.w and globar.h at inflation. In onMeasure it reports any positive value as its
 * own measured size in place of the normal result.
 */
package com.veltanor.kmmwp.modules.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.veltanor.kmmwp.R;
import com.veltanor.kmmwp.modules.common.Globar;

public class C_LinearView extends LinearLayout {
    private Globar globar;

    private int width;
    private int height;

    public C_LinearView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs){

        globar = new Globar(context);

        TypedArray attr = context.obtainStyledAttributes(attrs,R.styleable.C_LinearView);
        // Each attribute defaults to 0, and a value that converts to 0 or less keeps the matching
        // measured dimension.
        width = globar.w(attr.getInt(R.styleable.C_LinearView_c_width,0));
        height = globar.h(attr.getInt(R.styleable.C_LinearView_c_height,0));
        attr.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Children keep the sizes super.onMeasure gave them from the incoming specs; only the
        // layout's own size is replaced, so a width of 300 with no height set yields 300 by the
        // measured height.
        int widthSize = this.width >0 ? this.width : getMeasuredWidth();
        int heightSize = this.height >0 ? this.height : getMeasuredHeight();

        setMeasuredDimension(widthSize,heightSize);
    }
}
