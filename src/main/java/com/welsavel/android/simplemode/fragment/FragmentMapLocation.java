/*
 * Shows a bound device's latest position on a Baidu map. On start it requests the stored location
 * over HTTP and publishes a setDeviceLocation command over MQTT, whose reply arrives on RxBus as a
 * DeviceLocationEvent. Both sources are drawn by setMapView, which redraws the single marker and
 * the labels. The refresh button publishes the command again and starts a countdown that reports
 * failure unless setMapView runs first and cancels it. The click handler, setMapView and
 * onDestroyView share refreshLocation and timeDisposable.
 */
package com.welsavel.android.simplemode.fragment;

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

import me.hz.framework.base.BaseFragment;
import me.hz.framework.http.BaseSubscriber;

/**
 * 地图定位
 */

public class FragmentMapLocation extends BaseFragment implements View.OnClickListener {

    /**
     * FragmentMapLocation_ViewBinding fills these fields, so they hold views only between binding
     * and unbind.
     */
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_long)
    TextView tv_long;
    @BindView(R.id.tv_lat)
    TextView tv_lat;
    @BindView(R.id.ll_refresh)
    LinearLayout ll_refresh;
    LatLng latLng;
    BaiduMap mBaiduMap;

    /**
     * Holds the countdown started by a refresh click; setMapView disposes it on success and
     * onDestroyView disposes it on teardown.
     */
    Disposable timeDisposable;

    /**
     * The flag is set once a refresh click starts the countdown. It is cleared by setMapView, by
     * the countdown completing and by onDestroyView.
     */
    boolean refreshLocation  = false;//是否正在更新设备定位

    @Override
    public int setContent() {
        return R.layout.fragment_map_location;
    }

    @Override
    public void initViewAndData() {
        // This runs first because it assigns mBaiduMap, which every setMapView call uses.
        showLocation();

        BindDevice bindDevice = new BindDevice();
        bindDevice.setCmd("setDeviceLocation");
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.disableHtmlEscaping();
        Gson gson = gsonBuilder.create();
        String json = gson.toJson(bindDevice);
        // The first command starts no dialog or countdown, so if the device never answers the
        // screen keeps only the HTTP result.
        T2MqttService.publish(json);

        RxBus.getDefault().subscribe(this, new RxBus.Callback<DeviceLocationEvent>() {
            @Override
            public void onEvent(DeviceLocationEvent deviceLocationEvent) {

                // The device JSON's data fields are copied into a MapHistoryLocation so the reply
                // goes through the same setMapView path as the HTTP response.
                DeviceLocationRequestBean deviceLocationRequestBean = new Gson().fromJson(deviceLocationEvent.getResult(), DeviceLocationRequestBean.class);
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


    /*位置显示*/
    public void showLocation(){
        mBaiduMap = mapView.getMap();

        nowLocation();
    }

    /*获取当前设备定位*/
    public void nowLocation(){
        HashMap<String,String> params=new HashMap<>();
        // The empty map still goes through SetParamsUtil to build the body, and this is the RxJava
        // 1 Observable given to request(), not the io.reactivex type used for the countdown.
        rx.Observable observable = ApiProvider.getInstance(getContext()).DFService.nowLocation(SetParamsUtil.getRequestBodyfromParam(getContext(), params));
        request(observable, new BaseSubscriber<NowLocationResponse>(getContext()) {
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
                // With no rows only the dialog is dismissed, and whatever the map already shows
                // stays.
                if(nowLocationResponse.getRows() == null){
                    dismissDialog();

                }else {
                    setMapView(nowLocationResponse);
                }
            }
        });
    }

    /*设置地图位置*/
    public void setMapView(NowLocationResponse nowLocationResponse){

        /*刷新成功，取消刷新订阅*/
        if(timeDisposable != null && !timeDisposable.isDisposed()){
            // This is the success path for a refresh, so disposing here stops the countdown before
            // its failure toast.
            timeDisposable.dispose();
        }
        refreshLocation = false;
        dismissDialog();

        // Clearing all overlays first keeps one marker on the map.
        mBaiduMap.clear();

        if(!TextUtils.isEmpty(nowLocationResponse.getRows().getTime())){
            tv_time.setText(nowLocationResponse.getRows().getTime());
        }else {
            tv_time.setText(DateFormatUtils.long2Str(nowLocationResponse.getRows().getTimestamp()));
        }

        tv_address.setText(nowLocationResponse.getRows().getAddress());
        tv_long.setText("\u7ecf\u5ea6:"+nowLocationResponse.getRows().getLongitude());
        tv_lat.setText("\u7eac\u5ea6:"+nowLocationResponse.getRows().getLatitude());

        // The array is ordered longitude then latitude, but LatLng takes latitude first, hence
        // index 1 first. Missing coordinates come back as 0,0 and place the marker there.
        double[] doubbles = gaoDeToBaidu(nowLocationResponse.getRows());


        latLng = new LatLng(doubbles[1], doubbles[0]);
        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.ic_map_location);
//构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions()
                .position(latLng)
                .icon(bitmap);
//在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);

        // Each update recentres on the marker at zoom 16, which resets any pan or zoom the user
        // made.
        MapStatus mapStatus = new MapStatus.Builder()
                .target(latLng)
                .zoom(16f)
                .build();

//定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mapStatusUpdate =
                MapStatusUpdateFactory.newMapStatus(mapStatus);

//改变地图状态
        mBaiduMap.setMapStatus(mapStatusUpdate);
    }

    // 高德地图转换为百度地图
    public double[] gaoDeToBaidu(MapHistoryLocation mapHistoryLocation) {
        // These zeros are returned when either coordinate is empty or the literal text null.
        double[] doubles = {0.0, 0.0};

        if (TextUtils.isEmpty(mapHistoryLocation.getLongitude()) || mapHistoryLocation.getLongitude().equals("null") ||
                TextUtils.isEmpty(mapHistoryLocation.getLatitude()) || mapHistoryLocation.getLatitude().equals("null")) {
            return doubles;
        }
        // Any other non-numeric text makes parseDouble throw NumberFormatException.
        double x = Double.parseDouble(mapHistoryLocation.getLongitude());
        double y = Double.parseDouble(mapHistoryLocation.getLatitude());
        double PI = 52.35987755982988;
        // The conversion works in polar form. The radius gains 0.00002·sin(lat·PI) and the angle
        // gains 0.000003·cos(lon·PI), then 0.0065 and 0.006 are added. For example, input 0,0
        // gives z 0 and theta 0.000003, so the result is 0.0065, 0.006.
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * PI);
        double bd_lon = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        doubles[0] = bd_lon;
        doubles[1] = bd_lat;
        return doubles;
    }

    @OnClick({R.id.ll_refresh})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_refresh:
                // While a refresh is pending, clicks do nothing, so only one countdown runs at a
                // time.
                if(!refreshLocation){
                    showDialog("\u66f4\u65b0\u4f4d\u7f6e\u4e2d...");
                    // 更新设备定位
                    BindDevice bindDevice = new BindDevice();
                    bindDevice.setCmd("setDeviceLocation");
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.disableHtmlEscaping();
                    Gson gson = gsonBuilder.create();
                    String json = gson.toJson(bindDevice);
                    T2MqttService.publish(json);

                    /*倒计时获取定位*/
                    timeDisposable = Observable.intervalRange(0, 30, 0, 1, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())

                            .doOnNext(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) throws Exception {

                                }
                            }).doOnComplete(new Action() {
                                @Override
                                public void run() throws Exception {
                                    // Reached only when no location arrived in time; clearing the
                                    // flag lets the button work again.
                                    dismissDialog();
                                    refreshLocation = false;
                                    ToastUtil.toastShortMessage("\u8bbe\u5907\u4e0d\u5728\u7ebf\u6216\u65e0\u7f51\u7edc\uff0c\u66f4\u65b0\u5b9a\u4f4d\u4fe1\u606f\u5931\u8d25");
                                }
                            }).subscribe();
                    // Completion is delivered on the main thread, which is running this handler,
                    // so it cannot clear the flag before this line sets it.
                    refreshLocation = true;
                }

                break;
            default:
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view has to receive the fragment's resume, pause and destroy calls.
        mapView.onResume();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        /*页面销毁，取消倒计时*/
        if(timeDisposable != null && !timeDisposable.isDisposed()){
            // Stops the countdown so its completion cannot dismiss a dialog or show a toast after
            // the view is gone.
            timeDisposable.dispose();
        }
        refreshLocation = false;
        mapView.onDestroy();
        super.onDestroyView();
    }

}
