/*
 * Draws a row of maxSize rounded pill indicators for a paged view. The selected pill is wide and
 * uses selectColorId; the others are narrow and use normalColorId. onMeasure derives the natural
 * width from the pill sizes and stores the measured height, which onDraw then uses for the pill
 * height and corner radius. Only setSelectIndex checks its range and triggers a redraw.
 */
package com.yx.recordIdentify.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.utils.AppUtils;

import com.yx.recordIdentify.R;

public class SubscriptViewPage extends View{
	public Paint paint;
	/**
	 * 选择颜色
	 */
	public int selectColorId =Color.WHITE;
	/**
	 * 未选中项颜色
	 */
	public int normalColorId =R.color.AppColorWithe;
	/**
	 * 最大数量
	 */
	public int maxSize = 3;
	public int selectWidth =AppUtils.dpToPx(28);
	public int normalWidth =AppUtils.dpToPx(9);
	public int height =30;


	public int spacing =AppUtils.dpToPx(17);

	public int selectItemIndex = 0;

	public SubscriptViewPage(Context context) {
		this(context, null, 0);
	}

	public SubscriptViewPage(Context context, AttributeSet attrs) {
		this(context, attrs, 0);

	}

	public SubscriptViewPage(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		paint = new Paint();

		paint.setStyle(Style.FILL);
		paint.setAntiAlias(true);
	}

	public int getMaxSize() {
		return maxSize;
	}




	public int getSelectColorId() {
		return selectColorId;
	}



	public int getSelectItemIndex() {
		return selectItemIndex;
	}




	@Override
	public void onDraw(Canvas canvas) {

		int  index=0,
				t=0,
				last=0;
		for(int i=0;i<maxSize;i++){
			if ( i == selectItemIndex) {

				t=selectWidth;
				// selectColorId is used directly as a color value, while normalColorId is a
				// resource id that is resolved through AppUtils.getColor.
				paint.setColor(selectColorId);
			} else {
				t=normalWidth;
				paint.setColor(AppUtils.getColor(normalColorId));
			}
			if (i!=0){
				// Trace with select 28, normal 9, spacing 17, maxSize 3 and index 0: the pills
				// span 0–28, 45–54 and 71–80. The total of 80 equals the onMeasure formula
				// 28+2*(9+17).
				index+=spacing;
			}
			index+=t;
			// A corner radius of half the height makes both ends semicircular.
			canvas.drawRoundRect(new RectF(last, (float) (0), index, (float) (height)),  height/2,  height/2, paint);
			last=index+spacing;
		}




	}
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		int wMode = MeasureSpec.getMode(widthMeasureSpec);
		int hMode = MeasureSpec.getMode(heightMeasureSpec);
		if (wMode != MeasureSpec.EXACTLY) {
			// The natural width assumes exactly one wide pill and maxSize−1 narrow pills, each
			// narrow pill preceded by spacing.
			width=selectWidth+(maxSize-1)*( normalWidth+spacing);
		}
		if (hMode != MeasureSpec.EXACTLY) {
			height =this.height;
		}
		// The measured height is written back into the field, so onDraw and later measures use it.
		this.height = height;
		setMeasuredDimension(width, height);
	}



	public void setHeight(int height) {
		this.height = height;
	}

	public void setMaxSize(int maxSize) {
		this.maxSize = maxSize;
		setMeasuredDimension(selectWidth+(maxSize-1)*( normalWidth+spacing), getMeasuredHeight());
	}
	public void setNormaColorId(int normaColorId) {
		this.normalColorId = normaColorId;
	}

	public void setNormalWidth(int normalWidth) {
		this.normalWidth = normalWidth;
	}

	public void setSelectColorId(int selectColorId) {
		this.selectColorId = selectColorId;
	}

	public void setSelectIndex(int index) {
		// An out-of-range index is ignored. postInvalidate lets this be called from a non-UI
		// thread.
		if(index>=maxSize||index<0)return;
		this.selectItemIndex=index;
		postInvalidate();
	}

	public void setSelectItemIndex(int selectItemIndex) {
		// Unlike setSelectIndex, this has no bounds check and no redraw.
		this.selectItemIndex = selectItemIndex;
	}

	public void setSelectWidth(int selectWidth) {
		this.selectWidth = selectWidth;
	}

	public void setSpacing(int spacing) {
		this.spacing = spacing;
	}


}
