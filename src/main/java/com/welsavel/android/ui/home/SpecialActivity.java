/*
 * Shows one special column: a header with picture, title, description, read count and date, and
 * below it a paged list of the column's albums. initViewAndData reads the column id from the
 * launching intent, sets up the refresh layout and the list, then starts two requests. get fills
 * the header and passes the picture URL to the handler through the shared url field.
 * getAlbumListById fills the shared data list that the adapter draws. Tapping a row opens that
 * album's detail screen.
 */
package com.welsavel.android.ui.home;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.welsavel.android.R;
import com.welsavel.android.adapter.SpecialListAdapter;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.model.AlumbBean;
import com.welsavel.android.api.response.SearchAlumListResponse;
import com.welsavel.android.api.response.SpecialDetailResponse;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.ui.alumb.AlumbDetailActivity;
import com.welsavel.android.ui.common.TeacherBlockedActivity;
import com.welsavel.android.utils.GlideUtils;
import com.welsavel.android.utils.SetParamsUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.hz.framework.http.BaseSubscriber;
import me.hz.framework.util.ScreenUtil;

public class SpecialActivity extends BaseDbActivity {

    private int mCurPage = 0;
    String url="";

    @Override
    public void beforeInflateNofit() {
        super.beforeInflateNofit();
        setNoFits();
    }

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyview_content)
    RecyclerView rvList;
    @BindView(R.id.img_spe)
    ImageView img;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_read)
    TextView tv_read;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.img_back_spe)
    ImageView img_back;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    SpecialListAdapter alumbAdapter;
    private int curPage = 0;
    private ArrayList<AlumbBean> data = new ArrayList<>();

    @Override
    public void initViewAndData() {
        // Teacher accounts go to a blocked screen, and the return stops the rest of setup and both
        // requests from running on a finishing activity.
        if(isTeacher()){
            TeacherBlockedActivity.start(this);
            finish();
            return;
        }
        inVisableDbTitleBar();
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both listeners and both requests use this id. A missing extra leaves it null, which get
        // then sends as the text "null".
        String albumColumnId=getIntent().getStringExtra("id");
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        // Load-more is off here, so the list normally shows only the first page of ten, and the
        // load-more listener below runs only if it is turned on again.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            curPage = 0;
            getAlbumListById(true,albumColumnId);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // curPage moves ahead before the request, and a failed load-more steps it back in
            // onError so the same page is asked for again.
            curPage++;
            getAlbumListById(false,albumColumnId);
        });
        // The adapter gets the same list that the requests fill, so changes to data appear once
        // notifyDataSetChanged is called.
        alumbAdapter = new SpecialListAdapter(getApplicationContext(), data);

        alumbAdapter.isFirstOnly(true);
        alumbAdapter.setNotDoAnimationCount(4);
        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(SpecialActivity.this, AlumbDetailActivity.class);
                // position indexes data directly and matches the adapter rows because both use one
                // list. The id goes to the detail screen under the key "_id", not "id".
                intent.putExtra("_id", "" + data.get(position).getId());
                startActivity(intent);
            }
        });
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvList.setAdapter(alumbAdapter);
        get(albumColumnId);
        // The header and list requests run side by side, and neither waits for the other.
        getAlbumListById(true,albumColumnId);
    }
    // Loads the header image and sizes it to the screen width at a 2:1 ratio
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what 0, sent from get's onNext after url is set, starts the load. For example,
            // a screen 1080 px wide gives a 1080 by 540 image box.
            if(msg.what==0){
                GlideUtils.displayImage(SpecialActivity.this,img,url);

                int width = ScreenUtil.getScreenWidth(SpecialActivity.this);
                ViewGroup.LayoutParams ps =    img.getLayoutParams();
                ps.width=width;
                int height=width/2;
                ps.height=height;
                img.setLayoutParams(ps);
                img.setMaxWidth(width);
                img.setMaxHeight(height);
            }
        }
    };
    private void get(String albumColumnId) {
        Map params = new HashMap();
        // The id goes in a plain param map turned into a request body, unlike the JSON condition
        // body the album list uses.
        params.put("id",""+albumColumnId);
        request(
                ApiProvider.getInstance(this).DFService.get(SetParamsUtil.getRequestBodyfromParam(this, params)),
                new BaseSubscriber<SpecialDetailResponse>(this) {

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(SpecialDetailResponse response) {
                        super.onNext(response);
                        // url must be set before the message is sent, because the handler reads
                        // the field later, when the message runs on the main thread.
                        url=response.getRows().getPicUrl();
                       Message msg=new Message();
                       msg.what=0;
                       handler.sendMessage(msg)        ;
                        tv_title.setText(response.getRows().getAlbumColumnName());
                        tv_content.setText(response.getRows().getDepict());
                        tv_read.setText("阅读:"+response.getRows().getReadNum());
                        tv_time.setText(dealDateFormat(response.getRows().getCreateTime()));
                        tv_top_title.setText(response.getRows().getAlbumColumnName());
                    }

                });
    }

    private void loadHtml(String description) {
    }
    /**
     * Turns a server time in the form yyyy-MM-dd'T'HH:mm:ss into yyyy-MM-dd. The first parse reads
     * only the leading part, so extra text such as fractional seconds is ignored. The Date's
     * toString is then parsed back with an English locale, and that date is formatted. Null gives
     * an empty string, and text that does not parse comes back unchanged.
     */
    public String dealDateFormat(String oldDateStr) {
        if (oldDateStr == null) return "";
        try {
            Date dateTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(oldDateStr);
            Date date = new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.UK).parse(dateTime.toString());
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            oldDateStr = df.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return oldDateStr;
        }
        return oldDateStr;
    }
    /**
     * Asks for page curPage of ten albums whose albumColumnId equals the given id, with no sort.
     * isRefresh decides whether the reply replaces or extends data and which indicator is closed.
     */
    private void getAlbumListById(boolean isRefresh, String albumColumnId) {
        SetParamsUtil.ParamsBody paramsBody=new SetParamsUtil.ParamsBody();
        List<SetParamsUtil.ParamsBody.ConditionBean> conditionBeans=new ArrayList<SetParamsUtil.ParamsBody.ConditionBean>();
        SetParamsUtil.ParamsBody.ConditionBean conditionBean=new SetParamsUtil.ParamsBody.ConditionBean();
        conditionBean.setColumn("albumColumnId");
        conditionBean.setValue(albumColumnId);
        conditionBean.setOperator("eq");
        conditionBeans.add(conditionBean);
        paramsBody.setCondition(conditionBeans);
        paramsBody.setCurrentPage(curPage);
        paramsBody.setPageSize(10);
        List<SetParamsUtil.ParamsBody.SortBean> sort = new ArrayList<>();
        paramsBody.setSort(sort);
        Map params = new HashMap();
        request(
                ApiProvider.getInstance(this).DFService.getAlbumListById(params,SetParamsUtil.getRequesrBodyFromJson(this, SetParamsUtil.getParamsBody(conditionBeans, sort, curPage, 10))),
                new BaseSubscriber<SearchAlumListResponse>(this) {

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Closes only the indicator this request opened: the pull-to-refresh
                        // spinner or the load-more footer.
                        if (isRefresh) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (refreshLayout != null) {
                            // Only a load-more undoes its page step, since a refresh always starts
                            // again from page 0.
                            if (isRefresh) {
                                refreshLayout.finishRefresh();
                            } else {
                                curPage--;
                                refreshLayout.finishLoadMore();
                            }
                        }
                    }

                    @Override
                    public void onNext(SearchAlumListResponse response) {
                        super.onNext(response);
                        if (isRefresh) {
                            // A refresh drops the old rows first, so page 0 is not added after the
                            // earlier list.
                            data.clear();
                        }
                        data.addAll(response.getRows().pageData);
                        alumbAdapter.notifyDataSetChanged();
                        // A page shorter than ten marks the end and stops further load-more calls.
                        // A last page of exactly ten still allows one more request, which comes
                        // back empty.
                        if (response.getRows().pageData.size() < 10) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                });
    }

    @Override
    public void onDestroy() {
        if(handler!=null){
            // Pending image messages are dropped so none runs after the activity is destroyed.
            handler.removeCallbacksAndMessages(null);
            handler=null;
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_special;
    }
}
