/*
 * Shows a "discover" page with two parts: a RecyclerView list of menu entries from the server and
 * a WebView loading a fixed page. appFindMenu appends matching entries to the shared rows list
 * behind DiscoveryAdapter. Pull-to-refresh clears that list first and then refetches. The web
 * clients accept page alerts without showing a dialog.
 */
package com.welsavel.android.simplemode.fragment;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.welsavel.android.R;
import com.welsavel.android.adapter.DiscoveryAdapter;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.response.SpeckTypeResponse;
import com.welsavel.android.utils.SetParamsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.hz.framework.base.BaseFragment;
import me.hz.framework.http.BaseSubscriber;

public class FragmentUserDiscovery extends BaseFragment {

    @BindView(R.id.recyview)
    RecyclerView recyview;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;

    @BindView(R.id.webview)
    WebView webview;


    @Override
    public int setContent() {
        return R.layout.fragment_user_find;
    }

    /**
     * Backing list shared with discoveryAdapter; appFindMenu only appends to it, so clearing
     * happens solely in the refresh handler.
     */
    List<SpeckTypeResponse.RowsBean> rows = new ArrayList<>();
    DiscoveryAdapter discoveryAdapter;


    /**
     * Sends an empty parameter map; on error nothing is changed beyond the base subscriber's
     * handling, so the list stays as it was.
     */
    private void appFindMenu() {
        HashMap<String, String> params = new HashMap<>();
        request(ApiProvider.getInstance(getActivity()).DFService.appFindMenu(SetParamsUtil.getRequestBodyfromParam(getActivity(), params)), new BaseSubscriber<SpeckTypeResponse>(getActivity()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }

            @Override
            public void onNext(SpeckTypeResponse response) {
                super.onNext(response);
                // Keeps only rows whose name contains the fixed label in the filter; rows are
                // compared by substring, so any name containing it matches.
                for (int i = 0; i < response.getRows().size(); i++) {
                    if (response.getRows().get(i).getName().contains("学习工具")) {
                        rows.add(response.getRows().get(i));
                    }
                }

                // One full refresh after the loop, not per added row.
                discoveryAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initViewAndData() {

        discoveryAdapter = new DiscoveryAdapter(R.layout.item_discovery, rows);
        recyview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyview.setAdapter(discoveryAdapter);
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list is emptied and redrawn before the request, so it shows blank until the
                // reply arrives.
                rows.clear();
                discoveryAdapter.notifyDataSetChanged();
                appFindMenu();
                // The spinner is hidden right away, not when the reply comes back.
                swipe.setRefreshing(false);
            }
        });
        appFindMenu();
        webview.loadUrl("https://www.portal.example/html/find.html");
        // Both client fields are field initializers, so they are already built when
        // initViewAndData runs, even though they are declared below it.
        webview.setWebChromeClient(webChromeClient);
        webview.setWebViewClient(mWebViewClient);
    }


    /**
     * 监听网页相关状态
     */
    WebChromeClient webChromeClient = new WebChromeClient() {
        public boolean onJsAlert(WebView view, String url, String message,
                                 final JsResult result) {
            // Confirming and returning true closes the alert as handled with no dialog shown, so
            // page script that waits on alert() carries on at once.
            result.confirm();
            return true;
        }
    };
    /**
     * 监听网页状态
     */
    WebViewClient mWebViewClient = new WebViewClient() {
        // Only calls the default handling; page load completion changes nothing in the fragment.
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedHttpError(WebView view,
                                        WebResourceRequest request, WebResourceResponse errorResponse) {
            // HTTP errors are passed to the default handler only, so a failed load is not reported
            // in the UI.
            super.onReceivedHttpError(view, request, errorResponse);
        }
    };


}
