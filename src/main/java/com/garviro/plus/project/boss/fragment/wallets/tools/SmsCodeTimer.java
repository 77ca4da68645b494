package com.garviro.plus.project.boss.fragment.wallets.tools;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Builds the 60 second countdown of an SMS code button. While it runs the button is disabled and
 * shows the seconds left; when it ends the button can send again. The millis left of the last
 * tick are kept, so a rebuilt page can show where the running countdown stands.
 */
public class SmsCodeTimer {

    private static final long TOTAL_MILLIS = 60 * 1000;
    private static final long INTERVAL_MILLIS = 1000;

    /**
     * Millis left at the last tick of a timer from buildTimer.
     */
    public static long countdownMillis = TOTAL_MILLIS;
    /**
     * Millis left at the last tick of a timer from buildBracketTimer.
     */
    public static long tickMillis = TOTAL_MILLIS;

    /**
     * Shows "60s" counting down, then "重新发送".
     */
    public CountDownTimer buildTimer(Context context, final TextView codeView) {
        return new CountDownTimer(TOTAL_MILLIS, INTERVAL_MILLIS) {
            @Override
            public void onTick(long millisUntilFinished) {
                countdownMillis = millisUntilFinished;
                codeView.setEnabled(false);
                codeView.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                countdownMillis = TOTAL_MILLIS;
                codeView.setEnabled(true);
                codeView.setText("重新发送");
            }
        };
    }

    /**
     * Shows "重新获取(60)" counting down, then "重新获取".
     */
    public CountDownTimer buildBracketTimer(Context context, final TextView codeView) {
        return new CountDownTimer(TOTAL_MILLIS, INTERVAL_MILLIS) {
            @Override
            public void onTick(long millisUntilFinished) {
                tickMillis = millisUntilFinished;
                codeView.setEnabled(false);
                codeView.setText("重新获取(" + millisUntilFinished / 1000 + ")");
            }

            @Override
            public void onFinish() {
                tickMillis = TOTAL_MILLIS;
                codeView.setEnabled(true);
                codeView.setText("重新获取");
            }
        };
    }
}
