/*
 * Singleton wrapper around the private SharedPreferences file "IxleRia" that holds app flags and
 * strings. InitializedPrefer must be called with a Context before any getter or setter, or
 * getPrefer returns null and the accessor throws a NullPointerException. Each setter writes with
 * commit, which is synchronous, and each getter has its own default for an absent key.
 */
package com.ixleria.sdk.cmaptools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 共享文件设置的信息
 */
public class CMapSharedSettingKit {
    /**
     * Created eagerly when the class loads, so getInstance returns this object unless the field
     * has been cleared.
     */
    private static CMapSharedSettingKit instance = new CMapSharedSettingKit();
    private SharedPreferences prefer = null;

    public static CMapSharedSettingKit getInstance() {

        if (instance == null) {
            instance = new CMapSharedSettingKit();
        }
        return instance;
    }

    /**
     * 初始化数据
     */
    public void InitializedPrefer(Context context) {
        // Only the first call opens the file; later calls, even with a different Context, leave
        // the existing preferences in place.
        if (prefer == null) {
            prefer = context.getSharedPreferences("IxleRia", Context.MODE_PRIVATE);
        }
    }

    private SharedPreferences getPrefer() {
        return this.prefer;
    }

    private SharedPreferences.Editor editor() {
        return getPrefer().edit();
    }


    public void setIsFirstRequest(boolean isFirstRequest) {
        // commit returns whether the write succeeded, but that result is ignored here and in every
        // setter below.
        editor().putBoolean("IsFirstRequest", isFirstRequest).commit();
    }

    public boolean getIsFirstRequest() {
        // An absent key reads as true, unlike IsFirstOpen, which defaults to false.
        return getPrefer().getBoolean("IsFirstRequest", true);
    }

    public void setIsFirstOpen(boolean isFirstOpen) {
        editor().putBoolean("IsFirstOpen", isFirstOpen).commit();
    }

    public boolean getIsFirstOpen() {
        return getPrefer().getBoolean("IsFirstOpen", false);
    }


    public void setVersion(String version) {
        editor().putString("Version", version).commit();
    }

    public String getVersion() {
        return getPrefer().getString("Version", "1.37");
    }


    /**
     * The boxed argument is unboxed on the call to putBoolean, so passing null throws a
     * NullPointerException.
     */
    public void setIsNeedUpdate(Boolean isNeedUpdate) {
        editor().putBoolean("isNeedUpdate", isNeedUpdate).commit();
    }

    public boolean getIsNeedUpdate() {
        return getPrefer().getBoolean("isNeedUpdate", false);
    }

    public void setProjectName(String projectName) {
        editor().putString("ProjectName", projectName).commit();
    }

    public String getProjectName() {
        return getPrefer().getString("ProjectName", "androidshell");
    }


    public void setIsUseBluetootNavi(boolean isUseBluetootNavi) {
        editor().putBoolean("IsUseBluetootNavi", isUseBluetootNavi).commit();
    }

    public boolean getIsUseBluetootNavi() {
        return getPrefer().getBoolean("IsUseBluetootNavi", false);
    }

    public void setIsUat(boolean isUat) {
        editor().putBoolean("IsUat", isUat).commit();
    }

    public boolean getIsUat() {
        // An absent key reads as true.
        return getPrefer().getBoolean("IsUat", true);
    }


}
