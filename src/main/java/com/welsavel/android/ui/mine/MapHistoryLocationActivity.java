/*
 * Shows a tracking rule and the recorded route for it on a Baidu map, and lets the user create or
 * close that rule. On start, getLocationRule fetches the current rule. If one exists, its interval
 * is shown, ruleId is stored and getLocationBetween loads the points that drawMyRoute plots.
 * Choosing an interval in the pick popup calls addLocationRule and publishes an open command over
 * MQTT; success then leads through two confirm popups to a route reload. The close button passes
 * through a confirm popup to closeLocationRule, which publishes a close command. ruleId is the
 * shared state that links the create, load and close calls.
 */
package com.welsavel.android.ui.mine;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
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
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.welsavel.android.R;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.model.MapHistoryLocation;
import com.welsavel.android.api.response.LocationHistoryResponse;
import com.welsavel.android.api.response.LocationRuleResponse;
import me.hz.framework.http.BaseResponse;
import com.welsavel.android.bean.BindDevice;
import com.welsavel.android.datepicker.CustomDatePicker;
import com.welsavel.android.mqtt.T2MqttService;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.utils.SetParamsUtil;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.hz.framework.http.BaseSubscriber;

/**
 * Also implements View.OnClickListener so the same onClick handles both the bound clicks and any
 * direct listener use.
 */
public class MapHistoryLocationActivity extends BaseDbActivity implements View.OnClickListener {

    @BindView(R.id.mapView)
    MapView mapView;
    /**
     * Taken from mapView in initViewAndData, so drawMyRoute may run only after that call.
     */
    BaiduMap mBaiduMap;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.rl_norule)
    RelativeLayout rl_norule;
    @BindView(R.id.ll_refresh)
    LinearLayout ll_refresh;
    @BindView(R.id.tv_address)
    TextView tv_address;
    /**
     * Kept as a field because SelectTimeOnclick must dismiss it; each showPopSelectTime call
     * builds a new one and replaces it.
     */
    PopupWindow popupSelectTime;
    /**
     * Interval in minutes chosen in the pick popup (10, 30, 60, 240 or 1440), sent as the rule
     * "type"; 0 until a choice is made.
     */
    int timeCount = 0;
    /**
     * Id of the current rule; empty until getLocationRule or addLocationRule sets it, and the
     * close button does nothing while it is empty.
     */
    String ruleId = "";
    private CustomDatePicker startTimePicker, endTimePicker;

    @Override
    public int getLayoutId() {
        return R.layout.activity_map_history_location;
    }

    @Override
    public void initViewAndData() {
        setCenterText("追踪轨迹");
        // Must be set before getLocationRule, whose success path can reach drawMyRoute and use
        // mBaiduMap.
        mBaiduMap = mapView.getMap();
        getLocationRule();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        // The MapView is told before the activity's own pause, and on destroy below before super,
        // so the map stops while the activity is still valid.
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    /**
     * Sends an empty parameter map and switches the screen between the no-rule panel and the map
     * with its refresh bar, depending on whether a rule comes back.
     */
    public void getLocationRule() {
        Map<String, String> params = new HashMap<String, String>();
        request(ApiProvider.getInstance(this).DFService.getLocationRule(
                SetParamsUtil.getRequestBodyfromParam(this, params)),
                new BaseSubscriber<LocationRuleResponse>(this) {

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(LocationRuleResponse response) {
                        super.onNext(response);

                        // A null rows object means no rule exists, so the map and refresh bar are
                        // hidden and no route request is made.
                        if (response.getRows() == null) {
                            rl_norule.setVisibility(View.VISIBLE);
                            mapView.setVisibility(View.GONE);
                            ll_refresh.setVisibility(View.GONE);
                        } else {
                            rl_norule.setVisibility(View.GONE);
                            mapView.setVisibility(View.VISIBLE);
                            ll_refresh.setVisibility(View.VISIBLE);
                            String timestr = "";
                            // The type is the interval in minutes, as a string; a value outside
                            // the five cases leaves the label empty, and a non-numeric value makes
                            // parseInt throw NumberFormatException.
                            switch (Integer.parseInt(response.getRows().getType())) {
                                case 10:
                                    timestr = "10分钟";
                                    break;
                                case 30:
                                    timestr = "30分钟";
                                    break;
                                case 60:
                                    timestr = "1小时";
                                    break;
                                case 240:
                                    timestr = "4小时";
                                    break;
                                case 1440:
                                    timestr = "24小时";
                                    break;
                            }
                            tv_time.setText(timestr);
                            ruleId = response.getRows().getId();
                            // Runs only after ruleId is set, because the route request sends it as
                            // "id".
                            getLocationBetween();
                        }
                    }
                });
    }

    /**
     * Creates a rule from timeCount, so SelectTimeOnclick must set timeCount before calling this.
     */
    public void addLocationRule() {
        Map<String, String> params2 = new HashMap<String, String>();
        params2.put("type", timeCount + "");
        request(ApiProvider.getInstance(this).DFService.addLocationRule(
                SetParamsUtil.getRequestBodyfromParam(this, params2)),
                new BaseSubscriber<LocationRuleResponse>(this) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(LocationRuleResponse response) {
                        super.onNext(response);
                        // Stores the new id before showing the map, so refresh and close act on
                        // this rule.
                        ruleId = response.getRows().getId();
                        rl_norule.setVisibility(View.GONE);
                        mapView.setVisibility(View.VISIBLE);
                        ll_refresh.setVisibility(View.VISIBLE);
                        showPopOpenLocation();
                    }
                });
    }

    /**
     * Loads the points recorded under ruleId; the refresh button, the final confirm popup and
     * getLocationRule all lead here.
     */
    public void getLocationBetween() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", ruleId);
        request(ApiProvider.getInstance(this).DFService.getLocationByRuleId(
                SetParamsUtil.getRequestBodyfromParam(this, params)),
                new BaseSubscriber<LocationHistoryResponse>(this) {

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(LocationHistoryResponse response) {
                        super.onNext(response);
                        // The last row is the newest, so its address is shown. This line and
                        // drawMyRoute both read rows at the ends of the list, so an empty list
                        // is skipped.
                        if (response.getRows().isEmpty()) {
                            return;
                        }
                        tv_address.setText(response.getRows().get(response.getRows().size() - 1).getAddress());
                        drawMyRoute(response);
                    }
                });
    }

    /**
     * Sends ruleId to the server and publishes the close command to the device only after the
     * server reports success in onNext.
     */
    public void closeLocationRule() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", ruleId);
        request(ApiProvider.getInstance(this).DFService.closeLocationRule(
                SetParamsUtil.getRequestBodyfromParam(this, params)),
                new BaseSubscriber<BaseResponse>(this) {

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        // The command is serialized with HTML escaping turned off, so characters
                        // such as '<' or '=' stay as written in the JSON.
                        BindDevice bindDevice = new BindDevice();
                        bindDevice.setCmd("sendCloseLocationTrack");
                        T2MqttService.publish(new GsonBuilder().disableHtmlEscaping().create().toJson(bindDevice));
                    }
                });
    }

    @Override
    @OnClick({R.id.tv_close_location,
            R.id.ll_select_time,
            R.id.ll_refresh})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_select_time:
                showPopSelectTime(v);
                break;
            case R.id.ll_refresh:
                getLocationBetween();
                break;
            case R.id.tv_close_location:
                // Without a loaded or created rule there is nothing to close, so no popup is
                // shown.
                if (!TextUtils.isEmpty(ruleId)) {
                    showPopCloseLocation();
                }
                break;
        }
    }

    /**
     * Maps the tapped option's tag to a label and interval, then creates the rule and tells the
     * device to start tracking.
     */
    View.OnClickListener SelectTimeOnclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String str = "";
            // Tags are the Integers 1 to 5 set in showPopSelectTime; toString and parseInt turn
            // them back into ints, e.g. tag 3 gives "1小时" and 60 minutes.
            switch (Integer.parseInt(v.getTag().toString())) {
                case 1:
                    str = "10分钟";
                    timeCount = 10;
                    break;
                case 2:
                    str = "30分钟";
                    timeCount = 30;
                    break;
                case 3:
                    str = "1小时";
                    timeCount = 60;
                    break;
                case 4:
                    str = "4小时";
                    timeCount = 240;
                    break;
                case 5:
                    str = "24小时";
                    timeCount = 60 * 24;
                    break;
            }
            tv_time.setText(str);
            popupSelectTime.dismiss();
            // addLocationRule is asynchronous, so the open command is published at once, before
            // the server has confirmed the rule.
            addLocationRule();
            BindDevice bindDevice = new BindDevice();
            bindDevice.setCmd("sendOpenLocationTrack");
            T2MqttService.publish(new GsonBuilder().disableHtmlEscaping().create().toJson(bindDevice));
        }
    };

    /**
     * Builds the five-option popup as wide as the tapped view and places it just above that view.
     */
    public void showPopSelectTime(View v) {
        View level_pop = getLayoutInflater().inflate(R.layout.pop_getlocation_level, null);
        TextView tv_level1 = (TextView) level_pop.findViewById(R.id.tv_level1);
        TextView tv_level2 = (TextView) level_pop.findViewById(R.id.tv_level2);
        TextView tv_level3 = (TextView) level_pop.findViewById(R.id.tv_level3);
        TextView tv_level4 = (TextView) level_pop.findViewById(R.id.tv_level4);
        TextView tv_level5 = (TextView) level_pop.findViewById(R.id.tv_level5);
        tv_level1.setOnClickListener(SelectTimeOnclick);
        tv_level2.setOnClickListener(SelectTimeOnclick);
        tv_level3.setOnClickListener(SelectTimeOnclick);
        tv_level4.setOnClickListener(SelectTimeOnclick);
        tv_level5.setOnClickListener(SelectTimeOnclick);
        // measure(0, 0) measures with no size limits, so the height is known before the popup is
        // shown and can be used to place it.
        level_pop.measure(0, 0);
        setTag(tv_level1, 1);
        setTag(tv_level2, 2);
        setTag(tv_level3, 3);
        setTag(tv_level4, 4);
        setTag(tv_level5, 5);

        // Focusable (last argument true), so a tap outside or the back key dismisses it, with the
        // outside-touch and background settings below.
        popupSelectTime = new PopupWindow(level_pop, v.getWidth(), WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupSelectTime.setOutsideTouchable(true);
        popupSelectTime.setBackgroundDrawable(new ColorDrawable(0x0000));
        popupSelectTime.setTouchable(true);
        popupSelectTime.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        int width = level_pop.getMeasuredWidth();
        int height = level_pop.getMeasuredHeight();
        int[] locations = new int[2];
        v.getLocationOnScreen(locations);
        // The popup's top is set one popup height above the anchor; e.g. an anchor at screen y
        // 1500 and a popup 400 px tall put the popup at y 1100, its bottom edge meeting the
        // anchor.
        popupSelectTime.showAtLocation(v, Gravity.NO_GRAVITY, locations[0], locations[1] - height);
    }

    /**
     * Stores the option number as an Integer tag, which SelectTimeOnclick reads back.
     */
    public void setTag(TextView tv, int tag) {
        tv.setTag(tag);
    }

    /**
     * First popup after a rule is created; OK leads to the confirmation popup, and Cancel just
     * closes it without reloading the route.
     */
    public void showPopOpenLocation() {
        View inflate = getLayoutInflater().inflate(R.layout.pop_open_location, null);
        TextView tv_cancel = (TextView) inflate.findViewById(R.id.tv_cancel);
        TextView tv_ok = (TextView) inflate.findViewById(R.id.tv_ok);

        final PopupWindow popupWindow = new PopupWindow(inflate, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x0000));
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This popup closes first, so its dismiss restores the window before the next
                // popup dims it again; the next popup's dismiss restores it.
                popupWindow.dismiss();
                showPopOpenLocationSure();
            }
        });
        // Dims the activity window while the popup is open; the dismiss listener restores full
        // opacity whatever way the popup closes.
        backgroundAlpha(0.5f);
        popupWindow.showAtLocation(mapView, Gravity.CENTER, 0, 0);
    }

    /**
     * Confirm popup for the close button; only OK calls closeLocationRule.
     */
    public void showPopCloseLocation() {
        View inflate = getLayoutInflater().inflate(R.layout.pop_close_location, null);
        TextView tv_cancel = (TextView) inflate.findViewById(R.id.tv_cancel);
        TextView tv_ok = (TextView) inflate.findViewById(R.id.tv_ok);

        final PopupWindow popupWindow = new PopupWindow(inflate, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x0000));
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request starts before dismissal, so it is sent even though the popup is gone
                // before the server answers.
                closeLocationRule();
                popupWindow.dismiss();
            }
        });
        backgroundAlpha(0.5f);
        popupWindow.showAtLocation(mapView, Gravity.CENTER, 0, 0);
    }

    /**
     * Final confirmation; OK loads the route for the rule just created.
     */
    public void showPopOpenLocationSure() {
        View inflate = getLayoutInflater().inflate(R.layout.pop_open_location_sure, null);
        TextView tv_cancel = (TextView) inflate.findViewById(R.id.tv_cancel);
        TextView tv_ok = (TextView) inflate.findViewById(R.id.tv_ok);

        final PopupWindow popupWindow = new PopupWindow(inflate, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x0000));
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLocationBetween();
                popupWindow.dismiss();
            }
        });
        backgroundAlpha(0.5f);
        popupWindow.showAtLocation(mapView, Gravity.CENTER, 0, 0);
    }

    /**
     * Sets the whole activity window's alpha, 0.5 while a popup is open and 1 after; a value of 0
     * would make the window fully transparent.
     */
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    // 绘制轨迹路线及起点终点标记
    protected void drawMyRoute(LocationHistoryResponse rs) {
        // Removes earlier lines and markers so a refresh does not stack a new route over the old
        // one.
        mBaiduMap.clear();
        List<MapHistoryLocation> rows = rs.getRows();
        List<LatLng> points = new ArrayList<LatLng>();
        // gaoDeToBaidu gives element 0 as longitude and 1 as latitude; rows whose longitude comes
        // back as 0 are left out of the line.
        for (int i = 0; i < rows.size(); i++) {
            double[] doubles = gaoDeToBaidu(rows.get(i));
            if (doubles[0] != 0) {
                points.add(new LatLng(doubles[1], doubles[0]));
            }
        }
        // Smooths jumps: when the next point is over 5000 m from the current one, it is replaced
        // by the current point. With 6 points, i runs 1 to 3 and checks the pairs (1,2), (2,3) and
        // (3,4), so the first and last pairs are never checked. A replaced point is then compared
        // with the one after it, so one far point can pull the following points back in turn.
        for (int i = 0; i < points.size(); i++) {
            //根据距离判断合理轨迹
            if (i != 0) {
                if (i < points.size() - 2) {
                    double a = points.get(i).longitude;
                    double b = points.get(i).latitude;
                    double c = points.get(i + 1).longitude;
                    double d = points.get(i + 1).latitude;
                    double distance = getDistance(a, b, c, d);
                    if (distance > 5000) {
                        // The replacement is used in the next iteration, so the next distance is
                        // measured from the point kept here.
                        points.set(i + 1, points.get(i));
                    }
                }
            }
        }

        //路线起点终点
        double[] doublesStart = gaoDeToBaidu(rows.get(0));
        // Start and end come from the first and last rows directly, not from the filtered and
        // smoothed points, so the markers show the recorded ends.
        LatLng latLngStart = new LatLng(doublesStart[1], doublesStart[0]);
        double[] doublesEnd = gaoDeToBaidu(rows.get(rows.size() - 1));
        LatLng latLngEnd = new LatLng(doublesEnd[1], doublesEnd[0]);
//定义地图状态
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(latLngStart)
                .zoom(16)
                .build();
//定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
//改变地图状态
        mBaiduMap.setMapStatus(mMapStatusUpdate);

        // One arrow texture, and one index per point that all point to entry 0, so every segment
        // uses the same image.
        List<BitmapDescriptor> textures = new ArrayList<BitmapDescriptor>();
        BitmapDescriptor bdt = BitmapDescriptorFactory.fromAsset("icon_road_red_arrow.png");
        textures.add(bdt);
        List<Integer> textureIndexs = new ArrayList<Integer>();
        for (int i = 0; i < points.size(); i++) {
            textureIndexs.add(0);
        }

        // A polyline needs two points; with fewer, only the start and end markers are drawn.
        if (points.size() >= 2) {
            PolylineOptions polylineOptions = new PolylineOptions()
                    .textureIndex(textureIndexs)
                    .customTextureList(textures)
                    .dottedLine(true)
                    .color(0xAAFF0000)
                    .width(15)
                    .points(points);

            mBaiduMap.addOverlay(polylineOptions);
        }
        //起点终点图标
        BitmapDescriptor bitmapDescriptorStart = BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_start);
        // Start and end markers are added after the line, so they are drawn above it; with a
        // single row both sit at the same spot.
        MarkerOptions optionsStart = new MarkerOptions()
                .position(latLngStart)
                .icon(bitmapDescriptorStart);
        mBaiduMap.addOverlay(optionsStart);
        BitmapDescriptor bitmapDescriptorEnd = BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_end);
        MarkerOptions optionsEnd = new MarkerOptions()
                .position(latLngEnd)
                .icon(bitmapDescriptorEnd);
        mBaiduMap.addOverlay(optionsEnd);
    }

    /**
     * Radius in metres, so getDistance returns metres and the 5000 threshold in drawMyRoute means
     * 5 km.
     */
    private static final double EARTH_RADIUS = 6378137.0;

    /**
     * 计算两点之间的距离,两点的经纬度确定
     */
    public static double getDistance(double long1, double lat1, double long2,
                                     double lat2) {
        // Uses the haversine formula on radians: a is the latitude difference and b the longitude
        // difference; the central angle is scaled by the radius. For example, 0.01 degrees of
        // latitude along one meridian gives about 1113.195 m.
        double a, b, R;
        R = EARTH_RADIUS; // 地球半径
        lat1 = rad(lat1);
        lat2 = rad(lat2);
        a = lat1 - lat2;
        b = rad(long1) - rad(long2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(lat1) * Math.cos(lat2)
                * Math.pow(Math.sin(b / 2), 2)));
        s = s * R;
        // Rounds to four decimal places, e.g. 1234.56789 m becomes 12345678.9, then 12345679, then
        // 1234.5679.
        s = Math.round(s * 10000) / 10000.0;
        return s;
    }

    /**
     * Turns degrees into radians, e.g. 180 gives π.
     */
    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }
}
