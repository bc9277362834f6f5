/*
 * Holds the current user's UserBean in memory and mirrors it as JSON under "USERJSON" in shared
 * preferences, along with the "USERID" and "MOBILE" strings. checkUserInfo restores the bean from
 * preferences; storeUserInfo, storeUserInfoAndNotity, updateUserInfo and the server call
 * updateUserInfoAndNotity change it and then notify the registered UserStateChangeListeners, while
 * a single EditInfoListener hears edit outcomes. clean wipes the memory copy and stored values and
 * notifies listeners with null. The "MOBILE" entry written here is the mobile number KeyManager
 * sends with getKey.
 */
package com.zenvetia.zspark.manager;

import android.content.Context;

import com.zenvetia.zspark.app.ZSParkApp;
import com.zenvetia.zspark.common.Global;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.model.UserBean;
import com.zenvetia.zspark.net.RetrofitUtil;
import com.zenvetia.zspark.utils.JsonUtil;
import com.zenvetia.zspark.utils.LogUtils;
import com.zenvetia.zspark.utils.SharedPref;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyUserBeanManager {

    private ZSParkApp mContext;
    /**
     * Null when nothing parseable is stored or after clean.
     */
    private UserBean instanceUser;
    /**
     * Registration order is notification order; addOnUserStateChangeListener keeps out duplicates.
     */
    private ArrayList<UserStateChangeListener> onUserStateChangeListenerList;
    private EditInfoListener onEditListener ;

    public MyUserBeanManager(ZSParkApp mContext) {
        this.mContext = mContext;
        onUserStateChangeListenerList = new ArrayList<UserStateChangeListener>();
    }

    /**
     * Returns the in-memory bean without rereading preferences; null until checkUserInfo or a
     * store call sets it.
     */
    public UserBean getInstance(){
        return instanceUser;
    }

    /**
     * When the stored JSON yields no bean, the user id and mobile entries are reset; when the bean
     * has no account id, the stored user id is left untouched. The mobile entry is never filled
     * from the bean here.
     */
    public void checkUserInfo(){
        String userJson = SharedPref.getInstance(mContext).getString("USERJSON","");
        instanceUser  = JsonUtil.json2Obj(userJson,UserBean.class);
        if(instanceUser==null){
            storeMineUserID(mContext,null);
            storeMineMobile(mContext,"");
        }else{
            Integer accountid = instanceUser.getAccountid();
            if(accountid==null){
                return;
            }
            storeMineUserID(mContext,accountid+"");
        }

    }

    /**
     * ub must be non-null, since its account id is read right after it becomes the current user.
     */
    public void storeUserInfoAndNotity(UserBean ub) {

        storeUserInfo(ub);

        int accountid = instanceUser.getAccountid();
        storeMineUserID(mContext, accountid + "");

        notityUserBeanChanged(ub);

    }

    /**
     * Changes only the local copy; nothing is sent to the server, and with no current user the
     * call does nothing.
     */
    public void updateUserInfo(String headsImgPath){
        if (instanceUser != null) {
            instanceUser.setHeadsimgpath(headsImgPath);

            storeUserInfo(instanceUser);
            notityUserBeanChanged(instanceUser);

            if(onEditListener!=null)
                onEditListener.onEditSuccess();
        }
    }

    /**
     * Sends four fields, but on success the whole ub replaces the current bean, including fields
     * not sent. The in-memory bean changes only after the server accepts, e.g. sex 1 is sent as
     * "1".
     */
    public void updateUserInfoAndNotity(UserBean ub) {

        Map doMap = new HashMap<>();
        doMap.put("mobilenum", ub.getMobilenum());
        doMap.put("nickname", ub.getNickname());
        doMap.put("sex", ub.getSex()+"");
        doMap.put("birthday", ub.getBirthday());
        try {
            String data = RetrofitUtil.getPostData(Global.sessionid,
                    "saveAccountInfo", doMap);
            RequestBody body = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"), data);
            RetrofitUtil.getInstance(mContext).getService().saveAccountInfo(body).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse bs = response.body();
                    if (bs != null) {
                        // Result 1 is failure, any other result success; a null body leaves
                        // everything unchanged and no listener is told.
                        if (bs.getResult() == 1) {//返回失败
                            if (onEditListener != null)
                                onEditListener.onEditFail(bs.getDescription(),bs.getErrorcode());

                            return;
                        }

                        instanceUser = ub;
                        storeUserInfo(instanceUser);
                        notityUserBeanChanged(instanceUser);

                        if (onEditListener != null)
                            onEditListener.onEditSuccess();
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    LogUtils.d("MyUserBeanManager", t.getMessage());
                    if (onEditListener != null)
                        onEditListener.onEditFail("修改失败，请检查网络",3);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Persists without notifying listeners; callers that need listeners call notityUserBeanChanged
     * afterwards.
     */
    public void storeUserInfo(UserBean ub){
        instanceUser = ub;
        SharedPref.getInstance(mContext).putString("USERJSON",JsonUtil.toJson(ub));
    }

    /**
     * Iterates the live list, so a listener must not register or unregister from inside
     * onUserStateChanged or the ArrayList iterator throws ConcurrentModificationException.
     */
    public void notityUserBeanChanged(UserBean ub) {
        for (UserStateChangeListener listener : onUserStateChangeListenerList) {
            listener.onUserStateChanged(ub);
        }
    }

    /**
     * Listeners receive null to mark that no user is signed in; the user id becomes "" here rather
     * than null as in checkUserInfo.
     */
    public void clean(){
        instanceUser=null;
        SharedPref.getInstance(mContext).putString("USERJSON","");
        storeMineUserID(mContext,"");
        storeMineMobile(mContext,"");
        notityUserBeanChanged(null);
    }

    private static void storeMineUserID(Context context, String mineUserID) {
        SharedPref.getInstance(context).putString("USERID",mineUserID);
    }

    /**
     * Returns "-1" when no user id has ever been stored.
     */
    public String getMineUserID(Context context) {
        return SharedPref.getInstance(context).getString("USERID","-1");
    }

    public void storeMineMobile(Context context, String mobile) {
        SharedPref.getInstance(context).putString("MOBILE",mobile);
    }

    public String getMineMobile(Context context) {
        return SharedPref.getInstance(context).getString("MOBILE","");
    }

    /**
     * Null and already-registered listeners (by equals) are ignored.
     */
    public void addOnUserStateChangeListener(UserStateChangeListener onUserChangeListener) {

        if (onUserChangeListener != null) {
            if(!onUserStateChangeListenerList.contains(onUserChangeListener)){
                onUserStateChangeListenerList.add(onUserChangeListener);
            }
        }

    }

    /**
     * remove(Object) drops the first equal entry, which is the only one since duplicates are never
     * added.
     */
    public void removeUserStateChangeListener(UserStateChangeListener onUserChangeListener) {

        if (onUserChangeListener != null) {
            if(onUserStateChangeListenerList.contains(onUserChangeListener)){
                onUserStateChangeListenerList.remove(onUserChangeListener);
            }
        }

    }

    public interface UserStateChangeListener{
        void onUserStateChanged(UserBean ub);
    }

    public EditInfoListener getOnEditListener() {
        return onEditListener;
    }

    /**
     * Single slot: setting a new listener replaces the old one.
     */
    public void setOnEditListener(EditInfoListener onEditListener) {
        this.onEditListener = onEditListener;
    }

    /**
     * Called by updateUserInfoAndNotity on server reply or network failure, and onEditSuccess also
     * by updateUserInfo.
     */
    public interface EditInfoListener{
        void onEditSuccess();
        void onEditFail(String info,int errcode);
    }
}
