/*
 * Reports failures from an RxJava stream to the user: it logs each error and shows a short toast
 * whose text depends on the error's type. Completion and items are ignored, so subclasses override
 * onNext and onError for their own handling. The context given to the constructor is used for
 * every toast.
 */
package me.hz.framework.http;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import java.io.IOException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

/**
 * <p>网络处理错误Subscriber基类，用于统一处理错误，可以通过具体的Subscriber继承并重写onError和onNext方法</p>
 */
public class BaseSubscriber<T> extends Subscriber<T> {

    protected Context mContext;

    public BaseSubscriber(Context context) {
        mContext = context;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable throwable) {

        // The error is logged before any branch, so errors of any other type are still logged but
        // show no toast.
        Log.w("Subscriber onError", throwable);

        //HTTP错误
        if (throwable instanceof HttpException) {
            Toast.makeText(mContext, "服务器错误", Toast.LENGTH_SHORT).show();
        }

        //IO错误
        else if (throwable instanceof IOException) {
            Toast.makeText(mContext, "网络连接失败，请检查网络", Toast.LENGTH_SHORT).show();
        }

        //接口错误
        else if (throwable instanceof ApiException) {
            ApiException apiException = (ApiException) throwable;

            String message = throwable.getMessage() == null ? "" : throwable.getMessage();

            // Messages containing these phrases show nothing. An expired-login message gets its
            // own fixed text, and two further phrases are also silenced.
            if (!message.contains("另外一处") && !message.contains("已绑定相同类型设备")) {
                if (message.contains("登陆过期")) {
                    Toast.makeText(mContext, "登录已过期，请重新登录", Toast.LENGTH_SHORT).show();
                } else if (!message.contains("非法请求") && !message.contains("在线人数过多")) {
                    // Only the text before the first '&' is shown, e.g. "A&B" shows "A".
                    if (message.contains("&")) {
                        String[] str = message.split("&");
                        Toast.makeText(mContext, str[0], Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                    }
                }
            }

        }
    }

    @Override
    public void onNext(T t) {

    }
}
