/*
 * Declares an empty final class in this package with no members.
 */
package com.welsavel.android.ui.teacher;

public final class TeacherStudentManageActivity$$ExternalSyntheticBackport0 {}
