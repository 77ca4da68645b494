package com.garviro.plus.project.boss.fragment.login;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.garviro.plus.AppStart;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.ui.MainActivity;
import com.garviro.plus.project_base_config.widget.VerifyEditText;

import backend.BackendServer;

/** Steps on the login screens that this package's tests share. */
final class LoginSteps {

    private LoginSteps() {
    }

    /** On the login screen: types the number, asks for the code and types the code it gets. */
    static void logIn(MainActivity activity, BackendServer backend, String phone) {
        View login = AppStart.shown(activity).getView();
        ((EditText) login.findViewById(R.id.etPhone)).setText(phone);
        login.findViewById(R.id.btnConfirm).performClick();
        AppStart.waitFor("the code screen", () -> AppStart.shown(activity) instanceof LoginCodeFragment);
        VerifyEditText input = AppStart.shown(activity).getView().findViewById(R.id.InputView);
        String code = backend.smsCode(phone);
        AppStart.pause(); // reading the SMS
        for (int i = 0; i < code.length(); i++) {
            ((EditText) input.getChildAt(i)).setText(String.valueOf(code.charAt(i)));
        }
    }

    /** Taps a view of the shown screen after a person's pause. */
    static void tap(MainActivity activity, int id) {
        AppStart.pause();
        AppStart.shown(activity).getView().findViewById(id).performClick();
    }

    /** Waits for the screen of this class to show. */
    static void waitForScreen(MainActivity activity, Class<?> screen) {
        AppStart.waitFor(screen.getSimpleName(), () -> screen.isInstance(AppStart.shown(activity)));
    }

    /** The shown view with this text anywhere on the window (a picker's or dialog's button), or null. */
    static TextView withText(View view, String text) {
        if (view.isShown() && view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
