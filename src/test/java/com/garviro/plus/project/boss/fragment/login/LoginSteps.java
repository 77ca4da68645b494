package com.garviro.plus.project.boss.fragment.login;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.garviro.plus.AppStart;
import com.garviro.plus.Person;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.ui.MainActivity;
import com.garviro.plus.project_base_config.widget.VerifyEditText;

import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/** Steps on the login screens that this package's tests share. */
public final class LoginSteps {

    private LoginSteps() {
    }

    /** On the login screen: types the number, asks for the code and types the code it gets. */
    public static void logIn(MainActivity activity, BackendServer backend, String phone) {
        View login = AppStart.shown(activity).getView();
        Person.type(login.findViewById(R.id.etPhone), phone);
        Person.tap(login.findViewById(R.id.btnConfirm));
        AppStart.waitFor("the code screen", () -> AppStart.shown(activity) instanceof LoginCodeFragment);
        typeCode(activity, backend.smsCode(phone));
    }

    /** On the code screen: types the code digit by digit into the input's boxes. */
    public static void typeCode(MainActivity activity, String code) {
        VerifyEditText input = AppStart.shown(activity).getView().findViewById(R.id.InputView);
        AppStart.pause(); // reading the SMS
        for (int i = 0; i < code.length(); i++) {
            Person.type(input.getChildAt(i), String.valueOf(code.charAt(i)));
        }
    }

    /** Taps a view of the shown screen after a person's pause. */
    public static void tap(MainActivity activity, int id) {
        AppStart.pause();
        Person.tap(AppStart.shown(activity).getView().findViewById(id));
    }

    /** Waits for the screen of this class to show. */
    public static void waitForScreen(MainActivity activity, Class<?> screen) {
        AppStart.waitFor(screen.getSimpleName(), () -> screen.isInstance(AppStart.shown(activity)));
    }

    /** The dialog on top, once it shows. */
    public static Dialog dialog() {
        AppStart.waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** The shown view with this text anywhere on the window (a picker's or dialog's button), or null. */
    public static TextView withText(View view, String text) {
        return Person.find(view, text);
    }
}
