// Stand-in for Blankj's RxBus (com.blankj.rxbus.RxBus, not served here): subscribers register a
// Callback whose type argument names the event class; post() delivers each event to the matching
// callbacks on the main thread, as RxBus does, until the subscriber unregisters.
package com.blankj.rxbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class RxBus {
    private static final RxBus DEFAULT = new RxBus();
    private final List<Sub> subs = new ArrayList<>();

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public abstract static class Callback<T> {
        public abstract void onEvent(T t);
    }

    /** Lambda form (Kotlin callers): receives every event posted. */
    public interface AnyCallback {
        void onEvent(Object event);
    }

    private static final class Sub {
        final Object owner;
        final Class<?> type;
        final Callback<Object> callback;
        final AnyCallback any;

        Sub(Object owner, Class<?> type, Callback<Object> callback, AnyCallback any) {
            this.owner = owner;
            this.type = type;
            this.callback = callback;
            this.any = any;
        }
    }

    @SuppressWarnings("unchecked")
    public <T> void subscribe(Object subscriber, Callback<T> callback) {
        add(new Sub(subscriber, eventType(callback.getClass()), (Callback<Object>) callback, null));
    }

    public void subscribe(Object subscriber, AnyCallback callback) {
        add(new Sub(subscriber, Object.class, null, callback));
    }

    private synchronized void add(Sub s) {
        subs.add(s);
    }

    public synchronized void unregister(Object subscriber) {
        for (int i = subs.size() - 1; i >= 0; i--) if (subs.get(i).owner == subscriber) subs.remove(i);
    }

    public void post(final Object event) {
        if (event == null) return;
        final List<Sub> targets = new ArrayList<>();
        synchronized (this) {
            for (Sub s : subs) if (s.type.isInstance(event)) targets.add(s);
        }
        if (targets.isEmpty()) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            for (Sub s : targets) {
                synchronized (RxBus.this) {
                    if (!subs.contains(s)) continue;
                }
                try {
                    if (s.callback != null) s.callback.onEvent(event);
                    else s.any.onEvent(event);
                } catch (RuntimeException e) {
                    Log.e("RxBus", "callback failed, subscription dropped", e);
                    synchronized (RxBus.this) {
                        subs.remove(s);
                    }
                }
            }
        });
    }

    private static Class<?> eventType(Class<?> c) {
        for (; c != null && c != Object.class; c = c.getSuperclass()) {
            Type t = c.getGenericSuperclass();
            if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == Callback.class) {
                Type a = ((ParameterizedType) t).getActualTypeArguments()[0];
                if (a instanceof ParameterizedType) a = ((ParameterizedType) a).getRawType();
                return a instanceof Class ? (Class<?>) a : Object.class;
            }
        }
        return Object.class;
    }
}
