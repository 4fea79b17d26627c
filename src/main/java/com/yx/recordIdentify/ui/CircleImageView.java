/*
 * Network image view that draws its bitmap as a circle. onMeasure forces a square of the smaller
 * measured side and stores half of it as radius. onDraw then fills a circle of that radius with a
 * shader over the bitmap, scaled so the bitmap's shorter side spans the diameter. Without a
 * drawable, normal drawing is used.
 */
package com.yx.recordIdentify.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.android.volley.toolbox.NetworkImageView;

public class CircleImageView extends NetworkImageView {
    public float scale;
    public int radius;
    public Paint paint;

    public CircleImageView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context) {
        super(context);
    }

    @Override
    @SuppressLint("DrawAllocation")
    public void onDraw(Canvas canvas) {
        paint = new Paint();
        Drawable drawable = getDrawable();
        if (drawable == null) {
            super.onDraw(canvas);
            return;
        }
        // Only BitmapDrawable content is supported here, since the drawable is cast directly.
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // Example: radius 50 and a 200x300 bitmap give scale 100/200 = 0.5. The 200-pixel side
        // then fits the 100-pixel diameter. The shader is not translated, so the longer side is
        // cut off past the circle and its top or left part is shown.
        scale = 1.0f * radius * 2 / Math.min(bitmap.getHeight(), bitmap.getWidth());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        bitmapShader.setLocalMatrix(matrix);
        paint.setShader(bitmapShader);
        canvas.drawCircle(radius, radius, radius, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {


        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The superclass measures first; then the smaller side wins. For example, 120x80 becomes
        // 80x80 with radius 40.
        int size = Math.min(getMeasuredWidth(), getMeasuredHeight());

        radius = size / 2;
        setMeasuredDimension(size, size);
    }


}
