/*
 * Button whose measured width and height can be fixed from XML through c_width and c_height in the
 * VotingButton styleable, converted by globar.w and globar.h. The two-argument constructor reads
 * these values. onMeasure then reports any positive value in place of the button's own
 * measurement.
 */
package com.veltanor.kmmwp.modules.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.View;

import com.veltanor.kmmwp.R;
import com.veltanor.kmmwp.modules.common.Globar;

public class VotingButton extends AppCompatButton {

    private Context context;
    private Globar globar;

    private View mBackgroundView;

    private int width;
    private int height;

    /**
     * Skips init, so width and height stay 0 and the button keeps its normal measured size, while
     * globar and context stay null.
     */
    public VotingButton(Context context) {
        super(context);
    }

    public VotingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * It is public and can be called again to re-read attrs, but the new sizes only show at the
     * next measure pass.
     */
    public void init(Context context, AttributeSet attrs){
        globar = new Globar(context);

        this.context = context;

        TypedArray attr = context.obtainStyledAttributes(attrs, R.styleable.VotingButton);

        width = globar.w(attr.getInt(R.styleable.VotingButton_c_width,0));
        height = globar.h(attr.getInt(R.styleable.VotingButton_c_height,0));
        attr.recycle();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The button measures itself first, so a stored value of 0 or less leaves that dimension
        // as measured.
        int widthSize = this.width > 0 ? this.width : getMeasuredWidth();
        int heightSize = this.height > 0 ? this.height : getMeasuredHeight();

        setMeasuredDimension(widthSize,heightSize);

    }


    /**
     * Only forwards to the button's standard click handling.
     */
    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
