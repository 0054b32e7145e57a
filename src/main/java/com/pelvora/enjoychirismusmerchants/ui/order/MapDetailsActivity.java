/*
 * Shows one location on a map inside an order screen, along with an address and user label.
 * onCreate reads the coordinates, address, user and order type from the launching Intent and fills
 * the text views. It then creates the MapView and calls showAddressOnMap to centre the camera and
 * drop a single marker. The remaining lifecycle methods forward each activity callback to the
 * MapView so the map's state follows the activity's.
 */
package com.pelvora.enjoychirismusmerchants.ui.order;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.pelvora.enjoychirismusmerchants.R;

public class MapDetailsActivity extends Activity implements View.OnClickListener
{

    private MapView mapView;
    private LinearLayout ll_bottom;
    private TextView tv_details_address;
    private String address = "";
    private TextView tv_details_user;
    private String user = "";
    //传递过来的坐标
    public LatLng addressLatLng;
    /**
     * Obtained lazily in showAddressOnMap, which needs mapView.onCreate to have run first.
     */
    private AMap aMap;
    private double latitude; //纬度
    private double longitude; //经度
    private int order_type;
    ImageView ivBack;
    TextView tvCommonTitle;

    @Override
    protected void onCreate(Bundle savedStanceState)
    {
        super.onCreate(savedStanceState);
        setContentView(R.layout.map_details_activity);
        //设置沉浸式状态栏
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.titleBar(R.id.toolbar);
        immersionBar.statusBarDarkFont(true, 0.2F);
        immersionBar.statusBarColor(android.R.color.white);
        immersionBar.fitsSystemWindows(false);
        immersionBar.titleBarMarginTop(R.id.toolbar);
        immersionBar.init();
        // A missing extra defaults to 0, so without both coordinates the map centres on 0,0.
        latitude = getIntent().getDoubleExtra("latitude", 0);
        longitude = getIntent().getDoubleExtra("longitude", 0);
        address = getIntent().getStringExtra("address");
        user = getIntent().getStringExtra("user");
        order_type = getIntent().getIntExtra("order_type", 0);

        addressLatLng = new LatLng(latitude, longitude);

        mapView = findViewById(R.id.map);
        ll_bottom = findViewById(R.id.ll_bottom);
        tv_details_address = findViewById(R.id.tv_details_address);
        tv_details_user = findViewById(R.id.tv_details_user);
        ivBack = findViewById(R.id.iv_back);
        tvCommonTitle = findViewById(R.id.tv_default_title);
        //在activity执行onCreate时执行mapView. onCreate( savedStanceState)，创建地图
        mapView.onCreate(savedStanceState);
        if (!TextUtils.isEmpty(address))
            tv_details_address.setText(address);
        if (!TextUtils.isEmpty(user))
            tv_details_user.setText(user);
        // This runs after the user text is set, so order type 0 (also the default when the extra
        // is absent) always masks the user, even when one was passed.
        if (order_type == 0)
            tv_details_user.setText("****");

        ll_bottom.setOnClickListener(this);
        ivBack.setOnClickListener(this);

        tvCommonTitle.setText(R.string.map_details_title);
        ivBack.setVisibility(View.VISIBLE);
        showAddressOnMap();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        //在activity执行onResume时执行mapView. onResume ()，重新绘制加载地图
        mapView.onResume();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        //在activity执行onPause时执行mapView. onPause ()，暂停地图的绘制
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mapView. onSaveInstanceState (outState)，保存地图当前的状态
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        //在activity执行onDestroy时执行mapView. onDestroy ()，销毁地图
        mapView.onDestroy();
    }


    /**
     * 将地图视角移到传入的坐标，并在该位置添加标记
     */
    private void showAddressOnMap()
    {
        if (aMap == null)
        {
            aMap = mapView.getMap();
        }
        // The camera position is the coordinate at zoom 18, tilted 30 degrees with a bearing of 30
        // degrees.
        moveMapCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(addressLatLng, 18, 30, 30)));
        // Clearing first keeps exactly one marker, even if this method is called again.
        aMap.clear();
        // A default marker with hue 0.
        aMap.addMarker(new MarkerOptions().position(addressLatLng).icon(BitmapDescriptorFactory.defaultMarker(0.0F)));
    }

    /**
     * 移动地图视角
     *
     * @param update 地图移动坐标位置
     */
    private void moveMapCamera(CameraUpdate update)
    {
        // moveCamera jumps straight to the target without animating.
        aMap.moveCamera(update);
    }

    @Override
    public void onClick(View v)
    {
        // Only the back button has a case here; any other clicked view falls through and does
        // nothing.
        switch (v.getId())
        {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
