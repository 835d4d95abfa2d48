/*
 * Drives the resend-code button of ResetPwdActivity. Each run decrements the shared countdown,
 * shows the remaining seconds and reposts itself after 1000 ms. Once the count drops below zero,
 * it stops and re-enables the button.
 */
package com.jalvotia.ui.mine;

// Ticks once per second and re-enables the send button when the countdown runs out.
class CountdownTask implements Runnable {

    final ResetPwdActivity activity;

    CountdownTask(ResetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.countdown--;
        if (activity.countdown >= 0) {
            // The label shows countdown + 1. With countdown at 60, the first run decrements to 59
            // and shows 60, and the last disabled label reads 1 when countdown reaches 0.
            activity.codeButton.setText(String.format("(%d)秒后再次发送", activity.countdown + 1));
            activity.codeButton.setEnabled(false);
            activity.handler.postDelayed(this, 1000);
        } else {
            activity.handler.removeCallbacks(activity.countdownTask);
            activity.codeButton.setText("点击再次发送");
            activity.codeButton.setEnabled(true);
            // Setting countdownTask to null marks that no countdown is running.
            activity.countdownTask = null;
        }
    }

}
