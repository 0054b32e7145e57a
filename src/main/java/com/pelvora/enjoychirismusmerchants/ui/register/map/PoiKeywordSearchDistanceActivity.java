/*
 * Lets the user pick a service address on an AMap map and a service radius around it, then returns
 * both to the caller as an activity result. onCreate reads any earlier address, radius and
 * coordinates from the launching intent and the city from preferences. initMap and initViews then
 * either draw that saved address with its radius circle or, when none was passed, wait for a
 * location fix and search points of interest within 50 km of it. Typed text fetches input tips,
 * and a tip or the search icon runs a keyword POI search in the selected city; onPoiSearched fills
 * the list shown by SearchMapAdapter. Picking a row draws the circle at 20 km, the plus and minus
 * buttons step it between 20 and 50 km, and the confirm button packs address, radius, coordinates
 * and city into the result intent.
 */
package com.pelvora.enjoychirismusmerchants.ui.register.map;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapException;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.SupportMapFragment;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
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
import com.pelvora.enjoychirismusmerchants.widget.citypicker.model.HotCity;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.ArrayList;
import java.util.List;

/**
 * One activity is the listener for every callback it registers: marker clicks and info windows,
 * search-field edits, POI search and input-tip replies, view clicks and SearchMapAdapter row
 * selection, so all results land on the fields below.
 */
public class PoiKeywordSearchDistanceActivity extends FragmentActivity implements AMap.OnMarkerClickListener,
        AMap.InfoWindowAdapter, TextWatcher,
        PoiSearch.OnPoiSearchListener, View.OnClickListener, com.amap.api.services.help.Inputtips.InputtipsListener, SearchMapAdapter.OnItemReceiveLinster {

    /**
     * Set once by initMap from the map fragment; its null check there keeps initViews from running
     * twice.
     */
    private AMap aMap;
    /**
     * The request most recently sent; onPoiSearched compares each reply's query with it and
     * ignores replies for any other request.
     */
    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    /**
     * Read from the intent in onCreate and rebuilt by onItemReceived; a non-empty value is what
     * both initViews and the confirm button test for a chosen address.
     */
    private String service_address;//地址
    /**
     * Radius in kilometres as text; when service_address is non-empty it must parse as an integer,
     * since initViews passes it to Integer.parseInt.
     */
    private String service_radius;//范围
    private double service_lat;//纬度
    private double service_lon;//经度
    private Context mContext;
    private ImageView tv_address_range_reduce;//收缩范围
    /**
     * Its tag holds the current radius in kilometres, a String from the intent or an Integer after
     * a row pick or a step; readers call toString() before parsing so both kinds work.
     */
    private TextView tv_address_range_num;//当前范围
    private ImageView tv_address_range_plus;//扩大范围
    private LinearLayout ll_search, ll_service_details;
    private RecyclerView search_recyclerview;
    private AutoCompleteTextView searchText;//搜索框
    private ImageView search_biao;
    private ImageView iv_back;
    private TextView tv_sure;
    private TextView tv_service_address;//选中地址
    /**
     * Created together with marker for the first address shown, then moved and restyled rather
     * than added again, so this code puts at most one circle and one marker on the map.
     */
    Circle circle;//当前位置显示范围
    Marker marker;//当前位置
    private String keyWord = "";
    private ProgressDialog progDialog = null;
    /**
     * Reset to 0 before each request and never advanced, so only the first page of up to 50
     * results is fetched.
     */
    private int currentPage = 0;
    private PoiResult poiResult;        // poi返回的结果
    PoiItem selectPoiItem;        //选择的地址
    /**
     * Shared with SearchMapAdapter through setData in initViews; onPoiSearched and searchByInput
     * clear it in place.
     */
    List<PoiItem> poiItemsList = new ArrayList<>();        //poiList
    SearchMapAdapter adapter;//地址适配器
    /**
     * Limits both POI searches and input tips to one city; read from preferences in onCreate and
     * returned unchanged on confirm.
     */
    private String selectCity = "";//当前定位城市
    private String selectCityId = "";//当前定位城市id
    /**
     * Bounds in kilometres for the plus and minus buttons; minServiceRange is also the radius
     * every newly picked row starts with.
     */
    private int maxServiceRange = 50;//最大服务半径
    private int minServiceRange = 20;//最小服务半径
    /**
     * Set by doPoiSearch and cleared by the next reply that has items, so only keyword searches
     * move the camera to the first hit; the nearby search after a location fix never sets it.
     */
    private boolean search = false;//是否搜索
    private int anim;
    private List<HotCity> hotCities;

    /**
     * Builds one text line per suggested city with its name, city code and ad code; onPoiSearched
     * calls it only when a search found no POIs but did return suggestions.
     */
    private void describeCities(List<com.amap.api.services.core.SuggestionCity> cities) {
        String cityString = "推荐城市\n";
        for (int i = 0; i < cities.size(); i++) {
            cityString += "城市名称:" + cities.get(i).getCityName() + "城市区号:"
                    + cities.get(i).getCityCode() + "城市编码:"
                    + cities.get(i).getAdCode() + "\n";
        }
    }

    /**
     * 隐藏进度条
     */
    private void hideProgressDialog() {
        // Null until the first keyword search creates the dialog, so a reply to the nearby
        // location search can arrive with nothing to dismiss.
        if (progDialog != null) {
            progDialog.dismiss();
        }
    }

    /**
     * 用AMap类初始化地图
     */
    private void initMap() {
        // initViews reads aMap and wires listeners to it, so it runs only on the call that obtains
        // the map.
        if (aMap == null) {
            SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
            aMap = supportMapFragment.getMap();
            initViews();
        }
    }

    /**
     * 初始化视图控件
     */
    private void initViews() {
        search_biao = (ImageView) findViewById(R.id.search_biao);
        search_biao.setOnClickListener(this);
        searchText = (AutoCompleteTextView) this.findViewById(R.id.keyWord);
        search_recyclerview = (RecyclerView) this.findViewById(R.id.search_recyclerview);
        tv_service_address = (TextView) this.findViewById(R.id.tv_service_address);
        tv_address_range_reduce = (ImageView) this.findViewById(R.id.tv_address_range_reduce);
        tv_address_range_num = (TextView) this.findViewById(R.id.tv_address_range_num);
        tv_address_range_plus = (ImageView) this.findViewById(R.id.tv_address_range_plus);
        ll_service_details = (LinearLayout) this.findViewById(R.id.ll_service_details);
        iv_back = (ImageView) this.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        ll_search = (LinearLayout) this.findViewById(R.id.ll_search);
        tv_sure = (TextView) this.findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(this);
        tv_address_range_plus.setOnClickListener(this);
        tv_address_range_reduce.setOnClickListener(this);
        searchText.addTextChangedListener(this);
        aMap.setOnMarkerClickListener(this);
        aMap.setInfoWindowAdapter(this);
        // Starting zoom before any position is known; the saved-address branch below replaces it
        // with a zoom on the address.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(10F));
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
            }
        });
        // Emptied before the adapter is attached so the list starts with no rows.
        poiItemsList.clear();
        adapter = new SearchMapAdapter(this);
        search_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter.setData(poiItemsList);
        search_recyclerview.setAdapter(adapter);
        adapter.setOnItemReceiveLinster(this);
        //城市选择
        anim = R.style.CustomAnim;
        hotCities = new ArrayList<>();
        hotCities.add(new HotCity("北京", "北京", "101010100"));
        hotCities.add(new HotCity("上海", "上海", "101020100"));
        hotCities.add(new HotCity("广州", "广东", "101280101"));
        hotCities.add(new HotCity("深圳", "广东", "101280601"));
        hotCities.add(new HotCity("杭州", "浙江", "101210101"));
        //判断是选择地址还是定位
        if (!TextUtils.isEmpty(service_address)) {
            ll_service_details.setVisibility(View.VISIBLE);
            ll_search.setVisibility(View.GONE);
            tv_service_address.setText(service_address);
            tv_address_range_num.setText(service_radius + mContext.getResources().getString(R.string.kilometre));
            tv_address_range_num.setTag(service_radius);
            LatLng latLng = new LatLng(service_lat, service_lon);
            if (circle == null) {
                // Circle radius is in metres: the stored radius in km * 1000, e.g. 30 gives 30000.
                circle = aMap.addCircle(new CircleOptions().center(latLng).radius(Integer.parseInt(service_radius) * 1000)
                        .fillColor(mContext.getResources().getColor(R.color.font_shallow_blue_two))
                        .strokeColor(Color.argb(255, 23, 161, 253))
                        .strokeWidth(1));
                marker = aMap.addMarker(new MarkerOptions().position(latLng)
                        .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_location))));
            } else {
                circle.setCenter(latLng);
                circle.setRadius(minServiceRange * 1000);
                circle.setFillColor(mContext.getResources().getColor(R.color.font_shallow_blue_two));
                circle.setStrokeColor(Color.argb(255, 23, 161, 253));
                marker.setPosition(latLng);
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_location)));
            }
            /**移动到目标位置并及设置缩放比例**/
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 10));
        } else {
            /**
             * 监听回调
             */
            aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
                @Override
                public void onMyLocationChange(Location location) {
                    // A longitude of exactly 0 is taken as no fix; then the user is told about the
                    // missing permission or, when permission is granted, asked to turn location on
                    // in settings.
                    if (location.getLongitude() != 0) {
                        // 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示所在城市或者区号
                        currentPage = 0;
                        // Empty keyword and type, together with the 50000 m (50 km) bound below,
                        // search everything near the fix; query is reassigned before sending so
                        // onPoiSearched accepts this reply. Each callback that reports a fix
                        // starts a new search.
                        query = new PoiSearch.Query("", "", selectCity);
                        // 设置每页最多返回多少条poiitem
                        query.setPageSize(50);
                        // 设置查第一页
                        query.setPageNum(currentPage);
                        poiSearch = new PoiSearch(PoiKeywordSearchDistanceActivity.this, query);//设置周边搜索的中心点以及区域
                        poiSearch.setBound(new PoiSearch.SearchBound(new com.amap.api.services.core.LatLonPoint(location.getLatitude(), location.getLongitude()), 50000));
                        poiSearch.setOnPoiSearchListener(PoiKeywordSearchDistanceActivity.this);// 设置数据返回的监听器
                        // 调用异步搜索接口
                        poiSearch.searchPOIAsyn();
                    } else {
                        if (!Utils.checkLocationPermission(PoiKeywordSearchDistanceActivity.this)) {
                            ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.no_permissions_location_city));
                        } else {
                            showLocationSettingsDialog();
                        }
                    }
                }
            });
            // Turning on the location layer is what makes the listener above start receiving
            // fixes.
            aMap.setMyLocationEnabled(true);
            aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        }
    }

    /**
     * 显示进度框
     */
    private void showProgressDialog() {
        // One dialog is reused across searches; the user cannot cancel it, and it stays until
        // onPoiSearched hides it.
        if (progDialog == null)
            progDialog = new ProgressDialog(this);
        progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progDialog.setIndeterminate(false);
        progDialog.setCancelable(false);
        progDialog.setMessage("正在搜索:\n" + keyWord);
        progDialog.show();
    }

    /**
     * Asks the installed AMap app to navigate to the marker's position; when that throws
     * AMapException, getLatestAMapApp is called instead so the user can get the app.
     */
    public void navigateToMarker(Marker marker) {
        NaviPara naviPara = new NaviPara();
        naviPara.setTargetPoint(marker.getPosition());
        naviPara.setNaviStyle(4);
        try {
            AMapUtils.openAMapNavi(naviPara, getApplicationContext());
        } catch (AMapException e) {
            //如果没安装高德地图，调用该步进行安装
            AMapUtils.getLatestAMapApp(getApplicationContext());
        }
    }

    @Override
    public void onItemReceived(PoiItem poiItem) {
        // Called by SearchMapAdapter when the user picks a row; the item fills the address fields
        // below.
        selectPoiItem = poiItem;
        ll_service_details.setVisibility(View.VISIBLE);
        ll_search.setVisibility(View.GONE);
        // Address text is province, city, ad name, snippet and title joined with no separator;
        // this exact string is later returned as service_address.
        service_address = selectPoiItem.getProvinceName() + selectPoiItem.getCityName() + selectPoiItem.getAdName() +
                selectPoiItem.getSnippet() + selectPoiItem.getTitle();
        service_lat = poiItem.getLatLonPoint().getLatitude();
        service_lon = poiItem.getLatLonPoint().getLongitude();
        tv_service_address.setText(service_address);
        // Every pick starts at minServiceRange, whatever radius was set before: 20 shows as 20
        // plus the kilometre text, and the circle gets 20 * 1000 = 20000 m.
        tv_address_range_num.setText(minServiceRange + mContext.getResources().getString(R.string.kilometre));
        tv_address_range_num.setTag(minServiceRange);
        LatLng latLng = new LatLng(service_lat, service_lon);
        if (circle == null) {
            circle = aMap.addCircle(new CircleOptions().center(latLng).radius(minServiceRange * 1000)
                    .fillColor(mContext.getResources().getColor(R.color.font_shallow_blue_two))
                    .strokeColor(Color.argb(255, 23, 161, 253))
                    .strokeWidth(1));
            marker = aMap.addMarker(new MarkerOptions().position(latLng)
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_location))));
        } else {
            // Colours are set again because onPoiSearched turns the circle transparent and clears
            // the marker icon when a new list is shown.
            circle.setCenter(latLng);
            circle.setRadius(minServiceRange * 1000);
            circle.setFillColor(mContext.getResources().getColor(R.color.font_shallow_blue_two));
            circle.setStrokeColor(Color.argb(255, 23, 161, 253));
            marker.setPosition(latLng);
            marker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_location)));
        }
        /**移动到目标位置并及设置缩放比例**/
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 10));
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int code) {

    }

    @Override
    public void onPoiSearched(PoiResult result, int rcode) {
        // Runs before the checks so the dialog also closes on failures and stale replies.
        hideProgressDialog();
        // A result is used only when the code is 1000 and result.getQuery() equals the current query
        // field. A reply to an older request is dropped once a newer search has replaced query, so
        // query must be reassigned before every new request is sent.
        if (rcode == 1000 && result != null && result.getQuery() != null
                && result.getQuery().equals(query)) {
            poiResult = result;
            List<PoiItem> poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
            List<com.amap.api.services.core.SuggestionCity> suggestionCities = poiResult
                    .getSearchSuggestionCitys(); // 当搜索不到poiitem数据时，会有搜索关键词相关的建议城市
            if ((poiItems == null || poiItems.size() <= 0) && (suggestionCities != null && suggestionCities.size() > 0)) {
                describeCities(suggestionCities);
            }
            //清除之前点击的地址显示，避免搜新的地址还是点击的老地址
            if (circle != null) {
                // Circle and marker are hidden rather than removed so onItemReceived can reuse
                // them; marker is set whenever circle is, since both are created together.
                circle.setFillColor(mContext.getResources().getColor(R.color.trant));
                circle.setStrokeColor(mContext.getResources().getColor(R.color.trant));
                marker.setIcon(null);
            }
            // Swaps from the address detail panel back to the result list.
            ll_service_details.setVisibility(View.GONE);
            ll_search.setVisibility(View.VISIBLE);
            // The list given to the adapter in initViews is cleared and refilled in place rather
            // than replaced, and adapter.notifyDataSetChanged() is called after the refill.
            poiItemsList.clear();
            poiItemsList.addAll(poiItems);
            // E.g. a keyword search returning 12 items moves to item 0 at zoom 15 and clears the
            // flag; a reply with no items leaves the flag set for the next reply.
            if (search && poiItems.size() > 0) {
                search = false;
                LatLng latLng = new LatLng(poiItems.get(0).getLatLonPoint().getLatitude(), poiItems.get(0).getLatLonPoint().getLongitude());
                /**移动到目标位置并及设置缩放比例**/
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetInputtips(List<com.amap.api.services.help.Tip> tips, int i) {
        // 1000 is the success code here as in onPoiSearched; on any other code the previous
        // dropdown stays.
        if (i == 1000) {
            List<String> listString = new ArrayList<String>();
            for (int j = 0; j < tips.size(); j++) {
                listString.add(tips.get(j).getName());
            }
            // A new adapter is built per reply from the tip names only, so choosing an entry puts
            // just that name in the field.
            ArrayAdapter<String> aAdapter = new ArrayAdapter<String>(
                    getApplicationContext(), R.layout.route_inputs,
                    listString);

            searchText.setAdapter(aAdapter);
            aAdapter.notifyDataSetChanged();
            searchText.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    //隐藏键盘
                    InputMethodUtils.hideSoftInput(PoiKeywordSearchDistanceActivity.this, searchText);
                    // searchByInput reads the field again, which now holds the chosen tip name,
                    // and searches with it as the keyword.
                    searchByInput();
                }
            });
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every edit with non-blank trimmed text sends a new tip request limited to selectCity.
        // Replies arrive in onGetInputtips(List, int), which rebuilds the dropdown.
        String newText = s.toString().trim();
        if (!AMapUtil.isBlank(newText)) {
            com.amap.api.services.help.InputtipsQuery inputquery = new com.amap.api.services.help.InputtipsQuery(newText, selectCity);
            com.amap.api.services.help.Inputtips inputTips = new com.amap.api.services.help.Inputtips(PoiKeywordSearchDistanceActivity.this, inputquery);
            inputTips.setInputtipsListener(this);
            inputTips.requestInputtipsAsyn();
        }
    }

    @Override
    public View getInfoWindow(final Marker marker) {
        // A fresh view is inflated on each call and bound to this marker, so the navigation button
        // targets the marker whose window is open.
        View view = getLayoutInflater().inflate(R.layout.poikeywordsearch_uri,
                null);
        TextView title = (TextView) view.findViewById(R.id.title);
        title.setText(marker.getTitle());

        TextView snippet = (TextView) view.findViewById(R.id.snippet);
        snippet.setText(marker.getSnippet());
        ImageButton button = (ImageButton) view
                .findViewById(R.id.start_amap_app);
        // 调起高德地图app
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                navigateToMarker(marker);
            }
        });
        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // getInfoWindow already supplies a full window, so no separate contents view is given.
        return null;
    }

    /**
     * 开始进行poi搜索
     */
    protected void doPoiSearch() {
        showProgressDialog();
        currentPage = 0;
        // 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query = new PoiSearch.Query(keyWord, "", selectCity);
        // 设置每页最多返回多少条poiitem
        query.setPageSize(50);
        // 设置查第一页
        query.setPageNum(currentPage);
        // Marks this as a keyword search so the matching reply moves the camera to its first
        // result.
        search = true;
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    /**
     * 点击搜索按钮
     */
    public void searchByInput() {
        keyWord = AMapUtil.getTrimmedText(searchText);
        // Blank or whitespace-only text does nothing, keeping the current list and pending query.
        if ("".equals(keyWord)) {
            return;
        } else {
            // Cleared without notifyDataSetChanged; the rows refresh when onPoiSearched calls it
            // after the reply.
            poiItemsList.clear();
            doPoiSearch();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        marker.showInfoWindow();
        // Returning false leaves the map's default click handling in place after the info window
        // is shown.
        return false;
    }

    /**
     * 打开设置定位服务
     */
    public void showLocationSettingsDialog() {
        // Confirm opens the system location settings for a result; onActivityResult then turns the
        // location layer on again.
        DialogUtils.showCustomDialog(this,
                mContext.getResources().getString(R.string.location_pormisie_dialog_title),
                "",
                mContext.getResources().getString(R.string.set),
                false, false, new DialogUtils.OnButtonEventListener() {
                    @Override
                    public void onConfirm() {
                        Intent locationIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(locationIntent, Contants.LOCATION_SET);
                    }

                    @Override
                    public void onCancel() {
                    }
                }, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs whatever resultCode the settings screen returns, re-arming location so a new fix
        // can reach the listener set in initViews.
        if (requestCode == Contants.LOCATION_SET) {
            aMap.setMyLocationEnabled(true);
            aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_biao:
                //隐藏键盘
                InputMethodUtils.hideSoftInput(this, searchText);
                searchByInput();
                break;
            case R.id.tv_sure:
                // Confirm does nothing until an address exists, either from the intent or from a
                // picked row.
                if (!TextUtils.isEmpty(service_address)) {
                    // Normalises the tag, an Integer or a String, to a plain number string, e.g.
                    // tag 23 gives "23".
                    service_radius = "" + Integer.parseInt(tv_address_range_num.getTag().toString());
                    Intent intent = new Intent();
                    intent.putExtra("selectCity", selectCity);
                    intent.putExtra("selectCityId", selectCityId);
                    intent.putExtra("service_radius", service_radius);
                    intent.putExtra("service_address", service_address);
                    intent.putExtra("service_lat", service_lat);
                    intent.putExtra("service_lon", service_lon);
                    // The caller receives Contants.SELECT_DETAILS_ADDRESS as the result code,
                    // along with city, radius, address and coordinates.
                    setResult(Contants.SELECT_DETAILS_ADDRESS, intent);
                    finish();
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_address_range_plus:
                // Steps the radius up by 1 km toward maxServiceRange: at 20 it goes to 21, updates
                // label and tag, swaps the minus icon and sets the circle to 21000 m; at 50 it
                // only shows a toast.
                int circleRadius_plus = Integer.valueOf(tv_address_range_num.getTag().toString());
                if (circleRadius_plus == minServiceRange) {
                    circleRadius_plus++;
                    tv_address_range_num.setText(circleRadius_plus + mContext.getResources().getString(R.string.kilometre));
                    tv_address_range_num.setTag(circleRadius_plus);
                    tv_address_range_reduce.setImageResource(R.mipmap.btn_reduce);
                    circle.setRadius(circleRadius_plus * 1000);
                } else if (circleRadius_plus == maxServiceRange) {
                    ToastUtils.showToast(mContext, "不能再加了，已经到顶点了~");
                } else {
                    circleRadius_plus++;
                    tv_address_range_num.setText(circleRadius_plus + mContext.getResources().getString(R.string.kilometre));
                    tv_address_range_num.setTag(circleRadius_plus);
                    circle.setRadius(circleRadius_plus * 1000);
                }
                break;
            case R.id.tv_address_range_reduce:
                // Mirror of the plus case: at 20 only a toast; at 21 it drops to 20 and swaps the
                // minus icon; above that it drops by 1, e.g. 35 gives 34 and a 34000 m circle.
                int circleRadius_reduce = Integer.valueOf(tv_address_range_num.getTag().toString());
                if (circleRadius_reduce == minServiceRange) {
                    ToastUtils.showToast(mContext, "不能再减了，已经到底线了~");
                } else if (circleRadius_reduce == minServiceRange + 1) {
                    circleRadius_reduce--;
                    tv_address_range_num.setText((circleRadius_reduce) + mContext.getResources().getString(R.string.kilometre));
                    tv_address_range_num.setTag(circleRadius_reduce);
                    tv_address_range_reduce.setImageResource(R.mipmap.btn_reduce);
                    circle.setRadius(circleRadius_reduce * 1000);
                } else {
                    circleRadius_reduce--;
                    tv_address_range_num.setText((circleRadius_reduce) + mContext.getResources().getString(R.string.kilometre));
                    tv_address_range_num.setTag(circleRadius_reduce);
                    circle.setRadius(circleRadius_reduce * 1000);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.poikeywordsearch_distance_activity);
        // Status bar is made white with dark icons and the toolbar is padded below it; init()
        // applies the settings.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.titleBar(R.id.toolbar);
        immersionBar.statusBarColor(android.R.color.white);
        immersionBar.statusBarDarkFont(true, 0.2F);
        immersionBar.fitsSystemWindows(false);
        immersionBar.titleBarMarginTop(R.id.toolbar);
        immersionBar.init();
        //获取之前选择地址
        service_address = getIntent().getStringExtra("service_address");
        service_radius = getIntent().getStringExtra("service_radius");
        service_lat = getIntent().getDoubleExtra("service_lat", 0);
        service_lon = getIntent().getDoubleExtra("service_lon", 0);
        // Must be set before initMap, since initViews reads resources through mContext.
        mContext = this;
        // City name and id come from preferences, with fixed defaults when none were saved, and
        // are returned unchanged on confirm.
        selectCity = PreferencesUtils.getString3(this, "selectCity", "北京");
        selectCityId = PreferencesUtils.getString3(this, "selectCityId", "42");
        initMap();
    }
}
