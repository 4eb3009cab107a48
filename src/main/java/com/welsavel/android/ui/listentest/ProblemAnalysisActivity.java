/*
 * Shows the question analysis as a vertical list of groups. The groups come from the listenInfo
 * JSON that the report screen passes as a string under "listenJson". Groups from every section are
 * joined in order into one list before the adapter is built.
 */
package com.welsavel.android.ui.listentest;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welsavel.android.R;
import com.welsavel.android.adapter.ProblemAnalysisAdapter;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.ui.listentest.model.Groups;
import com.welsavel.android.ui.listentest.model.ListenInfo;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ProblemAnalysisActivity extends BaseDbActivity {
    
    @BindView(R.id.recyview)
    RecyclerView recyview;
    
    
    ProblemAnalysisAdapter problemAnalysisAdapter;
    List<Groups> list = new ArrayList<>();
    ListenInfo listenInfo;
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_problem_analysis;
    }
    
    @Override
    public void initViewAndData() {
        setTitle("答题解析");
        // The extra is a JSON string, not a model object, and a missing extra leaves listenInfo
        // null.
        listenInfo = new Gson().fromJson(getIntent().getStringExtra("listenJson"), ListenInfo.class);
        // When nothing parses or no section exists, the adapter still gets the empty list and
        // shows no rows.
        if (listenInfo != null && listenInfo.sections != null && listenInfo.sections.size() > 0) {
    
    
            for (int i = 0; i < listenInfo.sections.size(); i++) {
                if (listenInfo.sections.get(i).groups != null ) {
                    // Sections whose groups are null are skipped. The remaining groups keep their
                    // section order.
                    list.addAll(listenInfo.sections.get(i).groups);
                }
            }
        }
        problemAnalysisAdapter = new ProblemAnalysisAdapter(this, list);
        // The list does not take part in nested scrolling with a parent view.
        recyview.setNestedScrollingEnabled(false);
        recyview.setLayoutManager(new LinearLayoutManager(this));
        recyview.setAdapter(problemAnalysisAdapter);
        
    }
    
}
