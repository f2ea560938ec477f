/*
 * Draws a horizontal row of filled circles, using the active colour for the dot whose index equals
 * activeDot and the inactive colour for the rest. Any animation comes from progressRunnable, a
 * DotsAnimator posted on the view's Handler, and restartAnimation clears and reposts it. onMeasure
 * sets the height to one dot diameter plus vertical padding, and onDraw positions the dots from
 * the measured width and height.
 */
package avalon.galaxyphoto.galaxyphotoeditor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

public class DotsProgressBar extends View {

    private float dotRadius;
    /**
     * Gap in pixels between neighbouring dots.
     */
    private int dotSpacing = 7;
    private Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int width;
    private int height;

    public DotsProgressBar(Context context) {
        super(context);
        init(context);
    }

    public DotsProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DotsProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Field initializers run before init in every constructor, so handler and progressRunnable
     * already exist when init calls restartAnimation.
     */
    Handler handler = new Handler();
    int activeDot = 0;
    int dotsCount = 6;
    int dotStep = 1;
    Runnable progressRunnable = new DotsAnimator(this);

    private void init(Context context) {
        dotRadius = 8;

        activePaint.setStyle(Paint.Style.FILL);
        activePaint.setColor(Color.parseColor("#006775"));

        inactivePaint.setStyle(Paint.Style.FILL);
        inactivePaint.setColor(Color.parseColor("#222222"));
        restartAnimation();

    }

    public void restartAnimation() {
        // -1 matches no dot index, so every dot draws in the inactive colour until activeDot
        // changes.
        activeDot = -1;
        // Pending posts are removed first, so repeated restarts leave the runnable queued only
        // once.
        handler.removeCallbacks(progressRunnable);
        handler.post(progressRunnable);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The row's total width is the dot diameters plus the gaps between them; with 6 dots,
        // radius 8 and spacing 7 that is 6*16 + 5*7 = 131.
        float dotsWidth = dotRadius * 2 * dotsCount + (dotsCount - 1) * dotSpacing;
        // dotX is the centre of each circle. It starts at (width - 131) / 2, for example 100 on a
        // 331-pixel view, and moves by 2*8 + 7 = 23 per dot.
        float dotX = (width - dotsWidth) / 2;
        float dotY = height / 2;

        for (int i = 0; i < dotsCount; i++) {
            if (i == activeDot) {
                canvas.drawCircle(dotX, dotY, dotRadius, activePaint);
            } else {
                canvas.drawCircle(dotX, dotY, dotRadius, inactivePaint);
            }
            dotX += dotRadius * 2 + dotSpacing;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);
        // The height ignores the height spec: a 16-pixel diameter plus the top and bottom padding.
        height = ((int) dotRadius * 2) + getPaddingBottom() + getPaddingTop();
        setMeasuredDimension(width, height);
    }

    /**
     * The new count is used at the next onDraw; this setter neither remeasures nor redraws the
     * view.
     */
    public void setDotsCount(int dotsCount) {
        this.dotsCount = dotsCount;
    }
}
