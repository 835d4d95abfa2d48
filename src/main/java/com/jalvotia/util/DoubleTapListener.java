package com.jalvotia.util;

import android.view.MotionEvent;
import android.view.View;

/**
 * 双击监听类
 */

public abstract class DoubleTapListener implements View.OnTouchListener {
    /**
     * Counts only ACTION_DOWN events; it never passes 2, because reset() runs as soon as it
     * reaches 2.
     */
    private int TapCount = 0;       //tap次数
    private long FirstTapTime = 0L; //the Time of the first tap happen
    private long SecondTapTime = 0L;    //the Time of the second tap happen

    private void reset(){
        this.TapCount = 0;
        this.FirstTapTime = 0L;
        this.SecondTapTime = 0L;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 0 is MotionEvent.ACTION_DOWN. Every other action is ignored and left unconsumed.
        if(event.getAction() == 0 ){
            if(this.FirstTapTime != 0 && System.currentTimeMillis() - FirstTapTime > 500){ //reset when the interval of consective tapping is larger than 0.5s
                this.TapCount = 0;
            }
            this.TapCount++;
        } else {
            return false;
        }

        // A first tap older than 500 ms has already restarted the count above, so this down
        // becomes tap one again.
        if(TapCount == 1){
            this.FirstTapTime = System.currentTimeMillis();
        } else if(TapCount == 2){
            this.SecondTapTime = System.currentTimeMillis();
            if(SecondTapTime - FirstTapTime < 500){ //consective
                onDoubleTap();
            }
            reset();    //after two consective tapping, reset
        }
        return false;
    }

    public abstract void onDoubleTap();
}
