/*
 * Runs the resend countdown once per second on the screen's handler, decrementing countdown before
 * each check. Starting from 60, the first tick shows 60 and disables the button. When countdown
 * drops below zero, the task stops, the button is re-enabled and countdownTask is cleared.
 */
package com.jalvotia.ui.mine;

class SmsCountdownRunnable implements Runnable {
    final PhoneActivity owner;

    SmsCountdownRunnable(PhoneActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.countdown--;
        if (owner.countdown >= 0) {
            owner.sendCodeView.setText(String.format("(%d)秒后再次发送",
                    owner.countdown + 1));
            owner.sendCodeView.setEnabled(false);
            owner.handler.postDelayed(this, 1000L);
        } else {
            owner.handler.removeCallbacks(owner.countdownTask);
            owner.sendCodeView.setText("点击再次发送");
            owner.sendCodeView.setEnabled(true);
            owner.countdownTask = null;
        }

    }
}
