/*
 * Tracks cover image URLs reported as failed and removes items with those covers from registered
 * lists. onCoverFailed records each URL and posts applyFilter to the main thread, which walks the
 * registrations, drops any whose list or anchor has been garbage collected, strips matching items
 * and runs reload only when something was removed. Lists and anchors are held weakly, so
 * registering does not keep them alive, and re-registering the same list instance replaces its
 * earlier entry.
 */
package com.welsavel.android.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class ResourceCoverFilter {

    private static volatile ResourceCoverFilter sInstance;

    private final Set<String> failedUrls = Collections.synchronizedSet(new HashSet<>());
    private final List<Registry> registries = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static ResourceCoverFilter get() {
        if (sInstance == null) {
            synchronized (ResourceCoverFilter.class) {
                if (sInstance == null) {
                    sInstance = new ResourceCoverFilter();
                }
            }
        }
        return sInstance;
    }

    public void onCoverFailed(String url) {
        if (TextUtils.isEmpty(url)) return;
        // add returns false for a URL already recorded, so each URL triggers filtering at most
        // once; later binds can check isCoverFailed instead.
        if (!failedUrls.add(url)) return;
        mainHandler.post(() -> applyFilter(url));
    }

    private void applyFilter(String failedUrl) {
        for (Registry registry : registries) {
            List<?> data = registry.data.get();
            if (data == null || registry.anchor.get() == null) {
                // Removing while looping is allowed because the CopyOnWriteArrayList iterator
                // walks a snapshot.
                registries.remove(registry);
                continue;
            }
            if (removeFailed(data, registry.getter, failedUrl)) {
                registry.reload.run();
            }
        }
    }

    private boolean removeFailed(List<?> data, CoverGetter getter, String failedUrl) {
        boolean removed = false;
        Iterator<?> iterator = data.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            String cover = getter.cover(item);
            // Calling equals on failedUrl tolerates a null cover, which simply never matches.
            if (failedUrl.equals(cover)) {
                iterator.remove();
                removed = true;
            }
        }
        return removed;
    }

    public void register(List<?> data,
                         Object anchor,
                         CoverGetter getter,
                         Runnable reload) {
        for (Registry registry : registries) {
            // Identity comparison, so two equal but distinct list instances get separate
            // registrations.
            if (registry.data.get() == data) {
                registries.remove(registry);
                break;
            }
        }
        registries.add(new Registry(data, anchor, getter, reload));
    }

    public boolean isCoverFailed(String url) {
        return !TextUtils.isEmpty(url) && failedUrls.contains(url);
    }

    public interface CoverGetter {
        String cover(Object model);
    }

    private static class Registry {
        final WeakReference<List<?>> data;
        final WeakReference<?> anchor;
        final CoverGetter getter;
        final Runnable reload;

        Registry(List<?> data, Object anchor, CoverGetter getter, Runnable reload) {
            this.data = new WeakReference<>(data);
            this.anchor = new WeakReference<>(anchor);
            this.getter = getter;
            this.reload = reload;
        }
    }
}
