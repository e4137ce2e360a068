package com.lorrivex.golive.net;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.lorrivex.golive.root.app.App;

import rxhttp.wrapper.exception.ParseException;

/**
 * A request error as the screens show it: the server's code and message when the server answered
 * with an error, otherwise no code (-1) and no message.
 */
public class ErrorInfo {

    private final Throwable throwable;
    private int errorCode = -1;
    private String errorMsg;

    public ErrorInfo(Throwable throwable) {
        this.throwable = throwable;
        if (throwable instanceof ParseException) {
            ParseException e = (ParseException) throwable;
            try {
                errorCode = Integer.parseInt(e.getErrorCode());
            } catch (NumberFormatException ignored) {
                errorCode = -1;
            }
            errorMsg = e.getMessage();
        }
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    /** Shows the server's message, or the error's own text when there is none. */
    public boolean show() {
        return show(throwable == null ? null : throwable.getMessage());
    }

    /** Shows the server's message, or standbyMsg when there is none. */
    public boolean show(@StringRes int standbyMsg) {
        return show(App.getInstance().getString(standbyMsg));
    }

    /** Shows the server's message, or standbyMsg when there is none. */
    public boolean show(String standbyMsg) {
        String text = TextUtils.isEmpty(errorMsg) ? standbyMsg : errorMsg;
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        new Handler(Looper.getMainLooper()).post(() ->
                Toast.makeText(App.getInstance(), text, Toast.LENGTH_SHORT).show());
        return true;
    }
}
