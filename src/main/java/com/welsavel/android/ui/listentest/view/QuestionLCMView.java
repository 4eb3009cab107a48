/*
 * Shows a question number with an answer field; tapping the field opens a popup list of choices
 * beside it. Picking a choice writes it into the field and stores it on the question as a JSON
 * array. A caller builds the view with the three-argument constructor, which supplies the question
 * and the choice list, then calls show once to attach the click handler.
 */
package com.welsavel.android.ui.listentest.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welsavel.android.R;
import com.welsavel.android.adapter.QuestionLcmOptionAdapter;
import com.welsavel.android.ui.listentest.model.Questions;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class QuestionLCMView extends LinearLayout {
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_answer)
    TextView tv_answer;
    Questions questions;
    Context context;
    /**
     * Choices shown in the popup. The list stays empty unless the three-argument constructor
     * replaces it with the remarkAnswer list.
     */
    List<String> options =new ArrayList<>();


    public QuestionLCMView(Context context) {
        this(context, null);
    }

    public QuestionLCMView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public QuestionLCMView(Context context, Questions questions, List<String> remarkAnswer) {
        super(context);
        initView(context);
        this.questions=questions;
        this.context=context;
        this.options=remarkAnswer;
    }
    private void initView(Context context){
        ButterKnife.bind(LayoutInflater.from(context).inflate(R.layout.tingli_question_lcm_view,this));
    }
    /**
     * questions must be non-null here, so this call only suits views built with the three-argument
     * constructor.
     */
    public void show(){
        tv_num.setText(questions.questionNum);
        tv_answer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick( View view) {
                // Focus moves to the answer field while the popup is open, and the dismiss
                // listener turns touch-mode focus off again.
                tv_answer.setFocusable(true);
                tv_answer.setFocusableInTouchMode(true);
                tv_answer.requestFocus();
                showOption(view);
            }
        });
    }

    public void showOption(View view){
        // Every tap builds a new popup and a new adapter over the same options list.
        View inflate = LayoutInflater.from(context).inflate(R.layout.pop_tingli_question_lcm_option, null);
        RecyclerView recyview_option = inflate.findViewById(R.id.recyview_option);
        QuestionLcmOptionAdapter questionLcmOptionAdapter=new QuestionLcmOptionAdapter(context,options);
        recyview_option.setNestedScrollingEnabled(false);
        recyview_option.setLayoutManager(new LinearLayoutManager(context));
        recyview_option.setAdapter(questionLcmOptionAdapter);
        // The popup is half as wide as the tapped view, for example 300 px for a 600 px view. It
        // is focusable, and with the outside-touchable flag and background set below, a touch
        // outside it closes it.
        final PopupWindow popupWindow = new PopupWindow(inflate, view.getWidth() / 2, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tv_answer.setFocusableInTouchMode(false);
            }
        });
        questionLcmOptionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // For choices [A, B, C] and position 1, the field shows B and userAnswer becomes
                // the JSON string ["B"].
                List<String> option=new ArrayList<>();
                option.add(options.get(position));
                tv_answer.setText(options.get(position));
                questions.userAnswer = new Gson().toJson(option);
                popupWindow.dismiss();
            }
        });
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Places the popup to the right of the tapped view with its top level with the view's top:
        // x is the view's screen x plus its width.
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0] + view.getWidth(), location[1]);
    }

}
