/*
 * Draws a cut-range preview for audio: a framed row of bars from data, dimmed masks outside the
 * selection, a bitmap handle on each side, an optional playhead and, while a handle is dragged, a
 * rounded time label above it. onMeasure sets viewWidth, mainWidth and the default right position.
 * onTouchEvent picks a handle on down, moves leftPosition or rightPosition on move and reports to
 * AudioCutListener, and onDraw paints from these same fields. Positions are view x pixels on the
 * span handleWidth..viewWidth-handleWidth, so a fraction f maps to handleWidth + f*mainWidth and
 * back; mainWidth stays 0 until the first measure.
 */
package com.yx.recordIdentify.ui.v2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import app.utils.AppUtils;
import app.file.FileUtils;

import com.yx.recordIdentify.IApplication;
import com.yx.recordIdentify.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 剪切音频波形预览
 */
public class AudioCutWFView extends View {


    public Bitmap leftHandleBitmap, rightHandleBitmap, playheadBitmap   ;
    public int viewWidth;          // 视图的总宽度
    public int mainWidth;          // 主视图的宽度
    public int handleWidth	;       // 手柄宽度（即手柄到录音区域的偏移量）
    public int centerY;            // 波形图Y轴中点
    public int leftPosition;       // 剪切左位置
    public int rightPosition;      // 剪切右位置
    /**
     * onDraw shows the playhead only when this is greater than handleWidth, and clamps it into
     * leftPosition..rightPosition.
     */
    public int playerX = -1;       // 播放进度位置，-1表示不显示
    public Paint paint ,labelPaint;
    //画波形的矩形条属性
    public int lineWidth, barWidth, waveHeight, waveOffsetY;
    //矩形编辑缓存
    public RectF rectBuffer;
    public Rect rect;

    public int labelWidth, labelHeight;

    /**
     * Each entry is a bar's half-height in pixels; bars are drawn every 2*barWidth pixels and
     * clamped to centerY - lineWidth.
     */
    public List<Integer> data = new ArrayList<>();     //波形数据

    public int touchSlop = AppUtils.dpToPx(10) ;// 手柄触摸判定的额外范围
    /**
     * 0 = no drag, 1 = left handle, 2 = right handle; set on ACTION_DOWN and reset to 0 on
     * ACTION_UP.
     */
    public int dragMode = 0;
    /**
     * Previous touch x, so each move shifts a handle by the delta rather than jumping to the
     * finger.
     */
    public int lastTouchX = 0;
    /**
     * Filled by listener.formatLabel during a move; each is drawn only while its own handle is
     * being dragged.
     */
    public String leftLabel, rightLabel;
    public AudioCutListener listener ;
    public AudioCutWFView(Context context) {
        super(context);
        init() ;
    }

	/**
	 * 通过百分比来设置剪切位置范围
	 * @param leftPercentage    左剪切位置所在百分比
	 * @param rightPercentage   右剪切位置所在百分比
	 * */
	public void setSelectionRange(float leftPercentage, float rightPercentage){
		// Example: mainWidth 600, handleWidth 20, leftPercentage 0.25 gives leftPosition 170.
		leftPosition = (int) (mainWidth * leftPercentage ) + handleWidth;
		rightPosition = (int) (mainWidth * rightPercentage ) + handleWidth;
		postInvalidate();
	}

	/** 初始化 */
    public final void init() {
    	lineWidth = AppUtils.dpToPx(FileUtils.resToDp(R.dimen.wf_line_width));
		labelHeight = AppUtils.dpToPx(FileUtils.resToDp(R.dimen.default_compact));
		labelWidth = AppUtils.dpToPx(FileUtils.resToDp(R.dimen.bbs_more_width));
		waveHeight = AppUtils.dpToPx(FileUtils.resToDp(R.dimen.default_medium));
        // centerY is both the vertical center offset of each bar inside the frame and the cap on
        // bar half-height.
        centerY = waveHeight /2;
		waveOffsetY = AppUtils.dpToPx(FileUtils.resToDp(R.dimen.default_mediumm));
        barWidth = lineWidth ;

		leftHandleBitmap = ((BitmapDrawable) AppUtils.getDrawable(R.drawable.wf_selector)).getBitmap();
		rightHandleBitmap = ((BitmapDrawable) AppUtils.getDrawable(R.drawable.wf_selector1)).getBitmap();
		playheadBitmap = ((BitmapDrawable) AppUtils.getDrawable(R.drawable.ic_player)).getBitmap();
		BitmapDrawable spinner = (BitmapDrawable) AppUtils.getDrawable(R.drawable.ic_spinner);
		spinner.getBitmap();
		// Handle width comes from the left handle bitmap, and the selection starts at the
		// beginning of the span.
		handleWidth = leftHandleBitmap.getWidth() ;
    	leftPosition = handleWidth ;
    	paint = new Paint() ;
		paint.setAntiAlias(true);
		labelPaint = new Paint();
		labelPaint.setAntiAlias(true);
		labelPaint.setColor(AppUtils.getColor(2131034171));
		// The dimension in pixels is divided by scaledDensity and rounded, then converted back to
		// pixels with dpToPx.
		labelPaint.setTextSize(AppUtils.dpToPx((int) (AppUtils.getResources().getDimension(R.dimen.dialog_more_width)/IApplication.instance.getResources().getDisplayMetrics().scaledDensity+0.5f )));
		rectBuffer = new RectF();
		rect = new Rect();
    }


	@Override
	public void onDraw(Canvas canvas) {
		//画中间波形所在的矩形框
		paint.setColor(AppUtils.getColor(R.color.white));
		paint.setStrokeWidth(lineWidth);
		paint.setStyle(Paint.Style.STROKE);
		int left = handleWidth;
		// The frame sits below the label row plus waveOffsetY, so labels drawn at y 0 never
		// overlap it.
		int top = waveOffsetY+labelHeight, right = viewWidth -handleWidth, bottom = top + waveHeight -lineWidth*2;
		rectBuffer.set(left, top, right, bottom);
		canvas.drawRect(rectBuffer, paint);

		//画中间波形
		int x = handleWidth ;
		int y = 0;
		paint.setStyle(Paint.Style.FILL);
		Integer h;
		//若波形数为空，则显示空波形
		if(data.size()==0){
			// With no data, random placeholder bars fill the span, e.g. viewWidth 640, handleWidth
			// 20, barWidth 3 gives 600/6+1 = 101 bars; they are stored in data, so later draws
			// reuse them.
			int count = (viewWidth-handleWidth*2)/(barWidth*2)+1 ;
			data.clear();
			for(int i=0;i<count;i++){
				data.add((int)(Math.random()*centerY)) ;
			}
		}
		for(int i=0 ;i<data.size() ;i++){
			h = data.get(i);
			// A zero height becomes lineWidth so silent points still show a thin bar.
			if(h==0) h = lineWidth ;
			if (h > centerY-lineWidth){
				h = centerY-lineWidth;
			}
			this.rectBuffer.set(x, y+centerY-h+top, x+barWidth, y+centerY+h+top);
			canvas.drawRect(this.rectBuffer, paint);
			x += barWidth*2 ;
		}

		//画剪切区域滑块
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(AppUtils.getColor(R.color.black_trans));
		//画左边遮罩
		if(leftPosition>0){//有效剪切区域左侧
			rectBuffer.set(handleWidth, top, leftPosition, bottom);
			canvas.drawRect(rectBuffer, paint);
			rectBuffer.set(0, top-lineWidth, handleWidth, bottom+lineWidth);
			canvas.drawBitmap(leftHandleBitmap, null, rectBuffer, paint);
		}
		//画右边遮罩
		if(rightPosition<viewWidth-handleWidth){//有效剪切区域右侧
			rectBuffer.set(rightPosition, top, viewWidth-handleWidth, bottom);
			canvas.drawRect(rectBuffer, paint);
			rectBuffer.set(viewWidth-handleWidth, top-lineWidth, viewWidth, bottom+lineWidth);
			canvas.drawBitmap(rightHandleBitmap, null, rectBuffer, paint);
		}
        //画剪切手柄
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
		paint.setStrokeWidth(0);
        paint.setColor(AppUtils.getColor(R.color.white));
        // The left handle ends at leftPosition and the right one starts at rightPosition, both
        // extending lineWidth beyond the frame vertically.
        int left0 = leftPosition-handleWidth, top0 = top-lineWidth, right0 = leftPosition, bottom0 = bottom+lineWidth;
        int left1 = rightPosition, top1 = top-lineWidth, right1 = rightPosition+handleWidth, bottom1 = bottom+lineWidth;
		// The dragged left handle grows by 2*lineWidth up, down and leftward, clamped at x 0.
		if(dragMode == 1){
			top0 -= lineWidth*2;
			bottom0 += lineWidth*2;
			left0 -= lineWidth*2;
			left0 = left0>=0? left0 :0;//防止左边滑块滑过头
			//画剪切起始位置时间label
			if(!TextUtils.isEmpty(leftLabel)){
				int lx = leftPosition - labelWidth/2;//x轴坐标
				lx = lx>=0? lx :0;//防止左边时间label滑过头
				int ly = 0;
				rectBuffer.set(lx, ly, lx+labelWidth, ly+labelHeight);
				paint.setColor(AppUtils.getColor(R.color.red_trans));
				canvas.drawRoundRect(rectBuffer, labelHeight/2, labelHeight/2, paint);
				//画文字
				labelPaint.getTextBounds(leftLabel, 0, leftLabel.length(), rect);
				// The text is centered in the label using the measured bounds; the baseline is
				// offset by half the text height.
				canvas.drawText(leftLabel, lx+labelWidth/2-rect.width()/2, ly+labelHeight/2+rect.height()/2, labelPaint);
			}
		}
		rectBuffer.set(left0, top0, right0, bottom0);
        paint.setColor(AppUtils.getColor(R.color.white));
        canvas.drawBitmap(leftHandleBitmap, null, rectBuffer, paint);
        if(dragMode == 2){
			top1 -= lineWidth*2;
			bottom1 += lineWidth*2;
			right1 += lineWidth*2;
			right1 = right1<=viewWidth ? right1 : viewWidth;
			//画剪切终止位置时间label
			if(!TextUtils.isEmpty(rightLabel)){
				int lx = rightPosition - labelWidth/2;//x轴坐标
				// The right label is centered on rightPosition unless that passes viewWidth, e.g.
				// viewWidth 640, labelWidth 120, rightPosition 600: 660 > 640, so lx = 520.
				lx = rightPosition+labelWidth/2>viewWidth? viewWidth-labelWidth : lx;//防止右边时间label滑过头
				int ly = 0;
				rectBuffer.set(lx, ly, lx+labelWidth, ly+labelHeight);
				paint.setColor(AppUtils.getColor(R.color.red_trans));
				canvas.drawRoundRect(rectBuffer, labelHeight/2, labelHeight/2, paint);
				//画文字
				labelPaint.getTextBounds(rightLabel, 0, rightLabel.length(), rect);
				canvas.drawText(rightLabel, lx+labelWidth/2-rect.width()/2, ly+labelHeight/2+rect.height()/2, labelPaint);
			}
		}
        rectBuffer.set(left1, top1, right1, bottom1);
        paint.setColor(AppUtils.getColor(R.color.white));
        canvas.drawBitmap(rightHandleBitmap, null, rectBuffer, paint);


		//画播放进度
		if(playerX>handleWidth){
			if(playerX > rightPosition){
				playerX = rightPosition ;
			}
			if(playerX < leftPosition){
				playerX = leftPosition ;
			}
			paint.setColor(AppUtils.getColor(R.color.blue_main));
			rectBuffer.set(playerX, top, playerX+playheadBitmap.getWidth(), bottom);
			canvas.drawBitmap(playheadBitmap, null, rectBuffer, paint);
		}

	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// 获取到测量的宽度和高度
		viewWidth = MeasureSpec.getSize(widthMeasureSpec);
		int viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        mainWidth = viewWidth - handleWidth*2 ;
		// Only a still-zero rightPosition gets the end-of-span default, so later measures keep a
		// dragged position.
		if(rightPosition==0){
			rightPosition = viewWidth - handleWidth;
		}
        Log.d("WAVE", "mainWidth:"+mainWidth+" rightEnd="+rightPosition);
	}


	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int x = (int) event.getX();
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Left zone runs from handleWidth+touchSlop left of leftPosition to touchSlop
				// right of it, capped at rightPosition; right zone mirrors this with its lower
				// bound floored at leftPosition. The left zone is tested first, so it wins where
				// they overlap.
				int left0 = leftPosition-handleWidth -touchSlop, right0 = leftPosition+touchSlop>rightPosition? rightPosition : leftPosition+touchSlop;
				int left1 = rightPosition-touchSlop>leftPosition? rightPosition-touchSlop : leftPosition, right1 = rightPosition+handleWidth+touchSlop;
				if(x>left0 && x<right0){
					dragMode = 1;
					lastTouchX = x;
				} else if(x>left1 && x<right1){
					dragMode = 2;
					lastTouchX = x;
				}else{
					dragMode = 0;
				}
				if(this.listener != null){
					this.listener.onTouchModeChanged(dragMode);
				}
				break;
			case MotionEvent.ACTION_MOVE:
				if(dragMode == 1){
					//更新左侧滑动块位置
					int dx = x-lastTouchX+leftPosition;
					dx = dx>=handleWidth? dx : handleWidth;
					leftPosition = dx>rightPosition? rightPosition : dx;
					lastTouchX = x;
					if(this.listener != null){
						// Example: leftPosition 170, handleWidth 20, mainWidth 600 gives 0.25.
						float position = (float) (leftPosition-handleWidth)/mainWidth;
						leftLabel = this.listener.formatLabel(dragMode, position);
					}
					postInvalidate();
				}else if(dragMode == 2){
					//更新右侧滑动块位置
					int dx = x-lastTouchX+rightPosition;
					// Clamped to leftPosition..viewWidth-handleWidth.
					dx = dx<=viewWidth-handleWidth? dx : viewWidth-handleWidth;
					rightPosition = dx>=leftPosition? dx : leftPosition;
					lastTouchX = x;
					if(this.listener != null){
						float position = (float) (rightPosition-handleWidth)/mainWidth;
						rightLabel = this.listener.formatLabel(dragMode, position);
					}
					postInvalidate();
				}
				break;
			case MotionEvent.ACTION_UP:
				if(this.listener != null){
					// onDragFinished fires on every up, with mode 0 and position 0 when no handle
					// was grabbed.
					float position = 0;
					if(dragMode==1){
						position = (float) (leftPosition-handleWidth)/mainWidth;
					}else if(dragMode==2){
						position = (float) (rightPosition-handleWidth)/mainWidth;
					}
					this.listener.onDragFinished(dragMode, position);
				}
		        dragMode = 0;
		        postInvalidate();
				break;
		}
		// Returning true for every event keeps the following move and up events coming to this
		// view.
		return true;
	}

	/** 设置事件监听器 */
	public void setListener(AudioCutListener listener) {
		this.listener = listener;
	}
	/**
	 * 更新播放进度
	 *
	 * @param playPercentage    播放进度百分比
	 */
	public void setPlayerTimePosition(float playPercentage){
		// 0 maps to handleWidth, which onDraw treats as hidden because it needs a strictly greater
		// value.
		playerX = (int) (mainWidth * playPercentage +handleWidth );
		postInvalidate();
	}



	/**
	 * formatLabel returns the label text for a handle given its mode and its fraction of
	 * mainWidth.
	 */
	public interface AudioCutListener{
		/** 获取录音时间 */
		String formatLabel(int dragMode, float position);
		/** 用户拖动滑块到某个位置后回调 */
		void onDragFinished(int dragMode, float position);
		/** 触摸模式发生改变,0:未拖动，1:拖动左端裁切点，2:拖动右端裁切点 */
		void onTouchModeChanged(int dragMode);
	}

	public AudioCutWFView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	public AudioCutWFView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}


}
