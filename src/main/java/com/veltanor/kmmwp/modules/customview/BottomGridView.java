/*
 * Grid view whose measured height can be fixed from XML. At inflation it reads c_height from the
 * CustomGridView styleable and passes it through globar.h. It sets one column per entry of
 * globar.titles. onMeasure then reports that height in place of the grid's own result, and width
 * always keeps the normal GridView measurement.
 */
package com.veltanor.kmmwp.modules.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.GridView;

import com.veltanor.kmmwp.R;
import com.veltanor.kmmwp.modules.common.Globar;

public class BottomGridView extends GridView {


    private Globar globar;

    private int width;
    private int height;

    public BottomGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs){

        globar = new Globar(context);

        TypedArray attr = context.obtainStyledAttributes(attrs, R.styleable.CustomGridView);

        // A missing attribute reads as 0, and a result of 0 or less makes onMeasure keep the
        // height the grid measured itself.
        height = globar.h(attr.getInt(R.styleable.CustomGridView_c_height,0));
        attr.recycle();
        setNumColumns(globar.titles.length);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // super.onMeasure runs first so that getMeasuredWidth and getMeasuredHeight hold the
        // grid's own result, and any positive stored size then overrides it; for example, a stored
        // height of 120 replaces the measured height while the width stays as measured.
        int widthSize = this.width > 0 ? this.width : getMeasuredWidth();
        int heightSize = this.height > 0 ? this.height : getMeasuredHeight();

        setMeasuredDimension(widthSize,heightSize);

    }
}
