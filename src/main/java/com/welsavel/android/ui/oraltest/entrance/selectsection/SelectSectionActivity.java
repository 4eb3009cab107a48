/*
 * Lists each section of the shared original paper as a SectionItemView. On a tap, it builds a new
 * PaperInfo that copies the original's book, paper and data fields but holds only the tapped
 * section. It then starts that paper through EntranceHelper.jumpToDoMK, with 0 and 1 as the last
 * two arguments.
 */
package com.welsavel.android.ui.oraltest.entrance.selectsection;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.welsavel.android.R;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.ui.oraltest.entrance.EntranceHelper;
import com.welsavel.android.ui.oraltest.xml.model.PaperInfo;
import com.welsavel.android.ui.oraltest.xml.model.PaperSectionInfo;
import com.welsavel.android.ui.oraltest.xml.model.SectionType;

public class SelectSectionActivity extends BaseDbActivity {

    @BindView(R.id.section_list_view)
    LinearLayout mContainer;

    @Override
    public int getLayoutId() {
        return R.layout.mokao_select_section_layout;
    }

    @Override
    public void initViewAndData() {
        PaperInfo originalPaper = EntranceHelper.getOriginalPaper();
        setTitle(originalPaper.paperName);
        for(PaperSectionInfo section : originalPaper.sectionList) {
            SectionItemView item = new SectionItemView(this);
            item.setData(section.title, section.id);
            // The lambda captures this section's type, so a tap passes the id the view reports
            // together with the type of the section the view was built from.
            item.setOnSectionClickListener(s -> doMKSection(s, section.type));
            mContainer.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * If no section id matches, an empty PaperSectionInfo is added instead. A matching section has
     * its type overwritten in place on the original paper's list, so anything else reading that
     * list sees the change.
     */
    private void doMKSection(String usingSection, SectionType type) {
        PaperSectionInfo section = new PaperSectionInfo();
        for(PaperSectionInfo sectionInfo : EntranceHelper.getOriginalPaper().sectionList) {
            if(TextUtils.equals(usingSection, sectionInfo.id)) {
                sectionInfo.type = type;
                section = sectionInfo;
                break;
            }
        }
        PaperInfo paper = new PaperInfo();
        paper.bookID = EntranceHelper.getOriginalPaper().bookID;
        paper.bookName = EntranceHelper.getOriginalPaper().bookName;
        paper.usingSection = usingSection;
        paper.paperName = EntranceHelper.getOriginalPaper().paperName;
        paper.paperID = EntranceHelper.getOriginalPaper().paperID;
        paper.downloadUrl = EntranceHelper.getOriginalPaper().downloadUrl;
        paper.sectionList.add(section);
        paper.data = EntranceHelper.getOriginalPaper().data;
        EntranceHelper.jumpToDoMK(this, paper, 0, 1);
    }


    @Override
    public void onDestroy() {
        EntranceHelper.release();
        super.onDestroy();
    }
}
