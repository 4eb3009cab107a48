/*
 * Renders one question: an optional rich-text title followed by answer widgets chosen by the
 * question's type, all added to the options container. Single- and multiple-choice questions get
 * one child view per option, and their selection callbacks write the answer into
 * questions.userAnswer as a JSON array of option labels. The other two types pass the whole
 * Questions object to a dedicated view. For single choice, every option view is kept in a list so
 * that one selection can update all of them.
 */
package com.welsavel.android.ui.listentest.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welsavel.android.R;
import com.welsavel.android.ui.listentest.model.Questions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Question
 */
public class QuestionView extends LinearLayout {

    Questions questions;
    Context context;
    /**
     * Passed unchanged to the LCM view and read by no other type.
     */
    List<String> options = new ArrayList<>();
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recycler_view)
    LinearLayout optionsView;

    /**
     * Filled only for single-choice questions and read by refreshOptionViews.
     */
    private List<QuestionSOAView> optionViewList = new ArrayList<>();//所有选项

    public QuestionView(Context context) {
        this(context, null);
    }

    public QuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    /**
     * The only constructor that sets questions and context, and showQuestion needs both.
     */
    public QuestionView(Context context, Questions questions, List<String> options) {
        super(context);

        initView(context);
        this.questions = questions;
        this.context = context;
        this.options = options;
    }

    private void initView(final Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.tingli_question_view, this);
        ButterKnife.bind(view);
    }

    public void showQuestion() {
        if (!TextUtils.isEmpty(questions.title)) {
            ImagePreviewDialog.bindRichTextWithPreview(tv_title, questions.title);
        } else {

            tv_title.setVisibility(GONE);
        }
        // This is a String switch, so a null type throws NullPointerException, and a type that
        // matches no case adds no answer views.
        switch (questions.type) {
            case "SOA"://单选
                if (questions.options != null) {
                    optionViewList.clear();
                    for (int i = 0; i < questions.options.size(); i++) {

                        final QuestionSOAView questionSOAView = new QuestionSOAView(context, questions.options.get(i));
                        questionSOAView.showOption();
                        questionSOAView.setCheckedListener(new QuestionSOAView.OnSelectedListener() {
                            @Override
                            public void onSelected(String key) {
                                // A single choice replaces any earlier answer. For example,
                                // choosing option A stores the JSON text ["A"], whatever was
                                // stored before.
                                List<String> list = new ArrayList<>();
                                list.add(key);
                                questions.userAnswer = new Gson().toJson(list);
                                // Every option view then compares its own label against the stored
                                // answer string.
                                refreshOptionViews(questions.userAnswer);
                            }
                        });
                        optionsView.addView(questionSOAView);
                        optionViewList.add(questionSOAView);//保存所有选项view
                    }
                }
                break;
            case "MOA"://多选
                if (questions.options != null) {
                    for (int i = 0; i < questions.options.size(); i++) {
                        QuestionMOAView questionMOAView = new QuestionMOAView(context, questions.options.get(i));
                        questionMOAView.showOption();
                        questionMOAView.setCheckedListener(new QuestionMOAView.OnSelectedListener() {
                            @Override
                            public void onSelected(String key) {
                                List<String> list = new ArrayList<>();
                                if (!TextUtils.isEmpty(questions.userAnswer)) {
                                    // The TypeToken keeps the List<String> element type, which
                                    // erasure would otherwise hide from Gson.
                                    list = new Gson().fromJson(questions.userAnswer, new TypeToken<List<String>>() {
                                    }.getType());
                                }
                                // Toggles the key. For example, a stored ["A"] and a tap on B give
                                // ["A","B"], and a later tap on A gives ["B"].
                                if (list.contains(key))
                                    list.remove(key);
                                else
                                    list.add(key);
                                // When the last label is removed the answer becomes an empty
                                // string rather than [], and the isEmpty check above treats that
                                // as no answer.
                                if (list.size() == 0)
                                    questions.userAnswer = "";
                                else
                                    questions.userAnswer = new Gson().toJson(list);
                            }
                        });
                        optionsView.addView(questionMOAView);
                    }
                }
                break;
            case "SAC":
                // SAC and LCM views receive the Questions object itself, shared with this view,
                // rather than one option at a time.
                QuestionSACView questionSACView = new QuestionSACView(context, questions);
                questionSACView.show();
                optionsView.addView(questionSACView);
                break;
            case "LCM":
                QuestionLCMView questionLCMView = new QuestionLCMView(context, questions, options);
                questionLCMView.show();
                optionsView.addView(questionLCMView);
                break;
        }

    }


    /**
     * 刷新所有选项的选中状态
     */
    private void refreshOptionViews(String checkedId) {
        // Passes the same string to every option view so that each one decides its own checked
        // state.
        for (QuestionSOAView view : optionViewList) {
            view.refreshChecked(checkedId);
        }
    }
}
