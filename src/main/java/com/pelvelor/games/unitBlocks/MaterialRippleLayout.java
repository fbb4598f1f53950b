/*
 * Draws a touch ripple behind or over a single child view and decides when that child is pressed
 * and clicked. While enabled, it intercepts every touch and feeds the gesture detector. It sends
 * the child only copied events and ends each touch with a cancel, so the child never clicks on its
 * own. A down builds a RipplePressRunnable and runs it at once, or after the tap timeout inside
 * scrolling parents. An up grows the ripple to the farthest corner and hands the click and unpress
 * to runnables and listeners, which share state through the package-private fields.
 */
package com.pelvelor.games.unitBlocks;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.FrameLayout;

/**
 * Wraps one child, takes its touches and draws a ripple before the child's click.
 */
public class MaterialRippleLayout extends FrameLayout {

    /**
     * Ripple colour and alpha live on this paint, and the fade changes the alpha, so draw always
     * paints with the current value.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    /**
     * Final radius of the press circle, in pixels.
     */
    private final int rippleDimension;
    private final boolean rippleOverlay;
    private final int rippleDuration;
    private final int rippleFadeDuration;
    private final int rippleBackground;
    private final float roundedCorners;

    View childView;
    /**
     * The rippleAlpha fraction times 255, so the default 0.2 gives 51.
     */
    int defaultRippleAlpha;
    boolean pressEffectEnabled;
    /**
     * When false, ACTION_UP also runs the click right away instead of leaving it only to the
     * ripple's end.
     */
    boolean delayedClick;
    boolean keepRippleVisible;
    boolean inAdapterView;
    /**
     * Read on ACTION_UP: when set, the up neither presses the child again nor starts a ripple and
     * click.
     */
    boolean longClickPerformed;
    /**
     * True while the press runnable waits on the tap timeout; ACTION_UP runs it early and
     * cancelPendingPress drops it.
     */
    boolean pressPending;

    /**
     * Current ripple radius in pixels, animated through RippleRadiusProperty and drawn around
     * touchX, touchY.
     */
    private float radius;
    /**
     * Last down point in this layout's coordinates; it centres both the press circle and the
     * ripple.
     */
    private float touchX;
    private float touchY;
    // Set when the touch is cancelled or leaves the layout; the rest of that touch is ignored.
    private boolean touchCancelled;
    private RipplePressRunnable pendingPress;
    private ObjectAnimator pressAnimator;
    private AnimatorSet rippleAnimator;

    public MaterialRippleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A FrameLayout skips its own draw pass by default, so without this the overridden draw
        // would never paint the ripple.
        setWillNotDraw(false);
        gestureDetector = new GestureDetector(context, new RippleGestureListener(this));
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.MaterialRippleLayout);
        paint.setColor(a.getColor(StyleableIds.MaterialRippleLayout_mrl_rippleColor, Color.BLACK));
        // The default press radius is 35 dp in pixels, e.g. 70 px at density 2.
        rippleDimension = a.getDimensionPixelSize(StyleableIds.MaterialRippleLayout_mrl_rippleDimension,
                (int) (35 * getResources().getDisplayMetrics().density));
        rippleOverlay = a.getBoolean(StyleableIds.MaterialRippleLayout_mrl_rippleOverlay, false);
        defaultRippleAlpha = (int) (255 * a.getFloat(StyleableIds.MaterialRippleLayout_mrl_rippleAlpha, 0.2f));
        rippleDuration = a.getInt(StyleableIds.MaterialRippleLayout_mrl_rippleDuration, 350);
        rippleFadeDuration = a.getInt(StyleableIds.MaterialRippleLayout_mrl_rippleFadeDuration, 75);
        pressEffectEnabled = a.getBoolean(StyleableIds.MaterialRippleLayout_mrl_rippleHover, true);
        rippleBackground = a.getColor(StyleableIds.MaterialRippleLayout_mrl_rippleBackground, Color.TRANSPARENT);
        delayedClick = a.getBoolean(StyleableIds.MaterialRippleLayout_mrl_rippleDelayClick, true);
        keepRippleVisible = a.getBoolean(StyleableIds.MaterialRippleLayout_mrl_ripplePersistent, false);
        inAdapterView = a.getBoolean(StyleableIds.MaterialRippleLayout_mrl_rippleInAdapter, false);
        roundedCorners = a.getDimension(StyleableIds.MaterialRippleLayout_mrl_rippleRoundedCorners, 0);
        // Recycling gives back the attribute array; the values read above stay in fields.
        a.recycle();
        paint.setAlpha(defaultRippleAlpha);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // The most recently added view becomes the child that gets forwarded events; onTouchEvent
        // needs one to be added before any touch.
        childView = child;
        super.addView(child, index, params);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning true while enabled routes the whole gesture here, so the child only sees the
        // copies built by childEvent.
        return isEnabled();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled layout or child falls back to plain FrameLayout handling, with no ripple.
        if (!isEnabled() || !childView.isEnabled())
            return super.onTouchEvent(event);
        int action = event.getActionMasked();
        // Each new down clears the flag, so a cancel stops only the rest of its own gesture.
        if (action == MotionEvent.ACTION_DOWN)
            touchCancelled = false;
        if (touchCancelled)
            return true;
        gestureDetector.onTouchEvent(event);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touchX = event.getX();
                touchY = event.getY();
                // The press gets its own copy of the down, moved into the child's coordinates.
                pendingPress = new RipplePressRunnable(this, childEvent(event, action));
                // Inside a scrolling parent the press waits, so that a scroll can still take it.
                if (insideScrollingContainer()) {
                    pressPending = true;
                    postDelayed(pendingPress, ViewConfiguration.getTapTimeout());
                } else
                    pendingPress.run();
                break;
            case MotionEvent.ACTION_UP:
                // A press still waiting on the tap timeout runs now, so the child shows pressed
                // before the ripple. Removing the callback first keeps it from running a second
                // time.
                if (pressPending) {
                    removeCallbacks(pendingPress);
                    pendingPress.run();
                }
                // The child sees a cancel, so that only RippleClickRunnable clicks it.
                childView.onTouchEvent(childEvent(event, MotionEvent.ACTION_CANCEL));
                if (!longClickPerformed) {
                    childView.setPressed(true);
                    RippleClickRunnable click = new RippleClickRunnable(this);
                    startRipple(click);
                    if (!delayedClick)
                        click.run();
                }
                // The unpress runs after the platform's pressed-state duration, whether or not a
                // click happened.
                postDelayed(new RippleUnpressRunnable(this), ViewConfiguration.getPressedStateDuration());
                break;
            case MotionEvent.ACTION_MOVE:
                // Leaving the layout ends the touch as a cancel does.
                if (event.getX() >= 0 && event.getY() >= 0 && event.getX() <= getWidth() && event.getY() <= getHeight())
                    break;
            case MotionEvent.ACTION_CANCEL:
                touchCancelled = true;
                MotionEvent cancel = childEvent(event, MotionEvent.ACTION_CANCEL);
                // The detector also gets the cancel, so it drops any gesture it was tracking.
                gestureDetector.onTouchEvent(cancel);
                cancelPendingPress();
                childView.onTouchEvent(cancel);
                childView.setPressed(false);
                // Stopping the press animation and zeroing the radius removes the circle at once.
                if (pressAnimator != null)
                    pressAnimator.cancel();
                setRadius(0);
                break;
        }
        return true;
    }

    /**
     * A copy of the event with the given action, in the child's coordinates.
     */
    private MotionEvent childEvent(MotionEvent event, int action) {
        // obtain makes a new event, so changing its action and location leaves the caller's event
        // untouched.
        MotionEvent copy = MotionEvent.obtain(event);
        copy.setAction(action);
        // E.g. a child at left 10, top 5 sees a touch at (30, 20) as (20, 15).
        copy.offsetLocation(-childView.getLeft(), -childView.getTop());
        return copy;
    }

    private boolean insideScrollingContainer() {
        // Walks up while parents are ViewGroups and stops at the first parent that is not one,
        // such as the view root.
        for (ViewParent parent = getParent(); parent instanceof ViewGroup; parent = parent.getParent())
            if (((ViewGroup) parent).shouldDelayChildPressedState())
                return true;
        return false;
    }

    void cancelPendingPress() {
        if (pendingPress != null)
            removeCallbacks(pendingPress);
        pressPending = false;
    }

    /**
     * Grows the ripple to the farthest corner and fades it out unless it is persistent; the end
     * listener runs endAction.
     */
    void startRipple(Runnable endAction) {
        // Cancelling both running animations first keeps two animators from writing the radius or
        // alpha at once.
        if (pressAnimator != null)
            pressAnimator.cancel();
        if (rippleAnimator != null)
            rippleAnimator.cancel();
        // This is the radius that reaches the farthest corner from the touch: at (30, 10) in a 100
        // × 40 layout it is hypot(70, 30) ≈ 76.2.
        float endRadius = (float) Math.hypot(Math.max(touchX, getWidth() - touchX), Math.max(touchY, getHeight() - touchY));
        // Growth starts from the current radius, so the ripple continues the press circle instead
        // of jumping back to zero.
        ObjectAnimator grow = ObjectAnimator.ofFloat(this, new RippleRadiusProperty(this, Float.class, "radius"),
                radius, endRadius).setDuration(rippleDuration);
        rippleAnimator = new AnimatorSet();
        if (keepRippleVisible)
            rippleAnimator.play(grow);
        else {
            ObjectAnimator fade = ObjectAnimator.ofInt(this, new RippleAlphaProperty(this, Integer.class, "rippleAlpha"),
                    getRippleAlpha(), 0).setDuration(rippleFadeDuration);
            // The fade starts late so that both animations end together: the defaults 350 and 75
            // give a 275 ms delay. A fade longer than the growth starts at once.
            fade.setStartDelay(Math.max(0, rippleDuration - rippleFadeDuration));
            rippleAnimator.playTogether(grow, fade);
        }
        rippleAnimator.addListener(new RippleAnimationEndListener(this, endAction));
        rippleAnimator.start();
    }

    /**
     * The press: a small circle growing to the ripple dimension under the finger.
     */
    void startPressEffect() {
        // Growth to the full press radius takes a fixed second; a cancel or a following
        // startRipple stops it.
        pressAnimator = ObjectAnimator.ofFloat(this, new RippleRadiusProperty(this, Float.class, "radius"),
                0, rippleDimension).setDuration(1000);
        pressAnimator.start();
    }

    AdapterView findParentAdapterView() {
        // Climbs the parents until it finds an AdapterView; if there is none, the loop reaches
        // null and null is returned.
        ViewParent parent = getParent();
        while (parent != null && !(parent instanceof AdapterView))
            parent = parent.getParent();
        return (AdapterView) parent;
    }

    float getRadius() {
        return radius;
    }

    void setRadius(float radius) {
        // Each setter invalidates, so every animation frame redraws the circle.
        this.radius = radius;
        invalidate();
    }

    /**
     * The boxed Integer matches the type of the RippleAlphaProperty used by the fade.
     */
    Integer getRippleAlpha() {
        return paint.getAlpha();
    }

    void setRippleAlpha(Integer rippleAlpha) {
        paint.setAlpha(rippleAlpha);
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        // Saving first lets restoreToCount undo the rounded clip after drawing.
        int saved = canvas.save();
        if (roundedCorners > 0) {
            Path corners = new Path();
            corners.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), roundedCorners, roundedCorners, Path.Direction.CW);
            // The clip bounds the background, the circle and the children alike.
            canvas.clipPath(corners);
        }
        canvas.drawColor(rippleBackground);
        // Without overlay, the circle goes under the children, which super.draw paints after it;
        // with overlay, it goes on top.
        if (!rippleOverlay)
            canvas.drawCircle(touchX, touchY, radius, paint);
        super.draw(canvas);
        if (rippleOverlay)
            canvas.drawCircle(touchX, touchY, radius, paint);
        canvas.restoreToCount(saved);
    }
}
