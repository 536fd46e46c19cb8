package euro.pccw.view.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * A customized Progress View
 */
public class AnimationArc extends View {

    /**
     * With radius 20 and inner radius 10, the bounds are (10,10)-(30,30) and the stroke is 10
     * wide.
     */
    private static final int DEFAULT_RADIUS = 20;
    private static final int DEFAULT_INNER_RADIUS = 10;
    private static final float DEFAULT_START_ANGLE = -90;
    private static final float DEFAULT_SWEEP_ANGLE = -360;
    /**
     * One full sweep in milliseconds (30 s). init repeats it without end.
     */
    private static final Long DEFAULT_DURATION = 30000L;

    private float mSweepAngle = DEFAULT_SWEEP_ANGLE;
    private RectF mRectF = new RectF();
    private Paint mPaint = new Paint();
    private Animation mAnimation = new Animation() {
        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // calculate current sweep angle
            mSweepAngle = (1 - interpolatedTime) * DEFAULT_SWEEP_ANGLE;
            AnimationArc.this.invalidate();
        }
    };

    public AnimationArc(Context context) {
        super(context);
        init();
    }

    public AnimationArc(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Initialize some parameters of Progress Arc with default value
     */
    private void init() {
        init(DEFAULT_RADIUS, DEFAULT_INNER_RADIUS);
    }

    /**
     * Initialize some parameters of Progress Arc
     *
     * @param radius      radius of the arc
     * @param innerRadius inner radius of the arc
     */
    private void init(int radius, int innerRadius) {
        // Integer division: an odd radius loses its half pixel in both the offset and the stroke
        // width.
        mRectF.set(radius / 2, radius / 2, radius + innerRadius, radius + innerRadius);
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.RED);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.BUTT);
        mPaint.setStrokeWidth(radius / 2);
        mAnimation.setRepeatCount(Animation.INFINITE);
        setDuration(DEFAULT_DURATION);
    }

    /**
     * @param listener set animation listener for the progress arc
     *                 in order to perform actions when the animation is done.
     */
    public void setAnimationListener(Animation.AnimationListener listener) {
        mAnimation.setAnimationListener(listener);
    }

    public void setColor(int color) {
        mPaint.setColor(color);
    }

    /**
     * @param duration set animation duration
     */
    public void setDuration(Long duration) {
        mAnimation.setDuration(duration);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawArc(canvas);
    }

    /**
     * start arc animation
     */
    public void start() {
        this.startAnimation(mAnimation);
    }

    /**
     * stop arc animation
     */
    public void stop() {
        clearAnimation();
    }

    /**
     * Draw arc
     *
     * @param canvas matched the arc with canvas
     */
    private void drawArc(Canvas canvas) {
        // Starts at the top (-90). A negative sweep runs counter-clockwise from there.
        canvas.drawArc(mRectF, DEFAULT_START_ANGLE, mSweepAngle, false, mPaint);
    }

    public void setSweepAngle(float angle) {
        this.mSweepAngle = angle;
    }
}
