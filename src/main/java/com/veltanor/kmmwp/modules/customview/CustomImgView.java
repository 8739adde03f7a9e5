/*
 * Image view set up entirely from the CustomImgView styleable at inflation: a fixed view size, an
 * optional pre-scaled bitmap size, an image, an optional tint and optional click handling. The
 * image comes from c_image and falls back to the launcher icon. When both image sizes are
 * positive, the bitmap is decoded and scaled to exactly that size; otherwise the resource is set
 * directly. onMeasure then replaces the measured size with any positive fixed width or height.
 */
package com.veltanor.kmmwp.modules.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

import com.veltanor.kmmwp.R;
import com.veltanor.kmmwp.modules.common.Globar;

public class CustomImgView extends AppCompatImageView implements View.OnClickListener{

    private Context context;
    private Globar globar;
    private int width;
    private int height;

    /**
     * Target bitmap size from c_imageWidth and c_imageHeight; both must be positive for the scaled
     * path to be taken.
     */
    private int extraX;
    private int extraY;


    public CustomImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }


    private void initView(Context context, AttributeSet attrs) {
        globar = new Globar(context);
        this.context = context;

        TypedArray attr = context.obtainStyledAttributes(attrs, R.styleable.CustomImgView);


        // A value of 0 means no filter, so transparent black (0x00000000) can never be applied as
        // a filter.
        int colorFilter = attr.getColor(R.styleable.CustomImgView_c_color, 0);
        width = globar.w(attr.getInt(R.styleable.CustomImgView_c_width, 0));
        height = globar.h(attr.getInt(R.styleable.CustomImgView_c_height, 0));
        extraX = globar.w(attr.getInt(R.styleable.CustomImgView_c_imageWidth, 0));
        extraY = globar.h(attr.getInt(R.styleable.CustomImgView_c_imageHeight, 0));

        if (extraX > 0 && extraY > 0) {
            // Scales to exactly extraX by extraY without keeping the aspect ratio, so a 200x100
            // source with both sizes set to 50 becomes 50x50; CENTER_INSIDE then only shrinks it
            // further if the view is smaller.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), attr.getResourceId(R.styleable.CustomImgView_c_image, R.mipmap.ic_launcher));
            setImageBitmap(Bitmap.createScaledBitmap(bitmap, extraX, extraY, true));
            setScaleType(ScaleType.CENTER_INSIDE);

        }else {
            setScaleType(ScaleType.CENTER_INSIDE);
            setImageResource(attr.getResourceId(R.styleable.CustomImgView_c_image, R.mipmap.ic_launcher));
        }

        if (colorFilter != 0) {
            setColorFilter(colorFilter);
        }

        // Only when c_clickable is true does the view register itself, which routes taps to
        // onClick below.
        if (attr.getBoolean(R.styleable.CustomImgView_c_clickable, false)) {
            setOnClickListener(this);
        }
        attr.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // super.onMeasure runs first, so any unset size falls back to the image view's own
        // measurement.
        int widthSize = this.width >0 ? this.width :getMeasuredWidth();
        int heightSize = this.height >0 ? this.height : getMeasuredHeight();

        setMeasuredDimension(widthSize,heightSize);

    }

    @Override
    public void onClick(View v) {

    }
}
