/*
 * Turns the button's own touch stream into either a drag or a click. ACTION_DOWN records the
 * finger's raw screen position and the offset from it to the view's top-left corner. ACTION_MOVE
 * ignores motion inside the touch slop, then moves the view so that offset is kept, clamped inside
 * the parent. ACTION_UP fires performClick only if no drag began. The fields carry state from a
 * gesture's down event to its later events.
 */
package com.calromex.Louca_Automotive.Utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * A floating action button the user can drag anywhere inside its parent. A touch that does not
 * move past the touch slop is a plain click.
 */
public class DraggableFloatingActionButton extends FloatingActionButton implements View.OnTouchListener {

    /**
     * Raw screen coordinates of the finger at ACTION_DOWN.
     */
    private float mDownRawX, mDownRawY;
    /**
     * View position minus finger position at ACTION_DOWN. Adding it to a later raw finger position
     * gives the view's new top-left corner.
     */
    private float mDx, mDy;
    private boolean mDragging;

    public DraggableFloatingActionButton(Context context) {
        super(context);
        setOnTouchListener(this);
    }

    public DraggableFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(this);
    }

    public DraggableFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnTouchListener(this);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownRawX = event.getRawX();
                mDownRawY = event.getRawY();
                // For example, with the view at x 100 and the finger at raw x 130, mDx is -30. A
                // finger later at raw x 180 then puts the view at 150.
                mDx = view.getX() - mDownRawX;
                mDy = view.getY() - mDownRawY;
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                // Once mDragging is set the slop check is skipped, so a drag that comes back near
                // its start keeps moving the view.
                if (!mDragging && Math.abs(event.getRawX() - mDownRawX) < slop
                        && Math.abs(event.getRawY() - mDownRawY) < slop) {
                    return true;
                }
                mDragging = true;
                View parent = (View) view.getParent();
                // Clamps to the range 0 to parent width minus view width. For example, with a
                // parent 1080 wide and a button 150 wide, x stays between 0 and 930.
                float x = Math.max(0, Math.min(parent.getWidth() - view.getWidth(), event.getRawX() + mDx));
                float y = Math.max(0, Math.min(parent.getHeight() - view.getHeight(), event.getRawY() + mDy));
                // Zero duration moves the view at once, still through its property animator.
                view.animate().x(x).y(y).setDuration(0).start();
                return true;
            case MotionEvent.ACTION_UP:
                if (!mDragging) {
                    // Consuming ACTION_DOWN above keeps the button's normal click detection from
                    // running, so a tap must fire the click here to reach the OnClickListener.
                    return performClick();
                }
                return true;
            default:
                // Any other action, such as ACTION_CANCEL, goes to the button's normal touch
                // handling.
                return super.onTouchEvent(event);
        }
    }
}
