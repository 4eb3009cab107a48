/*
 * Has no fields, so an instance carries meaning only through its type.
 */
package com.welsavel.android.msg;

public class RecordUpdateMsg {
}
