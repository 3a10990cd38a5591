/*
 * Draws a resizable crop frame over an image shown by a MatrixImageView and cuts the matching
 * region out of the source bitmap. init places the frame from the image's on-screen rect and size.
 * onDraw then rebuilds the frame, a dimmed surround, corner markers and four corner hit squares on
 * every pass. onTouchEvent resizes the frame by a corner, moves the whole frame, or forwards drags
 * and pinches to the bound image view's matrix; on release the frame is clamped by isBeyongQ and
 * reported to the GetLocationListener. The binder and listener must be set before init, which uses
 * both, and setType must run before the first draw, which draws its bitmaps.
 */
package com.alberia.common.view.clipimg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Region;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.alberia.common.R;
import com.alberia.common.utils.ScreenUtil;

/**
 * 裁剪view
 */
public class CropOneView extends View {
    // We can be in one of these 3 states
    static final int NONE = 0;
    /**
     * Values of mode: DRAG is set on every ACTION_DOWN, ZOOM when a second finger lands more than
     * 10 px from the first, and NONE when a second finger lifts.
     */
    static final int DRAG = 1;
    static final int ZOOM = 2;

    /**
     * Image view whose matrix, savedMatrix, start, mid and oldDist fields this view writes for
     * pinches and image drags; init and every touch use it without a check.
     */
    private MatrixImageView martixViewBinder;
    /**
     * 当前交互事件
     */
    private int mEventX, mEventY, mSPEventX, mSPEventY;
    /**
     * 记录当前和之前触摸时的中心点
     */
    private int mStartX, mStartY;
    /**
     * 移动状态
     */
    private boolean isCenterQ, moveR, moveL, moveT, moveB;
    /**
     * 四个倒角点，四个中心点，中心Q矩形
     */
    private Rect rectQuestion, mLTQ, mLBQ, mRBQ, mRTQ;
    /**
     * 画出来的四个倒角和中心Q的区域
     */
    public int mLeftQ, mRightQ, mTopQ, mBottomQ;
    /**
     * 四个点的半径
     */
    private int mRectRadius;

    /**
     * Which corner the current gesture grabbed; set by the isTouch checks on ACTION_DOWN and
     * cleared on ACTION_UP, they choose the edges ACTION_MOVE shifts and the minimum-size rules
     * isBeyongQ applies.
     */
    private boolean isRTQ, isRBQ,isLBQ,isLTQ;
    /**
     * 倒角标记
     */
    private int STATE_DRAW_Q = 1;
    private int STATE_CLOSE_Q = 2;
    /**
     * Draw state read by drawRectQ; init sets it to STATE_DRAW_Q.
     */
    private int STATE_QUESTION;
    /**
     * 倒角关闭
     */
    private boolean isQuestionClose;

    /**
     * onDraw draws nothing until init has created the paints and the frame.
     */
    private boolean isInit;

    private Paint mPaint;

    private Paint mPaint2;

    private Paint mTextPaint;

    /**
     * Corner marker images loaded by setType; drawRectQ draws them with no null check.
     */
    private Bitmap changeLT, changeLB, changeRT, changeRB;

    /**
     * Time of the ACTION_DOWN that grabbed the frame; frame moves within 10 ms of it are ignored.
     */
    private long startTimeStamp;
    boolean needDispatch = false;

    private int mode;

    /**
     * Receives the frame as left, top, width and height in view pixels, after init and after each
     * ACTION_UP.
     */
    public interface GetLocationListener{
        void getLocation(final int left, final int top, final int width, final int height);
    }
    private GetLocationListener getLocationListener;

    public CropOneView(Context context){
        this(context,(AttributeSet)null);
    }

    public CropOneView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropOneView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * All three colours are white; draw_color is the one applied to the frame stroke and the text
     * paint.
     */
    private String colorZ = "#ffffff"; //单选颜色
    private String colorQ = "#ffffff";    //问答颜色
    private String colorA = "#ffffff";//答案颜色
    private String draw_color = colorQ;

    /**
     * Types 0 and 2 use colorQ and type 1 uses colorA, and all three load the same four drawables;
     * any other type keeps the previous colour and bitmaps.
     */
    public void setType(int type) {
        switch (type) {
            case 0:
                draw_color = colorQ;
                changeLT = BitmapFactory.decodeResource(getResources(), R.drawable.img_clip_tip_left_top);
                changeLB = BitmapFactory.decodeResource(getResources(), R.drawable.img_clip_tip_left_bottom);
                changeRT = BitmapFactory.decodeResource(getResources(), R.drawable.img_clip_tip_right_top);
                changeRB = BitmapFactory.decodeResource(getResources(), R.drawable.img_clip_tip_right_bottom);
                break;
            case 1:
                draw_color = colorA;
                changeLT = BitmapFactory.decodeResource(getResources(), R.drawable.img_clip_tip_left_top);
                changeLB = BitmapFactory.decodeResource(getResources(), R.drawable.img_clip_tip_left_bottom);
                changeRT = BitmapFactory.decodeResource(getResources(), R.drawable.img_clip_tip_right_top);
                changeRB = BitmapFactory.decodeResource(getResources(), R.drawable.img_clip_tip_right_bottom);
                break;
            case 2:
                draw_color = colorQ;
                changeLT = BitmapFactory.decodeResource(getResources(), R.drawable.img_clip_tip_left_top);
                changeLB = BitmapFactory.decodeResource(getResources(), R.drawable.img_clip_tip_left_bottom);
                changeRT = BitmapFactory.decodeResource(getResources(), R.drawable.img_clip_tip_right_top);
                changeRB = BitmapFactory.decodeResource(getResources(), R.drawable.img_clip_tip_right_bottom);
                break;
        }
    }

    public void setMartixViewBinder(MatrixImageView martixViewBinder) {
        this.martixViewBinder = martixViewBinder;
    }

    private int real_width;
    private int real_height;
    private Rect image_outRect = new Rect();
    private int bitmapRightPoint[] = new int[2];

    /**
     * Image's offset inside this view, taken from init's rect; frame edges are in view pixels, so
     * crop and bounds math adds or subtracts these.
     */
    private int topMargin = 0, leftMargin = 0;

    /**
     * Type 1 makes a tall frame: with a 1000x1600 image and zero margins, x runs 450..650 and y
     * runs 200..1400. Any other type makes a centred square.
     */
    public void init(int real_width, int real_height, Rect rect, int type) {
        this.image_outRect = rect;
        // Half the side of each corner hit square in pixels; also the unit for the minimum frame
        // sizes and for the mRectRadius/20 inset used in isBeyongQ.
        mRectRadius = (int) ScreenUtil.INSTANCE.dp2px(getContext(), 40);
        STATE_QUESTION = STATE_DRAW_Q;
        isQuestionClose = false;
        moveB = moveT = moveR = moveL = isCenterQ = isRTQ = isRBQ = isLBQ = isLTQ = false;
        mEventX = mEventY = mStartY = mStartX = mEventX = mEventY = 0;
        mRTQ = mRBQ = mLBQ = mLTQ = rectQuestion = null;
        this.real_width = real_width;
        this.real_height = real_height;
        leftMargin = this.image_outRect.left;
        topMargin = this.image_outRect.top;
        if (type == 1) {
            mLeftQ = (int) (0.45 * real_width) + leftMargin;
            mTopQ = (int) (0.125 * real_height) +topMargin;
            mRightQ = (int) (0.65 * real_width) + leftMargin;
            mBottomQ = (int) (0.875 * real_height) + topMargin;
        } else {
            // A square 75% of real_width, centred vertically on the image below topMargin. With
            // 1000x1600: x 125..875, width 750, y 425..1175.
            mLeftQ = (int) (0.125 * real_width) + leftMargin;
            mTopQ = (int) (0.4 * real_height) + topMargin;
            mRightQ = (int) (0.875 * real_width) + leftMargin;
            mBottomQ = (int) (0.6 * real_height) + topMargin;
            int width = mRightQ - mLeftQ;
            mTopQ = ((real_height - width) / 2) + topMargin;
            mBottomQ = mTopQ + width;
        }
        // Widens the frame to at least 5*mRectRadius by moving the left edge. With a radius of 80
        // px, the type 1 frame 450..650 is only 200 wide, so its left edge becomes 650-400=250.
        if (mLeftQ + mRectRadius * 5 > mRightQ) {
            mLeftQ = mRightQ - mRectRadius * 5;
        }

        mTextPaint = new Paint();
        mTextPaint.setColor(Color.parseColor(draw_color));
        mTextPaint.setTextSize((int)ScreenUtil.INSTANCE.dp2px(getContext(), 18));

        mPaint2 = new Paint();
        mPaint2.setStyle(Paint.Style.FILL);
        mPaint2.setColor(0x00000000);
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.parseColor(draw_color));   //框框
        mPaint.setStrokeWidth(5);

        rectQuestion = new Rect(mLeftQ, mTopQ, mRightQ, mBottomQ);
        // isBeyongQ writes every clamped edge back into the m*Q fields, so the listener call below
        // reports the clamped frame.
        rectQuestion = isBeyongQ(rectQuestion);

        isInit = true;
        invalidate();

        getLocationListener.getLocation(mLeftQ, mTopQ, mRightQ -mLeftQ, mBottomQ - mTopQ);

        // Seeds the binder's working and saved matrices from the image's current matrix, so the
        // first pinch or drag starts from what is shown.
        martixViewBinder.matrix.set(martixViewBinder.getImageMatrix());
        martixViewBinder.savedMatrix.set(martixViewBinder.matrix);

    }

    /**
     * Display-to-bitmap ratio, assuming the bitmap is fitted by height if taller than the display
     * area, else by width if wider, else shown at 1:1. A 2000x3200 bitmap in a 1000x1600 area
     * gives 1600/3200 = 0.5.
     */
    private float calcScale(Bitmap bitmap) {
        final float BITMAP_WIDTH = (float) bitmap.getWidth();
        final float BITMAP_HEIGHT = (float) bitmap.getHeight();
        final float SCREEN_WIDTH = (float) real_width;
        final float SCREEN_HEIGHT = (float) real_height;

        float scale = 1;
        if (BITMAP_HEIGHT > SCREEN_HEIGHT) {
            scale = SCREEN_HEIGHT / BITMAP_HEIGHT;
        } else if (BITMAP_WIDTH > SCREEN_WIDTH) {
            scale = SCREEN_WIDTH / BITMAP_WIDTH;
        }
        return scale;
    }


    /**
     * Returns null for a null bitmap or a closed frame. Otherwise maps the frame from view pixels
     * to bitmap pixels by removing the margins and dividing by calcScale, then trims the size to
     * the bitmap's edges.
     */
    public Bitmap getCropBitmapRight(Bitmap bitmap) {
        if (bitmap == null || isQuestionClose) {
            return null;
        }

        // Side effect read by getBitmapRightPoint: the distance from the frame's bottom to the
        // screen bottom, and the frame's left offset inside the image.
        bitmapRightPoint[0] = ScreenUtil.INSTANCE.getScreenHeight(getContext()) - mBottomQ;
        bitmapRightPoint[1] = mLeftQ - leftMargin;

        float scale = calcScale(bitmap);
        // With scale 0.5, leftMargin 20 and mLeftQ 270, left is (270-20)/0.5 = 500 bitmap pixels.
        int left = (int) ((mLeftQ - leftMargin) / scale);
        int top = (int) ((mTopQ - topMargin) / scale);
        int width = (int)((mRightQ - mLeftQ) / scale);
        int height = (int)((mBottomQ - mTopQ) / scale);
        if ( left + width > bitmap.getWidth()) {
            width = bitmap.getWidth() - left;
        }
        if (top < bitmap.getHeight() && top + height > bitmap.getHeight()) {
            height = bitmap.getHeight() - top;
        }
        if (top + height > bitmap.getHeight()) {
            height = bitmap.getHeight() - top;
        }

        // Bitmap.createBitmap throws on a negative origin or an empty size, so these cases return
        // null instead.
        if (width <= 0 || height <= 0 || left < 0 || top < 0) {
            return null;
        }
        Bitmap mBitmap = Bitmap.createBitmap(bitmap, left, top, width, height);
        return mBitmap;
    }

    /**
     * Returns the shared array itself, filled by the latest getCropBitmapRight call and all zeros
     * before one.
     */
    public int[] getBitmapRightPoint() {
        return bitmapRightPoint;
    }

    //触屏监听
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Coordinates come from the first pointer for every action, including pointer down and
        // pointer up.
        mEventX = (int) event.getX();
        mEventY = (int) event.getY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            // A second finger starts a pinch only if the two fingers are more than 10 px apart.
            // The first finger's position is stored so POINTER_UP can restore it.
            case MotionEvent.ACTION_POINTER_DOWN:
                mSPEventX = mEventX;
                mSPEventY = mEventY;
                martixViewBinder.oldDist = martixViewBinder.spacing(event);
                if (martixViewBinder.oldDist > 10f) {
                    martixViewBinder.savedMatrix.set(martixViewBinder.matrix);
                    martixViewBinder.midPoint(martixViewBinder.mid, event);
                    mode = ZOOM;
                }
                return false;
            case MotionEvent.ACTION_DOWN:
                // Hit tests run left-bottom, left-top, right-bottom, right-top, then centre, and
                // stop at the first hit, so only one grab flag is set. Corner squares reach
                // mRectRadius into the frame, so a touch near a corner resizes rather than moves.
                // A touch outside all of them sets up an image drag from this point.
                if (isTouchLBQ() || isTouchLTQ() || isTouchRBQ() || isTouchRTQ() || isTouchCenterQ()) {
                    mStartX = mEventX;
                    mStartY = mEventY;
                    startTimeStamp = System.currentTimeMillis();
                } else {
                    martixViewBinder.matrix.set(martixViewBinder.getImageMatrix());
                    martixViewBinder.savedMatrix.set(martixViewBinder.matrix);
                    martixViewBinder.start.set(mEventX, mEventY);
                }
                mode = DRAG;
                break;
            case MotionEvent.ACTION_MOVE:
                // A pinch zooms the image through the binder, not the frame.
                if (mode == ZOOM) {
                    martixViewBinder.zoom(event);
                    return true;
                } else if (mode == DRAG) {
                    if (isLTQ) {
                        // Each corner branch shifts only the two edges that meet there by the
                        // finger's delta since the last handled move, then makes the current point
                        // the new reference so deltas do not add up. Size and bounds limits are
                        // applied by isBeyongQ on the next draw and on release.
                        if (System.currentTimeMillis() - startTimeStamp > 10) {
                            mLeftQ += mEventX - mStartX;
                            mTopQ += mEventY - mStartY;
                            mStartX = mEventX;
                            mStartY = mEventY;
                            Log.e("mStartX", "mStartX="+mStartX + "---mStartY="+mStartY);
                            // Stops the parent from taking over the gesture while the frame is
                            // being dragged.
                            getParent().requestDisallowInterceptTouchEvent(true);
                            invalidate();
                        }
                    } else if (isLBQ) {
                        if (System.currentTimeMillis() - startTimeStamp > 10) {
                            mLeftQ += mEventX - mStartX;
                            mBottomQ += mEventY - mStartY;
                            mStartX = mEventX;
                            mStartY = mEventY;
                            getParent().requestDisallowInterceptTouchEvent(true);
                            invalidate();
                        }
                    } else if (isRBQ) {
                        if (System.currentTimeMillis() - startTimeStamp > 10) {
                            mRightQ += mEventX - mStartX;
                            mBottomQ += mEventY - mStartY;
                            mStartX = mEventX;
                            mStartY = mEventY;
                            getParent().requestDisallowInterceptTouchEvent(true);
                            invalidate();
                        }
                    } else if (isRTQ) {
                        if (System.currentTimeMillis() - startTimeStamp > 10) {
                            mRightQ += mEventX - mStartX;
                            mTopQ += mEventY - mStartY;
                            mStartX = mEventX;
                            mStartY = mEventY;
                            getParent().requestDisallowInterceptTouchEvent(true);
                            invalidate();
                        }
                    } else {
                        // A drag that began outside the frame and its corners moves the image
                        // through the binder.
                        if (!isCenterQ) {
                            martixViewBinder.move(event);
                            return false;
                        } else {
                            if (System.currentTimeMillis() - startTimeStamp > 10) {
                                // Sets at most one horizontal and one vertical direction flag from
                                // the sign of this move's delta. moveT means the finger went down
                                // (positive y) and moveB up; isBeyongQ reads these flags too.
                                moveR = moveT = moveL = moveB = false;
                                if (mEventX - mStartX > 0 ) {
                                    moveR = true;
                                } else if ( mEventX - mStartX < 0) {
                                    moveL = true;
                                }
                                if (mEventY - mStartY > 0 ) {
                                    moveT = true;
                                } else if ( mEventY - mStartY < 0) {
                                    moveB = true;
                                }

                                // only move the frame while it stays inside the image bounds
                                if (rectQuestion.left - mRectRadius/20 <= leftMargin && moveL
                                        || rectQuestion.right + mRectRadius/20 >= real_width + leftMargin && moveR
                                        || rectQuestion.top - mRectRadius/20 <= topMargin && moveB
                                        || rectQuestion.bottom >= real_height + topMargin - mRectRadius /20 && moveT) {

                                } else {
                                    // Moving all four edges by the same delta keeps the frame's
                                    // size. The whole move, on both axes, is skipped when the
                                    // frame already sits at an image edge and the finger heads
                                    // toward it, so the frame is not squashed there by isBeyongQ.
                                    mRightQ += mEventX - mStartX;
                                    mBottomQ += mEventY - mStartY;
                                    mLeftQ += mEventX - mStartX;
                                    mTopQ += mEventY - mStartY;
                                }
                                // The reference point advances even when the move was skipped, so
                                // the frame does not jump to catch up when the finger turns back.
                                mStartX = mEventX;
                                mStartY = mEventY;
                                getParent().requestDisallowInterceptTouchEvent(true);
                                invalidate();
                            }
                        }
                    }
                } else {
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Only the write-back of clamped edges into the m*Q fields matters here; the
                // returned Rect is discarded. Flags are cleared after it because isBeyongQ's
                // minimum-size rules depend on them.
                isBeyongQ(new Rect(mLeftQ, mTopQ, mRightQ, mBottomQ));
                isCenterQ = isRTQ = isRBQ = isLBQ = isLTQ = moveB = moveT = moveL = moveR = false;
                getLocationListener.getLocation(mLeftQ, mTopQ, mRightQ -mLeftQ, mBottomQ - mTopQ);
                return false;
            // Ends a pinch. Setting mode to NONE means later moves of the remaining finger are
            // ignored until a new ACTION_DOWN.
            case MotionEvent.ACTION_POINTER_UP:
                mEventX = mSPEventX;
                mEventY = mSPEventY;
                mode = NONE;
                return false;
            default:
                return false;
        }
        return true;
    }

    /**
     * Strict comparisons, so a touch exactly on an edge is not inside. Sets isCenterQ as a side
     * effect for ACTION_MOVE.
     */
    private boolean isTouchCenterQ() {
        if (mEventX > mLeftQ && mEventX < mRightQ) {
            if (mEventY > mTopQ && mEventY < mBottomQ) {
                isCenterQ = true;
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false until the first draw has built the corner squares; on a hit it sets isRBQ for
     * ACTION_MOVE, as the other corner checks do for their flags.
     */
    private boolean isTouchRBQ() {
        if (mRBQ == null) {
            return false;
        }
        if (mEventX > mRBQ.left && mEventX < mRBQ.right) {
            if (mEventY > mRBQ.top && mEventY < mRBQ.bottom) {
                isRBQ = true;
                return true;
            }
        }
        return false;
    }

    private boolean isTouchLBQ() {
        if (mLBQ == null) {
            return false;
        }
        if (mEventX > mLBQ.left && mEventX < mLBQ.right) {
            if (mEventY > mLBQ.top && mEventY < mLBQ.bottom) {
                isLBQ = true;
                return true;
            }
        }
        return false;
    }

    private boolean isTouchLTQ() {
        if (mLTQ == null) {
            return false;
        }
        if (mEventX > mLTQ.left && mEventX < mLTQ.right) {
            if (mEventY > mLTQ.top && mEventY < mLTQ.bottom) {
                isLTQ = true;
                return true;
            }
        }
        return false;
    }

    private boolean isTouchRTQ() {
        if (mRTQ == null) {
            return false;
        }
        if (mEventX > mRTQ.left && mEventX < mRTQ.right) {
            if (mEventY > mRTQ.top && mEventY < mRTQ.bottom) {
                isRTQ = true;
                return true;
            }
        }
        return false;
    }

    /**
     * Each draw rebuilds the frame from the m*Q fields, passes it through isBeyongQ (which may
     * change those fields), and rebuilds 2*mRectRadius hit squares centred on the corners. Touch
     * tests therefore use the frame as last drawn: with radius 80 and a corner at (250,200), the
     * square spans 170..330 by 120..280.
     */
    private void drawRectQ(Canvas canvas) {
        mTextPaint.setColor(Color.parseColor(draw_color));
        // In the closed state the frame is an empty rect, all four hit fields share one square
        // near the image's right middle, and isQuestionClose makes getCropBitmapRight return null.
        // The frame returns to the drawing state when isRTQ is set while closed.
        if (STATE_QUESTION == STATE_CLOSE_Q) {
            if (isQuestionClose && isRTQ) {
                rectQuestion = new Rect(mLeftQ, mTopQ, mRightQ, mBottomQ);
                rectQuestion = isBeyongQ(rectQuestion);
                mLTQ = new Rect(mLeftQ - mRectRadius, mTopQ - mRectRadius, mLeftQ + mRectRadius, mTopQ + mRectRadius);
                mLBQ = new Rect(mLeftQ - mRectRadius, mBottomQ - mRectRadius, mLeftQ + mRectRadius, mBottomQ + mRectRadius);
                mRBQ = new Rect(mRightQ - mRectRadius, mBottomQ - mRectRadius, mRightQ + mRectRadius, mBottomQ + mRectRadius);
                mRTQ = new Rect(mRightQ - mRectRadius, mTopQ - mRectRadius, mRightQ + mRectRadius, mTopQ + mRectRadius);
                canvas.drawRect(rectQuestion, mPaint);
                canvas.drawRect(mLTQ, mPaint2);
                canvas.drawRect(mLBQ, mPaint2);
                canvas.drawRect(mRBQ, mPaint2);
                isQuestionClose = false;
                STATE_QUESTION = STATE_DRAW_Q;
            } else {
                rectQuestion = new Rect(0,0,0,0);
                mRTQ = mRBQ = mLTQ = mLBQ = new Rect(real_width - mRectRadius * 4, real_height / 2 - mRectRadius * 2, real_width - mRectRadius, real_height / 2);
                isQuestionClose = true;
                canvas.drawRect(rectQuestion, mPaint);
                canvas.drawRect(mLTQ, mPaint2);
                canvas.drawRect(mLBQ, mPaint2);
                canvas.drawRect(mRBQ, mPaint2);
            }
        } else if (STATE_QUESTION == STATE_DRAW_Q) {
            rectQuestion = new Rect(mLeftQ, mTopQ, mRightQ, mBottomQ);
            rectQuestion = isBeyongQ(rectQuestion);
            mLTQ = new Rect(mLeftQ - mRectRadius, mTopQ - mRectRadius, mLeftQ + mRectRadius, mTopQ + mRectRadius);
            mLBQ = new Rect(mLeftQ - mRectRadius, mBottomQ - mRectRadius, mLeftQ + mRectRadius, mBottomQ + mRectRadius);
            mRBQ = new Rect(mRightQ - mRectRadius, mBottomQ - mRectRadius, mRightQ + mRectRadius, mBottomQ + mRectRadius);
            mRTQ = new Rect(mRightQ - mRectRadius, mTopQ - mRectRadius, mRightQ + mRectRadius, mTopQ + mRectRadius);
            canvas.drawRect(rectQuestion, mPaint);
            canvas.save();
            // Dims everything outside the frame: the DIFFERENCE clip excludes the frame, and
            // restore removes the clip before markers are drawn.
            canvas.clipRect(rectQuestion, Region.Op.DIFFERENCE);
            canvas.drawColor(getResources().getColor(R.color.transparent_40));
            canvas.restore();
            // mPaint2 is fully transparent, so the hit squares take up no visible space.
            canvas.drawRect(mLTQ, mPaint2);
            canvas.drawRect(mLBQ, mPaint2);

            // Each marker is offset 10 px outward so its outer corner sits just past the frame
            // corner.
            canvas.drawBitmap(changeLT, rectQuestion.left - 10, rectQuestion.top - 10, null);
            canvas.drawBitmap(changeLB, rectQuestion.left - 10, rectQuestion.bottom - changeLB.getHeight() + 10, null);
            canvas.drawBitmap(changeRT, rectQuestion.right - changeRT.getWidth() + 10, rectQuestion.top - 10, null);
            canvas.drawBitmap(changeRB, rectQuestion.right - changeRB.getWidth() + 10, rectQuestion.bottom - changeRB.getHeight() + 10, null);

            canvas.drawRect(mRBQ, mPaint2);
            canvas.drawRect(mRTQ, mPaint2);
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (isInit) {
            drawRectQ(canvas);
            // The frame paint takes draw_color again after each draw, so a setType call after init
            // shows from the following draw.
            mPaint.setColor(Color.parseColor(draw_color));
        }

        super.onDraw(canvas);

    }


    /**
     * Edits rect in place, copies every changed edge into the matching m*Q field and returns the
     * same rect. The minimum-size rules move only the edge being dragged: a grabbed left corner or
     * moveR keeps the width at least 3*mRectRadius by moving the left edge, and height keeps at
     * least 1*mRectRadius.
     */
    public Rect isBeyongQ(Rect rect) {
        if ((isLBQ || isLTQ || moveR)) {
            // With radius 80, right at 600 and left dragged to 500, the left edge becomes 600-240
            // = 360.
            if (rect.left + mRectRadius * 3 > rect.right) {
                rect.left = rect.right - mRectRadius * 3;
                mLeftQ = rect.left;
            }
        }

        if (isRBQ || isRTQ || moveL) {
            if (rect.right - mRectRadius * 3 < rect.left) {
                rect.right = rect.left + mRectRadius * 3;
                mRightQ = rect.right;
            }
        }

        if ((isLTQ || isRTQ || moveT)) {
            if (rect.top + mRectRadius * 1 > rect.bottom) {
                rect.top = rect.bottom - mRectRadius * 1;
                mTopQ = rect.top;
            }
        }

        if (isLBQ || isRBQ || moveB ) {
            if (rect.bottom - mRectRadius * 1 < rect.top) {
                rect.bottom = rect.top + mRectRadius * 1;
                mBottomQ = rect.bottom;
            }
        }

        // The bounds checks run after the size rules, so they win. Each edge is held
        // mRectRadius/20 px inside the image area. With radius 80 the inset is 4, so a left of 15
        // with margin 20 becomes 24.
        if (rect.left - mRectRadius/20 <= leftMargin) {
            rect.left = mRectRadius /20 + leftMargin;
            mLeftQ = rect.left;
        }
        if (rect.right + mRectRadius/20 >= real_width + leftMargin) {
            rect.right = real_width - mRectRadius /20 + leftMargin;
            mRightQ = rect.right;
        }
        if (rect.top - mRectRadius/20 <= topMargin) {
            rect.top =   mRectRadius /20 + topMargin;
            mTopQ = rect.top;
        }
        if (rect.bottom >= real_height + topMargin - mRectRadius /20) {
            rect.bottom = real_height + topMargin - mRectRadius /20;
            mBottomQ = rect.bottom;
        }

        return rect;
    }


    /**
     * Must be set before init, which calls the listener straight away.
     */
    public void setGetLocationListener(GetLocationListener getLocationListener) {
        this.getLocationListener = getLocationListener;
    }
}
