/*
 * Lets the user pick a business address on a map and returns it to the calling screen. Once the
 * map reports a location fix, a nearby POI search runs around it in the saved city and fills a
 * list. Typing fetches input tips, and choosing a tip or tapping the search icon runs a keyword
 * search in the city shown on the city label. Both kinds of search write to the same query field
 * and the same list object the adapter displays, and a result is applied only if its query matches
 * the latest one. Tapping a list item sets a result carrying the saved city, its id and the chosen
 * PoiItem, then finishes.
 */
package com.pelvora.enjoychirismusmerchants.ui.register.map;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapException;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.SupportMapFragment;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.NaviPara;
import com.gyf.immersionbar.ImmersionBar;
import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.utils.AMapUtil;
import com.pelvora.enjoychirismusmerchants.utils.Contants;
import com.pelvora.enjoychirismusmerchants.utils.DialogUtils;
import com.pelvora.enjoychirismusmerchants.utils.InputMethodUtils;
import com.pelvora.enjoychirismusmerchants.utils.PreferencesUtils;
import com.pelvora.enjoychirismusmerchants.utils.ToastUtils;
import com.pelvora.enjoychirismusmerchants.utils.Utils;
import com.pelvora.enjoychirismusmerchants.widget.citypicker.CityPicker;
import com.pelvora.enjoychirismusmerchants.widget.citypicker.adapter.OnPickListener;
import com.pelvora.enjoychirismusmerchants.widget.citypicker.model.City;
import com.pelvora.enjoychirismusmerchants.widget.citypicker.model.HotCity;
import com.pelvora.enjoychirismusmerchants.widget.citypicker.model.LocatedCity;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.ArrayList;
import java.util.List;

public class PoiKeywordSearchActivity extends FragmentActivity
        implements AMap.OnMarkerClickListener, AMap.InfoWindowAdapter,
        TextWatcher, PoiSearch.OnPoiSearchListener, View.OnClickListener,
        com.amap.api.services.help.Inputtips.InputtipsListener, SearchMapAdapter.OnItemReceiveLinster {
    private AMap aMap;
    private RecyclerView search_recyclerview;
    private ProgressDialog progDialog = null;

    /**
     * Holds the latest POI query, and onPoiSearched compares each result's query against it.
     */
    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    private AutoCompleteTextView searchText;
    private TextView editCity;
    /**
     * Trimmed search text set by startKeywordSearch and shown in the progress dialog message.
     */
    private String keyWord = "";
    private Context mContext;
    private ImageView search_biao;
    private int anim;// 选择动画
    private List<HotCity> hotCities;//热门城市集合
    /**
     * Read from preferences in onCreate and returned with the result. The city picker changes only
     * the city label, not these two fields.
     */
    private String selectCity = "";
    private String selectCityId = "";
    /**
     * A keyword search sets this to true so that its first non-empty result moves the camera.
     * Nearby searches leave it false and never move the camera.
     */
    private boolean search = false;
    SearchMapAdapter adapter;
    /*******选址*******/

    private com.amap.api.services.poisearch.PoiResult poiResult; // poi返回的结果
    /**
     * Reset to 0 before every query, so only the first page of up to 50 items is ever requested.
     */
    private int currentPage = 0;
    /**
     * Shared with the adapter by reference and cleared and refilled in place by the search
     * callback.
     */
    List<PoiItem> poiItemsList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.poikeywordsearch_activity);
        //透明状态栏
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.titleBar(R.id.toolbar);//解决状态栏和布局重叠问题
        mImmersionBar.statusBarColor(android.R.color.white);
        mImmersionBar.statusBarDarkFont(true, 0.2f);
        mImmersionBar.fitsSystemWindows(false);
        mImmersionBar.titleBarMarginTop(R.id.toolbar);
        // init() applies the status-bar settings made on the lines above.
        mImmersionBar.init();

        mContext = this;
        // These defaults are used when nothing is stored under the keys.
        selectCity = PreferencesUtils.getString3(this, "selectCity", "北京");
        selectCityId = PreferencesUtils.getString3(this, "selectCityId", "42");
        // Views are wired only after the map exists, because initViews registers listeners on
        // aMap.
        initMap();
    }

    /**
     * 初始化AMap对象
     */
    private void initMap() {
        // Guards against a second initialisation: initViews runs only while aMap is still null.
        if (aMap == null) {
            SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
            aMap = mapFragment.getMap();
            initViews();
        }

    }

    private void initViews() {
        search_biao = (ImageView) findViewById(R.id.search_biao);
        search_biao.setOnClickListener(this);
        searchText = (AutoCompleteTextView) findViewById(R.id.keyWord);
        search_recyclerview = (RecyclerView) findViewById(R.id.search_recyclerview);
        searchText.addTextChangedListener(this);// 添加文本输入框监听事件
        editCity = (TextView) findViewById(R.id.city);
        aMap.setOnMarkerClickListener(this);// 添加点击marker监听事件
        aMap.setInfoWindowAdapter(this);// 添加显示infowindow监听事件
        // Enabling my-location is what makes the change listener below receive fixes.
        aMap.setMyLocationEnabled(true);
        aMap.setMyLocationType(1);
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                // A longitude of 0 is treated as no fix yet.
                if (location.getLongitude() != 0) {
                    currentPage = 0;
                    // An empty keyword and type search the saved city selectCity, not the label
                    // text, within the bound set below.
                    query = new PoiSearch.Query("", "",selectCity);
                    query.setPageSize(50);// 设置每页最多返回多少条
                    query.setPageNum(currentPage);// 设置查询页码
                    // A new query object is made per request. The callback drops any result whose
                    // getQuery() does not equal the current query, so only the latest request fills the
                    // list.
                    poiSearch = new PoiSearch(PoiKeywordSearchActivity.this, query);
                    // Limits the nearby search to a radius of 50000 around the fix, with latitude
                    // passed first as LatLonPoint expects.
                    poiSearch.setBound((new PoiSearch.SearchBound(
                            new com.amap.api.services.core.LatLonPoint(location.getLatitude(), location.getLongitude()), 50000)));

                    poiSearch.setOnPoiSearchListener(PoiKeywordSearchActivity.this);// 设置数据返回的监听器
                    poiSearch.searchPOIAsyn();
                } else {

                    // When there is no fix, a toast is shown if location permission is missing;
                    // otherwise the user is offered the system location settings.
                    if (!Utils.checkLocationPermission(PoiKeywordSearchActivity.this)) {
                        ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.no_permissions_location_city));
                    } else {
                        showLocationSettingsDialog();
                    }
                }
            }
        });
        editCity.setOnClickListener(this);
        // Starts at zoom level 15, the same level used when a keyword result moves the camera.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        UiSettings settings = aMap.getUiSettings();
        settings.setMyLocationButtonEnabled(true);//显示默认的定位按钮
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
            }
        });

        // The adapter gets this same list instance. The search callback clears and refills it in
        // place, then calls adapter.notifyDataSetChanged().
        poiItemsList.clear();
        adapter = new SearchMapAdapter(this);
        search_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter.setData(poiItemsList);
        search_recyclerview.setAdapter(adapter);
        // Taps on list items come back through onItemReceived.
        adapter.setOnItemReceiveLinster(this);

        anim = R.style.CustomAnim;// 默认
        /*
         * 创建热门城市集合
         */
        hotCities = new ArrayList<>();
        // These are passed to the city picker in onClick; each entry gives a name, a province and
        // a code.
        hotCities.add(new HotCity("北京", "北京", "101010100"));
        hotCities.add(new HotCity("上海", "上海", "101020100"));
        hotCities.add(new HotCity("广州", "广东", "101280101"));
        hotCities.add(new HotCity("深圳", "广东", "101280601"));
        hotCities.add(new HotCity("杭州", "浙江", "101210101"));
    }

    /**
     * 显示进度框
     */
    private void showProgressDialog() {
        // One dialog is reused for every search, and its message is refreshed with the current
        // keyWord each time.
        if (progDialog == null)
            progDialog = new ProgressDialog(this);
        progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progDialog.setIndeterminate(false);
        // The user cannot cancel it; onPoiSearched dismisses it whatever the result code.
        progDialog.setCancelable(false);
        progDialog.setMessage("正在搜索:\n" + keyWord);
        progDialog.show();
    }

    /**
     * 隐藏进度框
     */
    private void dismissProgressDialog() {
        if (progDialog != null) {
            progDialog.dismiss();
        }
    }

    /**
     * 开始进行poi搜索
     */
    protected void searchPoi() {

        showProgressDialog();// 显示进度框
        // The city comes from the label, so a city chosen in the picker affects keyword searches.
        // Unlike the nearby search, no search bound is set here.
        currentPage = 0;
        query = new PoiSearch.Query(keyWord, "", editCity.getText().toString());// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query.setPageSize(50);// 设置每页最多返回多少条poiItem
        query.setPageNum(currentPage);// 设置查第一页
        // Lets the first non-empty result of this search recentre the map.
        search = true;
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);// 设置数据返回的监听器
        poiSearch.searchPOIAsyn();
    }


    /**
     * poi没有搜索到数据，返回一些推荐城市的信息
     */
    private void buildCityListText(List<com.amap.api.services.core.SuggestionCity> citys) {
        String cityListInfo = "推荐城市\n";
        for (int i = 0; i < citys.size(); i++) {
            cityListInfo += "城市名称:" + citys.get(i).getCityName() + "城市区号:"
                    + citys.get(i).getCityCode() + "城市编码:" + citys.get(i).getAdCode() + "\n";
        }
    }


    /**
     * 监听marker点击事件回调
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returns false, so the map's default marker-click handling is not consumed.
        marker.showInfoWindow();
        return false;
    }


    /**
     * poi信息查询回调方法
     */
    @Override
    public void onPoiSearched(com.amap.api.services.poisearch.PoiResult result, int rCode) {
        // The dialog is dismissed before any check, so it closes even for error codes or stale
        // results.
        dismissProgressDialog();// 隐藏对话框
        // Only result code 1000 is handled; any other code leaves the list as it was.
        if (rCode == 1000) {
            if (result != null && result.getQuery() != null
                    && result.getQuery().equals(query)) {
                poiResult = result;
                List<PoiItem> poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                List<com.amap.api.services.core.SuggestionCity> suggestionCities = poiResult.getSearchSuggestionCitys(); // 当搜索不到poiitem数据时，会返回含有搜索关键字的城市信息

                if (poiItems != null && poiItems.size() > 0) {

                } else if (suggestionCities != null && suggestionCities.size() > 0) {
                    buildCityListText(suggestionCities);
                }
                // The list is cleared whenever a matching result arrives, so a search with no
                // items empties it.
                poiItemsList.clear();
                if (poiItems != null) {
                    poiItemsList.addAll(poiItems);
                }
                if (search && poiItems != null && poiItems.size() > 0) {
                    search = false;
                    // Centres on the first item at zoom 15, then clears the flag so later results
                    // leave the camera alone.
                    LatLng poiPosition = new LatLng(poiItems.get(0).getLatLonPoint().getLatitude(), poiItems.get(0).getLatLonPoint().getLongitude());
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(poiPosition, 15f));
                }
                // A single notify is sent after the list has been rebuilt.
                adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {
    }

    @Override
    public void onGetInputtips(List<com.amap.api.services.help.Tip> aList, int rCode) {
        // Tip names are shown as dropdown suggestions. Each response builds a new adapter and
        // resets the item-click listener.
        if (rCode == 1000) {
            List<String> listString = new ArrayList<String>();
            for (int i = 0; i < aList.size(); i++) {
                listString.add(aList.get(i).getName());
            }
            ArrayAdapter<String> aAdapter = new ArrayAdapter<String>(
                    getApplicationContext(),
                    R.layout.route_inputs, listString);
            searchText.setAdapter(aAdapter);
            aAdapter.notifyDataSetChanged();
            searchText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The text view has already filled in the chosen tip name, so
                    // startKeywordSearch searches for that name.
                    InputMethodUtils.hideSoftInput(PoiKeywordSearchActivity.this, searchText);
                    startKeywordSearch();

                }
            });
        }
    }

    //导航
    public void navigateToMarker(Marker marker) {
        // Opens route guidance in the AMap app to the marker's position.
        NaviPara para = new NaviPara();
        // 设置终点位置
        para.setTargetPoint(marker.getPosition());
        // 设置导航策略
        para.setNaviStyle(4);
        try {
            AMapUtils.openAMapNavi(para, getApplicationContext());
        } catch (AMapException e) {
            // 如果没安装会进入异常，调起下载页面
            AMapUtils.getLatestAMapApp(getApplicationContext());
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        // Every non-blank change sends one tip request, scoped to the city on the label.
        String newText = s.toString().trim();  // 得到输入框内容

        if (!AMapUtil.isBlank(newText)) {
            com.amap.api.services.help.InputtipsQuery inputquery = new com.amap.api.services.help.InputtipsQuery(newText, editCity.getText().toString());
            com.amap.api.services.help.Inputtips inputTips = new com.amap.api.services.help.Inputtips(PoiKeywordSearchActivity.this, inputquery);
            inputTips.setInputtipsListener(this);
            inputTips.requestInputtipsAsyn();
        }
    }

    @Override
    public void onItemReceived(PoiItem poiItem) {
        // The result code SELECT_DETAILS_ADDRESS is passed to setResult, and the PoiItem travels
        // as a Parcelable extra.
        Intent intent = new Intent();
        intent.putExtra("selectCity", selectCity);
        intent.putExtra("selectCityId", selectCityId);
        intent.putExtra("serviceAddress", poiItem);
        setResult(Contants.SELECT_DETAILS_ADDRESS, intent);
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }


    @Override
    public View getInfoContents(Marker arg0) {
        // Returning null here leaves the whole window to getInfoWindow.
        return null;
    }


    @Override
    public View getInfoWindow(Marker marker) {
        // Builds a new window view on each call, showing the marker's title and snippet and a
        // button that starts navigation to that marker.
        View view = getLayoutInflater().inflate(R.layout.poikeywordsearch_uri,
                null);
        TextView title = ((TextView) view.findViewById(R.id.title));
        title.setText(marker.getTitle());

        TextView snippet = ((TextView) view.findViewById(R.id.snippet));
        snippet.setText(marker.getSnippet());
        ImageButton button = ((ImageButton) view
                .findViewById(R.id.start_amap_app));
        // 调起高德地图app
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                navigateToMarker(marker);
            }
        });

        return view;
    }

    /**
     * 点击搜索按钮
     */
    public void startKeywordSearch() {
        // A blank or whitespace-only entry does nothing.
        keyWord = AMapUtil.getTrimmedText(searchText);
        if ("".equals(keyWord)) {
            return;
        }else{
            // The list is emptied now, but the adapter is only notified when the search result
            // arrives.
            poiItemsList.clear();
            searchPoi();
        }
    }


    public void showLocationSettingsDialog() {
        DialogUtils.showCustomDialog(this, mContext.getResources().getString(R.string.location_pormisie_dialog_title), "",
                mContext.getResources().getString(R.string.set), false, false,
                new DialogUtils.OnButtonEventListener() {
                    @Override
                    public void onConfirm() {
                        // Opens the system location settings, and the return is handled in
                        // onActivityResult under LOCATION_SET.
                        Intent intent1 = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent1, Contants.LOCATION_SET);
                    }

                    @Override
                    public void onCancel() {
                    }
                }, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return from settings, whatever the result code, location is re-enabled so that a fix
        // can trigger the nearby search.
        if (requestCode == Contants.LOCATION_SET) {
            aMap.setMyLocationEnabled(true);
            aMap.setMyLocationType(1);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The picker shows the saved city as the located city. Picking a city changes only the
            // label, which later tip and keyword searches use.
            case R.id.city:
                //城市选择
                CityPicker.from(PoiKeywordSearchActivity.this).enableAnimation(false)
                        .setLocatedCity(new LocatedCity(selectCity, selectCity, selectCityId))
                        .setHotCities(hotCities)
                        .setOnPickListener(new OnPickListener() {
                            @Override
                            public void onLocate() {

                            }

                            @Override
                            public void onPick(int position, City data) {
                                editCity.setText(data.getName());
                            }

                            @Override
                            public void onCancel() {

                            }

                        })
                        .show();
                break;
            case R.id.search_biao:
                // Hides the keyboard, then runs the same search as choosing a tip.
                InputMethodUtils.hideSoftInput(PoiKeywordSearchActivity.this, searchText);
                startKeywordSearch();
                break;
            default:
                break;
        }
    }
}
