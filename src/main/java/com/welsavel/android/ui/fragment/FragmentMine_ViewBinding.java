/*
 * Binds the views of a FragmentMine layout into the fragment, and later undoes that binding. The
 * constructor looks up each required id in the inflated source view. It checks the view against
 * the widget type declared for it and stores it on the fragment. For clickable ids it also
 * attaches a debouncing listener that forwards to the fragment's single onViewClick handler. The
 * binding keeps its own reference to every clicked view, so unbind can detach those listeners
 * after it has nulled the fragment's fields. The constructor runs once on an inflated layout, and
 * unbind may succeed only once after it.
 */
package com.welsavel.android.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsavel.android.R;

/**
 * Implements ButterKnife's Unbinder contract: everything the constructor assigns on the fragment,
 * and every listener it attaches, is cleared again by unbind.
 */
public class FragmentMine_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets it to null, and a later unbind call uses that null to
     * detect that the bindings are already gone.
     */
    private FragmentMine target;

    /**
     * Views that were given a click listener. They are kept here rather than read back from the
     * fragment for two reasons: unbind nulls the fragment's fields before removing listeners, and
     * four of these ids (pnl_mine_msg, pnl_mine_coll, rl_account_feedback, pnl_shopping_mall) have
     * no fragment field at all. Each is non-null from the end of construction until unbind.
     */
    private View ivAccountUserheadView;
    private View rlAccountMessagecenterView;
    private View rlAccountActivevipView;
    private View rlAccountSettingView;
    private View rlMyStudentView;
    private View pnlListenView;
    private View rlSafeView;
    private View btnRenewView;
    private View btnBuyView;
    private View reNormalQuestionView;
    private View llVipView;
    private View pnlMineOfflineView;
    private View pnlMineStudyRecordView;
    private View pnlMineStudyMissionView;
    private View rlFamilyPhoneView;
    private View pnlMineDeviceResView;
    private View pnlMineHistoryView;
    private View rlMemberOrderView;
    private View pnlReleaseTaskView;
    private View rlMyStudentTeacherView;
    private View pnlMineCollTeacherView;
    private View pnlMineOfflineTeacherView;
    private View pnlMineMsgTeacherView;
    private View pnlReleaseTaskTeacherView;
    private View pnlMineMsgView;
    private View pnlMineCollView;
    private View rlAccountFeedbackView;
    private View pnlShoppingMallView;

    /**
     * Binds source, the inflated root view, into target. The lookups run in the written order. If
     * an id is missing, or its view has another widget type, the ButterKnife helper throws partway
     * through, and the fields and listeners bound before that point stay in place.
     */
    public FragmentMine_ViewBinding(final FragmentMine target, View source) {
        this.target = target;

        // Reused slot for each clickable view. It holds the untyped lookup result until that
        // result is cast into the fragment field and copied into the matching binding field.
        View view;
        // The description string is used only in the exception message when the id is missing. It
        // names both the field and the onViewClick method that needed this view.
        view = Utils.findRequiredView(source, R.id.iv_account_userhead, "field 'ivAccountUserhead' and method 'onViewClick'");
        // castView checks the found view against ImageView and throws, naming the field, if the
        // layout puts another widget type under this id.
        target.ivAccountUserhead = Utils.castView(view, R.id.iv_account_userhead, "field 'ivAccountUserhead'", ImageView.class);
        ivAccountUserheadView = view;
        // A ButterKnife debouncing listener drops further clicks on any debouncing listener until
        // a re-enable step posted to the main thread has run. Two taps in quick succession, even
        // on two different entries, therefore produce only one onViewClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable entry forwards to this one handler and passes the clicked view.
                // onViewClick has to tell the entries apart from the view it receives, for example
                // by its id.
                target.onViewClick(v);
            }
        });
        // Display-only views use findRequiredViewAsType, which does the lookup and the type check
        // in one call and attaches no listener. The fragment field is the only reference to such a
        // view, so unbind only nulls it.
        target.tvAccountUsername = Utils.findRequiredViewAsType(source, R.id.tv_account_username, "field 'tvAccountUsername'", TextView.class);
        target.tvAccountPhone = Utils.findRequiredViewAsType(source, R.id.tv_account_phone, "field 'tvAccountPhone'", TextView.class);
        target.tvAccountUserclass = Utils.findRequiredViewAsType(source, R.id.tv_account_userclass, "field 'tvAccountUserclass'", TextView.class);
        target.tvAccountTeachername = Utils.findRequiredViewAsType(source, R.id.tv_account_teachername, "field 'tvAccountTeachername'", TextView.class);
        target.rlAccountHead = Utils.findRequiredViewAsType(source, R.id.rl_account_head, "field 'rlAccountHead'", RelativeLayout.class);
        target.tvAccountMessagecenter = Utils.findRequiredViewAsType(source, R.id.tv_account_messagecenter, "field 'tvAccountMessagecenter'", TextView.class);
        // The message-center row uses the same four steps as the avatar: look it up, cast it into
        // the fragment field, remember it in the binding, and attach the forwarding listener. Its
        // label TextView is bound separately just above.
        view = Utils.findRequiredView(source, R.id.rl_account_messagecenter, "field 'rlAccountMessagecenter' and method 'onViewClick'");
        target.rlAccountMessagecenter = Utils.castView(view, R.id.rl_account_messagecenter, "field 'rlAccountMessagecenter'", RelativeLayout.class);
        rlAccountMessagecenterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.tvAccountActivevip = Utils.findRequiredViewAsType(source, R.id.tv_account_activevip, "field 'tvAccountActivevip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_account_activevip, "field 'rlAccountActivevip' and method 'onViewClick'");
        target.rlAccountActivevip = Utils.castView(view, R.id.rl_account_activevip, "field 'rlAccountActivevip'", RelativeLayout.class);
        rlAccountActivevipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.tvAccountSetting = Utils.findRequiredViewAsType(source, R.id.tv_account_setting, "field 'tvAccountSetting'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_account_setting, "field 'rlAccountSetting' and method 'onViewClick'");
        target.rlAccountSetting = Utils.castView(view, R.id.rl_account_setting, "field 'rlAccountSetting'", RelativeLayout.class);
        rlAccountSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // These two TextViews get no listener. They exist only as fragment fields, which unbind
        // nulls.
        target.tvMessageDot = Utils.findRequiredViewAsType(source, R.id.tv_message_dot, "field 'tvMessageDot'", TextView.class);
        target.tv_familyphone_dot = Utils.findRequiredViewAsType(source, R.id.tv_familyphone_dot, "field 'tv_familyphone_dot'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_my_student, "field 'rlMyStudent' and method 'onViewClick'");
        target.rlMyStudent = Utils.castView(view, R.id.rl_my_student, "field 'rlMyStudent'", RelativeLayout.class);
        rlMyStudentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // pnl_listen is cast to RelativeLayout, so the layout element with this id must be a
        // RelativeLayout or a subclass of it, or binding fails here.
        view = Utils.findRequiredView(source, R.id.pnl_listen, "field 'pnl_listen' and method 'onViewClick'");
        target.pnl_listen = Utils.castView(view, R.id.pnl_listen, "field 'pnl_listen'", RelativeLayout.class);
        pnlListenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // No type argument is passed, so lineMyStudent is stored as a plain View without a cast
        // check. Any widget type under this id is accepted.
        target.lineMyStudent = Utils.findRequiredView(source, R.id.line_my_student, "field 'lineMyStudent'");
        view = Utils.findRequiredView(source, R.id.rl_safe, "field 'rlSafe' and method 'onViewClick'");
        target.rlSafe = Utils.castView(view, R.id.rl_safe, "field 'rlSafe'", RelativeLayout.class);
        rlSafeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // btnRenew and btn_buy are cast to Button rather than to a layout type. Clicks on them
        // still reach the same onViewClick as clicks on the rows.
        view = Utils.findRequiredView(source, R.id.btn_renew, "field 'btnRenew' and method 'onViewClick'");
        target.btnRenew = Utils.castView(view, R.id.btn_renew, "field 'btnRenew'", Button.class);
        btnRenewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btn_buy' and method 'onViewClick'");
        target.btn_buy = Utils.castView(view, R.id.btn_buy, "field 'btn_buy'", Button.class);
        btnBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        // The id rl_normal_question is stored in the field reNormalQuestion. Because the field
        // name and the id differ, a search for one will not find the other.
        view = Utils.findRequiredView(source, R.id.rl_normal_question, "field 'reNormalQuestion' and method 'onViewClick'");
        target.reNormalQuestion = Utils.castView(view, R.id.rl_normal_question, "field 'reNormalQuestion'", RelativeLayout.class);
        reNormalQuestionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // llVip is the only clickable entry cast to LinearLayout. If the layout uses another
        // container type under ll_vip, castView throws when binding.
        view = Utils.findRequiredView(source, R.id.ll_vip, "field 'llVip' and method 'onViewClick'");
        target.llVip = Utils.castView(view, R.id.ll_vip, "field 'llVip'", LinearLayout.class);
        llVipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // The VIP and account text views are bound for display only. They receive no listener and
        // are simply nulled in unbind.
        target.tvVipTime = Utils.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'tvVipTime'", TextView.class);
        target.tvVipTitle = Utils.findRequiredViewAsType(source, R.id.tv_vip_title, "field 'tvVipTitle'", TextView.class);
        target.tv_teacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tv_teacher'", TextView.class);
        target.tv_account_id = Utils.findRequiredViewAsType(source, R.id.tv_account_id, "field 'tv_account_id'", TextView.class);
        target.ivMineOffline = Utils.findRequiredViewAsType(source, R.id.iv_mine_offline, "field 'ivMineOffline'", ImageView.class);
        // The offline, study-record and study-mission entries each pair an ImageView icon, bound
        // first, with a clickable RelativeLayout panel that carries the listener.
        view = Utils.findRequiredView(source, R.id.pnl_mine_offline, "field 'pnlMineOffline' and method 'onViewClick'");
        target.pnlMineOffline = Utils.castView(view, R.id.pnl_mine_offline, "field 'pnlMineOffline'", RelativeLayout.class);
        pnlMineOfflineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.ivMineStudyRecord = Utils.findRequiredViewAsType(source, R.id.iv_mine_study_record, "field 'ivMineStudyRecord'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.pnl_mine_study_record, "field 'pnlMineStudyRecord' and method 'onViewClick'");
        target.pnlMineStudyRecord = Utils.castView(view, R.id.pnl_mine_study_record, "field 'pnlMineStudyRecord'", RelativeLayout.class);
        pnlMineStudyRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.ivMineStudyMission = Utils.findRequiredViewAsType(source, R.id.iv_mine_study_mission, "field 'ivMineStudyMission'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.pnl_mine_study_mission, "field 'pnlMineStudyMission' and method 'onViewClick'");
        target.pnlMineStudyMission = Utils.castView(view, R.id.pnl_mine_study_mission, "field 'pnlMineStudyMission'", RelativeLayout.class);
        pnlMineStudyMissionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.ivMineDeviceRes = Utils.findRequiredViewAsType(source, R.id.iv_mine_device_res, "field 'ivMineDeviceRes'", ImageView.class);
        // rl_family_phone is bound between the device-resources icon and its panel. Each lookup is
        // independent, so this order only decides which missing id would be reported first.
        view = Utils.findRequiredView(source, R.id.rl_family_phone, "field 'rl_family_phone' and method 'onViewClick'");
        target.rl_family_phone = Utils.castView(view, R.id.rl_family_phone, "field 'rl_family_phone'", RelativeLayout.class);
        rlFamilyPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.pnl_mine_device_res, "field 'pnlMineDeviceRes' and method 'onViewClick'");
        target.pnlMineDeviceRes = Utils.castView(view, R.id.pnl_mine_device_res, "field 'pnlMineDeviceRes'", RelativeLayout.class);
        pnlMineDeviceResView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pnl_mine_history, "field 'pnlMineHistory' and method 'onViewClick'");
        target.pnlMineHistory = Utils.castView(view, R.id.pnl_mine_history, "field 'pnlMineHistory'", RelativeLayout.class);
        pnlMineHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // The member-order row follows the same pattern. Its binding field is released together
        // with the other rows in unbind.
        view = Utils.findRequiredView(source, R.id.rl_member_order, "field 'rl_member_order' and method 'onViewClick'");
        target.rl_member_order = Utils.castView(view, R.id.rl_member_order, "field 'rl_member_order'", RelativeLayout.class);
        rlMemberOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        // The message and collection icons become fragment fields, while the clickable panels
        // around them, bound near the end, do not. From the fragment, only the icons can be
        // reached.
        target.iv_mine_msg = Utils.findRequiredViewAsType(source, R.id.iv_mine_msg, "field 'iv_mine_msg'", ImageView.class);
        target.iv_mine_coll = Utils.findRequiredViewAsType(source, R.id.iv_mine_coll, "field 'iv_mine_coll'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.pnl_release_task, "field 'pnl_release_task' and method 'onViewClick'");
        target.pnl_release_task = Utils.castView(view, R.id.pnl_release_task, "field 'pnl_release_task'", RelativeLayout.class);
        pnlReleaseTaskView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // ll_shopping_mall is a display-only LinearLayout field. It is a different id from the
        // clickable pnl_shopping_mall bound at the end, and both ids must exist in the layout.
        target.ll_shopping_mall = Utils.findRequiredViewAsType(source, R.id.ll_shopping_mall, "field 'll_shopping_mall'", LinearLayout.class);

        // Two function rows and a teacher button container are bound as plain LinearLayout fields
        // without listeners.
        target.llMineFunctionRow1 = Utils.findRequiredViewAsType(source, R.id.ll_mine_function_row1, "field 'llMineFunctionRow1'", LinearLayout.class);
        target.llMineFunctionRow2 = Utils.findRequiredViewAsType(source, R.id.ll_mine_function_row2, "field 'llMineFunctionRow2'", LinearLayout.class);
        target.llMineButtonsTeacher = Utils.findRequiredViewAsType(source, R.id.ll_mine_buttons_teacher, "field 'llMineButtonsTeacher'", LinearLayout.class);

        // The teacher entries for students, collection, offline, messages and release task have
        // their own ids and fields. Both the student set and the teacher set must be present in
        // the inflated layout for binding to succeed.
        view = Utils.findRequiredView(source, R.id.rl_my_student_teacher, "field 'rlMyStudentTeacher' and method 'onViewClick'");
        target.rlMyStudentTeacher = Utils.castView(view, R.id.rl_my_student_teacher, "field 'rlMyStudentTeacher'", RelativeLayout.class);
        rlMyStudentTeacherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.pnl_mine_coll_teacher, "field 'pnlMineCollTeacher' and method 'onViewClick'");
        target.pnlMineCollTeacher = Utils.castView(view, R.id.pnl_mine_coll_teacher, "field 'pnlMineCollTeacher'", RelativeLayout.class);
        pnlMineCollTeacherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.pnl_mine_offline_teacher, "field 'pnlMineOfflineTeacher' and method 'onViewClick'");
        target.pnlMineOfflineTeacher = Utils.castView(view, R.id.pnl_mine_offline_teacher, "field 'pnlMineOfflineTeacher'", RelativeLayout.class);
        pnlMineOfflineTeacherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.pnl_mine_msg_teacher, "field 'pnlMineMsgTeacher' and method 'onViewClick'");
        target.pnlMineMsgTeacher = Utils.castView(view, R.id.pnl_mine_msg_teacher, "field 'pnlMineMsgTeacher'", RelativeLayout.class);
        pnlMineMsgTeacherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.pnl_release_task_teacher, "field 'pnlReleaseTaskTeacher' and method 'onViewClick'");
        target.pnlReleaseTaskTeacher = Utils.castView(view, R.id.pnl_release_task_teacher, "field 'pnlReleaseTaskTeacher'", RelativeLayout.class);
        pnlReleaseTaskTeacherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        // From here on, ids are bound only for clicks. No fragment field is set, no cast is done,
        // and the description names only the method. The view is held solely in pnlMineMsgView so
        // that unbind can clear its listener.
        view = Utils.findRequiredView(source, R.id.pnl_mine_msg, "method 'onViewClick'");
        pnlMineMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        // The collection panel is also click-only. It has no fragment field, and pnlMineCollView
        // is its only reference.
        view = Utils.findRequiredView(source, R.id.pnl_mine_coll, "method 'onViewClick'");
        pnlMineCollView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        // The feedback row is click-only. Its view type is never checked, so any widget under
        // rl_account_feedback can be bound.
        view = Utils.findRequiredView(source, R.id.rl_account_feedback, "method 'onViewClick'");
        rlAccountFeedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        // The shopping-mall panel is the last click-only binding. Any lookup failure before this
        // point means this listener is never attached.
        view = Utils.findRequiredView(source, R.id.pnl_shopping_mall, "method 'onViewClick'");
        pnlShoppingMallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    /**
     * Reverses the constructor. target is copied to a local and this.target is nulled before
     * anything else, so a second call throws IllegalStateException instead of touching views that
     * are already cleared.
     */
    @Override
    public void unbind() {
        FragmentMine target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment fields are nulled so the fragment keeps no views after unbind. Views that
        // have listeners stay reachable through the binding fields until the listener removal
        // below.
        target.ivAccountUserhead = null;
        target.tvAccountUsername = null;
        target.tvAccountPhone = null;
        target.tvAccountUserclass = null;
        target.tvAccountTeachername = null;
        target.rlAccountHead = null;
        target.tvAccountMessagecenter = null;
        target.rlAccountMessagecenter = null;
        target.tvAccountActivevip = null;
        target.rlAccountActivevip = null;
        target.tvAccountSetting = null;
        target.rlAccountSetting = null;
        target.tvMessageDot = null;
        target.tv_familyphone_dot = null;
        target.rlMyStudent = null;
        target.pnl_listen = null;
        target.lineMyStudent = null;
        target.rlSafe = null;
        target.btnRenew = null;
        target.btn_buy = null;
        target.reNormalQuestion=null;
        target.llVip = null;
        target.tvVipTime = null;
        target.tvVipTitle = null;
        target.tv_teacher = null;
        target.tv_account_id = null;
        target.ivMineOffline = null;
        target.pnlMineOffline = null;
        target.ivMineStudyRecord = null;
        target.pnlMineStudyRecord = null;
        target.ivMineStudyMission = null;
        target.pnlMineStudyMission = null;
        target.ivMineDeviceRes = null;
        target.rl_family_phone = null;
        target.pnlMineDeviceRes = null;
        target.pnlMineHistory = null;
        target.rl_member_order = null;

        target.iv_mine_msg = null;
        target.iv_mine_coll = null;
        target.pnl_release_task = null;
        target.ll_shopping_mall = null;

        target.llMineFunctionRow1 = null;
        target.llMineFunctionRow2 = null;
        target.llMineButtonsTeacher = null;
        target.rlMyStudentTeacher = null;
        target.pnlMineCollTeacher = null;
        target.pnlMineOfflineTeacher = null;
        target.pnlMineMsgTeacher = null;
        target.pnlReleaseTaskTeacher = null;

        // Each listener is removed before its reference is dropped. The anonymous listeners
        // capture the fragment, so clearing them means a view that outlives the fragment no longer
        // keeps the fragment in memory.
        ivAccountUserheadView.setOnClickListener(null);
        ivAccountUserheadView = null;
        rlAccountMessagecenterView.setOnClickListener(null);
        rlAccountMessagecenterView = null;
        rlAccountActivevipView.setOnClickListener(null);
        rlAccountActivevipView = null;
        rlAccountSettingView.setOnClickListener(null);
        rlAccountSettingView = null;
        rlMyStudentView.setOnClickListener(null);
        rlMyStudentView = null;
        pnlListenView.setOnClickListener(null);
        pnlListenView = null;
        rlSafeView.setOnClickListener(null);
        rlSafeView = null;
        btnRenewView.setOnClickListener(null);
        btnRenewView = null;
        btnBuyView.setOnClickListener(null);
        btnBuyView = null;
        reNormalQuestionView.setOnClickListener(null);
        reNormalQuestionView=null;
        llVipView.setOnClickListener(null);
        llVipView = null;
        pnlMineOfflineView.setOnClickListener(null);
        pnlMineOfflineView = null;
        pnlMineStudyRecordView.setOnClickListener(null);
        pnlMineStudyRecordView = null;
        pnlMineStudyMissionView.setOnClickListener(null);
        pnlMineStudyMissionView = null;
        rlFamilyPhoneView.setOnClickListener(null);
        rlFamilyPhoneView = null;
        pnlMineDeviceResView.setOnClickListener(null);
        pnlMineDeviceResView = null;
        pnlMineHistoryView.setOnClickListener(null);
        pnlMineHistoryView = null;
        rlMemberOrderView.setOnClickListener(null);
        rlMemberOrderView = null;

        pnlReleaseTaskView.setOnClickListener(null);
        pnlReleaseTaskView = null;
        rlMyStudentTeacherView.setOnClickListener(null);
        rlMyStudentTeacherView = null;
        pnlMineCollTeacherView.setOnClickListener(null);
        pnlMineCollTeacherView = null;
        pnlMineOfflineTeacherView.setOnClickListener(null);
        pnlMineOfflineTeacherView = null;
        pnlMineMsgTeacherView.setOnClickListener(null);
        pnlMineMsgTeacherView = null;
        pnlReleaseTaskTeacherView.setOnClickListener(null);
        pnlReleaseTaskTeacherView = null;

        // The click-only views are released last. They were never stored on the fragment, so this
        // is the only place their listeners are removed.
        pnlMineMsgView.setOnClickListener(null);
        pnlMineMsgView = null;
        pnlMineCollView.setOnClickListener(null);
        pnlMineCollView = null;
        rlAccountFeedbackView.setOnClickListener(null);
        rlAccountFeedbackView = null;
        pnlShoppingMallView.setOnClickListener(null);
        pnlShoppingMallView = null;
    }
}
