/*
 * Starts the map details screen with a latitude, longitude, order type 0, an address and a user
 * line. It checks the title, the address and that the user line is masked. It then draws the map
 * view into a bitmap with native graphics. Red pixels must appear just above the centre, and every
 * red pixel must lie in a narrow box standing on the centre, which means one pin with its foot on
 * that point.
 */
package com.pelvora.enjoychirismusmerchants.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.pelvora.enjoychirismusmerchants.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * An order's service address on the map, started as OrderDetailsNewActivity starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class MapDetailsActivityTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void centresOnTheAddressWithOneMarkerAndMasksTheUserOfTypeZero() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapDetailsActivity.class);
        intent.putExtra("latitude", 31.233512);
        intent.putExtra("longitude", 121.512145);
        intent.putExtra("order_type", 0);
        intent.putExtra("address", "上海市浦东新区浦东南路500号");
        intent.putExtra("user", "王女士  13800000000");
        MapDetailsActivity activity = Robolectric.buildActivity(MapDetailsActivity.class, intent).setup().get();
        // Idling the main looper runs the posted work, so the map and text views are settled
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("地图详情", ((TextView) activity.findViewById(R.id.tv_default_title)).getText().toString());
        assertEquals("上海市浦东新区浦东南路500号",
                ((TextView) activity.findViewById(R.id.tv_details_address)).getText().toString());
        // With order_type 0, the user line shows four asterisks instead of the passed name and
        // number.
        assertEquals("****", ((TextView) activity.findViewById(R.id.tv_details_user)).getText().toString());

        // The map as drawn: the only red pin stands with its foot on the centre of the map.
        View map = activity.findViewById(R.id.map);
        // NATIVE graphics mode makes draw() render real pixels; the bitmap matches the map's
        // laid-out size.
        Bitmap drawn = Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888);
        map.draw(new Canvas(drawn));
        int cx = map.getWidth() / 2;
        int cy = map.getHeight() / 2;
        // Points 5 and 42 pixels above the centre must be red: the pin's foot and its upper part.
        assertTrue(isRed(drawn.getPixel(cx, cy - 5)));
        assertTrue(isRed(drawn.getPixel(cx, cy - 42)));
        // Scans every pixel. Any red one must be within 18 px either side of cx and between 48 px
        // above cy and cy itself, so a second marker or a shifted anchor fails with that pixel's
        // coordinates.
        for (int x = 0; x < drawn.getWidth(); x++) {
            for (int y = 0; y < drawn.getHeight(); y++) {
                if (isRed(drawn.getPixel(x, y))) {
                    assertTrue(x + "," + y, Math.abs(x - cx) <= 18 && y >= cy - 48 && y <= cy);
                }
            }
        }
    }

    /**
     * A pixel counts as red when its red channel is over 180 and green and blue are each under 80;
     * for example 0xFFE53935 has red 229, green 57 and blue 53, so it passes.
     */
    private static boolean isRed(int pixel) {
        return Color.red(pixel) > 180 && Color.green(pixel) < 80 && Color.blue(pixel) < 80;
    }
}
