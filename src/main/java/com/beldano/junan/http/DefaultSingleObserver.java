package com.beldano.junan.http;

import android.content.Intent;

import com.beldano.junan.activity.LoginActivity;
import com.beldano.junan.common.utils.ToastUtil;
import com.beldano.junan.http.error.ApiException;
import com.beldano.junan.http.error.ErrorUtil;
import com.beldano.junan.utils.UIUtils;

import io.reactivex.observers.DisposableSingleObserver;
import retrofit2.HttpException;

/**
 * Observer of every DataManager call. Callers override onSuccess and onError and call super. On a
 * server error it records the error in ApiException and shows its err_msg; err_code "20006" (no
 * valid appUserKey) sends the user to LoginActivity to log in again.
 */
public class DefaultSingleObserver<T> extends DisposableSingleObserver<T> {

    @Override
    public void onSuccess(T t) {
    }

    @Override
    public void onError(Throwable e) {
        // Only HTTP errors are shown. Other failures end here silently, with the status the
        // interceptor recorded.
        if (!(e instanceof HttpException)) {
            return;
        }
        ApiException apiException = ApiException.getInstance();
        // Records the code again with the whole error body, in place of the 64 KiB at most that
        // the interceptor read.
        apiException.setCode(((HttpException) e).code(), ErrorUtil.getInstance().getErrorString(e));
        ToastUtil.showToast(apiException.getError_msg());
        if ("20006".equals(apiException.getError_code())) {
            Intent intent = new Intent(UIUtils.getContext(), LoginActivity.class);
            intent.putExtra("source", "relogin");
            // Android requires this flag when an activity is started from a context that is not an
            // Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            UIUtils.getContext().startActivity(intent);
        }
    }
}
