/*
 * Describes a playlist that LitePal can store as a row and that Parcel can carry between
 * components. writeToParcel and the Parcel constructor move the same eleven values in the same
 * order: id, pid, name, total, updateDate, date, playCount, des, order, coverUrl, type. musicList
 * is not in that sequence, so a playlist rebuilt from a parcel starts with an empty list.
 */
package com.welsavel.android.bean

import android.os.Parcel
import android.os.Parcelable
import org.litepal.crud.LitePalSupport

class Playlist : LitePalSupport, Parcelable {
    var id: Long = 0 //数据库 自增主键
    var pid: String? = null//歌单id (对应服务端的歌单Id)
    var name: String? = null//歌单名字
    var total: Long = 0//歌单里歌曲的总数
    var updateDate: Long = 0//歌单更新时间
    var date: Long = 0//歌单创建的时间
    var des: String? = null//歌单描述
    var order: String? = null//歌单中歌曲的排序方式
    var coverUrl: String? = null//歌单封面图片
    /**
     * Starts as "local" for instances built without a parcel.
     */
    var type = "local"
    var musicList: MutableList<Music> = ArrayList()
      //playlist歌曲列表


    constructor()
    constructor(pid: String?, name: String?) {
        this.pid = pid
        this.name = name
    }

    override fun toString(): String {
        return "Playlist(id=" + id + ", name=" + name + ", total=" + total +
                ", updateDate=" + updateDate + ", date=" + date + ", des=" + des +
                ", order=" + order + ", coverUrl=" + coverUrl + ", type=" + type + ", musicList=" + musicList + ")"
    }


    // 获取值
    constructor(parcel: Parcel) {
        id = parcel.readLong()
        pid = parcel.readString()
        name = parcel.readString()
        total = parcel.readLong()
        updateDate = parcel.readLong()
        date = parcel.readLong()
        playCount = parcel.readLong()
        des = parcel.readString()
        order = parcel.readString()
        coverUrl = parcel.readString()
        // If the parcel holds a null string, toString() turns it into the text "null" rather than
        // keeping a null type.
        type = parcel.readString().toString()
    }

    // 写值
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(pid)
        parcel.writeString(name)
        parcel.writeLong(total)
        parcel.writeLong(updateDate)
        parcel.writeLong(date)
        parcel.writeLong(playCount)
        parcel.writeString(des)
        parcel.writeString(order)
        parcel.writeString(coverUrl)
        parcel.writeString(type)
    }

    /**
     * A value of 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Playlist> {
        override fun createFromParcel(parcel: Parcel): Playlist {
            return Playlist(parcel)
        }

        override fun newArray(size: Int): Array<Playlist?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * It is declared last but still set to 0 before any constructor body runs, so the parcel read
     * above overwrites it. toString leaves it out.
     */
    var playCount: Long = 0

}
