/*
 * Checks whether an app is installed by scanning the package manager's installed-package list for
 * an exact package-name match. A convenience wrapper passes one fixed package name.
 */
package com.dormeria.bbfs.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

public class PackageUtils {

    private PackageUtils() {
    }

    public static boolean isSinaWeiboInstalled(Context context) {
        return isPackageInstalled(context, "com.sina.weibo");
    }

    public static boolean isPackageInstalled(Context context, String strPackageName) {
        boolean bIsInstalled = false;
        PackageManager pm = context.getPackageManager();
        if (pm != null) {
            // Flag 0 asks only for basic package info. A null PackageManager leaves the result
            // false.
            List<PackageInfo> packageInfo = pm.getInstalledPackages(0);
            for (PackageInfo info : packageInfo) {
                // The loop stops at the first equal name.
                if (info.packageName.equals(strPackageName)) {
                    bIsInstalled = true;
                    break;
                }
            }
        }
        return bIsInstalled;
    }
}
