/*
 * Shows a loaded waveform with cut handles. setDataSource sets status 1, starts a Timer running
 * WaveCutRotateTask every 32 ms and runs WaveCutLoadTask on a thread-pool executor; while status
 * is 1, onDraw draws a spinner rotated by playheadAngle, and the static helpers read and set that
 * angle and forward to buildWaveform. buildWaveform smooths, normalizes and buckets raw samples
 * into one amplitude per pixel of wfWidth, cancels the timer and sets status 2, after which onDraw
 * draws one vertical line per pixel. Touch drags move the handles only when status is neither 0
 * nor 1, and the listener receives start, fractional left/right positions and stop.
 */
package com.yx.recordIdentify.ui.v2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.utils.AppUtils;
import app.thread.ThreadPools;
import app.view.task.WaveCutLoadTask;
import app.view.task.WaveCutRotateTask;

import com.yx.recordIdentify.R;

import java.util.Timer;

public class WaveFormForCutView extends View {
	
    public Bitmap leftHandleBitmap, rightHandleBitmap, playheadBitmap, spinnerBitmap  ;
    public int viewWidth ,viewHeight ;       // 视图宽高
    public int wfWidth ;          			// 波形图宽度
    public int wfColor = AppUtils.getColor(R.color.wf_color);
    /**
     * Replaced by the left handle bitmap's width in the constructor and again on every onDraw.
     */
    public int handleWidth	= AppUtils.dpToPx(10) ;       // 手柄宽度（即手柄到录音区域的偏移量）
    /**
     * Degrees passed to Matrix.setRotate when drawing the spinner.
     */
    public int playheadAngle = 0 ;			//加载图标旋转角度
    public int leftPosition ;        // 剪切左位置
    public int rightPosition ;       // 剪切右位置
    /**
     * Shown only when greater than handleWidth; onDraw clamps it into the selection.
     */
    public int playerX;        // 播放进度位置
    public int touchSlop = AppUtils.dpToPx(10) ;// 手柄触摸判定的额外范围
    public int dragMode = 0;
    public int lastTouchX = 0;
    public Paint wavePaint ,paint ;   
    public int strokeWidth = AppUtils.dpToPx(1) ;		//边框线宽
    public int lineWidth = strokeWidth ;
    public WaveCutListener listener ;
    
    /**
     * One value in 0..1 per pixel of wfWidth, filled by buildWaveform.
     */
    public double[] waveAmplitudes ;			//归一化后得到的波形高度百分比
    /**
     * Pixel half-heights built lazily in onDraw from waveAmplitudes; buildWaveform sets this to
     * null so new data is rescaled.
     */
    public int[] waveHeights;					//波形高度
    /**
     * Volatile because setDataSource and buildWaveform write it while onDraw and onTouchEvent read
     * it.
     */
    public volatile int status ;
    // 状态 ： 0=未加载，1=正在加载，2=加载完成可显示
    public Timer timer ;         				//加载图标旋转的定时器
    
    
    public Matrix matrix ;

	
	public WaveFormForCutView(Context context, AttributeSet attrs) {
		super(context, attrs);
        //设置波形图画笔
        wavePaint = new Paint();
        wavePaint.setAntiAlias(true);
        wavePaint.setColor(wfColor);
        wavePaint.setStyle(Paint.Style.FILL);
        //需要画剪切手柄和黑色遮盖区域的画笔
        paint = new Paint();
        
        leftHandleBitmap = ((BitmapDrawable) AppUtils.getDrawable(R.drawable.wf_selector)).getBitmap();
		rightHandleBitmap = ((BitmapDrawable) AppUtils.getDrawable(R.drawable.wf_selector1)).getBitmap();
		playheadBitmap = ((BitmapDrawable) AppUtils.getDrawable(R.drawable.ic_player)).getBitmap();
		spinnerBitmap = ((BitmapDrawable) AppUtils.getDrawable(R.drawable.ic_spinner)).getBitmap();
		handleWidth = leftHandleBitmap.getWidth() ;
		
		matrix = new Matrix();
	}

	/** 供加载任务读取旋转角度 */
	public static int getPlayheadAngle(WaveFormForCutView view) {
		return view.playheadAngle;
	}

	/** 供加载任务更新旋转角度 */
	public static int setPlayheadAngle(WaveFormForCutView view, int playheadAngle) {
		view.playheadAngle = playheadAngle;
		return playheadAngle;
	}

	/** 供加载任务提交波形数据 */
	public static void buildWaveformFor(WaveFormForCutView view, int waveformLength, int[] data) {
		view.buildWaveform(waveformLength, data);
	}

	/** 获取测量的宽度和高度 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		viewWidth = MeasureSpec.getSize(widthMeasureSpec);
		viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        wfWidth = viewWidth - handleWidth*2 ;
        // Defaults are applied only to zero positions, so a later measure keeps dragged handles.
        if(leftPosition==0){
        	leftPosition = handleWidth;
		}
		if(rightPosition==0){
			rightPosition = wfWidth+handleWidth;
		}
	}

	@Override
	public void onDraw(Canvas canvas) {
		paint.setColor(AppUtils.getColor(R.color.white));
		paint.setStrokeWidth(lineWidth);
		paint.setStyle(Paint.Style.STROKE);
		
		//画中间波形所在的矩形框
		canvas.drawRect(new RectF(handleWidth, 0, handleWidth + wfWidth, viewHeight), paint);
        if(status==2){
        	//画正常波形
        	if(waveAmplitudes !=null){
            	if(waveHeights ==null){
                	// Example: measured height 200 gives centerY 99, so amplitude 0.5 becomes a
                	// half-height of 49.
                	int centerY = getMeasuredHeight()/2-1 ;
                	waveHeights = new int[wfWidth] ;
                	for(int i=0 ;i< wfWidth ;i++){
            			waveHeights[i] = (int) (waveAmplitudes[i] * centerY);
                	}
            	}
            	//取X轴起点坐标
            	int startX = 0 ;
            	int startY = viewHeight / 2 ;
            	for(int i=0 ;i< wfWidth ;i++){
                	// Column i is drawn at x = handleWidth + i from center-h to center+1+h, so a
                	// zero amplitude still leaves a one-pixel mark.
                	canvas.drawLine(startX+handleWidth, startY-waveHeights[i], startX+handleWidth, startY+1+waveHeights[i], wavePaint);
            		startX++ ;
            	}
        	}
        }
		//画剪切区域滑块
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(AppUtils.getColor(R.color.black_trans));
		//画左边遮罩
		if(leftPosition>0){//有效剪切区域左侧
	        canvas.drawRect(new RectF(handleWidth, 0, leftPosition, viewHeight), paint);
		}
		//画右边遮罩
		if(rightPosition<viewWidth-handleWidth){//有效剪切区域右侧
	        canvas.drawRect(new RectF(rightPosition, 0, viewWidth-handleWidth, viewHeight), paint);
		}
		//画左边滑块
        handleWidth = leftHandleBitmap.getWidth() ;
		paint.setColor(AppUtils.getColor(R.color.white));
		RectF leftRect = new RectF(leftPosition-handleWidth, 0, leftPosition, viewHeight);
        canvas.drawBitmap(leftHandleBitmap, null, leftRect,paint);
		//画右边滑块
		RectF rightRect = new RectF(rightPosition, 0, rightPosition+handleWidth, viewHeight);
		canvas.drawBitmap(rightHandleBitmap, null, rightRect, paint);
		//画播放进度
		if(playerX>handleWidth){
			if(playerX > rightPosition){
				playerX = rightPosition ;
			}
			if(playerX < leftPosition){
				playerX = leftPosition ;
			}
			paint.setColor(AppUtils.getColor(R.color.blue_main));
			RectF rect = new RectF(playerX, 0, playerX+playheadBitmap.getWidth(), viewHeight);
			canvas.drawBitmap(playheadBitmap, null, rect, paint);
		}
		
		// Each loading frame builds a new bitmap from spinnerBitmap rotated by playheadAngle and
		// centers it using the rotated bitmap's own size, which can exceed the source.
		if(status==1){
			matrix.setRotate(0);
			matrix.setRotate(playheadAngle);
			Bitmap bitmap2 = Bitmap.createBitmap(spinnerBitmap, 0, 0, spinnerBitmap.getWidth(), spinnerBitmap.getHeight(), matrix, true);
			canvas.drawBitmap(bitmap2, viewWidth/2-bitmap2.getWidth()/2, viewHeight/2-bitmap2.getHeight()/2, paint);
		}
	}
	

	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Copies the volatile status once so the whole event sees one value; events during status
		// 0 or 1 are ignored but still consumed by returning true.
		int status = this.status ;
		if(status!=1 && status != 0){
			int x = (int) event.getX();
			int y = (int) event.getY();
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// Same hit zones as the left and right handles plus touchSlop; onDragStarted
					// fires only when a handle is hit.
					int left0 = leftPosition-handleWidth -touchSlop, right0 = leftPosition+touchSlop>rightPosition? rightPosition : leftPosition+touchSlop;
					int left1 = rightPosition-touchSlop>leftPosition? rightPosition-touchSlop : leftPosition, right1 = rightPosition+handleWidth+touchSlop;
					if(x>left0 && x<right0){
						dragMode = 1;
						lastTouchX = x;
						if(listener!=null)
							listener.onDragStarted();
					} else if(x>left1 && x<right1){
						dragMode = 2;
						lastTouchX = x;
						if(listener!=null)
							listener.onDragStarted();
					}else{
						dragMode = 0;
					}
					break;
				case MotionEvent.ACTION_MOVE:
					if(dragMode == 1){
						//更新左侧滑动块位置
						int dx = x-lastTouchX+leftPosition;
						dx = dx>=handleWidth? dx : handleWidth;
						leftPosition = dx>rightPosition? rightPosition : dx;
						lastTouchX = x;
						if(listener!=null)
							listener.onLeftChanged((float) (leftPosition-handleWidth)/wfWidth);
						postInvalidate();
					}else if(dragMode == 2){
						//更新右侧滑动块位置
						int dx = x-lastTouchX+rightPosition;
						dx = dx<=viewWidth-handleWidth? dx : viewWidth-handleWidth;
						rightPosition = dx>=leftPosition? dx : leftPosition;
						lastTouchX = x;
						if(listener!=null)
							listener.onRightChanged((float) (rightPosition-handleWidth)/wfWidth);	
						postInvalidate();
					}
					break;
				case MotionEvent.ACTION_UP:
			        // onDragStopped fires on every up, even when no handle was grabbed.
			        dragMode = 0;
			        if(listener!=null)
			        	listener.onDragStopped();
					break;
			}
		}
		return true;
	}


	
	/** 设置事件监听器 */
	public void setListener(WaveCutListener listener) {
		this.listener = listener;
	}

	public void setPlayerPosition(float position){
		// Same mapping as the handles, so 0 gives handleWidth and is not drawn.
		playerX = (int) (wfWidth *position +handleWidth );
		postInvalidate();
	}


	public void setDataSource(String source){
		// Status goes to 1 before the tasks start so the next draw shows the spinner; any previous
		// timer is cancelled, since a cancelled Timer cannot be rescheduled and a new one is made.
		status = 1 ;
		if(timer!=null)
			timer.cancel();
		timer = new java.util.Timer();
		timer.schedule(new WaveCutRotateTask(this), 0,32);
		ThreadPools.getInstance().singleExecutor.execute(new WaveCutLoadTask(this, source));
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Restarts the spinner timer when reattached during a load, because detaching cancels and
		// clears it.
		if(status==1 && timer==null){
			timer = new java.util.Timer();
			timer.schedule(new WaveCutRotateTask(this), 0,32);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Setting timer to null lets onAttachedToWindow tell that the timer must be recreated.
		if(timer!=null){
			timer.cancel();
			timer = null;
		}
		super.onDetachedFromWindow();
	}
	
	/**
	 * data must hold at least waveformLength values, and wfWidth must already be set by a measure.
	 * Interior points become the mean of three neighbours and the ends the mean of two, e.g. data
	 * 3,6,9 gives 4.5,6,7.5.
	 */
	public final void buildWaveform(int waveformLength,int[] data){
		double[] waveArray = new double[waveformLength];
		if (waveformLength == 1)
			waveArray[0] = data[0];
		else if (waveformLength == 2) {
			waveArray[0] = data[0]; waveArray[1] = data[1];
		}
		else if (waveformLength > 2){
			waveArray[0] = (double) data[0] / 2.0d + (double) data[1]
					/ 2.0d;
			for (int i = 1; i < waveformLength - 1; i++){
				waveArray[i] = (double) data[i - 1] / 3.0d
						+ (double) data[i] / 3.0d
						+ (double) data[i + 1] / 3.0d;
			}
			waveArray[waveformLength - 1] =
					(double) data[waveformLength - 2] / 2.0d
							+ (double) data[waveformLength - 1] / 2.0d;
		}
		// maxVal starts at 1, so samples are scaled down only when the peak passes 255, e.g. a
		// peak of 510 gives factor 0.5.
		double maxVal = 1d;
		for (int i = 0; i < waveformLength; i++){
			if (waveArray[i] > maxVal) maxVal = waveArray[i];
		}
		double factor = 1d;
		if (maxVal > 255.0f) factor = 255.0f / maxVal;
		// Scaled samples are clamped to 0..255 and counted per value; maxAmplitudePercentile ends
		// at the highest value seen.
		int histogramOfAmplitudes[] = new int[256];
		int tempSample = 0;
		double minAmplitudePercentile = 0;
		double maxAmplitudePercentile = 0;
		for (int i = 0; i < waveformLength; i++){
			tempSample = (int) (waveArray[i] * factor);
			tempSample = tempSample < 0 ? 0 : tempSample;
			tempSample = tempSample > 255 ? 255 : tempSample;
			if (tempSample > maxAmplitudePercentile)
				maxAmplitudePercentile = tempSample;
			histogramOfAmplitudes[tempSample]++;
		}
		// Raises the lower bound from 0 until the values below it cover waveformLength/20 samples
		// (about 5%); fewer than 20 samples leave it at 0.
		for (int count = 0; minAmplitudePercentile < 255.0f;
			 count += histogramOfAmplitudes[(int) minAmplitudePercentile],
					 minAmplitudePercentile++){
			if (count >= waveformLength / 20) break;
		}
		// Lowers the upper bound from the highest value until about 1% of samples lie above it,
		// never going below 2.
		for (int count = 0; maxAmplitudePercentile > 2.0f;
			 count += histogramOfAmplitudes[(int) maxAmplitudePercentile],
					 maxAmplitudePercentile--){
			if (count >= waveformLength / 100) break;
		}
		// Each sample is mapped to (v - min)/range, clamped to 0..1 and squared, e.g. min 10, max
		// 210, v 110 gives 0.5 then 0.25, which flattens quiet parts.
		double amplituderange = maxAmplitudePercentile - minAmplitudePercentile;
		double factorsq = 0;
		double[] amplitudes = new double[waveformLength];
		for (int i = 0; i < waveformLength; i++){
			factorsq = ((waveArray[i] * factor) - minAmplitudePercentile)
					/ amplituderange;
			if (factorsq < 0.0f) factorsq = 0.0f;
			if (factorsq > 1.0f) factorsq = 1.0f;
			amplitudes[i] = factorsq * factorsq;
		}
		int bucket = 0;
		int increment = 1;
		waveAmplitudes = new double[wfWidth];
		// increment is waveformLength/wfWidth rounded up, and each pixel averages up to increment
		// samples; e.g. 1000 samples over 300 pixels gives 4, so pixels 250..299 get 0.
		increment = waveformLength / wfWidth;
		if ((waveformLength % wfWidth) > 0) increment++;
		for (int i = 0; i < wfWidth; i++){
			double avgAmplitude = 0;
			int sz = 0;
			for (int j = bucket; j < bucket + increment; j++)
				if (j < amplitudes.length){
					avgAmplitude += amplitudes[j];
					sz++;
				}
			if (sz == 0) waveAmplitudes[i] = 0 ;
			else waveAmplitudes[i] = avgAmplitude / (double) sz;
			bucket += increment;
		}
		// After the data is ready the spinner timer stops, cached heights are cleared and status 2
		// is published; postInvalidate works from any thread.
		if(timer!=null)
			timer.cancel();
		waveHeights = null ;
		status = 2 ;
		postInvalidate();
	}
	
	
	/** 剪切位置拖动事件监听器 */
	public interface WaveCutListener{
		void onDragStarted();
		void onLeftChanged(float position);
		void onRightChanged(float position);
		void onDragStopped();
	}
	
	

}
