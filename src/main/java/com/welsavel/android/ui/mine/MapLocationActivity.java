/*
 * Shows the device's current position on a Baidu map with its time, address and coordinates. On
 * start it asks the server for the last known location through nowLocation and also publishes a
 * setDeviceLocation command over MQTT. Replies to that command come as DeviceLocationEvent on
 * RxBus and are repacked into a NowLocationResponse, so both paths end in setMapView. The refresh
 * button republishes the command and starts a countdown that setMapView cancels; if no location
 * comes first, the countdown reports failure, and refreshLocation blocks a second refresh
 * meanwhile.
 */
package com.welsavel.android.ui.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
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
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.blankj.rxbus.RxBus;
import com.welsavel.android.R;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.model.MapHistoryLocation;
import com.welsavel.android.api.response.NowLocationResponse;
import com.welsavel.android.bean.BindDevice;
import com.welsavel.android.datepicker.DateFormatUtils;
import com.welsavel.android.event.DeviceLocationEvent;
import com.welsavel.android.mqtt.T2MqttService;
import com.welsavel.android.mqtt.response.DeviceLocationRequestBean;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.utils.SetParamsUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import me.hz.framework.http.BaseSubscriber;

public class MapLocationActivity extends BaseDbActivity implements View.OnClickListener {

    @BindView(R.id.mapView)
    MapView mapView;

    @BindView(R.id.ll_refresh)
    LinearLayout ll_refresh;

    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_long)
    TextView tv_long;
    @BindView(R.id.tv_lat)
    TextView tv_lat;

    BaiduMap mBaiduMap;

    /**
     * Last position put on the map, built from the gaoDeToBaidu result.
     */
    LatLng latLng;

    /**
     * Countdown of the pending refresh; disposed when a location arrives and in onDestroy.
     */
    Disposable timeDisposable;

    /**
     * True from a refresh tap until a location arrives or the countdown ends; while true, further
     * taps do nothing.
     */
    boolean refreshLocation=false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_map_location;
    }

    @Override
    public void initViewAndData() {
        setCenterText("当前定位");
        // showLocation sets mBaiduMap first, which setMapView needs for any location from either
        // path.
        showLocation();
        BindDevice bindDevice = new BindDevice();
        bindDevice.setCmd("setDeviceLocation");
        // With HTML escaping off, characters such as < or = stay literal in the JSON.
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        T2MqttService.publish(gson.toJson(bindDevice));
        //消息接收
        RxBus.getDefault().subscribe(this, new RxBus.Callback<DeviceLocationEvent>() {
            @Override
            public void onEvent(DeviceLocationEvent deviceLocationEvent) {
                // The event's result is JSON; its data part is copied into a MapHistoryLocation so
                // setMapView can treat it like a server reply, with only latitude, longitude,
                // address and time set.
                DeviceLocationRequestBean deviceLocationRequestBean = new Gson().fromJson(deviceLocationEvent.getResult(),DeviceLocationRequestBean.class);
                NowLocationResponse nowLocationResponse = new NowLocationResponse();
                MapHistoryLocation mapHistoryLocation = new MapHistoryLocation();
                mapHistoryLocation.setLatitude(deviceLocationRequestBean.getData().getLatitude());
                mapHistoryLocation.setLongitude(deviceLocationRequestBean.getData().getLongitude());
                mapHistoryLocation.setAddress(deviceLocationRequestBean.getData().getAddress());
                mapHistoryLocation.setTime(deviceLocationRequestBean.getData().getTime());
                nowLocationResponse.setRows(mapHistoryLocation);
                setMapView(nowLocationResponse);
            }
        });
    }

    public void showLocation(){
        mBaiduMap = mapView.getMap();
        nowLocation();
    }

    /**
     * 获取当前位置
     */
    public void nowLocation() {
        HashMap<String, String> param = new HashMap<>();

        request(ApiProvider.getInstance(this).DFService.nowLocation(SetParamsUtil.getRequestBodyfromParam(this,param)),
                new BaseSubscriber<NowLocationResponse>(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissDialog();
            }

            @Override
            public void onNext(NowLocationResponse nowLocationResponse) {
                super.onNext(nowLocationResponse);
                // A reply without rows only closes the loading dialog; the map and labels keep
                // what they showed.
                if(nowLocationResponse.getRows()==null  ){
                    dismissDialog();
                }else{
                    setMapView(nowLocationResponse);
                }
            }
        });
    }

    public void setMapView(NowLocationResponse nowLocationResponse){
        // A location has arrived, so the pending countdown is cancelled before it can report
        // failure, and refresh is allowed again.
        if (timeDisposable != null && !timeDisposable.isDisposed()) {
            timeDisposable.dispose();
        }
        refreshLocation=false;
        dismissDialog();
        mBaiduMap.clear();
        //设置位置小标
        if (!TextUtils.isEmpty(nowLocationResponse.getRows().getTime())) {
            tv_time.setText(nowLocationResponse.getRows().getTime());
        }else{
            tv_time.setText(DateFormatUtils.long2Str(nowLocationResponse.getRows().getTimestamp()));
        }
        tv_address.setText(nowLocationResponse.getRows().getAddress());
        // The labels show the coordinates as received; only the marker uses the converted pair,
        // index 1 as latitude and 0 as longitude.
        tv_long.setText("经度:" + nowLocationResponse.getRows().getLongitude());
        tv_lat.setText("纬度:" + nowLocationResponse.getRows().getLatitude());
        double locations[] = gaoDeToBaidu(nowLocationResponse.getRows());
        latLng = new LatLng(locations[1], locations[0]);
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_location);
        OverlayOptions option = new MarkerOptions()
                .position(latLng)
                .icon(bitmap);
        mBaiduMap.addOverlay(option);
        MapStatusUpdate status = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng).zoom(16).build());
        mBaiduMap.setMapStatus(status);
    }

    @OnClick({R.id.ll_refresh})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_refresh:
                if(!refreshLocation){
                    showDialog("更新位置中...");
                    BindDevice bindDevice = new BindDevice();
                    bindDevice.setCmd("setDeviceLocation");
                    Gson gson = new GsonBuilder().disableHtmlEscaping().create();
                    T2MqttService.publish(gson.toJson(bindDevice));
                    // 30秒内未收到设备定位则提示失败
                    timeDisposable = Observable.intervalRange(0, 30, 0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                        }
                    }).doOnComplete(new Action() {
                        @Override
                        public void run() throws Exception {
                            dismissDialog();
                            refreshLocation=false;
                            ToastUtil.toastShortMessage("设备不在线或无网络，更新定位信息失败");
                        }
                    }).subscribe();
                    // Set after the countdown starts; the completion handler or setMapView resets
                    // it.
                    refreshLocation=true;
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view resumes after super here, and is paused or destroyed before super below.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Disposing the countdown first keeps its dialog call and failure toast from running after
        // the screen is gone.
        if (timeDisposable != null && !timeDisposable.isDisposed()) {
            timeDisposable.dispose();
        }
        mapView.onDestroy();
        super.onDestroy();
    }
}
