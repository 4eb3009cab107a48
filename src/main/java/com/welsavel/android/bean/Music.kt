/*
 * Holds one course or audio record as a bag of mutable fields. LitePal can persist it through
 * LitePalSupport, Java serialization can write it, and Parcel can rebuild it through the CREATOR
 * companion. The Parcel constructor reads values back as a fixed sequence of longs, ints and
 * strings. equals, hashCode and toString each walk the same set of fields, so two instances match
 * only when every field, database id included, is equal. The no-argument constructor gives a blank
 * instance that callers fill field by field.
 */
package com.welsavel.android.bean

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.litepal.crud.LitePalSupport

class Music : LitePalSupport, Parcelable, Serializable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        throw NotImplementedError("An operation is not implemented: not implemented")
    }

    override fun describeContents(): Int {
        throw NotImplementedError("An operation is not implemented: not implemented")
    }

    /**
     * Kept as a Long, so hashCode starts from Long.hashCode, which folds the high and low 32 bits
     * together; an id of 1 hashes to 1.
     */
    var id: Long = 0                  //在数据库中的ID
    //(对应服务器的歌曲id)

    //课程ID
    var mid: Int = 0

    var curriculumName: String? = null

    var albumName: String? = null     //专辑名

    var curriculumUrl: String? = null
    var albumId: Int =0

    var managerId: Int =0

    var vipState: Int =0

    var managerName: String? = null

    var cover: String? = null

    var intro: String? = null //介绍

    var fileName: String? = null

    var date: String? = null          //添加歌曲的日期

    var type: Int = 0

    var getDetailId: Long = 0

    var taskDetailId: Long = 0
    var curriculumSize: Long = 0
    var transformStatus: Int = 0

    var rate: Int = 0
    var subTitleType: String? = null
    var material: String? = null
    var lrcFile: String? = null
    var share: Int = 0

    /**
     * Declared val with the initializer 0 and no setter, so it is 0 on every instance and never
     * makes two instances differ in equals or hashCode.
     */
    val commandSize: Long = 0

    //任务ID
    var taskId: String? = null

    var taskContentId: String? = null

    var completionMethod: String? = null

    var isTask: Int = 0

    var isCourse: Int = 0

    var introduce: String? = null//课程描述

    /**
     * These counts are nullable, so null can be told apart from 0; equals treats null and 0 as
     * different, while hashCode adds 0 for both, which keeps the two methods consistent.
     */
    var openAmount: Int? = null //开口次数

    var playAmount: Int? = null

    var curriculumAmount: Int? = null

    var showOpenNum: Int? = null

    var defaultOrder: String? = null

    var title: String? = null//课程名字

    var collectionAmount: Int? = null //收藏字段

    var addTime: String? = null //添加日期

    var label: String? = null//课程标签

    var details: String? = null

    var sortNum: Int = 0

    /**
     * The javaClass test means an instance of any subclass never equals a plain Music, and the
     * cast after it cannot fail. The order of the field checks does not change the result; it only
     * decides which mismatch returns false first.
     */
    override fun equals(that: Any?): Boolean {
        if (this === that) return true
        if (javaClass != that?.javaClass) return false
        that as Music
        if (id != that.id) return false
        if (mid != that.mid) return false
        if (curriculumName != that.curriculumName) return false
        if (albumName != that.albumName) return false
        if (curriculumUrl != that.curriculumUrl) return false
        if (albumId != that.albumId) return false
        if (managerId != that.managerId) return false
        if (vipState != that.vipState) return false
        if (managerName != that.managerName) return false
        if (cover != that.cover) return false
        if (intro != that.intro) return false
        if (fileName != that.fileName) return false
        if (date != that.date) return false
        if (type != that.type) return false
        if (getDetailId != that.getDetailId) return false
        if (taskDetailId != that.taskDetailId) return false
        if (curriculumSize != that.curriculumSize) return false
        if (transformStatus != that.transformStatus) return false
        if (rate != that.rate) return false
        if (subTitleType != that.subTitleType) return false
        if (material != that.material) return false
        if (lrcFile != that.lrcFile) return false
        if (share != that.share) return false
        if (commandSize != that.commandSize) return false
        if (taskId != that.taskId) return false
        if (taskContentId != that.taskContentId) return false
        if (completionMethod != that.completionMethod) return false
        if (isTask != that.isTask) return false
        if (isCourse != that.isCourse) return false
        if (introduce != that.introduce) return false
        if (openAmount != that.openAmount) return false
        if (playAmount != that.playAmount) return false
        if (defaultOrder != that.defaultOrder) return false
        if (showOpenNum != that.showOpenNum) return false
        if (curriculumAmount != that.curriculumAmount) return false
        if (title != that.title) return false
        if (collectionAmount != that.collectionAmount) return false
        if (addTime != that.addTime) return false
        if (label != that.label) return false
        if (details != that.details) return false
        if (sortNum != that.sortNum) return false

        return true
    }

    /**
     * Folds the same fields as equals with the multiplier 31, so equal objects give equal hashes.
     * Int fields are added directly, Long fields through hashCode, and null references add 0.
     * Example: with id=1 and mid=2 the result starts at 1, then becomes 31*1+2=33, and a null
     * curriculumName makes the next step 31*33+0=1023. Int overflow wraps around without error.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + mid
        result = 31 * result + (curriculumName?.hashCode() ?: 0)
        result = 31 * result + (albumName?.hashCode() ?: 0)
        result = 31 * result + (curriculumUrl?.hashCode() ?: 0)
        result = 31 * result + albumId
        result = 31 * result + managerId
        result = 31 * result + vipState
        result = 31 * result + (managerName?.hashCode() ?: 0)
        result = 31 * result + (cover?.hashCode() ?: 0)
        result = 31 * result + (intro?.hashCode() ?: 0)
        result = 31 * result + (fileName?.hashCode() ?: 0)
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + type
        result = 31 * result + getDetailId.hashCode()
        result = 31 * result + taskDetailId.hashCode()
        result = 31 * result + curriculumSize.hashCode()
        result = 31 * result + transformStatus
        result = 31 * result + rate
        result = 31 * result + (subTitleType?.hashCode() ?: 0)
        result = 31 * result + (material?.hashCode() ?: 0)
        result = 31 * result + (lrcFile?.hashCode() ?: 0)
        result = 31 * result + share
        result = 31 * result + commandSize.hashCode()
        result = 31 * result + (taskId?.hashCode() ?: 0)
        result = 31 * result + (taskContentId?.hashCode() ?: 0)
        result = 31 * result + (completionMethod?.hashCode() ?: 0)
        result = 31 * result + isTask
        result = 31 * result + isCourse
        result = 31 * result + (introduce?.hashCode() ?: 0)
        result = 31 * result + (openAmount ?: 0)
        result = 31 * result + (playAmount ?: 0)
        result = 31 * result + (defaultOrder?.hashCode() ?: 0)
        result = 31 * result + (showOpenNum ?: 0)
        result = 31 * result + (curriculumAmount ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (collectionAmount ?: 0)
        result = 31 * result + (addTime?.hashCode() ?: 0)
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (details?.hashCode() ?: 0)
        result = 31 * result + sortNum
        return result
    }

    /**
     * Prints the fields in the same order as hashCode, and null values appear as the text null.
     */
    override fun toString(): String {
        return "Music(id=$id, mid=$mid, curriculumName=$curriculumName, albumName=$albumName, curriculumUrl=$curriculumUrl, albumId=$albumId, managerId=$managerId, vipState=$vipState, managerName=$managerName, cover=$cover, intro=$intro, fileName=$fileName, date=$date, type=$type, getDetailId=$getDetailId, taskDetailId=$taskDetailId, curriculumSize=$curriculumSize, transformStatus=$transformStatus, rate=$rate, subTitleType=$subTitleType, material=$material, lrcFile=$lrcFile, share=$share, commandSize=$commandSize, taskId=$taskId, taskContentId=$taskContentId, completionMethod=$completionMethod, isTask=$isTask, isCourse=$isCourse, introduce=$introduce, openAmount=$openAmount, playAmount=$playAmount, defaultOrder=$defaultOrder, showOpenNum=$showOpenNum, curriculumAmount=$curriculumAmount, title=$title, collectionAmount=$collectionAmount, addTime=$addTime, label=$label, details=$details, sortNum=$sortNum)"
    }

    /**
     * Named CREATOR so that Kotlin emits a static CREATOR field on Music, which Parcelable
     * unmarshalling looks up by that exact name.
     */
    companion object CREATOR : Parcelable.Creator<Music> {
        override fun createFromParcel(parcel: Parcel): Music {
            return Music(parcel)
        }

        /**
         * Returns a typed array of the requested size with every slot null, for the caller to
         * fill.
         */
        override fun newArray(size: Int): Array<Music?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Leaves every field at its declared default, 0 or null.
     */
    constructor() {

    }

    // 获取值
    constructor(parcel: Parcel) {
        // Reads in a fixed sequence. Parcel stores no field names, so the data must have been
        // written with exactly these types in exactly this order, or every later field shifts.
        id = parcel.readLong()
        mid = parcel.readInt()
        curriculumName = parcel.readString()
        albumName = parcel.readString()
        curriculumUrl = parcel.readString()
        albumId = parcel.readInt()
        managerId = parcel.readInt()
        vipState = parcel.readInt()
        managerName = parcel.readString()
        cover = parcel.readString()
        fileName = parcel.readString()//文件名
        date = parcel.readString()
        type = parcel.readInt()
        getDetailId = parcel.readLong()
        taskDetailId = parcel.readLong()
        curriculumSize = parcel.readLong()
        transformStatus = parcel.readInt()
        rate = parcel.readInt()
        subTitleType = parcel.readString()
        material = parcel.readString()
        share = parcel.readInt()
        isTask = parcel.readInt()
        taskId = parcel.readString()
        taskContentId = parcel.readString()
        completionMethod = parcel.readString()
        intro = parcel.readString()
        introduce = parcel.readString()
        // readInt always returns a number, so these nullable counts are non-null after this
        // constructor runs.
        openAmount = parcel.readInt()
        playAmount = parcel.readInt()
        curriculumAmount = parcel.readInt()
        showOpenNum = parcel.readInt()
        taskId = parcel.readString()
        title = parcel.readString()
        defaultOrder = parcel.readString()
        intro = parcel.readString()
        collectionAmount = parcel.readInt()
        addTime = parcel.readString()
        label = parcel.readString()
        details = parcel.readString()
        sortNum = parcel.readInt()
        isCourse = parcel.readInt()

    }
}
