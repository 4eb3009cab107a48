/*
 * Shows a question number with a text field and keeps the question's userAnswer in step with what
 * is typed. userAnswer becomes a JSON array holding the text, or an empty string when the field is
 * empty. Build the view with the Questions constructor, then call show.
 */
package com.welsavel.android.ui.listentest.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welsavel.android.R;
import com.welsavel.android.ui.listentest.model.Questions;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class QuestionSACView extends LinearLayout {
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.ed_answer)
    EditText ed_answer;
    Questions questions;
    /**
     * Scratch list reused on every edit; it never holds more than one entry.
     */
    List<String> list =new ArrayList<>();
    Context context;

    public QuestionSACView(Context context) {
        this(context,(AttributeSet) null);
    }

    public QuestionSACView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public QuestionSACView(Context context, Questions questions) {
        super(context);
        initView(context);
        this.questions=questions;
        this.context=context;
    }
    private void initView(Context context){
        ButterKnife.bind(LayoutInflater.from(context).inflate(R.layout.tingli_question_sac_view,this));
    }
    public void show(){
        tv_num.setText((questions.questionNum));
        // Each call to show adds another watcher, so call it only once per view.
        ed_answer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                list.clear();
                // TextUtils.isEmpty treats only zero length as empty, so a field holding only
                // spaces still counts as an answer.
                if(!TextUtils.isEmpty(ed_answer.getText().toString())){
                    list.add(ed_answer.getText().toString());
                }
                // Typing abc gives userAnswer the value ["abc"]. Clearing the field gives an empty
                // string, not an empty JSON array.
                if(list.size()>0){
                    questions.userAnswer = new Gson().toJson(list);
                }else {
                    questions.userAnswer="";
                }
            }
        });
    }


}
