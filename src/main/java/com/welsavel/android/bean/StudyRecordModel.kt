/*
 * Stores one study record row through LitePal: a resource, its type and duration.
 */
package com.welsavel.android.bean

import org.litepal.crud.LitePalSupport

class StudyRecordModel : LitePalSupport() {
    var id = 0
    var bookid: String? = null // 课程id
    var resType = 0
    var resId: String? = null
    var duration = 0
}
