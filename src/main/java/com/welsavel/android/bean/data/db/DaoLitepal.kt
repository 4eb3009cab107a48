/*
 * Wraps LitePal queries for music, playlists, learning-resource rows and study records behind one
 * singleton. Music rows are shared across playlists. A MusicToPlaylist row links an mid to a pid
 * and counts repeated additions, and playlist reads resolve songs through those links. Upserts use
 * LitePal saveOrUpdate with a where clause as the match key.
 */
package com.welsavel.android.bean.data.db

import com.welsavel.android.bean.Music
import com.welsavel.android.bean.MusicToPlaylist
import com.welsavel.android.bean.Playlist
import com.welsavel.android.bean.StudyRecordModel
import com.welsavel.android.bean.SycResModel
import org.litepal.LitePal

object DaoLitepal {

  /**
   * 插入音乐
   */
  fun saveOrUpdateMusic(music: Music, isAsync: Boolean = false) {
    // The async branch returns without waiting for the write, while the sync branch blocks until
    // it finishes; both match existing rows by mid.
    if (isAsync) {
      music.saveOrUpdateAsync("mid = ?", music.mid.toString())
    } else {
      music.saveOrUpdate("mid = ?", music.mid.toString())
    }
  }

  /*插入学习资源*/
  fun save(music: SycResModel) {
    music.save()
  }

  /*插入更新*/
  fun saveOrUpdateSycResModel(music: SycResModel){
    // The upsert key is resId plus token, so the same resource saved under another token becomes a
    // separate row.
    music.saveOrUpdate("resId = ? and token = ?", music.resId.toString(), music.token)
  }

  /**
   * 播放列表添加课程
   */
  fun addToPlaylist(music: Music, pid: String): Boolean {
    //所有音乐都需要添加到Music表里面去
    saveOrUpdateMusic(music, false)


    var result: Boolean
    // A missing link is created with total 1, and an existing link has its total incremented. For
    // example, adding the same song three times leaves one row with total 3.
    if (LitePal.where("mid = ? and pid = ?", music.mid.toString(), pid)
                    .count(MusicToPlaylist::class.java) == 0) {
      //插入
      val musicToPlaylist = MusicToPlaylist().apply {
        mid = music.mid.toString()
        this.pid = pid
        total = 1
        createDate = System.currentTimeMillis()
        updateDate = System.currentTimeMillis()
      }
      result = musicToPlaylist.save()
    } else {

      //更新
      val musicToPlaylist = LitePal.where("mid = ? and pid = ?", music.mid.toString(), pid)
        .findFirst(MusicToPlaylist::class.java).apply {
        total++
        updateDate = System.currentTimeMillis()
      }
      // Returns whether LitePal saved the row, reusing the same mid/pid pair as the match key.
      result = musicToPlaylist.saveOrUpdate("mid = ? and pid =?", music.mid.toString(), pid)
    }
    return result
  }

  /**
   * 添加/更新列表
   * @param playlist 播放列表
   */
  fun saveOrUpdatePlaylist(playlist: Playlist): Boolean {
    // Stamps updateDate before the upsert so the new time is written in the same save.
    playlist.updateDate = System.currentTimeMillis()
    return playlist.saveOrUpdate("pid = ?", playlist.pid)
  }

  /**
   * 删除列表
   * @param playlist  播放列表
   */
  fun deletePlaylist(playlist: Playlist) {
    // Link rows and the Playlist row for this pid are deleted; Music rows stay.
    LitePal.deleteAll(MusicToPlaylist::class.java, "pid=?", playlist.pid)
    LitePal.deleteAll(Playlist::class.java, "pid=?", playlist.pid)
  }

  /**
   * 清空列表
   * @param pid  播放列表id
   */
  fun clearPlaylist(pid: String) {
    LitePal.deleteAll(MusicToPlaylist::class.java, "pid=?", pid)
  }

  /**
   * 根据播放列表获取音乐
   * @param pid 播放列表id,"love"为喜欢的音乐,"local"为本地音乐
   */
  fun getMusicList(pid: String, order: String = ""): MutableList<Music> {
    val musicList = mutableListOf<Music>()
    // "love" and "local" are reserved ids read straight from Music flags; any other pid is
    // resolved through link rows.
    when (pid) {
      "love" -> {
        musicList.addAll(LitePal.where("isLove = ? ", "1").find(Music::class.java))
      }
      "local" -> musicList.addAll(LitePal.where("isOnline = ? ", "0").find(Music::class.java))
      else -> {
        // Links are sorted by the caller's order clause, and Music rows are appended in that
        // order, one query per link.
        val musicToPlaylists =
          LitePal.where("pid = ?", pid).order(order).find(
            MusicToPlaylist::class.java)
        for (musicToPlaylist in musicToPlaylists) {
          val musics = LitePal.where("mid = ?", musicToPlaylist.mid).find(Music::class.java)
          musicList.addAll(musics)
        }
      }
    }
    return musicList
  }

  /**
   * 获取所有播放列表
   */
  fun getAllPlaylist(): List<Playlist> {
    // Playlists whose pid is "queue" or "history" are left out of the result.
    return LitePal.where("pid != ? and pid !=?", "queue", "history").find(Playlist::class.java)
  }

  /**
   * 根据id取一个播放列表
   */
  fun getPlaylist(pid: String): Playlist? {
    return LitePal.where("pid = ?", pid).findFirst(Playlist::class.java)
  }

  /**
   * 获取音乐详情
   */
  fun getMusicInfo(mid: String): Music? {
      return LitePal.where("mid = ? ", mid).findFirst(Music::class.java)
  }
  fun removeSong(pid:String,mid:String) {
    // Removes only the link for this pid and mid; the Music row remains.
    LitePal.deleteAll(MusicToPlaylist::class.java, "pid=? and mid=?", pid,mid)
  }

  /**
   * 根据id删除学习资源
   */
  fun removeSycResModel(resId:String,token:String){LitePal.deleteAll(SycResModel::class.java, "resId=? and token=?", resId,token)}

  /**
   * Deletes every resource row for the book, whatever its token.
   */
  fun removeSycResModelByBookId(bookid:String){LitePal.deleteAll(SycResModel::class.java,"bookid=?",bookid)}

  fun searchLocalMusic(info: String): MutableList<Music> {
    // Substring match on title, artist or album, with the same info filling each of the three
    // placeholders.
    return LitePal.where("title LIKE ? or artist LIKE ? or album LIKE ?", "%$info%", "%$info%", "%$info%")
      .find(
        Music::class.java)
  }

  /**
   * 获取全部学习资源
   */
  fun getAllSycResModel():List<SycResModel>{
    return LitePal.findAll(SycResModel::class.java)
  }

  fun getSycResModelByIDs(resId: String,token:String):MutableList<SycResModel>{
    return LitePal.where("resId=? and token=?",resId,token).find(SycResModel::class.java)
  }

  fun saveStudyRecordModel(model:StudyRecordModel){
    model.save()
  }

  fun saveOrUpdateStudyRecordModel(model: StudyRecordModel){
    // The match key is resId alone, unlike the SycResModel upserts, which also match on token.
    model.saveOrUpdate("resId = ?",model.resId.toString())
  }

  fun delStudyRecordModel(model: StudyRecordModel){
    model.delete()
  }

  fun deleteStudyRecord(models: List<StudyRecordModel>){
    // Builds a comma-separated id list for the IN clause. For example, ids 4, 7 and 9 give
    // "4,7,9".
    var sb = StringBuffer()
    for (model in models){
      if (sb.isEmpty()){
        sb.append(model.id)
      }else{
        var s = ","+model.id
        sb.append(s)
      }
    }
    LitePal.deleteAll(StudyRecordModel::class.java, "id in (${sb})")
  }

  fun getStudyRecordByResType(type: Int):MutableList<StudyRecordModel>{
    // The type is passed as a string because LitePal condition arguments are Strings.
    return LitePal.where("resType = ?",type.toString()).find(StudyRecordModel::class.java)
  }

  fun getAllStudyRecordResType():List<StudyRecordModel>{
    return LitePal.findAll(StudyRecordModel::class.java)
  }
}
