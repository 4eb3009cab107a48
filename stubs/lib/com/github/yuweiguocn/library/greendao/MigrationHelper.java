// Stand-in for GreenDaoUpgradeHelper's com.github.yuweiguocn.library.greendao.MigrationHelper (not
// served here): the app only switches its migration logging on.
package com.github.yuweiguocn.library.greendao;

public final class MigrationHelper {
    public static boolean DEBUG = false;
}
