/*
 * Builds a fixed two-section catalogue of phonetic categories and shows it in a vertical list.
 * initViewAndData first turns teacher accounts away, then sets the title, fills the list through
 * setData and adds a header button that opens UnifiedStudyRecordActivity. setData pairs each label
 * array with its id array by index, so the vowel section gets ids 1 and 2 and the consonant
 * section ids 3 to 8. No network or stored data is read here; every row comes from the arrays
 * below.
 */
package com.welsavel.android.ui.discovery;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welsavel.android.R;
import com.welsavel.android.adapter.PhoneticTypeAdapter;
import com.welsavel.android.api.model.PhoneticTypeBean;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.ui.common.TeacherBlockedActivity;
import com.welsavel.android.ui.mine.UnifiedStudyRecordActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 音标学习
 */

public class PhoneticLearnActivity extends BaseDbActivity {
    @BindView(R.id.recyview)
    RecyclerView recyview;
    private PhoneticTypeAdapter mAdapter;
    /**
     * Holds the sections in display order, vowels first and then consonants; setData appends
     * without clearing, so each call adds another pair of sections.
     */
    List<PhoneticTypeBean> typeBeanList=new ArrayList<>();
    List<PhoneticTypeBean.PhoneticType> phoneticTypeList;
    PhoneticTypeBean phoneticTypeBean;
    PhoneticTypeBean.PhoneticType phoneticType;
    /**
     * Parallel arrays: the label at index i goes with the id at the same index in vowelType, and
     * consonant pairs with consonantType the same way, so each pair must keep equal lengths.
     */
    String vowel[]={"单元音","双元音"};
    String vowelType[]={"1","2"};
    String consonant[]={"爆破音","摩擦音","破擦音","鼻音","舌侧音","半元音"};
    String consonantType[]={"3","4","5","6","7","8"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_phonetic_learn;
    }

    @Override
    public void initViewAndData() {
        // Teacher accounts are sent to TeacherBlockedActivity and this screen finishes; the return
        // keeps the list and header setup from running on a finishing activity.
        if (isTeacher()){
            TeacherBlockedActivity.start(this);
            finish();
            return;
        }
        setCenterText("音标学习");
        setData();
        setRightBtn("学习记录", 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PhoneticLearnActivity.this,UnifiedStudyRecordActivity.class));
            }
        });
    }

    public void setData() {
        //分类数据-元音
        phoneticTypeBean=new PhoneticTypeBean();
        phoneticTypeBean.setTitle("元音");
        phoneticTypeList=new ArrayList<>();
        for (int i = 0; i < vowel.length; i++) {
            phoneticType=new PhoneticTypeBean.PhoneticType();
            phoneticType.setTypeId(vowelType[i]);
            phoneticType.setTitle(vowel[i]);
            phoneticTypeList.add(phoneticType);
        }
        phoneticTypeBean.setRows(phoneticTypeList);
        typeBeanList.add(phoneticTypeBean);

        //分类数据-辅音
        phoneticTypeBean=new PhoneticTypeBean();
        phoneticTypeBean.setTitle("辅音");
        phoneticTypeList=new ArrayList<>();
        for (int i = 0; i < consonant.length; i++) {
            phoneticType=new PhoneticTypeBean.PhoneticType();
            phoneticType.setTypeId(consonantType[i]);
            phoneticType.setTitle(consonant[i]);
            phoneticTypeList.add(phoneticType);
        }
        phoneticTypeBean.setRows(phoneticTypeList);
        typeBeanList.add(phoneticTypeBean);

        mAdapter=new PhoneticTypeAdapter(PhoneticLearnActivity.this,typeBeanList);
        LinearLayoutManager ms = new LinearLayoutManager(PhoneticLearnActivity.this);
        recyview.setLayoutManager(ms);
        recyview.setAdapter(mAdapter);
    }
}
