/*
 * On confirm, walks the application's activity stack by index, finishes each non-null activity not
 * already finishing, then ends the process with System.exit(0); the confirm argument is ignored.
 */
package com.jalvotia.ui.primary;

import com.jalvotia.custom.FileDialog;

class ExitConfirmListener implements FileDialog.OnConfirmListener {
    final ExitPrompt host;
    
    ExitConfirmListener(ExitPrompt host) {
        this.host = host;
    }

    @Override
    public void onConfirm(Object object) {
        for (int i = 0; i < MyApplication.getInstance().activityStack.size(); i++) {
            if (null != MyApplication.getInstance().activityStack.get(i)) {
                if(!MyApplication.getInstance().activityStack.get(i).isFinishing()){
                    MyApplication.getInstance().activityStack.get(i).finish();
                }
            }

        }
        System.exit(0);         
    }
}
