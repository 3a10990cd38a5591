/*
 * Text view that paints its own string, mScaleText, centred in the largest centred square of the
 * view, and optionally a small dot a fixed gap below it. onSizeChanged fixes that square, onDraw
 * measures the text and places text and dot from it, and onMeasure takes an exact width or a 150dp
 * default while keeping the given height. performAnimation bounces the dot radius up from zero. No
 * setter calls invalidate, so changes show at the next draw.
 */
package com.alberia.lib_alberia.customview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.animation.BounceInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 在文字下方绘制一个小圆点
 */
public class BottomRopTextView extends AppCompatTextView {


    private static final int DEFAULT_CIRCLE_RADIUS = 2;//小圆点的半径,也可以说成是粗细
    private static final int DEFAULT_TOP_GAP = 8;//小圆点距离文字的高度
    private static final String DEFAULT_TEXT_VALUE = "开关";//默认的文字
    private static final int DEFAULT_TEXT_COLOR = Color.WHITE;//默认的文字颜色
    private static final int DEFAULT_CIRCLE_COLOR = Color.RED;//默认的小圆点颜色
    private static final int DEFAULT_CLOCK_VIEW_WIDTH = 150;

    /**
     * 下方的小圆点是否显示
     */
    private boolean isShowDot = false;

    private boolean refreshIImmediately = true;

    /**
     * Running bounce animation, or null when none has started or after cancelAnimation.
     */
    private ValueAnimator valueAnimator;

    /**
     * 小圆点距离文字的高度
     */
    private int mScaleViewGap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            DEFAULT_TOP_GAP, getResources().getDisplayMetrics());



    /**
     * 小圆点的半径,也可以说成是粗细
     */
    private int mScaleViewRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            DEFAULT_CIRCLE_RADIUS, getResources().getDisplayMetrics());

    /**
     * scale文字的大小
     */
    private int mScaleTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            20, getResources().getDisplayMetrics());

    /**
     * 默认宽度
     */
    private int mScaleViewWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            DEFAULT_CLOCK_VIEW_WIDTH, getResources().getDisplayMetrics());
    /**
     * scale文字
     */
    private String mScaleText = DEFAULT_TEXT_VALUE;

    /**
     * scale文字的颜色
     */
    private int mScaleTextColor = DEFAULT_TEXT_COLOR;



    private int mScaleViewHeight;
    /**
     * 小圆点的颜色
     */
    private int mCirCleColor = DEFAULT_CIRCLE_COLOR;

    /**
     * Text bounds from Paint.getTextBounds, relative to the baseline origin, so top is negative
     * for glyphs rising above the baseline.
     */
    private Rect textRect = new Rect();
    /**
     * 居中的正方形区域
     */
    private Rect mClockViewRect = new Rect();

    /**
     * One paint draws both text and dot, so the dot takes the current text colour.
     */
    private Paint mPaint;

    /**
     *  文字起始点X坐标
     */
    private int mDigitalTimeTextStartX;

    /**
     *  文字起始点Y坐标
     */
    private int mDigitalTimeTextStartY;

    public BottomRopTextView(Context context) {
        this(context, null);
    }

    public BottomRopTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomRopTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);//抗锯齿
        mPaint.setColor(mScaleTextColor);
        mPaint.setStyle(Paint.Style.FILL);
        // A fixed 20dp size, independent of the TextView's own text size.
        mPaint.setTextSize(mScaleTextSize);

    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //取宽高中较小的边长
        int mRadius;
        // For example, w=300 and h=100 give a 100px square offset by (100, 0), so its centre is
        // (150, 50).
        if (w > h) {
            mRadius = h;
        } else {
            mRadius = w;
        }
        mClockViewRect.set(0, 0, mRadius, mRadius);
        mClockViewRect.offset((w - mRadius) / 2, (h - mRadius) / 2);

        int centerX = mClockViewRect.centerX();
        int centerY = mClockViewRect.centerY();
        //计算文字显示的起点
        mDigitalTimeTextStartX = centerX - textRect.left - textRect.width() / 2;

        // Subtracting the negative top moves the baseline down: with top -20, height 24 and
        // centreY 50 the baseline is 50+20-12=58. textRect may still be empty at the first size
        // change, which is why onDraw recomputes both values.
        mDigitalTimeTextStartY = centerY - textRect.top - textRect.height() / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Bounds, and the text start that centres them, are recomputed on every draw so they
        // follow setDefaultTextValue.
        mPaint.getTextBounds(mScaleText, 0, mScaleText.length(), textRect);
        mDigitalTimeTextStartX = mClockViewRect.centerX() - textRect.left - textRect.width() / 2;
        mDigitalTimeTextStartY = mClockViewRect.centerY() - textRect.top - textRect.height() / 2;
        // super.onDraw has already drawn the TextView's own content; this paints mScaleText on top
        // with mPaint.
        canvas.drawText(mScaleText, mDigitalTimeTextStartX, mDigitalTimeTextStartY, mPaint);
        canvas.save();//锁画布(为了保存之前的画布状态)
        // Text width plus horizontal padding; half of it, by integer division, is the dot's offset
        // from the text start.
        final int space = textRect.width() + getPaddingRight() + getPaddingLeft();
        //在文字下方绘制圆点
       float dotX = mDigitalTimeTextStartX + (float) (space / 2);
        // The gap is added to the baseline, so the dot sits mScaleViewGap below it, 16px at
        // density 2 with the 8dp default.
        float dotY = mDigitalTimeTextStartY + mScaleViewGap;
        if (isShowDot) {
            canvas.drawCircle(dotX,dotY,
                    mScaleViewRadius, mPaint);
        }


    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //根据测量模式，处理宽高
        int w = MeasureSpec.getMode(widthMeasureSpec);
        int h = MeasureSpec.getMode(heightMeasureSpec);

        //宽度为精确值时沿用原值,否则使用默认宽度
        w = w == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec) : mScaleViewWidth;
        // Height always comes from the spec size, whatever its mode.
        h = MeasureSpec.getSize(heightMeasureSpec); // 高度沿用原值
        setMeasuredDimension(w, h);
    }




    /**
     * 播放圆点的弹跳动画
     */
    public void performAnimation(){
        // Stops any earlier run first so two animators never write the radius at once.
        cancelAnimation();

        // The target is read from mScaleViewRadius at call time, so after a run cancelled midway
        // it is the value that run last set.
        valueAnimator = ValueAnimator.ofInt(0, mScaleViewRadius);
        valueAnimator.setDuration(300);
        valueAnimator.setInterpolator(new BounceInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // Writes the radius that onDraw uses and redraws on each frame.
                        mScaleViewRadius = (Integer) animation.getAnimatedValue();
                        invalidate();
                    }
                });
        valueAnimator.start();
    }

    public void cancelAnimation(){
        if(valueAnimator != null) {
            // Listeners are removed before cancel so no update or end callback runs during
            // cancellation.
            valueAnimator.removeAllUpdateListeners();
            valueAnimator.removeAllListeners();
            valueAnimator.cancel();
            valueAnimator = null;
        }
    }

    /**
     * Only stores the flag; the dot appears or disappears at the next draw.
     */
    public void isShowDot(boolean isShowDot){
        this.isShowDot = isShowDot;
    }

    /**
     * 设置圆点的颜色
     */
    public void setCirCleColor(int cirCleColor) {
        this.mCirCleColor = cirCleColor;

    }

    /**
     * 设置文字的颜色
     */
    public void setDefaultTextColor(int textColor) {
        this.mScaleTextColor = textColor;
        // onDraw reads the paint colour, not the stored field, for both text and dot.
        mPaint.setColor(textColor);

    }

    /**
     * 设置圆点的半径
     */
    public void setDefaultCircleRadius(int circleRadius) {
        // Also becomes the target of the next performAnimation.
        this.mScaleViewRadius = circleRadius;

    }

    /**
     * 设置圆点距离文字的高度
     */
    public void setDefaultCircleGap(int circleGap) {
        // Taken as pixels, unlike the dp-based default.
        mScaleViewGap = circleGap;



    }

    /**
     * 设置显示的文字
     */
    public void setDefaultTextValue(String textValue) {
        // Must not be null, since onDraw calls length on it when measuring bounds.
        mScaleText = textValue;



    }

    public void isRefreshIImmediately() {
    }


}
