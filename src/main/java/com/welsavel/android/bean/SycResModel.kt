/*
 * Persisted learning-resource row keyed by token, book and resource identifiers, carrying type,
 * path, page counters and status.
 */
package com.welsavel.android.bean

import org.litepal.crud.LitePalSupport

class SycResModel : LitePalSupport(){
  var id = 0
  var token:String?=null
  var bookid:String?=null
  var restype:Int = 0
  var respath:String?=null
  var resId:String?=null
  var resUrl:String?=null
  var page:Int = 0
  var totalpage:Int = 0
  var status:Int =0

  /**
   * Equality ignores id, restype, respath, page, totalpage and status, so rows that differ only in
   * those fields compare equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as SycResModel

    if (token != other.token) return false
    if (bookid != other.bookid) return false
    if (resId != other.resId) return false
    if (resUrl != other.resUrl) return false

    return true
  }

  override fun hashCode(): Int {
    // Folds the same four fields with multiplier 31, counting null as 0, so hashes stay consistent
    // with equals.
    var result = token?.hashCode() ?: 0
    result = 31 * result + (bookid?.hashCode() ?: 0)
    result = 31 * result + (resId?.hashCode() ?: 0)
    result = 31 * result + (resUrl?.hashCode() ?: 0)
    return result
  }


}
