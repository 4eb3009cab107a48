/*
 * Shows the device's latest reported location as a marker on a Baidu map. initViewAndData sets the
 * title and calls showLocation, which takes the BaiduMap from the bound MapView and then calls
 * nowLocation to send a request with an empty parameter map. When the response arrives, onNext
 * sets the time label, converts the coordinate, places one marker and centres the map on it. The
 * lifecycle overrides pass resume, pause and destroy on to the MapView, and tapping the history
 * view opens MapHistoryLocationTempActivity.
 */
package com.welsavel.android.ui.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.welsavel.android.R;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.response.NowLocationResponse;
import com.welsavel.android.datepicker.DateFormatUtils;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.utils.SetParamsUtil;

import java.util.HashMap;

import me.hz.framework.http.BaseSubscriber;

public class MapLocationTempActivity extends BaseDbActivity implements View.OnClickListener {

    @BindView(R.id.mapView)
    MapView mapView;

    @BindView(R.id.tv_time)
    TextView tv_time;

    /**
     * Assigned in showLocation before the request is sent, so it is set by the time onNext draws
     * on it.
     */
    BaiduMap mBaiduMap;

    /**
     * Holds the converted marker position and is written only in onNext.
     */
    LatLng latLng;

    @Override
    public void initViewAndData() {
        setCenterText("查看定位");
        showLocation();

    }

    public void showLocation(){
        // This must run before nowLocation, because the response callback calls addOverlay and
        // setMapStatus on mBaiduMap.
        mBaiduMap =  mapView.getMap();
        nowLocation();
    }

    public void nowLocation(){
        HashMap<String, String> param = new HashMap<>();
        request(ApiProvider.getInstance(this).DFService.nowLocation(SetParamsUtil.getRequestBodyfromParam(this,param)), new BaseSubscriber<NowLocationResponse>(this){
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(NowLocationResponse nowLocationResponse) {
                super.onNext(nowLocationResponse);
                tv_time.setText(DateFormatUtils.long2Str(nowLocationResponse.getRows().getTimestamp()));

                // The result is read with index 1 as latitude and index 0 as longitude, because
                // the LatLng constructor takes latitude first.
                double[] des = gaoDeToBaidu(nowLocationResponse.getRows());
                latLng = new LatLng(des[1], des[0]);
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_location);
                MarkerOptions option = new MarkerOptions().position(latLng).icon(bitmap);
                mBaiduMap.addOverlay(option);
                // Centres the camera on the new marker at zoom level 16 in a single status update.
                MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng).zoom(16).build());
                mBaiduMap.setMapStatus(msu);

            }
        });
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_map_location_temp;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView resumes after the activity does, and it pauses and is destroyed before the
        // activity, in mirror order.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    @OnClick({R.id.tv_history})
    @Override
    public void onClick(View v) {
        // Only tv_history is bound to this handler through @OnClick, so it is the only case.
        switch (v.getId()) {
            case R.id.tv_history:
                startActivity(new Intent(this, MapHistoryLocationTempActivity.class));
                break;
        }
    }
}
