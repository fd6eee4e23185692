/*
 * Turns touches on a view into remote key presses. A tap sends the centre key and a fling sends
 * the arrow key of its main direction; each key goes to the key handler of the window on top of
 * WindowManager2's stack.
 */
package com.telvovia.stbemu.gui;

import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

/**
 * The touch page as a remote: a tap is OK and a swipe is the arrow key of its direction, sent to
 * the active browser's page.
 */
public class TouchListener implements View.OnTouchListener {

    private GestureDetector detector;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The detector is built on the first touch, because it needs a context and this listener
        // only gets one from the view.
        if (detector == null) {
            detector = new GestureDetector(view.getContext(), new Gestures());
        }
        detector.onTouchEvent(event);
        return true;
    }

    /**
     * With no window open, getController's peek throws EmptyStackException out of the touch
     * handler.
     */
    static void sendKey(int keyCode) {
        WindowManager2.getInstance().getController().getInputHandler().sendKey(keyCode);
    }

    private static class Gestures extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            sendKey(KeyEvent.KEYCODE_DPAD_CENTER);
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            float dx = e2.getX() - e1.getX();
            float dy = e2.getY() - e1.getY();

            // The larger axis wins: dx 120 and dy -30 give right, and equal distances fall to the
            // vertical branch.
            if (Math.abs(dx) > Math.abs(dy)) {
                sendKey(dx > 0 ? KeyEvent.KEYCODE_DPAD_RIGHT : KeyEvent.KEYCODE_DPAD_LEFT);
            } else {
                sendKey(dy > 0 ? KeyEvent.KEYCODE_DPAD_DOWN : KeyEvent.KEYCODE_DPAD_UP);
            }
            return true;
        }
    }
}
