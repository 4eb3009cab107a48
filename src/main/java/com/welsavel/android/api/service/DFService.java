/*
 * Declares, as a Retrofit service interface, the HTTP endpoints the app calls for login and
 * accounts, course and album browsing, learning records and reports, homework tasks, messages,
 * collections, and device features such as location, contacts, call and SMS records and parental
 * disabling. Retrofit turns each method into a POST to its annotated relative path, builds the
 * query string from the @Query and @QueryMap arguments, and sends the @Body argument as the
 * payload. getAlbumListByClassificationId and getAlbumListBySubClassificationIdAndLabelsId send a
 * PageUtil.Page body, which needs a registered converter to serialize. Each method returns an
 * RxJava 1 Observable, which needs an RxJava call adapter; it emits the parsed response or an
 * error once subscribed.
 */
package com.welsavel.android.api.service;

import com.welsavel.android.api.response.AccountInfoResponse;
import com.welsavel.android.api.response.ApkVersionResponse;
import com.welsavel.android.api.response.AskDeviceOnlineResponse;
import com.welsavel.android.api.response.BindDeviceResponse;
import com.welsavel.android.api.response.BindDeviceSuccessResponse;
import com.welsavel.android.api.response.CheckOpenRegResponse;
import com.welsavel.android.api.response.CheckStatusResponse;
import com.welsavel.android.api.response.ClassListenResponse;
import com.welsavel.android.api.response.CompositionDetailResponse;
import com.welsavel.android.api.response.CompositionListResponse;
import com.welsavel.android.api.response.CourseAlumbResponse;
import com.welsavel.android.api.response.DeviceOnlineTimeResponse;
import com.welsavel.android.api.response.DeviceStatusResponse;
import com.welsavel.android.api.response.DubbingReportDetailResponse;
import com.welsavel.android.api.response.GetAlbumListBoutiqueResponse;
import com.welsavel.android.api.response.GetAlbumListRecommendResponse;
import com.welsavel.android.api.response.GetAlbumListResponse;
import com.welsavel.android.api.response.GetAllClassificationResponse;
import com.welsavel.android.api.response.GetAlumbDetailResponse;
import com.welsavel.android.api.response.GetAlumbListResponse;
import com.welsavel.android.api.response.GetAppStartResponse;
import com.welsavel.android.api.response.GetBannerListResponse;
import com.welsavel.android.api.response.GetBrowseHistoryListResponse;
import com.welsavel.android.api.response.GetByPhoneResponse;
import com.welsavel.android.api.response.GetBySubClassificationIdResponse;
import com.welsavel.android.api.response.GetCategoryListResponse;
import com.welsavel.android.api.response.GetClassNameResponse;
import com.welsavel.android.api.response.GetCollectListResponse;
import com.welsavel.android.api.response.GetDeviceInfoAlbumListResponse;
import com.welsavel.android.api.response.GetHomeRecommendRowsResponse;
import com.welsavel.android.api.response.GetHomeStudentTaskListResponse;
import com.welsavel.android.api.response.GetHomeStudentTaskResponse;
import com.welsavel.android.api.response.GetHomeStudentTaskTimeResponse;
import com.welsavel.android.api.response.GetIsCollectedResponse;
import com.welsavel.android.api.response.GetMessageCountResponse;
import com.welsavel.android.api.response.GetMessageListResponse;
import com.welsavel.android.api.response.GetSaltByPhoneResponse;
import com.welsavel.android.api.response.GetSpokenItemRecordResponse;
import com.welsavel.android.api.response.GetStudentListResponse;
import com.welsavel.android.api.response.GetStudentRecordListResponse;
import com.welsavel.android.api.response.GetStudentTaskDetailResponse;
import com.welsavel.android.api.response.GetStudyRecordListResponse;
import com.welsavel.android.api.response.GetTaskCompleteResponse;
import com.welsavel.android.api.response.GetTaskRecordResponse;
import com.welsavel.android.api.response.GetTeacherListResponse;
import com.welsavel.android.api.response.GetTeacherTaskDetailResponse;
import com.welsavel.android.api.response.GetTimeStampResponse;
import com.welsavel.android.api.response.GetVersionResponse;
import com.welsavel.android.api.response.HomeButtonListResponse;
import com.welsavel.android.api.response.HomeTypePageResponse;
import com.welsavel.android.api.response.ListenTestLearnAgainResponse;
import com.welsavel.android.api.response.ListenTestRecordListResponse;
import com.welsavel.android.api.response.ListenTestReportDetailResponse;
import com.welsavel.android.api.response.LocationHistoryResponse;
import com.welsavel.android.api.response.LocationRuleResponse;
import com.welsavel.android.api.response.LoginResponse;
import com.welsavel.android.api.response.MapLocationResponse;
import com.welsavel.android.api.response.MessageRecordResponse;
import com.welsavel.android.api.response.NowLocationResponse;
import com.welsavel.android.api.response.PageDataResponse;
import com.welsavel.android.api.response.PhoneBookListResponse;
import com.welsavel.android.api.response.PhoneBookResponse;
import com.welsavel.android.api.response.PhoneRecordResponse;
import com.welsavel.android.api.response.PhoneticCourseResponse;
import com.welsavel.android.api.response.PhoneticListResponse;
import com.welsavel.android.api.response.PresignUploadResponse;
import com.welsavel.android.api.response.RecommendCategoryResponse;
import com.welsavel.android.api.response.SchoolDetailResponse;
import com.welsavel.android.api.response.SearchAlumListResponse;
import com.welsavel.android.api.response.SendCodeResponse;
import com.welsavel.android.api.response.SpeakRecordTypeResponse;
import com.welsavel.android.api.response.SpecialDetailResponse;
import com.welsavel.android.api.response.SpeckTypeResponse;
import com.welsavel.android.api.response.SpokenCurriculumStudentSaveResponse;
import com.welsavel.android.api.response.StudyRecordListResponse;
import com.welsavel.android.api.response.StudyReportResponse;
import com.welsavel.android.api.response.SystemConfigResponse;
import com.welsavel.android.api.response.SystemMessageResponse;
import com.welsavel.android.api.response.TeacherBaseResponse;
import com.welsavel.android.api.response.TypePageDetailResponse;
import com.welsavel.android.api.response.WeekRankingResponse;
import com.welsavel.android.utils.PageUtil;

import java.util.Map;

import me.hz.framework.http.BaseResponse;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface DFService {
    /**
     * 密码登录
     */
    @POST("api/account/loginByPassword")
    Observable<LoginResponse> loginByPassword(@Body RequestBody params);

    /**
     * 退出登录
     */
    @POST("api/account/logout")
    Observable<BaseResponse> logout(@Body RequestBody params);

    /**
     * 验证码登录
     */
    @POST("api/account/loginByCode")
    Observable<LoginResponse> loginByCode(@Body RequestBody params);


    /**
     * 发送验证码
     */
    @POST("api/account/sendCode")
    Observable<SendCodeResponse> sendCode(@Body RequestBody params);

    /**
     * 验证验证码
     */
    @POST("api/account/validateCode")
    Observable<LoginResponse> validateCode(@QueryMap Map<String, String> params, @Body RequestBody body);

    /**
     * 设置新密码
     */
    @POST("api/account/setPassword")
    Observable<LoginResponse> setPassword(@QueryMap Map<String, String> params, @Body RequestBody body);

    /**
     * 修改密码
     */
    @POST("api/account/updatePasswordByOldPassword")
    Observable<BaseResponse> changePassword(@QueryMap Map<String, String> params, @Body RequestBody body);

    /**
     * 设置新密码
     */
    @POST("api/account/updatePassword")
    Observable<LoginResponse> createPassword(@QueryMap Map<String, String> params, @Body RequestBody body);

    /**
     * 根据手机号获取盐值
     */
    @POST("system/account/getSlatByPhoneCode")
    Observable<GetSaltByPhoneResponse> getSaltByPhone(@Body RequestBody body);

    /**
     * 获取服务器时间戳
     */
    @POST("api/account/getTimeStamp")
    Observable<GetTimeStampResponse> getTimeStamp(@Body RequestBody body);

    /**
     * 获取管控信息
     */
    @POST("api/account/getControl")
    Observable<BaseResponse> getControl(@Body RequestBody body);

    /**
     * 获取用户信息
     */
    @POST("api/account/getUserDetail")
    Observable<AccountInfoResponse> getUserDetail(@Body RequestBody params);

    /**
     * 更新学生信息
     */
    @POST("api/student/update")
    Observable<BaseResponse> updateStudent(@Query("phone") String phone, @Query("portraitUrl") String portraitUrl,
                                           @Query("nickName") String nickName, @Query("sex") String sex,
                                           @Query("birthday") String birthday, @Query("className") String className,
                                           @Body RequestBody body);

    /**
     * 更新学生信息（含设备头像）
     */
    @POST("api/student/update")
    Observable<BaseResponse> updateDeviceStudent(@Query("phone") String phone, @Query("portraitUrl") String portraitUrl,
                                                 @Query("devicePortraitUrl") String devicePortraitUrl,
                                                 @Query("nickName") String nickName, @Query("sex") String sex,
                                                 @Query("birthday") String birthday, @Query("className") String className,
                                                 @Body RequestBody body);

    /**
     * 更新老师信息
     */
    @POST("api/teacher/update")
    Observable<BaseResponse> updateTeacher(@Query("phone") String phone, @Query("portraitUrl") String portraitUrl,
                                           @Query("nickName") String nickName, @Query("sex") String sex,
                                           @Query("birthday") String birthday, @Body RequestBody body);

    /**
     * 绑定班级
     */
    @POST("api/account/bandingClass")
    Observable<LoginResponse> bindTeacher(@QueryMap Map<String, String> params, @Body RequestBody body);

    /**
     * 获取班级列表
     */
    @POST("api/teacher/list")
    Observable<GetTeacherListResponse> getTeacherClazzList(@QueryMap Map<String, String> params, @Body RequestBody body);

    /**
     * 检测是否开通报名
     */
    @POST("api/account/checkTeacherSchoolSignupStatus")
    Observable<CheckOpenRegResponse> checkTeacherSchoolSignupStatus(@QueryMap Map<String, String> params, @Body RequestBody body);

    /**
     * 查询班级列表
     */
    @POST("api/teacher/getClassByTeacherId")
    Observable<GetClassNameResponse> getClassArrayByTeacherId(@QueryMap Map<String, String> params, @Body RequestBody body);

    /**
     * 查询学生列表
     */
    @POST("api/teacher/studentList")
    Observable<GetStudentListResponse> getStudentList(@Body RequestBody params);

    /**
     * 查询口语课程列表
     */
    @POST("api/course/spoken/list")
    Observable<CourseAlumbResponse> getCourseSpokenByAlbumId(@QueryMap Map<String, String> params, @Body RequestBody body);

    /**
     * 分页查询听力测试课程
     */
    @POST("api/course/listenExam/getPage")
    Observable<CourseAlumbResponse> listenExamgetPage(@QueryMap Map<String, String> params, @Body RequestBody body);

    /**
     * 查询资源分类列表
     */
    @POST("api/classification/list")
    Observable<GetCategoryListResponse> getCategoryList(@Query("phone") String phone, @Body RequestBody body);

    /**
     * 查询首页推荐区
     */
    @POST("api/album/getSchoolAlbum")
    Observable<GetHomeRecommendRowsResponse> getHomeRecommendRows(@QueryMap Map<String, String> params, @Body RequestBody body);

    /**
     * 查询首页轮播图
     */
    @POST("api/recommendAppStart/getBanner")
    Observable<GetBannerListResponse> getBanner(@QueryMap Map<String, String> params, @Body RequestBody body);

    /**
     * 获取子级分类列表
     */
    @POST("api/classification/getByParentId")
    Observable<GetCategoryListResponse> getSecondCategoryList(@QueryMap Map<String, String> params, @Body RequestBody body);

    /**
     * 历史记录
     */
    @POST("api/learningRecord/getBrowseHistory")
    Observable<GetBrowseHistoryListResponse> getBrowseHistory(@Body RequestBody params);

    /**
     * 学习记录列表
     */
    @POST("api/learningRecord/list")
    Observable<GetStudyRecordListResponse> getStudyRecordList(@Query("authorRole") Integer authorRole,
                                                              @Query("authorId") Long authorId,
                                                              @Query("searchType") Integer searchType,
                                                              @Body RequestBody body);

    /**
     * 删除学习记录
     */
    @POST("api/learningRecord/delete")
    Observable<BaseResponse> deleteStudyRecord(@Query("id") Long id, @Body RequestBody body);

    /**
     * 保存口语学习记录
     */
    @POST("api/learning/saveSpokenLearning")
    Observable<StudyReportResponse> saveSpokenLearning(@Body RequestBody params);

    /**
     * 查询详情
     */
    @POST("api/learning/get")
    Observable<StudyReportResponse> getReport(@Body RequestBody params);

    /**
     * 提交口语测评报告
     */
    @POST("api/spokenCurriculumStudent/save")
    Observable<SpokenCurriculumStudentSaveResponse> submitOralTestReport(@Query("studentId") long studentId,
                                                                          @Query("albumId") long albumId,
                                                                          @Query("curriculumId") long curriculumId,
                                                                          @Query("sectionType") String sectionType,
                                                                          @Query("score") String score,
                                                                          @Query("report") String report,
                                                                          @Query("type") int type,
                                                                          @Query("reportUrl") String reportUrl,
                                                                          @Body RequestBody body,
                                                                          @Query("answerJson") String answerJson);

    /**
     * 口语测评记录列表
     */
    @POST("api/spokenCurriculumStudent/list")
    Observable<GetSpokenItemRecordResponse> getSpokenItemRecord(@QueryMap Map<String, String> params, @Body RequestBody body);

    /**
     * 删除记录
     */
    @POST("api/learningRecord/deleteHistoryById")
    Observable<BaseResponse> deleteHistoryById(@Body RequestBody params);

    /**
     * 保存配音学习记录
     */
    @POST("api/learningRecordDub/saveDubLearningRecord")
    Observable<StudyReportResponse> saveDubLearningRecord(@Body RequestBody params);

    /**
     * 保存听力记录
     */
    @POST("api/learningRecordListen/saveListenExam")
    Observable<StudyReportResponse> saveListenExam(@Body RequestBody params);

    /**
     * 语音课程
     */
    @POST("api/course/audio/list")
    Observable<GetAlbumListResponse> getAlbumlist(@Body RequestBody params);

    /**
     * 获取配音记录详情
     */
    @POST("api/learningRecordDub/getDubRecordDetail")
    Observable<DubbingReportDetailResponse> getDubRecordDetail(@Body RequestBody params);

    /**
     * 视频课程
     */
    @POST("api/course/video/page")
    Observable<GetAlbumListResponse> getAlbumVideolist(@Body RequestBody params);

    /**
     * 获取配音课程
     */
    @POST("api/course/dub/list")
    Observable<CourseAlumbResponse> dubList(@QueryMap Map<String, String> params, @Body RequestBody body);

    /**
     * 根据id获取口语课程
     */
    @POST("api/course/spoken/getById")
    Observable<PageDataResponse> getById(@Body RequestBody params);

    /**
     * 获取音标课程列表
     */
    @POST("api/course/phoneticSymbol/list")
    Observable<PhoneticListResponse> phoneticSymbollist(@Body RequestBody params);

    /**
     * 获取音标课程
     */
    @POST("api/learningRecordPhoneticSymbol/getPhoneticSymbolCourseById")
    Observable<PhoneticCourseResponse> getPhoneticSymbolCourseById(@Body RequestBody params);

    /**
     * 保存音标学习记录
     */
    @POST("api/learningRecordPhoneticSymbol/savePhoneticSymbolLearningRecord")
    Observable<StudyReportResponse> savePhoneticSymbolLearningRecord(@Body RequestBody params);

    /**
     * 根据时间获取学习记录列表
     */
    @POST("api/learning/getByDate")
    Observable<StudyRecordListResponse> getByDate(@Body RequestBody params);

    /**
     * 按课程Id获取学习记录
     */
    @POST("api/learning/getAllByCourseId")
    Observable<StudyRecordListResponse> getAllByCourseId(@Body RequestBody params);

    /**
     * 按课程Id分页查询课程记录列表
     */
    @POST("api/learning/getPageByCourseId")
    Observable<StudyRecordListResponse> getPageByCourseId(@QueryMap Map<String, String> params, @Body RequestBody body);

    /**
     * 根据类型和标签查询课程
     */
    @POST("api/album/getAlbumByTypeIdAndTagId")
    Observable<GetAlbumListResponse> getAlbumByTypeIdAndTagId(@Body RequestBody params);

    /**
     * 根据课程id查询课程详情
     */
    @POST("api/album/getById")
    Observable<GetAlumbListResponse> getAlumbDetail(@QueryMap Map<String, String> params, @Body RequestBody body);

    /**
     * 获取所有课程分类
     */
    @POST("api/classification/getAll")
    Observable<GetAllClassificationResponse> getAllClassification(@Body RequestBody params);

    /**
     * 获取二级分类和相应的标签
     */
    @POST("api/labels/getBySubClassificationId")
    Observable<GetBySubClassificationIdResponse> getBySubClassificationId(@Query("subClassificationId") Long subClassificationId);

    /**
     * 首页获取子标签列表
     */
    @POST("api/album/getTagList")
    Observable<GetBySubClassificationIdResponse> getSonTagList(@Body RequestBody params);

    /**
     *  首页Apk版本获取
     */
    @POST("api/appVersionManage/getVersionByDevice")
    Observable<ApkVersionResponse> getVersionByDevice(@Body RequestBody params);

    /**
     * 查询教材列表
     */
    @POST("api/album/getTeachingMaterialList")
    Observable<GetAlbumListResponse> getTeachingMaterialList(@QueryMap Map<String, String> params, @Body RequestBody body);

    /**
     * 获取标签列表
     */
    @POST("api/albumType/getTagList")
    Observable<GetBySubClassificationIdResponse> getTagList(@Body RequestBody params);

    /**
     * 根据分类获取课程列表
     */
    @POST("api/album/getAlbumListByClassificationId")
    Observable<GetAlbumListResponse> getAlbumListByClassificationId(@Query("classificationId") String classificationId, @Query("labelNames") String labelNames, @Body PageUtil.Page params);

    /**
     * 查找课程列表
     */
    @POST("api/album/getAlbumListBySubClassificationIdAndLabelsId")
    Observable<GetAlbumListResponse> getAlbumListBySubClassificationIdAndLabelsId(@Query("subClassificationId") Long subClassificationId, @Query("labelsId") String labelsId, @Query("parentLabelsId") String parentLabelsId, @Body PageUtil.Page params);

    /**
     * 排行榜课程
     */
    @POST("api/album/getByOpenAmountAndRows")
    Observable<GetAlbumListResponse> getRankAlumbs(@QueryMap Map<String, String> params, @Body RequestBody body);

    /**
     * 获取精品课程
     */
    @POST("api/album/getByIsBoutiqueAndRows")
    Observable<GetAlbumListBoutiqueResponse> getByIsBoutiqueAndRows(@QueryMap Map<String, String> params, @Body RequestBody body);

    /**
     * 获取搜索的课程列表
     */
    @POST("api/album/getAlbumList")
    Observable<SearchAlumListResponse> getAlbumList(@QueryMap Map<String, String> params, @Body RequestBody body);

    /**
     * 根据id批量获取资源信息
     */
    @POST("api/album/getByIds")
    Observable<GetDeviceInfoAlbumListResponse> getResInfoByIds(@Query("ids") String ids, @Query("type") Integer type, @Body RequestBody body);

    /**
     * 获取分类列表
     */
    @POST("api/album/getTypeList")
    Observable<GetAllClassificationResponse> getTypeList(@Body RequestBody params);

    /**
     * 获取专栏课程列表
     */
    @POST("api/albumColumn/getAlbumListById")
    Observable<SearchAlumListResponse> getAlbumListById(@QueryMap Map<String, String> params, @Body RequestBody body);

    /**
     * 获取消息数量
     */
    @POST("api/message/countByState")
    Observable<GetMessageCountResponse> getMessageCount(@Query("state") Integer state, @Query("authorRole") Integer authorRole, @Query("authorId") Long authorId, @Body RequestBody body);

    /**
     * 更新所有消息状态
     */
    @POST("api/message/updateState")
    Observable<BaseResponse> updateAllState(@Query("authorRole") Integer authorRole, @Query("authorId") Long authorId, @Body RequestBody body);

    /**
     * 更新某条消息状态
     */
    @POST("api/message/updateMessgeState")
    Observable<BaseResponse> updateMessgeState(@Query("id") Long id, @Body RequestBody body);

    /**
     * 获取消息列表
     */
    @POST("api/message/list")
    Observable<GetMessageListResponse> getMessageList(@Query("phone") String phone, @Query("status") String status, @Body RequestBody body);

    /**
     * 根据课程id查询课程详情
     */
    @POST("api/album/getAlbumById")
    Observable<GetAlumbDetailResponse> getAlbumById(@QueryMap Map<String, String> params, @Body RequestBody body);

    /**
     * 根据推荐类型获取课程
     */
    @POST("api/recommendAppStart/getByRecommendTypeId")
    Observable<GetAlbumListRecommendResponse> getByRecommendTypeId(@Body RequestBody params);

    /**
     * 根据推荐类型组获取分类
     */
    @POST("api/recommendAppStart/getByRecommendTypeGroupId")
    Observable<RecommendCategoryResponse> getByRecommendTypeGroupId(@Body RequestBody params);

    /**
     * 获取推荐课程
     */
    @POST("api/recommendAppStart/getRecommend")
    Observable<GetBannerListResponse> getRecommend(@QueryMap Map<String, String> params, @Body RequestBody body);

    /**
     * 获取专栏详情
     */
    @POST("api/albumColumn/get")
    Observable<SpecialDetailResponse> get(@Body RequestBody params);

    /**
     * 获取启动页面
     */
    @POST("api/recommendAppStart/getAppStart")
    Observable<GetAppStartResponse> getAppStart(@Body RequestBody params);

    /**
     * 添加作文
     */
    @POST("api/essay/add")
    Observable<CompositionDetailResponse> addComposition(@Body RequestBody params);

    /**
     * 作文详情
     */
    @POST("api/essay/getById")
    Observable<CompositionDetailResponse> getByIdDetail(@Body RequestBody params);

    /**
     * 分页获取作文列表
     */
    @POST("api/essay/page")
    Observable<CompositionListResponse> getPageComposition(@QueryMap Map<String, String> params, @Body RequestBody body);

    /**
     * 老师获取学生学习记录
     */
    @POST("api/learningRecord/getListByTeacher")
    Observable<GetStudentRecordListResponse> getStudentRecordList(@Query("teacherId") Long teacherId, @Body RequestBody body);

    /**
     * 保存任务学习记录
     */
    @POST("api/taskDetails/save")
    Observable<BaseResponse> saveStudyMissionRecord(@Query("studentId") Long studentId, @Query("taskDetailsId") Long taskDetailsId, @Query("rate") Integer rate, @Query("taskTime") Long taskTime, @Query("state") Integer state, @Body RequestBody body);

    /**
     * 批量保存任务记录
     */
    @POST("api/taskDetails/batchSave")
    Observable<BaseResponse> batchSaveTask(@QueryMap Map<String, String> params, @Body RequestBody body);

    /**
     * 任务详情接口
     */
    @POST("api/taskStudent/getByTaskIdAndStudentId")
    Observable<GetStudentTaskDetailResponse> getByTaskIdAndStudentId(@QueryMap Map<String, String> params, @Body RequestBody body);

    /**
     * 提交学习记录
     */
    @POST("api/learningRecordDetails/save")
    Observable<BaseResponse> saveStudyRecord(@Query("authorRole") Integer authorRole, @Query("authorId") Long authorId, @Query("albumId") Long albumId,
                                             @Query("curriculumId") Long curriculumId, @Query("rate") Integer rate, @Query("taskTimes") Long taskTimes, @Body RequestBody body);

    /**
     * 提交多条学习记录
     */
    @POST("api/learningRecordDetails/batchSave")
    Observable<BaseResponse> batchSaveRecord(@QueryMap Map<String, String> params, @Body RequestBody body);

    /**
     * 布置任务
     */
    @POST("api/task/save")
    Observable<BaseResponse> assignTask(@Query("teacherId") Long teacherId, @Query("albumId") Long albumId,
                                        @Query("curriculumIds") String curriculumIds, @Query("studentIds") String studentIds,
                                        @Body RequestBody body);

    /**
     * 关闭任务
     */
    @POST("api/task/close")
    Observable<BaseResponse> close(@QueryMap Map<String, String> params, @Body RequestBody body);

    /**
     * 提交完成任务
     */
    @POST("api/task/complete")
    Observable<BaseResponse> complete(@QueryMap Map<String, String> params, @Body RequestBody body);

    /**
     * 获取任务记录
     */
    @POST("api/task/getRecord")
    Observable<GetTaskRecordResponse> getRecord(@QueryMap Map<String, String> params, @Body RequestBody body);

    /**
     * 获取任务记录列表
     */
    @POST("api/task/getRecordList")
    Observable<GetTaskRecordResponse> getRecordList(@Body RequestBody body);

    /**
     * 获取任务计时状态
     */
    @POST("api/task/getTimingStatus")
    Observable<GetTaskRecordResponse> getTimingStatus(@QueryMap Map<String, String> params, @Body RequestBody body);

    /**
     * 获取学习任务
     */
    @POST("api/task/myPage")
    Observable<GetHomeStudentTaskResponse> getStudyTask(@Body RequestBody body);

    /**
     * 获取已关闭的任务
     */
    @POST("api/task/closeTaskPage")
    Observable<GetHomeStudentTaskResponse> closeTaskPage(@Body RequestBody body);

    /**
     * 提交收藏
     */
    @POST("api/collection/save")
    Observable<BaseResponse> collection(@QueryMap Map<String, String> params, @Body RequestBody body);

    /**
     * 提交取消收藏
     */
    @POST("api/collection/delete")
    Observable<BaseResponse> cancelCollection(@QueryMap Map<String, String> params, @Body RequestBody body);

    /**
     * 获取收藏列表
     */
    @POST("api/collection/getCollectionList")
    Observable<GetCollectListResponse> getCollectList(@Body RequestBody body);

    /**
     * 查询是否已收藏
     */
    @POST("api/collection/isCollection")
    Observable<GetIsCollectedResponse> isCollected(@QueryMap Map<String, String> params, @Body RequestBody body);

    /**
     * 获取作业详情
     */
    @POST("api/task/getById")
    Observable<GetTeacherTaskDetailResponse> getTeacherTaskAlumbDetail(@Query("taskId") Long taskId, @Body RequestBody body);

    /**
     * 获取作业完成情况
     */
    @POST("api/task/getTaskListById")
    Observable<GetTaskCompleteResponse> getTaskCompleteDetail(@Query("taskId") Long taskId, @Query("teacherId") Long teacherId, @Body RequestBody body);

    /**
     * 获取作业内容
     */
    @POST("api/task/getTaskContents")
    Observable<GetHomeStudentTaskListResponse> getTaskContents(@Body RequestBody body);

    /**
     * 获取作业详情
     */
    @POST("api/taskStudent/getById")
    Observable<GetStudentTaskDetailResponse> getTaskAlumbDetail(@Query("taskStudentId") Long taskStudentId, @Body RequestBody body);

    /**
     * 学生首页老师作业的数量和学生作业的数量
     */
    @POST("api/taskStudent/list")
    Observable<GetHomeStudentTaskTimeResponse> getHomeStudentTaskTime(@Query("studentId") String studentId, @Query("state") String state, @Body RequestBody body);

    /**
     * 获取首页任务列表
     */
    @POST("api/taskStudent/list")
    Observable<GetHomeStudentTaskResponse> getHomeStudentTask(@Query("studentId") String studentId, @Query("state") String state, @Body RequestBody body);

    /**
     * 老师首页学生作业的数量和老师作业的数量
     */
    @POST("api/task/list")
    Observable<GetHomeStudentTaskTimeResponse> getHomeTeacherTask(@Query("teacherId") String teacherId, @Query("state") String state, @Body RequestBody body);

    /**
     * 获取系统设置
     */
    @POST("api/sys/getConfig")
    Observable<SystemConfigResponse> getConfig(@Body RequestBody body);

    /**
     * 获取学校详情
     */
    @POST("api/student/getSchoolById")
    Observable<SchoolDetailResponse> getSchoolById(@Body RequestBody body);

    /**
     * 获取学校课程
     */
    @POST("api/album/getSchoolAlbum")
    Observable<BaseResponse> getSchoolAlbum(@Body RequestBody body);

    /**
     * 获取配音记录列表
     */
    @POST("api/learningRecordDub/getDubRecordList")
    Observable<CourseAlumbResponse> getDubRecordList(@Body RequestBody body);

    /**
     * 获取音标学习记录列表
     */
    @POST("api/learningRecordPhoneticSymbol/getPhoneticSymbolRecordList")
    Observable<BaseResponse> getPhoneticSymbolRecordList(@Body RequestBody body);

    /**
     * 获取发音类型
     */
    @POST("api/albumType/getSpeakType")
    Observable<SpeakRecordTypeResponse> getSpeakType(@Body RequestBody body);

    /**
     * 获取音标学习记录详情
     */
    @POST("api/learningRecordPhoneticSymbol/getPhoneticSymbolRecordDetail")
    Observable<StudyReportResponse> getPhoneticSymbolRecordDetail(@Body RequestBody body);

    /**
     * 获取版本信息
     */
    @POST("api/version/getVersion")
    Observable<GetVersionResponse> getVersion(@Query("versionNumber") String versionNumber, @Body RequestBody body);

    /**
     * 根据手机号查询设备信息
     */
    @POST("api/device/getDevice")
    Observable<GetByPhoneResponse> getByPhone(@Query("phone") String phone, @Body RequestBody body);

    /**
     * 查询设备当前位置
     */
    @POST("api/device/nowLocation")
    Observable<NowLocationResponse> nowLocation(@Body RequestBody body);

    /**
     * 添加定位规则
     */
    @POST("api/device/addLocationRule")
    Observable<LocationRuleResponse> addLocationRule(@Body RequestBody body);

    /**
     * 查询时间段内的定位
     */
    @POST("api/device/getLocationBetween")
    Observable<MapLocationResponse> getLocationBetween(@Body RequestBody body);

    /**
     * 获取定位规则
     */
    @POST("api/device/getLocationRule")
    Observable<LocationRuleResponse> getLocationRule(@Body RequestBody body);

    /**
     * 根据规则获取定位历史
     */
    @POST("api/device/getLocationByRuleId")
    Observable<LocationHistoryResponse> getLocationByRuleId(@Body RequestBody body);

    /**
     * 关闭定位规则
     */
    @POST("api/device/closeLocationRule")
    Observable<BaseResponse> closeLocationRule(@Body RequestBody body);

    /**
     * 学校获取TAGLIST
     */
    @POST("system/tag/getSchoolTagList")
    Observable<TeacherBaseResponse> teacherTagGetSchoolTagList(@Body RequestBody body);

    /**
     * 消息获取推荐
     */
    @POST("api/message/getSystemRecommend")
    Observable<SystemMessageResponse> getSystemRecommend(@Body RequestBody body);

    /**
     * 设置系统消息已读
     */
    @POST("api/message/systemMessageRead")
    Observable<BaseResponse> systemMessageRead(@Query("id") Long id, @Body RequestBody body);

    /**
     * 设置所有系统消息已读
     */
    @POST("api/message/systemMessageAllRead")
    Observable<BaseResponse> systemMessageAllRead(@Body RequestBody body);

    /**
     * 删除系统消息
     */
    @POST("api/message/deleteSystemMessage")
    Observable<BaseResponse> deleteSystemMessage(@Query("id") String id, @Body RequestBody body);

    /**
     * 删除消息
     */
    @POST("api/message/delete")
    Observable<BaseResponse> deleteMessage(@Query("ids") String ids, @Body RequestBody body);

    /**
     * 通讯录获取
     */
    @POST("api/device/getPhoneBook")
    Observable<PhoneBookListResponse> getPhoneBookList(@Body RequestBody body);

    /**
     * 添加联系人
     */
    @POST("api/device/addPhoneBook")
    Observable<BaseResponse> addPhoneBook(@Body RequestBody body);

    /**
     * 更新联系人
     */
    @POST("api/device/updatePhoneBook")
    Observable<BaseResponse> updatePhoneBook(@Body RequestBody body);

    /**
     * 删除联系人
     */
    @POST("api/device/deletePhoneBook")
    Observable<BaseResponse> deletePhoneBook(@Body RequestBody body);

    /**
     * 添加联系人
     */
    @POST("api/device/addPhoneToBook")
    Observable<BaseResponse> addPhoneToBook(@Body RequestBody body);

    /**
     * 获取联系人
     */
    @POST("api/device/getPhoneBook")
    Observable<PhoneBookResponse> getPhoneBook(@Body RequestBody body);

    /**
     * 获取用户使用时长
     */
    @POST("api/device/getUserUseDuration")
    Observable<DeviceOnlineTimeResponse> getUserUseDuration(@QueryMap Map<String, String> params, @Body RequestBody body);

    /**
     * 获取短信记录
     */
    @POST("api/device/getUserMessageRecord")
    Observable<MessageRecordResponse> getUserMessageRecord(@Body RequestBody body);

    /**
     * 获取通话记录
     */
    @POST("api/device/getUserPhoneRecord")
    Observable<PhoneRecordResponse> getUserPhoneRecord(@Body RequestBody body);

    /**
     * 询问设备是否在线
     */
    @POST("api/device/askOnline")
    Observable<AskDeviceOnlineResponse> askOnline(@Body RequestBody body);

    /**
     * 获取预签名上传地址
     */
    @POST("api/obs/presignUpload")
    Observable<PresignUploadResponse> presignUpload(@Body RequestBody body);

    /**
     * 上报上传失败
     */
    @POST("api/obs/reportUploadFail")
    Observable<BaseResponse> reportUploadFail(@Body RequestBody body);

    /**
     * 微信登录
     */
    @POST("api/account/weChatLogin")
    Observable<LoginResponse> weChatLogin(@Body RequestBody body);

    /**
     * 绑定微信
     */
    @POST("api/account/bindingWeChat")
    Observable<LoginResponse> bindingWeChat(@Body RequestBody body);

    /**
     * 登录并绑定微信
     */
    @POST("api/account/loginBindingWeChat")
    Observable<LoginResponse> loginBindingWeChat(@Body RequestBody body);

    /**
     * 激活会员
     */
    @POST("api/account/vipActivate")
    Observable<LoginResponse> ActiveteVip(@Body RequestBody body);

    /**
     * 获取家长禁用状态
     */
    @POST("api/device/getParentalDisableStatus")
    Observable<DeviceStatusResponse> getParentalDisableStatus(@Body RequestBody body);

    /**
     * 家长禁用设备
     */
    @POST("api/device/parentalDisableDevice")
    Observable<BaseResponse> parentalDisableDevice(@Body RequestBody body);

    /**
     * 根据id获取听力课程
     */
    @POST("api/learningRecordListen/getListenCourseById")
    Observable<ListenTestLearnAgainResponse> getListenCourseById(@Body RequestBody body);

    /**
     * 获取听力记录列表
     */
    @POST("api/learningRecordListen/getListenRecordList")
    Observable<ListenTestRecordListResponse> getListenRecordList(@QueryMap Map<String, String> params, @Body RequestBody body);

    /**
     * 获取听力报告详情
     */
    @POST("api/learningRecordListen/getListenRecordDetail")
    Observable<ListenTestReportDetailResponse> getListenRecordDetail(@Body RequestBody body);

    /**
     * 获取今日报告状态
     */
    @POST("api/learnTimes/checkReportStatus")
    Observable<CheckStatusResponse> checkReportStatus(@Body RequestBody body);

    /**
     * 检查任务学习次数
     */
    @POST("api/learnTimes/checkTaskTimes")
    Observable<CheckStatusResponse> checkTaskTimes(@Body RequestBody body);

    /**
     * 检查自学次数
     */
    @POST("api/learnTimes/checkSelfStudyTimes")
    Observable<CheckStatusResponse> checkSelfStudyTimes(@Body RequestBody body);

    /**
     * 获取周排行
     */
    @POST("api/home/weekRanking")
    Observable<WeekRankingResponse> weekRanking(@QueryMap Map<String, String> params, @Body RequestBody body);

    /**
     * 获取同学都在听
     */
    @POST("api/home/classmateAllListen")
    Observable<ClassListenResponse> classmateAllListen(@QueryMap Map<String, String> params, @Body RequestBody body);

    /**
     * 获取同学都在听详情
     */
    @POST("api/home/classmateAllListenDetail")
    Observable<GetHomeRecommendRowsResponse> classmateAllListenDetail(@QueryMap Map<String, String> params, @Body RequestBody body);

    /**
     * 获取推荐位分类列表
     */
    @POST("api/home/homeTypePage")
    Observable<HomeTypePageResponse> homeTypePage(@QueryMap Map<String, String> params, @Body RequestBody body);

    /**
     * 获取推荐位分类详情列表
     */
    @POST("api/home/typePageDetail")
    Observable<TypePageDetailResponse> typePageDetail(@QueryMap Map<String, String> params, @Body RequestBody body);

    /**
     * 获取推荐位按钮列表
     */
    @POST("api/home/buttonList")
    Observable<HomeButtonListResponse> buttonList(@QueryMap Map<String, String> params, @Body RequestBody body);

    /**
     * 获取专辑
     */
    @POST("system/album/get")
    Observable<TeacherBaseResponse> teacherAlbumGet(@Body RequestBody body);

    /**
     * 专辑分页
     */
    @POST("system/album/getPage")
    Observable<TeacherBaseResponse> teacherAlbumGetPage(@Body RequestBody body);

    /**
     * 我的音频收藏
     */
    @POST("system/album/myAudioCollection")
    Observable<TeacherBaseResponse> teacherAlbumMyAudioCollection(@Body RequestBody body);

    /**
     * 获取TagList
     */
    @POST("album/getTagList")
    Observable<TeacherBaseResponse> teacherAlbumGetTagList(@Body RequestBody body);

    /**
     * 获取音频分类资源
     */
    @POST("system/type/getAudioAll")
    Observable<TeacherBaseResponse> teacherTypeGetAudioAll(@Body RequestBody body);

    /**
     * 获取配音分类资源
     */
    @POST("system/type/getDubAll")
    Observable<TeacherBaseResponse> teacherTypeGetDubAll(@Body RequestBody body);

    /**
     * 获取听力测试资源
     */
    @POST("system/type/getTestAll")
    Observable<TeacherBaseResponse> teacherTypeGetTestAll(@Body RequestBody body);

    /**
     * 获取口语测试资源
     */
    @POST("system/type/getSpokenAll")
    Observable<TeacherBaseResponse> teacherTypeGetSpokenAll(@Body RequestBody body);

    /**
     * 视频课程列表分页
     */
    @POST("courseVideo/page")
    Observable<TeacherBaseResponse> teacherCourseVideoPage(@Body RequestBody body);

    /**
     * 听力测试列表分页
     */
    @POST("system/courseListenExam/page")
    Observable<TeacherBaseResponse> teacherCourseListenExamPage(@Body RequestBody body);

    /**
     * 获取配音课程列表分页
     */
    @POST("system/courseDub/page")
    Observable<TeacherBaseResponse> teacherCourseDubPage(@Body RequestBody body);

    /**
     * 口语测评列表分页
     */
    @POST("system/courseSpoken/page")
    Observable<TeacherBaseResponse> teacherCourseSpokenPage(@Body RequestBody body);

    /**
     * 查询音标列表分页
     */
    @POST("system/coursePhoneticSymbol/page")
    Observable<TeacherBaseResponse> teacherCoursePhoneticSymbolPage(@Body RequestBody body);


    /************************ 作业 ************************/

    /**
     * 添加任务
     */
    @POST("task/addTask")
    Observable<TeacherBaseResponse> teacherTaskAdd(@Body RequestBody body);

    /**
     * 作业分页展示(分班级)
     */
    @POST("task/pageByTeacherClasses")
    Observable<TeacherBaseResponse> teacherTaskPageByTeacherClasses(@Body RequestBody body);

    /**
     * 任务执行者信息 新
     */
    @POST("task/getExecutorDetailNew")
    Observable<TeacherBaseResponse> teacherTaskGetExecutorDetailNew(@Body RequestBody body);

    /**
     * 查询布置记录
     */
    @POST("task/arrangeRecord")
    Observable<TeacherBaseResponse> teacherTaskArrangeRecord(@Body RequestBody body);

    /**
     * 通知学生
     */
    @POST("task/notifyStudents")
    Observable<TeacherBaseResponse> teacherTaskNotifyStudents(@Body RequestBody body);

    /**
     * 导出
     */
    @POST("task/exportRecordListByTeacher")
    Observable<TeacherBaseResponse> teacherTaskExportRecordList(@Body RequestBody body);

    /**
     * 关闭任务
     */
    @POST("task/closeByTaskIds")
    Observable<TeacherBaseResponse> teacherTaskCloseByTaskIds(@Body RequestBody body);

    /**
     * 提醒未完成
     */
    @POST("task/notifyUnFinish")
    Observable<TeacherBaseResponse> teacherTaskNotifyUnFinish(@Body RequestBody body);

    /**
     * 任务分页
     */
    @POST("task/page")
    Observable<TeacherBaseResponse> teacherTaskPage(@Body RequestBody body);

    /**
     * 获取任务的全部班级
     */
    @POST("task/getTaskAllClasses")
    Observable<TeacherBaseResponse> teacherTaskGetAllClasses(@Body RequestBody body);

    /**
     * 获取班级名称列表
     */
    @POST("task/getTaskMyClasses")
    Observable<TeacherBaseResponse> teacherTaskGetMyClasses(@Body RequestBody body);

    /**
     * 获取任务内容列表
     */
    @POST("task/getTaskContentList")
    Observable<TeacherBaseResponse> teacherTaskGetContentList(@Body RequestBody body);

    /**
     * 获取任务记录列表
     */
    @POST("task/getRecordList")
    Observable<TeacherBaseResponse> teacherTaskGetRecordList(@Body RequestBody body);

    /**
     * 收录详情(学生内容)
     */
    @POST("task/getUserTaskContentDetail")
    Observable<TeacherBaseResponse> teacherTaskGetUserContentDetail(@Body RequestBody body);

    /**
     * 老师根据用户获取任务列表
     */
    @POST("task/pageByTeacherId")
    Observable<TeacherBaseResponse> teacherTaskPageByTeacherId(@Body RequestBody body);

    /**
     * 获取任务详情
     */
    @POST("task/detailPage")
    Observable<TeacherBaseResponse> teacherTaskDetailPage(@Body RequestBody body);

    /**
     * 关闭任务
     */
    @POST("task/close")
    Observable<TeacherBaseResponse> teacherTaskClose(@Body RequestBody body);

    /**
     * 获取作业班级
     */
    @POST("task/assignments")
    Observable<TeacherBaseResponse> teacherTaskAssignments(@Body RequestBody body);

    /**
     * 预览试卷
     */
    @POST("exam/previewExamPaper")
    Observable<TeacherBaseResponse> examPreviewExamPaper(@Body RequestBody body);

    /**
     * 修改密码
     */
    @POST("account/changePassword")
    Observable<TeacherBaseResponse> teacherChangePassword(@Body RequestBody body);

    /**
     * 获取作业完成方式
     */
    @POST("task/getCompletionMethod")
    Observable<TeacherBaseResponse> taskGetCompletionMethod(@Body RequestBody body);

    /**
     * 老师密码登录
     */
    @POST("system/account/teacherLoginByPassword")
    Observable<TeacherBaseResponse> teacherLoginByPassword(@Body RequestBody body);

    /**
     * 老师验证码登录
     */
    @POST("system/account/teacherLoginByCode")
    Observable<TeacherBaseResponse> teacherLoginByCode(@Body RequestBody body);

    /**
     * 获取当前用户信息
     */
    @POST("api/account/getUserDetail")
    Observable<TeacherBaseResponse> teacherGetUserDetail(@Body RequestBody body);

    /**
     * 刷新老师令牌
     */
    @POST("system/account/teacherRefreshToken")
    Observable<TeacherBaseResponse> teacherRefreshToken(@Body RequestBody body);

    /**
     * 根据子分类Id查找标签分类
     */
    @POST("system/tag/getBySonTypeId")
    Observable<TeacherBaseResponse> teacherTagGetBySonTypeId(@Body RequestBody body);

    /**
     * 添加分组
     */
    @POST("system/classGroups/add")
    Observable<TeacherBaseResponse> teacherClassGroupsAdd(@Body RequestBody body);

    /**
     * 更新组信息
     */
    @POST("system/classGroups/updateClassGroupsById")
    Observable<TeacherBaseResponse> teacherClassGroupsUpdate(@Body RequestBody body);

    /**
     * 删除组
     */
    @POST("system/classGroups/deleteClassGroupsById")
    Observable<TeacherBaseResponse> teacherClassGroupsDelete(@Body RequestBody body);

    /**
     * 获取分组列表
     */
    @POST("system/classGroups/getPage")
    Observable<TeacherBaseResponse> teacherClassGroupsGetPage(@Body RequestBody body);

    /**
     * 删除分组学生
     */
    @POST("system/classGroups/deleteStudentById")
    Observable<TeacherBaseResponse> teacherClassGroupsDeleteStudent(@Body RequestBody body);

    /**
     * 添加分组学生
     */
    @POST("system/classGroups/addStudentToGroupByGroupId")
    Observable<TeacherBaseResponse> teacherClassGroupsAddStudent(@Body RequestBody body);

    /**
     * 分组内学生列表
     */
    @POST("system/classGroups/getGroupStudentList")
    Observable<TeacherBaseResponse> teacherClassGroupsGetStudentList(@Body RequestBody body);

    /**
     * 获取课程信息
     */
    @POST("system/curriculum/getPage")
    Observable<TeacherBaseResponse> teacherCurriculumGetPage(@Body RequestBody body);

    /**
     * 按班级取所有学生信息
     */
    @POST("system/classes/getStudentsByClassId")
    Observable<TeacherBaseResponse> teacherClassesGetStudents(@Body RequestBody body);

    /**
     * 我的班级
     */
    @POST("system/teacher/myClasses")
    Observable<TeacherBaseResponse> teacherMyClasses(@Body RequestBody body);

    /**
     * 我的班级详情
     */
    @POST("system/teacher/myClassesDetail")
    Observable<TeacherBaseResponse> teacherMyClassesDetail(@Body RequestBody body);

    /**
     * 获取平台密钥配置
     */
    @POST("system/secretConfig/appGet")
    Observable<TeacherBaseResponse> getSecretConfig(@Query("secretType") String secretType, @Body RequestBody body);

    /**
     * 获取菜单
     */
    @POST("api/menu/appFindMenu")
    Observable<SpeckTypeResponse> appFindMenu(@Body RequestBody body);

    /**
     * 注册im账号
     */
    @POST("api/im/register")
    Observable<BaseResponse> registerIm(@Body RequestBody body);

    /**
     * 扫描设备
     */
    @POST("api/device/scan")
    Observable<BindDeviceResponse> scan(@Body RequestBody body);

    /**
     * 发送任务消息
     */
    @POST("api/task/sendTaskMessage")
    Observable<BaseResponse> sendTaskMessage(@Query("taskId") Long taskId, @Query("studentId") Long studentId, @Body RequestBody body);

    /**
     * 扫描绑定
     */
    @POST("api/device/scanBinding")
    Observable<BindDeviceSuccessResponse> scanBinding(@Body RequestBody body);

    /**
     * 绑定设备
     */
    @POST("api/device/bandingDevice")
    Observable<BindDeviceResponse> binding(@Body RequestBody body);

    /**
     * 保存设备匹配信息
     */
    @POST("api/equipment/save")
    Observable<BaseResponse> saveMatchInfo(@Query("phone") String mPhone, @Query("sn") String mSn,
                                           @Query("name") String mName, @Body RequestBody body);

    /**
     * 解绑设备
     */
    @POST("api/device/unbind")
    Observable<BaseResponse> unbind(@Body RequestBody body);

}
