/*
 * Shows discovery feature tiles and sends each tap to a screen chosen by the tile's name. A tap on
 * a tile with status 1 only shows a toast. The report lookup tile opens without any check, while
 * the other tiles first call notVip; when access is blocked, the tap goes to the OnclickVip
 * listener set through setListener instead of opening a screen. Study-list screens receive the
 * title and a type id parsed from the tile's paramJson, and in the last branch they also receive
 * the whole tile list as JSON.
 */
package com.welsavel.android.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.api.response.SpeckTypeResponse;
import com.welsavel.android.common.GlobalVariable;
import com.welsavel.android.model.ParamJson;
import com.welsavel.android.ui.discovery.DubbingListActivity;
import com.welsavel.android.ui.discovery.LookUpActivity;
import com.welsavel.android.ui.discovery.PhoneticLearnActivity;
import com.welsavel.android.ui.discovery.StudyListActivity;
import com.welsavel.android.ui.player.MediaHelper;
import com.welsavel.android.utils.GlideUtils;
import com.welsavel.android.youdao.CompositionActivity;
import com.welsavel.android.youdao.LookWordsActivity;
import com.welsavel.android.youdao.PicTranActivity;
import com.google.gson.Gson;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryContentAdapter extends BaseQuickAdapter<SpeckTypeResponse.RowsBean.SonTypes, BaseViewHolder> {
    private OnclickVip listener;
    /**
     * Holds the list passed to the constructor; the last branch serializes it, so the opened
     * screen receives every sibling tile, not just the tapped one.
     */
    List<SpeckTypeResponse.RowsBean.SonTypes> data = new ArrayList<>();

    public DiscoveryContentAdapter(int layoutResId, List<SpeckTypeResponse.RowsBean.SonTypes> data) {
        super(layoutResId, data);
        this.data = data;
    }

    public void setListener(OnclickVip listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, SpeckTypeResponse.RowsBean.SonTypes item) {
        helper.setText(R.id.tv_name, item.getName());
        ImageView ivPic = helper.getView(R.id.img);
        GlideUtils.displayImage(mContext, ivPic, item.getPicUrl());

        TextView tvStatus = helper.getView(R.id.tv_status);
        // Routing is decided when the tap happens from the bound item, so a status or account code
        // stored after binding still applies.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getStatus() == 1) {
                    RxToast.showToast("功能测试中");
                } else {
                    // Tiles are matched by exact display name, so any name that differs from every
                    // literal here ends up in the final else branch.
                    if (item.getName().equals("报告查询")) {
                        Intent intent = new Intent(mContext, LookUpActivity.class);
                        mContext.startActivity(intent);
                    } else if (item.getName().equals("音标学习")) {
                        if (notVip()) {
                            // The early return stops the tap before it reaches any navigation
                            // below.
                            listener.onClick();
                            return;
                        } else {
                            Intent intent = new Intent(mContext, PhoneticLearnActivity.class);
                            mContext.startActivity(intent);
                        }
                    } else if (item.getName().equals("课文学习") || item.getName().equals("古诗词")) {
                        if (notVip()) {
                            listener.onClick();
                            return;
                        } else {
                            Intent intent = new Intent(mContext, StudyListActivity.class);
                            intent.putExtra("titlename", item.getName());
                            // Backslashes are stripped before Gson parses the text, so escaped
                            // quotes become plain quotes. The result must hold a param object
                            // carrying sonTypeId.
                            String json = item.getParamJson().replace("\\", "");
                            ParamJson paramJson = new Gson().fromJson(json, ParamJson.class);
                            String typeId = paramJson.getParam().getSonTypeId();
                            intent.putExtra("typeId", typeId);
                            mContext.startActivity(intent);
                            // The player is checked after startActivity, and pause is called only
                            // when getPlayStatus returns false.
                            if (!MediaHelper.getInstance(mContext).getPlayStatus()) {
                                MediaHelper.getInstance(mContext).pause();
                            }
                        }
                    } else {
                        // This branch has no return, unlike the two above, but nothing follows the
                        // if-else, so a blocked tap still ends here.
                        if (notVip()) {
                            listener.onClick();
                        } else {
                            if (item.getName().equals("查词")) {
                                Intent intent = new Intent(mContext, LookWordsActivity.class);
                                mContext.startActivity(intent);
                            } else if (item.getName().equals("翻译")) {
                                Intent intent = new Intent(mContext, PicTranActivity.class);
                                mContext.startActivity(intent);
                            } else if (item.getName().equals("作文批改")) {
                                Intent intent = new Intent(mContext, CompositionActivity.class);
                                mContext.startActivity(intent);
                            } else {
                                Intent intent;
                                // The dubbing tile opens DubbingListActivity; every other
                                // unmatched name opens StudyListActivity with the same extras.
                                if (item.getName().equals("趣味配音")) {
                                    intent = new Intent(mContext, DubbingListActivity.class);
                                } else {
                                    intent = new Intent(mContext, StudyListActivity.class);
                                }
                                intent.putExtra("titlename", item.getName());
                                String json = item.getParamJson().replace("\\", "");
                                ParamJson paramJson = new Gson().fromJson(json, ParamJson.class);
                                String typeId = paramJson.getParam().getSonTypeId();
                                intent.putExtra("typeId", typeId);
                                // A new RowsBean wraps the full tile list so that it can travel as
                                // one JSON extra under sonType.
                                SpeckTypeResponse.RowsBean bean = new SpeckTypeResponse.RowsBean();

                                bean.setSonTypes(data);

                                intent.putExtra("sonType", new Gson().toJson(bean));

                                mContext.startActivity(intent);
                                if (!MediaHelper.getInstance(mContext).getPlayStatus()) {
                                    MediaHelper.getInstance(mContext).pause();
                                }
                            }
                        }
                    }


                }
            }
        });

        //状态(0正常，1测试中)
        if (1 == item.getStatus()) {
            // Visibility is set in both branches so a recycled tile never keeps another tile's
            // badge.
            tvStatus.setVisibility(View.VISIBLE);
        } else {
            tvStatus.setVisibility(View.GONE);
        }

        if (GlobalVariable.getLoginUser() != null && GlobalVariable.getLoginUser().getRole() == 1) {
            // For role 1 only the badge background changes; other roles keep the layout's default.
            tvStatus.setBackgroundResource(R.drawable.ic_test_teahcer);
        }
    }

    /**
     * Called when notVip blocks a tap; it carries no details about the tile.
     */
    public interface OnclickVip {
        void onClick();
    }

    //权限拦截
    public boolean notVip() {
        // Reads the account status code stored under accountStatusCode; only codes 2 and 4 block
        // access, and every other value lets the tap through.
        int statusCode = RxSPTool.getInt(mContext, "accountStatusCode");
        if (statusCode == 2) {
            return true;
        } else if (statusCode == 4) {
            return true;
        }

        return false;
    }
}
