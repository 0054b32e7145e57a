/*
 * Runs the main screen: a bottom tab bar swaps fragments inside one content container, and the
 * home fragment and the number of tabs depend on the type of the logged-in user read from the
 * application. onCreate reads that user data, builds the bar, may check for a newer build and
 * offer to download and install it, loads a city list from assets, requests one location fix and
 * adds the home fragment. A location fix is saved to preferences, matched against the city list,
 * and then the merchant or personal home reloads. EventBus messages and activity results refresh
 * fragments, send address updates through the presenter and handle scan results. Fragments are
 * created lazily, then hidden and shown through the shared mManager and mTransaction fields;
 * mManager is set only in initHomeFragment, so tab switching relies on that having run.
 */
package com.pelvora.enjoychirismusmerchants.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.ashokvarma.bottomnavigation.TextBadgeItem;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.mcxiaoke.packer.helper.PackerNg;
import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.base.APPApplication;
import com.pelvora.enjoychirismusmerchants.base.BaseActivity;
import com.pelvora.enjoychirismusmerchants.bean.BaseBean;
import com.pelvora.enjoychirismusmerchants.bean.LoginBean;
import com.pelvora.enjoychirismusmerchants.bean.UserVersionBean;
import com.pelvora.enjoychirismusmerchants.ui.grabbingorders.GrabbingOrderFragment;
import com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.MerchantHomeThirdFragment;
import com.pelvora.enjoychirismusmerchants.ui.home.mertechhome.MertechHomeFragment;
import com.pelvora.enjoychirismusmerchants.ui.home.personalhome.PersonalHomeFragment;
import com.pelvora.enjoychirismusmerchants.ui.message.MessageFragment;
import com.pelvora.enjoychirismusmerchants.ui.order.OrderNewFragment;
import com.pelvora.enjoychirismusmerchants.ui.splash.CheckVersionContract;
import com.pelvora.enjoychirismusmerchants.ui.splash.CheckVersionPresenter;
import com.pelvora.enjoychirismusmerchants.ui.techaccount.SelfSupportTechFragment;
import com.pelvora.enjoychirismusmerchants.utils.Contants;
import com.pelvora.enjoychirismusmerchants.utils.DialogUtils;
import com.pelvora.enjoychirismusmerchants.utils.MessageEvent;
import com.pelvora.enjoychirismusmerchants.utils.NotificationUtil;
import com.pelvora.enjoychirismusmerchants.utils.PreferencesUtils;
import com.pelvora.enjoychirismusmerchants.utils.ToastUtils;
import com.pelvora.enjoychirismusmerchants.utils.Utils;
import com.pelvora.enjoychirismusmerchants.widget.citypicker.model.City;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the view for both the main presenter (scans, technician address, nearby users) and the
 * version-check presenter. It also receives tab-bar and location callbacks.
 */
public class MainActivity extends BaseActivity implements BottomNavigationBar.OnTabSelectedListener,
        AMapLocationListener, MainContract.View, CheckVersionContract.View {

    //底部选择布局
    @BindView(R.id.bottom_navigation_bar)
    BottomNavigationBar mBottomNavigationBar;
    //内容FrameLayout
    @BindView(R.id.ll_content)
    FrameLayout mLlContent;
    /**
     * Assigned only in initHomeFragment; onTabSelected and refreshHomeFragment begin transactions
     * on it.
     */
    private FragmentManager mManager;
    /**
     * Reused for each transaction: initHomeFragment, refreshHomeFragment and onTabSelected each
     * begin a new one here and commit it before returning.
     */
    private FragmentTransaction mTransaction;

    /**
     * Coordinates returned by the address picker in onActivityResult; they are sent to the
     * presenter as strings, longitude first.
     */
    private double service_lat;
    private double service_lon;

    // Fragment组
    private MerchantHomeThirdFragment mMerchantHomeFragment;
    /**
     * Only one of the three home fragments is created, chosen by user type: 2 or 5 uses this one,
     * 3 or 6 the merchant home, 4 the personal home.
     */
    private MertechHomeFragment mMertechHomeFragment;
    private OrderNewFragment mOrderFragment;
    private MessageFragment mMessageFragment;
    private PersonalHomeFragment mPersonalHomeFragment;
    private SelfSupportTechFragment selfSupportTechFragment;
    private GrabbingOrderFragment grabbingOrderFragment;
    /**
     * Badges start with the transparent colour. numberBadgeItem is attached to the third tab;
     * aboutOrderBadgeItem is changed only through updateAboutOrderBadge.
     */
    TextBadgeItem numberBadgeItem, aboutOrderBadgeItem;
    /**
     * Screen width in pixels, set in onCreate before initBottomNavigation. Icon sizes are computed
     * from it in thousandths of the width.
     */
    private int width = 0;
    /**
     * Login data from the application. Its type decides the tab layout, the home fragment and
     * which fragment is refreshed on events and location fixes.
     */
    private LoginBean.DataBean dataBean;
    private LoginBean.DataBean.UserdataBean userdataBean;
    /**
     * Filled from the assets JSON by loadCityList; onLocationChanged searches it to turn the
     * located city into a stored city id.
     */
    private List<City> mhomeAllCities = new ArrayList<>();
    /**
     * External cache directory path, or empty when none is available; the update dialog creates
     * its download folder under it.
     */
    public String ACCOUNT_DIR = "";
    // 角标颜色：透明、红
    private int colorTrans = 0, colorRed = 0;

    MainPresenter mainPresenter;
    public int msmNum = 0;
    CheckVersionPresenter checkVersionPresenter;
    /**
     * Appended to ACCOUNT_DIR, so the trailing slash is what separates it from the cache path.
     */
    public static final String APK_PATH = "apk_cache/";
    /**
     * Set from the address picker result in onActivityResult.
     */
    private String selectCity = "", selectCityId = "";
    /**
     * Built on the first update prompt and then reused, so later prompts keep the listeners and
     * the version bean captured the first time.
     */
    AlertDialog.Builder builder;
    /**
     * Persisted under "notificationShow" so the notification-settings prompt is shown at most once
     * per stored flag.
     */
    private boolean notificationShow = false;
    UserVersionBean.DataBean userVersion;
    /**
     * Starting tab passed to the bar when it is built; refreshHomeFragment sets it back to 0.
     */
    private int lastSelectedPosition;
    private String service_address;
    private String service_radius;
    /**
     * Last count shown on the order badge; updateAboutOrderBadge compares against it to skip
     * repeated updates.
     */
    private int aboutOrder = 0;
    /**
     * Set to true in onPause and cleared in onResume.
     */
    private boolean pauseTag = false;
    /**
     * 定位工具类
     */
    public AMapLocationClient mlocationClient;
    /**
     * 定位参数设置对象
     */
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Resizes labels and icons inside the tab bar by reading its private "mTabContainer" field
     * through reflection, because the bar has no public accessor for its tab views. If that field
     * name changes in the library, the loop matches nothing and the bar keeps its default sizes.
     */
    private void resizeBottomNavigation(int textSize, int dpImageWidth, int dpImageHeight) {
        Field[] fields = mBottomNavigationBar.getClass().getDeclaredFields();
        for (Field field : fields) {
            field.setAccessible(true);
            // Only the container field is touched; every other declared field is skipped.
            if (field.getName().equals("mTabContainer")) {
                try {
                    LinearLayout mTabContainer = (LinearLayout) field.get(mBottomNavigationBar);
                    // Walks each tab view. The title and icon ids are the library's fixed-mode
                    // layout ids, so this only works with MODE_FIXED as set in
                    // initBottomNavigation.
                    for (int j = 0; j < mTabContainer.getChildCount(); j++) {
                        View view = mTabContainer.getChildAt(j);
                        TextView labelTextView = view.findViewById(R.id.fixed_bottom_navigation_title);//此处修改的是底部导航的字体
                        //平方根2倍
                        double newTextSize = 36 - dpImageWidth - textSize;
                        // The text size is (36 - dpImageWidth - textSize) multiplied by the square
                        // root of 2 and applied in dip units.
                        double scale = Math.sqrt(2);
                        newTextSize = scale * newTextSize;
                        labelTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) newTextSize);
                        ImageView iconView = view.findViewById(R.id.fixed_bottom_navigation_icon); //此处修改的是底部导航的图标
                        // Icon width and height are thousandths of the screen width with integer
                        // division. For example, with width 1080 and 63, 1080 * 63 = 68040, which
                        // becomes 68 px.
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width * dpImageWidth / 1000,
                                width * dpImageHeight / 1000);
                        layoutParams.gravity = Gravity.CENTER;
                        // The icon is centred with an 8 px bottom margin, leaving room for the
                        // label under it.
                        layoutParams.bottomMargin = 8;
                        iconView.setLayoutParams(layoutParams);
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * 隐藏所有fragment
     */
    private void hideFragments(FragmentTransaction transaction) {
        // Only the home fragment for the current user type is hidden, matching the single home
        // fragment that initHomeFragment creates. Every other fragment is hidden whenever it
        // exists.
        if (dataBean.getType() == 2 || dataBean.getType() == 5) {
            if (mMertechHomeFragment != null) {
                transaction.hide(mMertechHomeFragment);
            }
        } else if (dataBean.getType() == 3 || dataBean.getType() == 6) {
            if (mMerchantHomeFragment != null) {
                transaction.hide(mMerchantHomeFragment);
            }
        } else if (dataBean.getType() == 4) {
            if (mPersonalHomeFragment != null) {
                transaction.hide(mPersonalHomeFragment);
            }
        }
        if (mMessageFragment != null) {
            transaction.hide(mMessageFragment);
        }
        if (mOrderFragment != null) {
            transaction.hide(mOrderFragment);
        }
        if (selfSupportTechFragment != null) {
            transaction.hide(selfSupportTechFragment);
        }
        if (grabbingOrderFragment != null) {
            transaction.hide(grabbingOrderFragment);
        }
    }

    /**
     * 初始化底部主页ICON
     */
    private void initBottomNavigation() {
        // Fixed mode is needed by resizeBottomNavigation, which looks up the fixed-layout title
        // and icon views.
        mBottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);
        mBottomNavigationBar.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);
        mBottomNavigationBar.setBarBackgroundColor(R.color.white);
        numberBadgeItem = new TextBadgeItem();
        aboutOrderBadgeItem = new TextBadgeItem();
        // Type 5 gets four tabs, the fourth opening the account fragment at position 3. Types 3
        // and 6 and all other types get three tabs, so position 3 can only be reached for type 5.
        if (dataBean != null && dataBean.getType() == 5) {
            mBottomNavigationBar.addItem(new BottomNavigationItem(R.mipmap.home_selected, "首页")
                    .setActiveColorResource(R.color.normal_text_color_disable)
                    .setInactiveIconResource(R.mipmap.home_normal)
                    .setInActiveColorResource(R.color.normal_text_color))
                    .addItem(new BottomNavigationItem(R.mipmap.order_selected, "订单")
                            .setActiveColorResource(R.color.normal_text_color_disable)
                            .setInactiveIconResource(R.mipmap.order_normal)
                            .setInActiveColorResource(R.color.normal_text_color))
                    .addItem(new BottomNavigationItem(R.mipmap.msg_selected, "消息")
                            .setActiveColorResource(R.color.normal_text_color_disable)
                            .setInactiveIconResource(R.mipmap.msg_normal)
                            .setInActiveColorResource(R.color.normal_text_color)
                            .setBadgeItem(numberBadgeItem))
                    .addItem(new BottomNavigationItem(R.mipmap.account_selected, "账户")
                            .setActiveColorResource(R.color.normal_text_color_disable)
                            .setInactiveIconResource(R.mipmap.account_normal)
                            .setInActiveColorResource(R.color.normal_text_color))
                    .setFirstSelectedPosition(lastSelectedPosition).initialise();
        } else if ((dataBean != null && dataBean.getType() == 3) || (dataBean != null && dataBean.getType() == 6)) {
            // Same first three tabs as the type-5 bar but without the account tab.
            mBottomNavigationBar.addItem(new BottomNavigationItem(R.mipmap.home_selected, "首页")
                    .setActiveColorResource(R.color.normal_text_color_disable)
                    .setInactiveIconResource(R.mipmap.home_normal)
                    .setInActiveColorResource(R.color.normal_text_color))
                    .addItem(new BottomNavigationItem(R.mipmap.order_selected, "订单")
                            .setActiveColorResource(R.color.normal_text_color_disable)
                            .setInactiveIconResource(R.mipmap.order_normal)
                            .setInActiveColorResource(R.color.normal_text_color))
                    .addItem(new BottomNavigationItem(R.mipmap.msg_selected, "消息")
                            .setActiveColorResource(R.color.normal_text_color_disable)
                            .setInactiveIconResource(R.mipmap.msg_normal)
                            .setInActiveColorResource(R.color.normal_text_color)
                            .setBadgeItem(numberBadgeItem))
                    .setFirstSelectedPosition(lastSelectedPosition).initialise();
        } else {
            // Fallback layout, also used when dataBean is null; it matches the three-tab merchant
            // layout.
            mBottomNavigationBar.addItem(new BottomNavigationItem(R.mipmap.home_selected, "首页")
                    .setActiveColorResource(R.color.normal_text_color_disable)
                    .setInactiveIconResource(R.mipmap.home_normal)
                    .setInActiveColorResource(R.color.normal_text_color))
                    .addItem(new BottomNavigationItem(R.mipmap.order_selected, "订单")
                            .setActiveColorResource(R.color.normal_text_color_disable)
                            .setInactiveIconResource(R.mipmap.order_normal)
                            .setInActiveColorResource(R.color.normal_text_color))
                    .addItem(new BottomNavigationItem(R.mipmap.msg_selected, "消息")
                            .setActiveColorResource(R.color.normal_text_color_disable)
                            .setInactiveIconResource(R.mipmap.msg_normal)
                            .setInActiveColorResource(R.color.normal_text_color)
                            .setBadgeItem(numberBadgeItem))
                    .setFirstSelectedPosition(lastSelectedPosition).initialise();
        }
        // Hiding and showing again without animation makes sure the bar is visible right after
        // initialise.
        mBottomNavigationBar.hide(false);
        mBottomNavigationBar.show(false);
        // The listener is attached after initialise, so tab changes from here on go to
        // onTabSelected.
        mBottomNavigationBar.setTabSelectedListener(this);
        // Must run after initialise, because the tab views that it resizes exist only once the bar
        // has built them.
        resizeBottomNavigation(15, 63, 63);
        // Both badges start transparent, so an empty badge stays invisible until a count makes it
        // red.
        numberBadgeItem.setBackgroundColor(colorTrans);
        aboutOrderBadgeItem.setBackgroundColor(colorTrans);
    }

    /**
     * 开始加载个不同首页
     */
    private void initHomeFragment() {
        // With no login data nothing is added and the content container stays empty.
        if (dataBean != null) {
            userdataBean = dataBean.getUserdata();
            // 第一次使用切换Fragment逻辑
            if (dataBean.getType() == 2 || dataBean.getType() == 5) {
                // The first home fragment is added here without a tab click, because the bar
                // starts on position 0 and onTabSelected is not called for it.
                mMertechHomeFragment = MertechHomeFragment.newInstance(this);
                mManager = getSupportFragmentManager();
                mTransaction = mManager.beginTransaction();
                mTransaction.add(R.id.ll_content, mMertechHomeFragment);
            } else if (dataBean.getType() == 3 || dataBean.getType() == 6) {
                mMerchantHomeFragment = MerchantHomeThirdFragment.newInstance(this);
                mManager = getSupportFragmentManager();
                mTransaction = mManager.beginTransaction();
                mTransaction.add(R.id.ll_content, mMerchantHomeFragment);
            } else if (dataBean.getType() == 4) {
                mPersonalHomeFragment = PersonalHomeFragment.newInstance();
                mManager = getSupportFragmentManager();
                mTransaction = mManager.beginTransaction();
                mTransaction.add(R.id.ll_content, mPersonalHomeFragment);

            }
            // Commits the transaction begun in the matching branch above.
            mTransaction.commit();
        }
    }


    /**
     * Shows or clears the order badge. With type 0 the count is applied: an unchanged count
     * returns at once, a positive count paints the badge red with the number, and zero clears it.
     * Any other type just clears it. For example, (0, 3) shows "3", a second (0, 3) does nothing,
     * and (0, 0) or (1, anything) blanks it.
     */
    public void updateAboutOrderBadge(int type, int aboutOrder) {
        if (type == 0) {
            // The count is stored before the null check, so a later call with the same count is
            // ignored even if the badge did not exist when the count was stored.
            if (this.aboutOrder == aboutOrder) {
                return;
            }
            this.aboutOrder = aboutOrder;
            if (aboutOrderBadgeItem == null) {
                return;
            }
            // Only a positive count returns early; zero falls through to the clearing lines below.
            if (this.aboutOrder > 0) {
                aboutOrderBadgeItem.setBackgroundColor(colorRed);
                aboutOrderBadgeItem.setText(this.aboutOrder + "");
                return;
            }
        } else {
            // Non-zero types leave the stored count unchanged and only clear the badge.
            if (aboutOrderBadgeItem == null) {
                return;
            }
        }
        // Clearing means a transparent background and empty text rather than hiding the badge.
        aboutOrderBadgeItem.setBackgroundColor(colorTrans);
        aboutOrderBadgeItem.setText("");
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Handles one fix. Both the success and the error branch stop the client, so each
        // startLocation call yields a single result even though an interval is set.
        if (amapLocation != null) {
            // Error code 0 means the fix succeeded; on success the location fields are saved to
            // preferences.
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                PreferencesUtils.getString3(mContext, "selectCity", "北京");
                //获取纬度
                double latitude = amapLocation.getLatitude();
                //获取经度
                double longitude = amapLocation.getLongitude();
                amapLocation.getCountry();
                //省份
                String province = amapLocation.getProvince();
                //城市信息
                String city = amapLocation.getCity(); // 城市
                String city1 = amapLocation.getDistrict();
                amapLocation.getStreet();
                amapLocation.getAdCode();
                // Province and coordinates are stored as strings, the coordinates through string
                // concatenation.
                PreferencesUtils.putString(mContext, "province", province);
                // When the province name equals the city name, the district is stored as the city,
                // so "city" always holds the level below the province.
                if (province.equals(city)) {
                    PreferencesUtils.putString(mContext, "city", city1);
                } else {
                    PreferencesUtils.putString(mContext, "city", city);
                }
                // Coordinates are saved as text; readers must parse them back into doubles.
                PreferencesUtils.putString(mContext, "latitude", latitude + "");
                PreferencesUtils.putString(mContext, "longitude", longitude + "");
                // The raw city name is stored first; it is overwritten below with the matched list
                // entry or an empty string.
                PreferencesUtils.putString(mContext, "selectCity", city);
                String city_init = "";
                // Builds a short prefix for matching. Names longer than 3 characters keep 3 and
                // others keep 2; for example, a 5-character name keeps its first 3 and a
                // 3-character name its first 2. A name shorter than 2 characters would make
                // substring throw.
                if (city.length() > 3) {
                    city_init = city.substring(0, 3);
                } else {
                    city_init = city.substring(0, 2);
                }
                List<City> cities = new ArrayList<>();
                // Collects every city whose name contains the prefix; the first match in list
                // order wins.
                for (int i = 0; i < mhomeAllCities.size(); i++) {
                    if (mhomeAllCities.get(i).getName().contains(city_init)) {
                        cities.add(mhomeAllCities.get(i));
                    }
                }
                // The city id and name are stored only from a list match, so with an empty list
                // (technician types never load it) both are cleared.
                if (cities.size() > 0) {
                    PreferencesUtils.putString(mContext, "selectCityId", cities.get(0).getCode());
                    PreferencesUtils.putString(mContext, "selectCity", cities.get(0).getName());
                } else {
                    // No match clears both keys rather than keeping the earlier selection.
                    PreferencesUtils.putString(mContext, "selectCityId", "");
                    PreferencesUtils.putString(mContext, "selectCity", "");
                }
                // Technician types 2 and 5 do not reload on a successful fix; the merchant and
                // personal homes reload with the new stored location.
                if (dataBean.getType() != 2 && dataBean.getType() != 5) {
                    if (dataBean.getType() == 3 || dataBean.getType() == 6) {
                        if (mMerchantHomeFragment != null) {
                            mMerchantHomeFragment.loadLocation(1);
                            mMerchantHomeFragment.loadData();
                        }
                    }else if (dataBean.getType() == 4) {
                        if (mPersonalHomeFragment != null) {
                            mPersonalHomeFragment.loadLocation(1);
                            mPersonalHomeFragment.refreshData();
                        }
                    }
                }
                // Stops updates after the first successful fix; startLocation must be called again
                // for a new one.
                mlocationClient.stopLocation();
            } else {
                // On failure the client also stops. Merchant and personal homes still load, using
                // whatever location is already stored.
                mlocationClient.stopLocation();
                // For each type, a missing location permission shows a toast; otherwise
                // onLocationUnavailable is called.
                if (dataBean.getType() == 2 || dataBean.getType() == 5) {
                    if (!Utils.checkLocationPermission(this)) {
                        ToastUtils.showToast(this, mContext.getResources().getString(R.string.no_permissions_location_city));
                    } else {
                        onLocationUnavailable();
                    }
                } else if (dataBean.getType() == 3 || dataBean.getType() == 6) {
                    // The merchant home loads before the permission check, so it shows data even
                    // when no fix is available.
                    if (mMerchantHomeFragment != null) {
                        mMerchantHomeFragment.loadLocation(1);
                        mMerchantHomeFragment.loadData();
                    }
                    if (!Utils.checkLocationPermission(this)) {
                        ToastUtils.showToast(this, mContext.getResources().getString(R.string.no_permissions_location_city));
                    } else {
                        onLocationUnavailable();
                    }
                }else if (dataBean.getType() == 4) {
                    if (mPersonalHomeFragment != null) {
                        mPersonalHomeFragment.loadLocation(1);
                        mPersonalHomeFragment.refreshData();
                    }
                    if (!Utils.checkLocationPermission(this)) {
                        ToastUtils.showToast(this, mContext.getResources().getString(R.string.no_permissions_location_city));
                    } else {
                        onLocationUnavailable();
                    }
                }
            }
        }
    }

    /**
     * Creates the download folder, then shows a non-cancellable prompt whose positive button
     * downloads the APK with FileDownloader, shows a progress dialog and starts the system
     * installer when the file exists. The negative button closes the activity only when the bean's
     * isUpdate is 2.
     */
    public void showUpdateDialog(final UserVersionBean.DataBean.ListBean.AndroidBean androidBean) {
        //判断是否创建apk下载目录并创建它
        File file = new File(ACCOUNT_DIR + APK_PATH);
        // mkdirs also creates any missing parent folders; its result is not checked.
        if (!file.exists()) {
            file.mkdirs();
        }
        // The builder and its click handlers are created once, so the captured androidBean
        // (content, URL, isUpdate) is the one from the first call.
        if (builder == null) {
            builder = new AlertDialog.Builder(mContext).setTitle("版本更新").setMessage(androidBean.getContent()).setCancelable(false).setPositiveButton("更新", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The APK goes to a fixed file under FileDownloader's default save root, not
                    // to the folder created above.
                    final String apkFilePath = FileDownloadUtils.getDefaultSaveRootPath() + File.separator + "tmpdir1" + File.separator + "lfjsh.apk";
                    File apkFile = new File(apkFilePath);
                    // Deletes the previous file and its temporary partial file so the download
                    // starts from zero and does not resume or reuse an old build.
                    apkFile.delete();
                    File tempFile = new File(FileDownloadUtils.getTempPath(apkFilePath));
                    tempFile.delete();

                    //创建进度条显示下载进度
                    final ProgressDialog mProgressDialog = new ProgressDialog(mContext);
                    // Non-cancellable horizontal dialog with a range of 0 to 100; progress() fills
                    // it as a percentage.
                    mProgressDialog.setTitle("下载更新");
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.setProgressDrawable(getResources().getDrawable(R.drawable.load_msg_progress));
                    mProgressDialog.setProgress(0);
                    mProgressDialog.setMax(100);
                    mProgressDialog.show();
                    //一个用于文件下载的请求对象，参数为下载文件的链接
                    final BaseDownloadTask task = FileDownloader.getImpl().create(androidBean.getDownloadUrl());
                    // false means the path names the file itself, not a directory to save into.
                    task.setPath(apkFilePath, false);
                    // Limits how many progress callbacks arrive for the whole download, which
                    // keeps dialog updates few.
                    task.setCallbackProgressTimes(300);
                    // Minimum interval in milliseconds between download speed updates.
                    task.setMinIntervalUpdateSpeed(400);
                    //监听文件下载过程中的变化
                    task.setListener(new FileDownloadSampleListener() {
                        @Override
                        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                            super.paused(task, soFarBytes, totalBytes);
                        }

                        @Override
                        protected void connected(BaseDownloadTask task, String etag, boolean fromBreakpoint, int soFarBytes, int totalBytes) {
                            super.connected(task, etag, fromBreakpoint, soFarBytes, totalBytes);
                        }

                        // On a failure the dialog closes and a toast is shown; the partial file is
                        // left for the next attempt to delete.
                        @Override
                        protected void error(BaseDownloadTask task, Throwable e) {
                            super.error(task, e);
                            mProgressDialog.dismiss();
                            ToastUtils.showToast(mContext, "更新出错");
                        }

                        // Sets the bar to full before dismissing, then installs only if the file
                        // is actually on disk.
                        @Override
                        protected void completed(BaseDownloadTask task) {
                            super.completed(task);
                            mProgressDialog.setProgress(100);
                            mProgressDialog.dismiss();
                            File apkFile = new File(apkFilePath);
                            // A missing file after completion ends the flow silently.
                            if (apkFile.exists()) {
                                //安装下载好的APK
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                // The flag lets the installer start from mContext, which need not
                                // be an Activity context.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                Uri data;
                                // 判断版本大于等于7.0
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    // 清单文件中配置的authorities
                                    data = FileProvider.getUriForFile(mContext,
                                            "com.pelvora.enjoychirismusmerchants.fileprovider", apkFile);
                                    // 给目标应用一个临时授权
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                } else {
                                    // Before Android 7.0 a plain file URI is allowed; from 7.0 on,
                                    // exposing one would throw, which is why the FileProvider
                                    // branch above is used.
                                    data = Uri.fromFile(apkFile);
                                }
                                // The package-archive MIME type sends the intent to the system
                                // package installer.
                                intent.setDataAndType(data, "application/vnd.android.package-archive");
                                mContext.startActivity(intent);
                            }
                        }

                        // pending fires before the connection is made, so the message shows while
                        // it is established.
                        @Override
                        protected void pending(BaseDownloadTask task, int etag, int soFarBytes) {
                            super.pending(task, etag, soFarBytes);
                            mProgressDialog.setMessage("连接中...");
                        }

                        // Progress is a percentage: for example, 512 of 2048 bytes gives 0.25 *
                        // 100 = 25. The float cast keeps the division from becoming integer zero.
                        @Override
                        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                            super.progress(task, soFarBytes, totalBytes);
                            mProgressDialog.setProgress((int) (((float) soFarBytes / totalBytes) * 100));
                        }

                        // warn fires when the same task is already running or pending; the dialog
                        // closes and the toast is shown.
                        @Override
                        protected void warn(BaseDownloadTask task) {
                            super.warn(task);
                            mProgressDialog.dismiss();
                            ToastUtils.showToast(mContext, "更新出错");
                        }
                    });
                    // The download runs asynchronously; the listener methods above report its
                    // state.
                    task.start();
                }
            }).setNegativeButton("退出", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // With isUpdate 2 the update is required, so declining closes this screen; any
                    // other value just dismisses the prompt.
                    if (androidBean.getIsUpdate() == 2) {
                        finish();
                    }
                }
            });
        }
        //弹出更新提示
        AlertDialog dialog = builder.create();
        // Buttons can only be fetched after show(), because before that getButton returns null.
        dialog.show();
        // Recolours both buttons after showing the dialog.
        Button button_commit = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button button_cancel = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        button_commit.setTextColor(mContext.getResources().getColor(R.color.font_one));
        button_cancel.setTextColor(mContext.getResources().getColor(R.color.font_two));
    }

    /**
     * Version-check callback. It compares the server's Android edition with the installed version
     * code and prompts only when the server's is strictly higher.
     */
    @Override
    public void showUserVersion(UserVersionBean user) {
        userVersion = user.getData();
        // A null data or Android entry means no prompt; getList() is assumed to be non-null
        // whenever data is present.
        if (userVersion != null && userVersion.getList().getAndroid() != null) {
            UserVersionBean.DataBean.ListBean.AndroidBean android = userVersion.getList().getAndroid();
            // The version code comes back as a string and is parsed; a non-numeric value would
            // throw NumberFormatException.
            int versionCode = Integer.parseInt(Utils.getVersionCode(mContext));
            // For example, edition 12 against installed 11 prompts, while 11 against 11 does
            // nothing.
            if (android.getEdition() > versionCode) {
                showUpdateDialog(android);
            }
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    protected void showMessage(String msg) {
        super.showMessage(msg);
    }

    @Override
    public void hideLoading() {
    }

    /**
     * Only code 0 counts as success; it then shows the stored service address on the technician
     * home and sets its status to 1.
     */
    @Override
    public void showNearbyUsers(BaseBean baseBean) {
        // Any other code is ignored without a message.
        if (baseBean.getCode() == 0) {
            if (mMertechHomeFragment != null) {
                mMertechHomeFragment.tv_personal_address.setText(service_address);
                mMertechHomeFragment.onStatusChanged(1);
            }
        }
    }

    /**
     * Receives app-wide events on the main thread, so fragment views can be touched directly. Type
     * 4 closes this screen; the other types refresh the fragment they concern, each only if it has
     * been created.
     */
    @Subscribe(priority = 0, sticky = false, threadMode =
            ThreadMode.MAIN)
    public void handleData(MessageEvent event) {
        // Type 4 finishes the activity and ignores the other branches.
        if (event.type == 4) {
            finish();
        } else {
            // Types 3 and 8 reset the order or grabbing-order list to page 1 and reload it.
            if (event.type == 3) {
                if (mOrderFragment != null) {
                    mOrderFragment.page = 1;
                    mOrderFragment.loadPage(1);
                }
            } else if (event.type == 8) {
                if (grabbingOrderFragment != null) {
                    grabbingOrderFragment.page = 1;
                    grabbingOrderFragment.loadOrders(1);
                }
            } else if (event.type == 1) {
                // Type 1 reloads only the merchant or personal home; technician types are not
                // affected.
                if ((dataBean.getType() == 3 || dataBean.getType() == 6)) {
                    if (mMerchantHomeFragment == null) {
                        return;
                    }
                    mMerchantHomeFragment.loadData();
                } else if ((dataBean.getType() == 4)) {
                    if (mPersonalHomeFragment == null) {
                        return;
                    }
                    mPersonalHomeFragment.refreshData();
                }
            } else if (event.type == 5) {
                // Type 5 also covers technician type 5 by setting its status to 1; type 2 is not
                // handled here.
                if ((dataBean.getType() == 3 || dataBean.getType() == 6)) {
                    if (mMerchantHomeFragment == null) {
                        return;
                    }
                    mMerchantHomeFragment.loadData();
                } else if ((dataBean.getType() == 4)) {
                    if (mPersonalHomeFragment == null) {
                        return;
                    }
                    mPersonalHomeFragment.refreshData();
                } else if ((dataBean.getType() == 5)) {
                    if (mMertechHomeFragment != null) {
                        mMertechHomeFragment.onStatusChanged(1);
                    }
                }
            } else if (event.type == 6) {
                // Type 6 reloads the merchant home and also the order list for merchants, but only
                // the home for personal users.
                if ((dataBean.getType() == 3 || dataBean.getType() == 6)) {
                    if (mMerchantHomeFragment != null) {
                        mMerchantHomeFragment.loadData();
                    }
                    if (mOrderFragment != null) {
                        mOrderFragment.page = 1;
                        mOrderFragment.loadPage(1);
                    }
                } else if ((dataBean.getType() == 4)) {
                    if (mPersonalHomeFragment == null) {
                        return;
                    }
                    mPersonalHomeFragment.refreshData();
                }
            } else if (event.type == 7) {
                // Type 7 refreshes the message count first, then the home fragment for every user
                // type.
                if (mMessageFragment != null) {
                    mMessageFragment.loadMessageCount();
                }
                if ((dataBean.getType() == 3 || dataBean.getType() == 6)) {
                    if (mMerchantHomeFragment == null) {
                        return;
                    }
                    mMerchantHomeFragment.loadData();
                } else if ((dataBean.getType() == 4)) {
                    if (mPersonalHomeFragment == null) {
                        return;
                    }
                    mPersonalHomeFragment.refreshData();
                } else if ((dataBean.getType() == 2 || dataBean.getType() == 5)) {
                    if (mMertechHomeFragment != null) {
                        mMertechHomeFragment.requestHomeData();
                    }
                }
            } else if (event.type == 9) {
                // Type 9 rebuilds the home view and moves back to the first tab.
                refreshHomeFragment();
            } else if (event.type == 10) {
                // Type 10 refreshes the account fragment, which exists only if the fourth tab has
                // been opened.
                if (selfSupportTechFragment != null) {
                    selfSupportTechFragment.onRefresh(1);
                }
            }
        }
    }

    @Override
    public void showScanResult(BaseBean baseBean) {
        if (baseBean.getCode() == 0) {
            ToastUtils.showToast(mContext, "扫描成功");
        } else {
            ToastUtils.showToast(mContext, baseBean.getMsg());
        }
    }

    /**
     * Reads the city list from the assets JSON into mhomeAllCities. Each array entry needs the
     * keys "city_name", "city_init" and "id".
     */
    public void loadCityList() {
        String cities = Utils.readAsset("json_city_init.json");

        // Clearing first makes repeated calls replace the list instead of appending duplicates.
        mhomeAllCities.clear();
        try {
            // If parsing fails part way, the entries read before the bad one stay in the list.
            JSONArray jsonArray = new JSONArray(cities);
            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject object = jsonArray.getJSONObject(i);
                String city_name = object.getString("city_name");
                // Both name arguments come from the same "city_name" key, so the full name equals
                // the short name.
                String merged_full_name = object.getString("city_name");
                String city_init = object.getString("city_init");
                String id = object.getString("id");

                // The id from the JSON becomes the city code that onLocationChanged stores as
                // "selectCityId".
                City city = new City(city_name, merged_full_name, city_init, id);
                mhomeAllCities.add(city);
            }
        } catch (JSONException e) {
            // A parse error is only printed; callers get a partial or empty list, not an
            // exception.
            e.printStackTrace();
        }

    }

    public void initExtraData() {
    }

    /**
     * Hides every fragment, shows or creates the home fragment for the current type, reloads its
     * data and selects the first tab. commitAllowingStateLoss lets this run from an event even
     * after the state has been saved.
     */
    public void refreshHomeFragment() {
        // Requires mManager from initHomeFragment; this does not create it.
        mTransaction = mManager.beginTransaction();
        // 隐藏所有Fragment
        hideFragments(mTransaction);
        // The created-or-shown choice matches onTabSelected position 0, except that technician
        // homes request data here instead of setting status.
        if ((dataBean.getType() == 3 || dataBean.getType() == 6)) {
            if (mMerchantHomeFragment == null) {
                mMerchantHomeFragment = MerchantHomeThirdFragment.newInstance(this);
                mTransaction.add(R.id.ll_content, mMerchantHomeFragment);
            } else {
                mTransaction.show(mMerchantHomeFragment);
            }
            if (mMerchantHomeFragment != null) {
                mMerchantHomeFragment.loadData();
            }
        }else if ((dataBean.getType() == 4)) {
            if (mPersonalHomeFragment == null) {
                mPersonalHomeFragment = PersonalHomeFragment.newInstance();
                mTransaction.add(R.id.ll_content, mPersonalHomeFragment);
            } else {
                mTransaction.show(mPersonalHomeFragment);
            }
            if (mPersonalHomeFragment != null) {
                mPersonalHomeFragment.refreshData();
            }
        } else if ((dataBean.getType() == 2 || dataBean.getType() == 5)) {
            if (mMertechHomeFragment == null) {
                mMertechHomeFragment = MertechHomeFragment.newInstance(this);
                mTransaction.add(R.id.ll_content, mMertechHomeFragment);
            } else {
                mTransaction.show(mMertechHomeFragment);
            }
            if (mMertechHomeFragment != null) {
                mMertechHomeFragment.requestHomeData();
            }
        }

        // Allows the commit after onSaveInstanceState; a change could be lost if the activity is
        // later restored.
        mTransaction.commitAllowingStateLoss();
        // Keeps the bar and the stored position in step with the home fragment that was just
        // shown.
        mBottomNavigationBar.selectTab(0);
        lastSelectedPosition = 0;
    }

    /**
     * Handles three results: scan data in the extras ("result_type" 1 with a string, or 2 for a
     * failure), the address picker on request code 0, and coming back from location settings.
     */
    @Override
    protected void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 扫描二维码/条码回传
        if (resultCode == RESULT_OK && data != null) {
            // A null extras bundle returns before the request-code checks, so it also skips
            // address and settings handling.
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // result_type 1 sends the decoded text to the presenter, whose answer arrives in
            // showScanResult.
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                mainPresenter.scanQrCode(result);
            } else if (bundle.getInt("result_type") == 2) {
                Toast.makeText(this, "解析二维码失败", Toast.LENGTH_LONG).show();
            }
        }
        // Request code 0 with the SELECT_DETAILS_ADDRESS result code carries the chosen service
        // address.
        if (requestCode == 0) {
            // All six values are read even when the address is empty; the lat and lon default to 0
            // when missing.
            if (resultCode == Contants.SELECT_DETAILS_ADDRESS) {
                if (data != null && data.getExtras() != null) {
                    selectCity = data.getExtras().getString("selectCity");
                    service_radius = data.getExtras().getString("service_radius");
                    selectCityId = data.getExtras().getString("selectCityId");
                    service_address = data.getExtras().getString("service_address");
                    // A missing coordinate becomes 0, and that value is still sent if the address
                    // is present.
                    service_lat = data.getExtras().getDouble("service_lat", 0);
                    service_lon = data.getExtras().getDouble("service_lon", 0);
                    // Only technician types with a non-empty address update the label and the
                    // server.
                    if (!TextUtils.isEmpty(service_address) && (dataBean.getType() == 2 || dataBean.getType() == 5)) {
                        if (mMertechHomeFragment != null) {
                            mMertechHomeFragment.tv_personal_address.setText(service_address);
                            // Coordinates are passed as strings, longitude before latitude,
                            // together with the address text and the radius string.
                            mainPresenter.updateTecAddress(service_lon + "", service_lat + "", service_address, service_radius);
                        }
                    }
                }
            }
        } else if (requestCode == Contants.LOCATION_SET) {
            // Returning from location settings starts a fresh request, with a new client replacing
            // the old one.
            startLocation();
        }
    }

    /**
     * Steps run in a fixed order: views, screen width, cache path and colours must be ready before
     * the bar is built, the city list before location results arrive, and initHomeFragment sets
     * mManager for later tab changes.
     */
    @Override
    @Subscribe(priority = 0, sticky = false, threadMode = ThreadMode.MAIN)
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife binds the bar and the container.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mian_activity);
        // Registration is paired with the unregister in onDestroy; a leftover registration would
        // keep this activity alive.
        EventBus.getDefault().register(this);
        // Must come before initBottomNavigation, because icon sizes are computed from width.
        width = APPApplication.getScreenWidth(this);
        if (APPApplication.getInstance().getApplicationContext().getExternalCacheDir() != null) {
            ACCOUNT_DIR = APPApplication.getInstance().getApplicationContext().getExternalCacheDir().getAbsolutePath();
        }
        // The version check runs only while the application's isCheckFlag is false; the channel
        // comes from the packer data in the APK.
        checkVersionPresenter = new CheckVersionPresenter(this, mContext);
        if (!APPApplication.isCheckFlag) {
            String channelId = PackerNg.getChannel(mContext);
            checkVersionPresenter.checkVersion(channelId);
        }
        // Reads the stored flag that limits the notification prompt to one showing.
        notificationShow = PreferencesUtils.getBoolean3(mContext, "notificationShow");
        mainPresenter = new MainPresenter(this, mContext);
        // The user data must be read before initBottomNavigation, which picks the tab layout from
        // its type.
        dataBean = APPApplication.getInstance().getUserData();
        // Binds the annotated views; every method that uses the bar or container must run after
        // this.
        ButterKnife.bind(this);
        // Badge colours are read here because initBottomNavigation applies colorTrans straight
        // away.
        colorTrans = mContext.getResources().getColor(R.color.trant);
        colorRed = mContext.getResources().getColor(R.color.font_orange_two);
        // 初始化页面数据
        initBottomNavigation();
        // Prompts only when notifications are off and the prompt has not been shown; the flag is
        // saved at once, so declining never prompts again.
        if (!NotificationUtil.isNotificationEnabled(mContext) && !notificationShow) {
            showNotificationSettingsDialog();
            notificationShow = true;
            PreferencesUtils.putBoolean(this, "notificationShow", true);
        }
        // Technician types 2 and 5 skip the city list, so their location fixes never find a city
        // match.
        if (dataBean != null) {
            userdataBean = dataBean.getUserdata();
            // Loads the list before startLocation so onLocationChanged can match against it.
            if (!(dataBean.getType() == 2 || dataBean.getType() == 5)) {
                loadCityList();
                initExtraData();
            }
        }
        // Location starts before the home fragment exists; a result that comes back before then
        // skips the home reload because of the null checks.
        startLocation();
        // Adds the first home fragment and sets mManager.
        initHomeFragment();
    }

    /**
     * Unregisters from EventBus and releases the location client so callbacks stop after
     * destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The client exists only after startLocation; stopping before onDestroy ends updates
        // first.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
    }

    /**
     * Time of the last back-key release, used for the double-press exit check.
     */
    private long preTime;

    /**
     * Exits on a second back press within 2000 ms of the previous release, otherwise shows a hint.
     * For example, a release at 10000 and a press at 11500 gives 1500, which exits; a press at
     * 12500 gives 2500 and only shows the toast.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // preTime starts at 0, so the first press always shows the hint.
            if ((System.currentTimeMillis() - preTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次返回键退出", Toast.LENGTH_SHORT).show();
            } else {
                finish();
            }
            // Returning true consumes the back key, so the default behaviour never finishes the
            // activity on the first press.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Saves the release time for onKeyDown; the back key-up is consumed as well.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            // The time is taken at release, so the 2000 ms window runs from when the key comes up,
            // not when it goes down.
            preTime = System.currentTimeMillis();
            return true;
        } else {
            return super.onKeyUp(keyCode, event);
        }
    }

    /**
     * Keeps getIntent() in step with the newest intent when this activity is brought to the front
     * again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without this, getIntent() would still return the intent that first started the activity.
        setIntent(intent);
    }

    /**
     * Only sets the pause flag after the default pause handling.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Cleared again in onResume.
        pauseTag = true;
    }

    /**
     * Request code matched in onRequestPermissionsResult.
     */
    private static final int PERMISSIONS_REQUEST_CODE = 1;

    /**
     * For this request code, starts location when every requested permission was granted and calls
     * onLocationUnavailable when any was refused.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSIONS_REQUEST_CODE:
                // An empty result array, which comes back when the request is interrupted, does
                // nothing.
                if (grantResults.length > 0) {
                    List<String> deniedPermissions = new ArrayList<>();
                    // Collects the refused permissions by index, so permissions and grantResults
                    // must line up.
                    for (int i = 0; i < grantResults.length; i++) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            deniedPermissions.add(permissions[i]);
                        }
                    }
                    // Starting location requires all permissions; one refusal is enough to take
                    // the unavailable path.
                    if (deniedPermissions.isEmpty()) {
                        //具备权限
                        startLocation();
                    } else {
                        //获取权限失败
                        onLocationUnavailable();
                        for (String str : deniedPermissions) {
                        }
                    }
                }
                break;
        }
    }

    /**
     * Resets the pause flag on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (pauseTag) {
            pauseTag = false;
        }
    }

    /**
     * Tapping the current tab again does nothing; refreshes happen only when switching tabs.
     */
    @Override
    public void onTabReselected(int position) {
    }

    /**
     * Hides every fragment, then creates the fragment for the chosen position or shows it if it
     * exists. Position 0 resolves to the home fragment for the user's type; positions 1 to 3 are
     * orders, messages and account.
     */
    @Override
    public void onTabSelected(int position) {
        // Uses mManager, which initHomeFragment must already have set.
        mTransaction = mManager.beginTransaction();
        // Hiding first keeps exactly one fragment visible in the shared container.
        hideFragments(mTransaction);
        switch (position) {
            case 0:
                // On the home tab an existing fragment reloads every time; a new one loads too,
                // since loadData runs after it is created.
                if ((dataBean.getType() == 3 || dataBean.getType() == 6)) {
                    if (mMerchantHomeFragment == null) {
                        mMerchantHomeFragment = MerchantHomeThirdFragment.newInstance(this);
                        mTransaction.add(R.id.ll_content, mMerchantHomeFragment);
                    } else {
                        mTransaction.show(mMerchantHomeFragment);
                    }
                    if (mMerchantHomeFragment != null) {
                        mMerchantHomeFragment.loadData();
                    }
                }else if ((dataBean.getType() == 4)) {
                    if (mPersonalHomeFragment == null) {
                        mPersonalHomeFragment = PersonalHomeFragment.newInstance();
                        mTransaction.add(R.id.ll_content, mPersonalHomeFragment);
                    } else {
                        mTransaction.show(mPersonalHomeFragment);
                    }
                    if (mPersonalHomeFragment != null) {
                        mPersonalHomeFragment.refreshData();
                    }
                } else if (dataBean.getType() == 2 || dataBean.getType() == 5) {
                    if (mMertechHomeFragment == null) {
                        mMertechHomeFragment = MertechHomeFragment.newInstance(this);
                        mTransaction.add(R.id.ll_content, mMertechHomeFragment);
                    } else {
                        mTransaction.show(mMertechHomeFragment);
                    }
                    if (mMertechHomeFragment != null) {
                        mMertechHomeFragment.onStatusChanged(1);
                    }
                }

                break;
            // A new order fragment loads on its own; an existing one is reset to page 1 and
            // reloaded each time it is shown.
            case 1:
                if (mOrderFragment == null) {
                    mOrderFragment = OrderNewFragment.newInstance();
                    mTransaction.add(R.id.ll_content, mOrderFragment);
                } else {
                    // The null check below always passes here, because this branch runs only when
                    // the fragment exists.
                    mTransaction.show(mOrderFragment);
                    if (mOrderFragment != null) {
                        mOrderFragment.page = 1;
                        mOrderFragment.loadPage(1);
                    }
                }
                break;
            case 2:
                // An existing message fragment refreshes its count when shown again.
                if (mMessageFragment == null) {
                    mMessageFragment = MessageFragment.newInstance(this);
                    mTransaction.add(R.id.ll_content, mMessageFragment);
                } else {
                    mTransaction.show(mMessageFragment);
                    if (mMessageFragment != null) {
                        mMessageFragment.loadMessageCount();
                    }
                }
                break;
            // The account fragment refreshes when shown again; this position exists only on the
            // four-tab type-5 bar.
            case 3:
                if (selfSupportTechFragment == null) {
                    selfSupportTechFragment = SelfSupportTechFragment.newInstance();
                    mTransaction.add(R.id.ll_content, selfSupportTechFragment);
                } else {
                    mTransaction.show(selfSupportTechFragment);
                    if (selfSupportTechFragment != null) {
                        selfSupportTechFragment.onRefresh(1);
                    }
                }

                break;
        }
        // Allows the switch even after state was saved; the change could be lost if the activity
        // is restored later.
        mTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onTabUnselected(int position) {
    }

    /**
     * Replaces any previous client with a new high-accuracy client that reports to
     * onLocationChanged. The callback stops it after its first result.
     */
    public void startLocation() {
        // Destroying the old client first keeps a single listener active, so repeated calls do not
        // produce duplicate callbacks.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        //初始化定位
        mlocationClient = new AMapLocationClient(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位回调监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 20000 ms between fixes, though the first result stops the client.
        mLocationOption.setInterval(20000);
        //给定位客户端对象设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }

    /**
     * Called when location cannot be obtained even though permission is granted, and when a
     * permission request is refused.
     */
    public void onLocationUnavailable() {


    }

    /**
     * Opens a dialog whose confirm button goes to this app's notification or app-details settings
     * page, chosen by API level.
     */
    public void showNotificationSettingsDialog() {
        DialogUtils.showNotificationDialog(this, "", true, new DialogUtils.OnButtonEventListener() {
            @Override
            public void onConfirm() {
                Intent intent = new Intent();
                // API 21 through 25 use the notification settings action with package and uid
                // extras.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("app_package", getPackageName());
                    intent.putExtra("app_uid", getApplicationInfo().uid);
                } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                } else {
                    // API 26 and above, and levels below 19, also open the app details page but
                    // with the new-task flag.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                }
                startActivity(intent);
            }

            @Override
            public void onCancel() {

            }
        });
    }
}
