/*
 * Shows a tracked route on a Baidu map for a chosen time window. On start the window is the last
 * hour. Each valid pick in the two date pickers sends the texts of the two time labels to
 * getLocationBetween. A non-empty reply goes to drawMyRoute, which converts each row with
 * gaoDeToBaidu, drops fixes whose longitude is zero and flattens jumps over 5 km measured by
 * getDistance. It then draws an arrow-textured dotted line with start and end markers, and the map
 * view follows the activity's lifecycle calls.
 */
package com.welsavel.android.ui.mine;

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
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.welsavel.android.R;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.model.MapHistoryLocation;
import com.welsavel.android.api.response.MapLocationResponse;
import com.welsavel.android.datepicker.CustomDatePicker;
import com.welsavel.android.datepicker.DateFormatUtils;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.utils.SetParamsUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.hz.framework.http.BaseSubscriber;

public class MapHistoryLocationTempActivity extends BaseDbActivity implements View.OnClickListener {

    @BindView(R.id.mapView)
    MapView mapView;

    @BindView(R.id.tv_starttime)
    TextView tv_starttime;

    @BindView(R.id.tv_endtime)
    TextView tv_endtime;

    /**
     * Both pickers are built once in initDatePicker and reused on every tap of their row.
     */
    private CustomDatePicker startTimePicker, endTimePicker;

    BaiduMap mBaiduMap;

    /**
     * Window bounds in epoch milliseconds; they are only compared with each other, while the
     * request sends the label texts.
     */
    long startTimes = 0, endTimes = 0;

    /**
     * Used by getDistance as the sphere radius, so distances come out in metres.
     */
    private static final double EARTH_RADIUS = 6378137; //赤道半径(单位m)

    @Override
    public int getLayoutId() {
        return R.layout.activity_map_history_location_temp;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Baidu's MapView gets the activity's lifecycle calls: it resumes after super here, and is
        // paused or destroyed before super below.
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
    @Override
    public void initViewAndData() {
        setCenterText("历史轨迹");
        initDatePicker();
        // mBaiduMap must be set before getLocationBetween, because drawMyRoute draws on it when
        // the reply arrives.
        mBaiduMap = mapView.getMap();
        // The default window is the last hour, 60 * 60 * 1000 = 3,600,000 ms before now; each line
        // reads the clock again, so labels and longs can differ by a few milliseconds.
        startTimes = System.currentTimeMillis() - 60 * 60 * 1000;
        endTimes = System.currentTimeMillis();
        tv_starttime.setText(DateFormatUtils.long2Str(System.currentTimeMillis() - 60 * 60 * 1000));
        tv_endtime.setText(DateFormatUtils.long2Str(System.currentTimeMillis()));
        getLocationBetween();
    }

    /**
     * 时间选择器
     */
    private void initDatePicker() {
        // Pickers allow times from 2021-01-01 up to the moment this method runs, so later times
        // can't be picked while the activity stays open.
        long beginTimestamp = DateFormatUtils.str2Long("2021-01-01", false);
        long endTimestamp = System.currentTimeMillis();

        startTimePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // The new start is stored and shown before the check, so a refused pick stays on
                // screen; the request runs only when end is strictly later, so equal times are
                // refused too.
                startTimes = timestamp;
                tv_starttime.setText(DateFormatUtils.long2Str(timestamp));
                if (endTimes > startTimes) {
                    getLocationBetween();
                } else {
                    ToastUtil.toastShortMessage("起始时间不能高于结束时间");
                }
            }
        }, beginTimestamp, endTimestamp);
        // Same settings as the end picker below: not cancelable, hours and minutes shown, no
        // looping, no animation.
        startTimePicker.setCancelable(false);
        startTimePicker.setCanShowPreciseTime(true);
        startTimePicker.setScrollLoop(false);
        startTimePicker.setCanShowAnim(false);

        endTimePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                endTimes = timestamp;
                tv_endtime.setText(DateFormatUtils.long2Str(timestamp));
                if (endTimes > startTimes) {
                    getLocationBetween();
                } else {
                    ToastUtil.toastShortMessage("起始时间不能高于结束时间");
                }
            }
        }, beginTimestamp, endTimestamp);
        // 不允许点击屏幕或物理返回键关闭
        endTimePicker.setCancelable(false);
        //显示时和分
        endTimePicker.setCanShowPreciseTime(true);
        // 不允许循环滚动
        endTimePicker.setScrollLoop(false);
        // 关闭动画
        endTimePicker.setCanShowAnim(false);
    }

    /**
     * 获取日期区间的位置
     */
    public void getLocationBetween(){
        Map<String, String> param = new HashMap<>();
        // The request carries the label texts, not startTimes and endTimes, so it matches what the
        // user sees.
        param.put("startTime", tv_starttime.getText().toString());
        param.put("endTime", tv_endtime.getText().toString());
        request(ApiProvider.getInstance(this).DFService.getLocationBetween(SetParamsUtil.getRequestBodyfromParam(this,param)), new BaseSubscriber<MapLocationResponse>(this) {
            // onCompleted and onError add nothing to BaseSubscriber; on failure the map is
            // untouched, so the last route stays drawn.
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(MapLocationResponse mapLocationResponse) {
                super.onNext(mapLocationResponse);
                // A null or empty rows list gets the empty message; otherwise the rows are passed
                // on to drawMyRoute.
                if(mapLocationResponse.getRows()==null||mapLocationResponse.getRows().isEmpty()){
                    // An empty reply also leaves the previous route on the map, since clearing
                    // happens only in drawMyRoute.
                    ToastUtil.toastShortMessage("暂无相关历史轨迹");
                }else{
                    drawMyRoute(mapLocationResponse);
                }
            }
        });
    }

    @OnClick({R.id.rl_start_time, R.id.rl_end_time})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_start_time:
                long currentTime = System.currentTimeMillis();
                // Each picker opens at the current time, not at the value picked before.
                startTimePicker.show(currentTime);
                break;
            case R.id.rl_end_time:
                currentTime = System.currentTimeMillis();
                endTimePicker.show(currentTime);
                break;
        }
    }

    /**
     * 绘制历史轨迹
     * @param mapLocationResponse
     */
    protected void drawMyRoute(MapLocationResponse mapLocationResponse) {
        // Clearing first removes the previous line and markers, so repeated queries don't stack
        // overlays.
        mBaiduMap.clear();
        //绘制折线
        List<MapHistoryLocation> list = mapLocationResponse.getRows();
        List<LatLng> points = new ArrayList<LatLng>();  //位置点集合
        for(int i=0;i<list.size();i++){
            // gaoDeToBaidu gives longitude at index 0 and latitude at index 1, hence the swapped
            // order in LatLng(latitude, longitude).
            double locations[] = gaoDeToBaidu(list.get(i));
            if(locations[0]!=0d){//排除定位失败的坐标
                points.add(new LatLng(locations[1], locations[0]));
            }
        }

        // i runs from 1 to size-3, comparing point i with i+1 and copying i over i+1 when they are
        // over 5000 m apart; the copy is then compared with the next point, so a run of far points
        // collapses onto the last near one. E.g. A,B,C,D,E with C 6 km from B: i=1 sets C to B,
        // then i=2 compares that copy with D. Pair 0–1 and the final pair are never tested.
        for(int i=0;i<points.size();i++){
            if(i!=0&&i<points.size()-2){
                double distance = getDistance(points.get(i).longitude,points.get(i).latitude, points.get(i + 1).longitude, points.get(i + 1).latitude);
                if(distance>5000){//如果两个点相距超过5千米，舍弃重合
                    points.set(i+1,points.get(i));
                }
            }
        }

        // The list holds at least one row, as getLocationBetween calls this only for a non-empty
        // list; the markers use the first and last raw rows, not the filtered points.
        double startLocations[] = gaoDeToBaidu(list.get(0));
        LatLng start = new LatLng(startLocations[1], startLocations[0]);
        double endLocations[] = gaoDeToBaidu(list.get(list.size()-1));
        LatLng end = new LatLng(endLocations[1], endLocations[0]);
        // The camera centres on the start at zoom 16.
        MapStatusUpdate status = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(start).zoom(16).build());
        mBaiduMap.setMapStatus(status);

        //设置折线的属性
        List<BitmapDescriptor> bitmapDescriptors = new ArrayList<>();  // 轨迹线纹理数组
        bitmapDescriptors.add(BitmapDescriptorFactory.fromAsset("icon_road_red_arrow.png"));
        // One index per point, all 0, so every segment uses the single arrow texture in
        // bitmapDescriptors.
        List<Integer> textureIndexs = new ArrayList<>();  // 纹理坐标点集合
        for(int i=0;i<points.size();i++){
            textureIndexs.add(0);
        }

        // A polyline needs at least two points; with fewer, only the markers are drawn.
        if(points.size()>=2){
            OverlayOptions ooPolyline = new PolylineOptions().width(15)
                    .color(0xaaFF0000).dottedLine(true).points(points).customTextureList(bitmapDescriptors).textureIndex(textureIndexs);
            // 将折线加入地图
            mBaiduMap.addOverlay(ooPolyline);
        }
        //将起始位置标记
        BitmapDescriptor startbitmap = BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_start);
        OverlayOptions startoption = new MarkerOptions()
                .position(start)
                .icon(startbitmap);
        mBaiduMap.addOverlay(startoption);
        //将最终位置标记
        BitmapDescriptor finishBitmap = BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_end);
        OverlayOptions finishoption = new MarkerOptions()
                .position(end)
                .icon(finishBitmap);
        mBaiduMap.addOverlay(finishoption);

    }

    /**
     * 求两经纬度距离
     * @param lon1 第一点的经度
     * @param lat1 第一点的纬度
     * @param lon2 第二点的经度
     * @param lat2 第二点的纬度
     * @return 返回的距离，单位m
     * */
    public static double getDistance(double lon1,double lat1,double lon2, double lat2) {
        double radLat1 = rad(lat1); // 纬度
        double radLat2 = rad(lat2);
        double a = radLat1 - radLat2;
        double b = rad(lon1) - rad(lon2); // 经度
        // Haversine formula: s is the central angle in radians, so times EARTH_RADIUS it gives
        // metres. E.g. 1° of latitude at equal longitude: a = π/180, b = 0, s ≈ 0.0174533 rad,
        // about 111319.49 m.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a/2),2) + Math.cos(radLat1)* Math.cos(radLat2)*Math.pow(Math.sin(b/2),2)));
        s = s * EARTH_RADIUS;
        // Rounds to four decimals: 1234.567891 → 12345678.91 → 12345679 → 1234.5679.
        s = Math.round(s * 10000) / 10000.0; // 单位为m
        return s;
    }

    /**
     * 经纬度转化成 弧度
     * @param d 度数
     * @return d 返回的弧度
     * **/
    private static double rad(double d)
    {
        // E.g. 180 → π, 90 → π/2.
        return d * Math.PI / 180.0;
    }
}
