/*
 * Shows the profile screen. onStart fills the avatar and name from shared preferences when the
 * "isLogin" flag is set. ButterKnife click handlers open the login, about, protocol, privacy,
 * settings and baby-edit screens, a share popup, a QQ group join and a Weibo profile. The Umeng
 * page timer starts in onResume and ends in onPause under the same page name, so the two calls
 * must stay paired. Login state is read from preferences on each use rather than held in a field.
 */
package com.dormeria.bbfs.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.BaseMvpFragment;
import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.analytics.MobclickAgent;
import com.dormeria.bbfs.App;
import com.dormeria.bbfs.R;
import com.dormeria.bbfs.ui.home.WebPageActivity;
import com.dormeria.bbfs.ui.login.LoginActivity;
import com.dormeria.bbfs.ui.mine.babyedit.BabyEditActivity;
import com.dormeria.bbfs.util.PackageUtils;
import com.dormeria.bbfs.util.ShareUtil;
import com.dormeria.bbfs.util.SpUtils;
import com.dormeria.bbfs.widget.SharePopWindow;

import me.drakeet.multitype.Items;

public class MineFragment extends BaseMvpFragment<MinePresenter> implements MineContract.View {
    @BindView(R.id.avatar)
    SimpleDraweeView avatar;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.tv_share)
    TextView tv_share;
    /**
     * A new instance is created on every share tap and read by itemsOnClick, which only runs from
     * inside that popup, so the field is set by the time it is used.
     */
    private SharePopWindow sharePopWindow;
    /**
     * Closes the popup and resets the background alpha before dispatching on the tapped id to one
     * ShareUtil target. Any id outside the four cases only closes the popup.
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            sharePopWindow.dismiss();
            // Restores full opacity so the screen does not stay dimmed after the popup goes away.
            sharePopWindow.backgroundAlpha(getActivity(), 1f);
            switch (v.getId()) {
                case R.id.weixinf:
                    ShareUtil.weiXin(v,
                            getActivity());
                    break;
                case R.id.wechatc:
                    ShareUtil.weixinCircle(v, getActivity());
                    break;
                case R.id.qq:
                    ShareUtil.qq(v, getActivity());
                    break;
                case R.id.sina:
                    ShareUtil.sina(v, getActivity());
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onDataUpdated(Items items) {

    }

    @Override
    public void showLoadFailed() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // When the flag is absent nothing is written, so the views keep whatever they currently
        // show.
        if (SpUtils.getBoolean(getContext(), "isLogin", false)) {
            avatar.setImageURI(SpUtils.getString(getContext(), "iconurl", ""));
            // The name falls back to the login prompt text when no name is stored.
            tv_login.setText(SpUtils.getString(getContext(), "name", "点击登录"));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initInject() {
        // Supplies the injected members, including the MinePresenter built by
        // MinePresenter_Factory, from the application-wide fragment component.
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("我的");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counts an event on every resume, so coming back from any screen opened here counts
        // again.
        MobclickAgent.onEvent(getActivity(), "025");
        MobclickAgent.onPageStart("我的");
    }

    @OnClick(R.id.rl_login)
    public void LoginClick(View view) {
        // Tapping the login row does nothing once logged in. Otherwise LoginActivity opens with an
        // isFromMine flag for it to read.
        if (!SpUtils.getBoolean(getContext(), "isLogin", false)) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            intent.putExtra("isFromMine", true);
            startActivity(intent);
        }
    }

    @OnClick(R.id.tv_share)
    public void ShareClick(View view) {
        // Each tap builds a fresh popup; it is shown at the bottom centre of the window holding
        // the tapped view, with no offset.
        sharePopWindow = new SharePopWindow(getActivity(), itemsOnClick);
        sharePopWindow.setAnimationStyle(R.style.PopupWindow);
        sharePopWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @OnClick(R.id.tv_about)
    public void aboutClick(View view) {
        Intent intent = new Intent(getActivity(), AboutActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.tv_about1)
    public void userProtocle(View view) {
        Intent intent = new Intent(getActivity(), WebPageActivity.class);
        // WebPageActivity receives the local asset URL under the "id" extra; privacyClick uses the
        // same key with another asset page.
        intent.putExtra("id", "file:///android_asset/userprotocle.html");
        startActivity(intent);
    }

    @OnClick(R.id.tv_about2)
    public void privacyClick(View view) {
        Intent intent = new Intent(getActivity(), WebPageActivity.class);
        intent.putExtra("id", "file:///android_asset/index.html");
        startActivity(intent);
    }

    @OnClick(R.id.tv_setting)
    public void settingClick(View view) {
        Intent intent = new Intent(getActivity(), SettingsActivity.class);
        // Started through the host activity, so the result for request code 103 reaches the
        // activity's onActivityResult, not this fragment's. SettingsActivity replies with 102
        // after its own login screen returns 101.
        getActivity().startActivityForResult(intent, 103);
    }

    @OnClick(R.id.tv_baby)
    public void babyeditClick(View view) {
        Intent intent = new Intent(getActivity(), BabyEditActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.tv_addsheep)
    public void addGroup(View view) {
        // Passes the key that joinQQGroup appends to the join-group URL; the boolean result is
        // ignored here.
        joinQQGroup("zskWkkTy77Z0RR0kpcCNCyrj4cRURYEl");
    }

    @OnClick(R.id.tv_addweibo)
    public void addWebo(View view) {
        // Passes the host activity as the context that starts the profile intent, plus the profile
        // uid.
        jumpToWeiboProfileInfo(getActivity(), "6612930777");
    }

    /****************
     *
     * 发起添加群流程，调用后即可发起手Q客户端申请加群
     *
     * @param key 由官网生成的key
     * @return 返回true表示呼起手Q成功，返回false表示呼起失败
     ******************/
    public boolean joinQQGroup(String key) {
        Intent intent = new Intent();
        // The key is appended to a query that is already percent-encoded, so it must not contain
        // characters that would need encoding.
        intent.setData(Uri
                .parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D"
                        + key));
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            return false;
        }
    }

    /**
     * 启动新浪微博微博个人页面,检测新浪微博客户端的存在
     */
    public void jumpToWeiboProfileInfo(Context context, String uid) {
        // The DEFAULT and BROWSABLE categories let either the Weibo app scheme or the web fallback
        // URL resolve to a handler.
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        // 判断是否存在新浪微博的客户端
        boolean installed = PackageUtils.isSinaWeiboInstalled(context);
        // 如果存在新浪微博，跳转
        if (installed) {
            intent.setData(Uri.parse("sinaweibo://userinfo?uid=" + uid));
        } else {
            // Without the app, the profile opens as a web page in whatever handles http URLs.
            intent.setData(Uri.parse("http://weibo.cn/qr/userinfo?uid=" + uid));
        }
        context.startActivity(intent);
    }
}
