/*
 * Re-posts itself every second on handler3 to count down the resend-code button, which stays
 * disabled until the count runs out.
 */
package com.jalvotia.ui.user;

class CountdownTask implements Runnable {
    final RegisterActivity.RegisterActivityFragment fragment;

    CountdownTask(RegisterActivity.RegisterActivityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The decrement comes first, so the label shows seconds+1. Starting at 60, the first run
        // shows (60) and the run reaching 0 shows (1); the run at -1 restores the button and
        // clears countdownRunnable.
        fragment.countdownSeconds--;
        if (fragment.countdownSeconds >= 0) {
            fragment.getCodeButton.setText(String.format("(%d)秒后再次发送", fragment.countdownSeconds +
                    1));
            fragment.getCodeButton.setEnabled(false);
            fragment.handler3.postDelayed(this, 1000);
        } else {
            fragment.handler3.removeCallbacks(fragment.countdownRunnable);
            fragment.getCodeButton.setText("点击再次发送");
            fragment.getCodeButton.setEnabled(true);
            fragment.countdownRunnable = null;
        }
    }
}
