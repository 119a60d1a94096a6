/*
 * Lets the user edit a stored baby profile (avatar, name, birth date, sex and relation) and send
 * it through BabyEditPresenter. Start-up fills the widgets from SpUtils keys. Each edit, whether
 * typed or picked in one of the bottom popup windows, runs checkSum, which enables Save only while
 * a text field differs from its stored value. A chosen photo goes from camera or gallery to
 * onActivityResult, then to Luban compression and the presenter upload; onDataUpdated keeps the
 * returned URL and enables Save. Save turns the on-screen text into numeric codes in a BabyBean,
 * and onUiUpdateSuccess posts BabyRefresh on EventBus and closes the screen.
 */
package com.dormeria.bbfs.ui.mine.babyedit;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.IBaseMvpActivity;
import com.common.util.DateUtil;
import com.common.util.ScreenUtil;
import com.common.util.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.analytics.MobclickAgent;
import com.dormeria.bbfs.App;
import com.dormeria.bbfs.BaseUmActivity;
import com.dormeria.bbfs.R;
import com.dormeria.bbfs.model.bean.home.BabyRefresh;
import com.dormeria.bbfs.model.bean.login.BabyBean;
import com.dormeria.bbfs.util.SpUtils;
import com.dormeria.bbfs.widget.PhotoPickPopWindow;
import com.dormeria.bbfs.widget.PickDatePopWindow;
import com.dormeria.bbfs.widget.RelationPopWindow;
import com.dormeria.bbfs.widget.SexPopWindow;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;

import org.greenrobot.eventbus.EventBus;

/**
 * 类说明：宝宝信息编辑类
 */
public class BabyEditActivity extends BaseUmActivity implements IBaseMvpActivity<BabyEditPresenter>, BabyEditContract.View {
    /**
     * Set in initViewAndEvent and used by Luban.compress, so compression only works after
     * initViewAndEvent has run.
     */
    private Context mContext;
    @BindView(R.id.et_babyName)
    EditText et_babyName;
    @BindView(R.id.iv_back)
    ImageView iv_back;//返回键
    @BindView(R.id.tv_birthDate)
    TextView tv_birthDate;//出生日期
    @BindView(R.id.tv_sex)
    TextView tv_sex;//宝宝性别
    @BindView(R.id.tv_relation)
    TextView tv_relation;//关系
    @BindView(R.id.sd_baby)
    SimpleDraweeView sd_baby;//宝宝头像
    @BindView(R.id.tv_save)
    TextView tv_save;//保存

    private SexPopWindow sexPopWindow;//性别选择
    private PickDatePopWindow pickDatePopWindow;//生日选择
    private RelationPopWindow relationPopWindow;//关系选择
    private PhotoPickPopWindow photoPickPopWindow;//拍照或者选择本地图片

    /**
     * Starts as the stored head URL and is replaced when onDataUpdated delivers an uploaded one.
     * Save always sends this value, even when no new photo was picked.
     */
    private String babyheadUrl;//记录头像链接
    @Inject
    BabyEditPresenter mPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.mybaby_activity;
    }

    @Override
    public void initInject() {
        // Fills mPresenter through the activity component. getPresenter and every upload call rely
        // on this having run first.
        App.getInstance().getActivityComponent().inject(this);
    }

    @Override
    public void initViewAndEvent() {
        mContext = this;
        // Fields are loaded before initEditText adds the watcher. Filling the name therefore does
        // not trigger checkSum, and the cursor can be placed after the loaded text.
        initAllView();
        initEditText();
        /**友盟统计-页面被浏览次数*/
        MobclickAgent.onEvent(BabyEditActivity.this, "015");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with onPageEnd in onPause under the same page name, so each visible period is
        // counted once.
        MobclickAgent.onPageStart("宝宝信息编辑页"); // 统计页面
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("宝宝信息编辑页");
    }

    private void initAllView() {
        // The stored head URL serves both as the value Save will send and as the image shown.
        babyheadUrl = SpUtils.getString(this, "babyHead", "");//记录头像链接
        sd_baby.setImageURI(SpUtils.getString(this, "babyHead", ""));
        et_babyName.setText(SpUtils.getString(this, "babyName", ""));
        tv_birthDate.setText(SpUtils.getString(this, "birthDate", ""));
        // An empty stored sex shows the hint text instead. checkSum uses the same substitution, so
        // an untouched screen counts as unchanged.
        if (TextUtils.isEmpty(SpUtils.getString(this, "babySex", ""))) {
            tv_sex.setText(getString(R.string.babySex_hint));
        } else {
            tv_sex.setText(SpUtils.getString(this, "babySex", getString(R.string.babySex_hint)));
        }
        // Only a real choice is drawn black. Example: nothing stored → hint shown → gray text.
        if (getString(R.string.babySexfemale).equals(tv_sex.getText().toString()) || getString(R.string.babySexmale).equals(tv_sex.getText().toString())) {
            tv_sex.setTextColor(Color.BLACK);
        } else {
            tv_sex.setTextColor(getResources().getColor(R.color.textGray));
        }

        // A missing relation key falls back to the hint, the same default checkSum compares
        // against.
        tv_relation.setText(SpUtils.getString(this, "babyRelation", getString(R.string.babyRelation_hint)));
        if (getString(R.string.babyRelationMother).equals(tv_relation.getText().toString()) || getString(R.string.babyRelationFather).equals(tv_relation.getText().toString())) {
            tv_relation.setTextColor(Color.BLACK);
        } else {
            tv_relation.setTextColor(getResources().getColor(R.color.textGray));
        }
        // The birth date is drawn black even when no date is stored.
        tv_birthDate.setTextColor(Color.BLACK);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void initEditText() {
        // Moves the cursor after the loaded name so typing appends to it.
        et_babyName.setSelection(et_babyName.getText().length());//输入框光标定位到末尾
        /*对输入框输入内容的监听*/
        et_babyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke, so Save tracks the name as it is typed.
                checkSum();//检查必要的条件是否满足
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Disables Save when name, birth date, sex and relation all equal their stored values, and
     * enables it otherwise. The avatar is not compared. Example: stored name "Mia", typed "Mia1" →
     * differs → enabled; deleting the "1" → all equal again → disabled.
     */
    private void checkSum() {
        String babySex = SpUtils.getString(this, "babySex", "");
        if (et_babyName.getText().toString().equals(SpUtils.getString(this, "babyName", ""))
                && tv_birthDate.getText().equals(SpUtils.getString(this, "birthDate", ""))
                && tv_sex.getText().equals(TextUtils.isEmpty(babySex) ? getString(R.string.babySex_hint) : babySex)
                && tv_relation.getText().equals(SpUtils.getString(this, "babyRelation", getString(R.string.babyRelation_hint)))) {
            // Both clickable and enabled are cleared so the button ignores taps while inactive.
            tv_save.setBackgroundResource(R.drawable.bg_inactive);
            tv_save.setClickable(false);
            tv_save.setEnabled(false);
        } else {
            tv_save.setBackgroundResource(R.drawable.bg_active);
            tv_save.setClickable(true);
            tv_save.setEnabled(true);
        }
    }

    @OnClick({R.id.iv_back})
    public void backClick(View view) {
        finish();
    }

    /**
     * 生日选择
     */
    @OnClick({R.id.tv_birthDate})
    public void birthdateChoose(View view) {
        // Each tap builds a new window; the field keeps it so a listener can dismiss it later.
        pickDatePopWindow = new PickDatePopWindow(this,dateProvider);
        // 设置弹出窗体动画效果
        pickDatePopWindow.setAnimationStyle(R.style.PopupWindow);
        // 显示窗口
        pickDatePopWindow.showAtLocation(view,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
    }
    private PickDatePopWindow.DateProvider dateProvider =new PickDatePopWindow.DateProvider() {
        @Override
        public void giveDate(String year, String month, String day) {
            // The three parts are joined unchanged with "-". UploadBabyInfo later parses this text
            // with the pattern yyyy-MM-dd.
            String birthNewDate = year + "-" + month + "-" + day;
            tv_birthDate.setText(birthNewDate);
            checkSum();
        }
    };

    /**
     * 性别选择
     */
    @OnClick({R.id.tv_sex})
    public void sexChoose(View view) {
        // The window reports its item clicks to itemsOnClick, which dismisses it through this
        // field.
        sexPopWindow = new SexPopWindow(this, itemsOnClick);
        // 设置弹出窗体动画效果
        sexPopWindow.setAnimationStyle(R.style.PopupWindow);
        // 显示窗口
        sexPopWindow.showAtLocation(view,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
    }

    /**
     * 与孕妈关系选择
     */
    @OnClick({R.id.tv_relation})
    public void relationChoose(View view) {
        // The window reports its item clicks to relationItemsClick, which dismisses it through
        // this field.
        relationPopWindow = new RelationPopWindow(this, relationItemsClick);
        // 设置弹出窗体动画效果
        relationPopWindow.setAnimationStyle(R.style.PopupWindow);
        // 显示窗口
        relationPopWindow.showAtLocation(view,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
    }

    /**
     * 头像选择
     */
    @OnClick({R.id.rl_head})
    public void headChoose(View view) {
        // The window reports its item clicks to photopickItemsClick, which starts the camera or
        // gallery.
        photoPickPopWindow = new PhotoPickPopWindow(this, photopickItemsClick);
        // 设置弹出窗体动画效果
        photoPickPopWindow.setAnimationStyle(R.style.PopupWindow);
        // 显示窗口
        photoPickPopWindow.showAtLocation(view,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
    }

    /**
     * 上传宝宝信息
     */
    @OnClick({R.id.tv_save})
    public void UploadBabyInfo(View view) {
        BabyBean babyBean = new BabyBean();
        // Sends whatever URL is current: the stored one, or the one last delivered by
        // onDataUpdated.
        babyBean.setBbimgurl(babyheadUrl);
        babyBean.setBbname(et_babyName.getText().toString());//宝宝名
        // Both the untouched hint and male send 1; any other text, in practice female, sends 2.
        if (tv_sex.getText().toString().equals(getString(R.string.babySex_hint))) {
            babyBean.setSex(1);
        } else if (tv_sex.getText().toString().equals(getString(R.string.babySexmale))) {
            babyBean.setSex(1);
        } else {
            babyBean.setSex(2);
        }
        // The untouched hint sends 3, father sends 1, and any other text, in practice mother,
        // sends 2.
        if (tv_relation.getText().toString().equals(getString(R.string.babyRelation_hint))) {
            babyBean.setRelationship(3);
        } else if (tv_relation.getText().toString().equals(getString(R.string.babyRelationFather))) {
            babyBean.setRelationship(1);
        } else {
            babyBean.setRelationship(2);
        }
        babyBean.setId(SpUtils.getString(this, "babyId", ""));
        // Converts the displayed date text with DateUtil and stores the result as a string.
        String timeStamp = "" + DateUtil.getStringToDate(tv_birthDate.getText().toString(), "yyyy-MM-dd");
        babyBean.setBirthday(timeStamp);//生日时间戳
        // The presenter receives the bean and also the raw date text; onUiUpdateSuccess and
        // showLoadFailed are the View callbacks for the outcome.
        mPresenter.updateBabyInfo(babyBean, tv_birthDate.getText().toString());
    }

    /**
     * 性别选择点击事件
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        public void onClick(View v) {
            // 性别选择
            sexPopWindow.dismiss();
            // Resets the window background alpha to 1 (fully opaque) when the popup closes.
            sexPopWindow.backgroundAlpha(BabyEditActivity.this, 1f);
            // Only the male and female items change the text. Any other view id just closes the
            // window.
            switch (v.getId()) {
                case R.id.tv_male:
                    tv_sex.setText(getString(R.string.babySexmale));
                    tv_sex.setTextColor(Color.BLACK);
                    checkSum();
                    break;
                case R.id.tv_female:
                    tv_sex.setText(getString(R.string.babySexfemale));
                    tv_sex.setTextColor(Color.BLACK);
                    checkSum();
                    break;
                default:
                    break;
            }
        }

    };
    //与孕妈关系点击事件
    private View.OnClickListener relationItemsClick = new View.OnClickListener() {
        public void onClick(View v) {
            relationPopWindow.dismiss();
            // Resets the window background alpha to 1 (fully opaque) when the popup closes.
            relationPopWindow.backgroundAlpha(BabyEditActivity.this, 1f);
            // Only the father and mother items change the text. Any other view id just closes the
            // window.
            switch (v.getId()) {
                case R.id.tv_father:
                    tv_relation.setText(getString(R.string.babyRelationFather));
                    tv_relation.setTextColor(Color.BLACK);
                    checkSum();
                    break;
                case R.id.tv_mother:
                    tv_relation.setText(getString(R.string.babyRelationMother));
                    tv_relation.setTextColor(Color.BLACK);
                    checkSum();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 拍照或选择照片
     */
    private View.OnClickListener photopickItemsClick = new View.OnClickListener() {
        public void onClick(View v) {
            photoPickPopWindow.dismiss();
            // Restores full background alpha through ScreenUtil instead of the popup's own method.
            ScreenUtil.backgroundAlpha(BabyEditActivity.this, 1f);
            switch (v.getId()) {
                case R.id.tv_camera:
                    // Both branches use request code 188. onActivityResult only handles that code,
                    // so the two must stay equal.
                    PictureSelector.create(BabyEditActivity.this)
                            .openCamera(PictureMimeType.ofImage())
                            .enableCrop(false)// 是否裁剪 true or false
                            .previewImage(false)
                            .imageFormat(".png")
                            .compress(false)
                            .forResult(188);// 结果回调onActivityResult code
                    break;
                case R.id.tv_album:
                    // Single selection with no camera tile and no GIFs, so the result holds one
                    // still image.
                    PictureSelector.create(BabyEditActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .selectionMode(PictureConfig.SINGLE)
                            .previewImage(false)
                            .enableCrop(false)// 是否裁剪 true or false
                            .isGif(false)
                            .isCamera(false)
                            .compress(false)
                            .forResult(188);
                    break;
                default:
                    break;
            }
        }

    };


    @Override
    public BabyEditPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void onDataUpdated(String babyHeadUrl) {
        // checkSum never looks at the avatar, so Save is enabled here directly. The URL is kept
        // for the next Save.
        babyheadUrl = babyHeadUrl;
        sd_baby.setImageURI(babyHeadUrl);
        tv_save.setBackgroundResource(R.drawable.bg_active);
        tv_save.setClickable(true);
        tv_save.setEnabled(true);
    }

    @Override
    public void showLoadFailed() {
        ToastUtils.showShortToast("上传失败");
    }

    @Override
    public void onUiUpdateSuccess(BabyBean babyBean) {
        // The event is posted before finish so listeners refresh while this screen closes.
        EventBus.getDefault().post(new BabyRefresh());//通知主页刷新
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled or failed picks are ignored and leave the avatar unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(intent);
                    // Takes the first entry; both camera and single-mode gallery return one image.
                    LocalMedia media = selectList.get(0);
                    String path = media.getPath();
                    setupfile(path);
                    break;
            }
        }
    }

    /**
     * Size cap passed to Luban, and also the base for the dimension limits below.
     */
    private int maxsize = 150;

    /**
     * 调用图片压缩
     *
     * @param filepath
     */
    private void setupfile(String filepath) {
        Luban.compress(mContext, new File(filepath))
                .setMaxSize(maxsize)                // limit the final image size（unit：Kb）
                .setMaxHeight(maxsize > 60 ? maxsize : 60) // limit image height
                .setMaxWidth(maxsize > 60 ? maxsize : 60) // limit image width
                .putGear(Luban.CUSTOM_GEAR)      //use CUSTOM GEAR compression mode
                .launch(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Only a successful compression leads to an upload.
                        upUserImg(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.getMessage();
                        // On failure the user sees a toast and nothing is uploaded.
                        ToastUtils.showShortToast("图片路径获取失败");
                    }
                });
    }

    // 上传头像
    private void upUserImg(File file) {
        // Sends the compressed file with two fixed strings. The avatar and Save change only when
        // onDataUpdated is later called.
        mPresenter.postBabyHead(file, "test555", "test9999");
    }
}
