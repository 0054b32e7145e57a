/*
 * Runs the two qualification forms that follow a first log-in, then checks the review screen that
 * appears after submission. The shop flow uses MerchantAuthorizationActivity: it picks an address,
 * goes to its second step, and starts LicenseInformationActivity for a result, whose back key
 * hands the licence details back. The independent flow first calls the role endpoint with type 4,
 * then fills PersonalAuthorizationActivity with four photos. Both flows submit and expect
 * ExamineResultActivity, and a shop that has submitted is routed there again on its next log-in.
 * The last test opens the review screen of a rejected shop and checks that it leads back to the
 * form.
 */
package com.pelvora.enjoychirismusmerchants.ui;

import static com.pelvora.enjoychirismusmerchants.ui.Screens.click;
import static com.pelvora.enjoychirismusmerchants.ui.Screens.pickPhoto;
import static com.pelvora.enjoychirismusmerchants.ui.Screens.photo;
import static com.pelvora.enjoychirismusmerchants.ui.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;
import com.google.gson.JsonParser;
import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.ui.register.ExamineResultActivity;
import com.pelvora.enjoychirismusmerchants.ui.register.LicenseInformationActivity;
import com.pelvora.enjoychirismusmerchants.ui.register.MerchantAuthorizationActivity;
import com.pelvora.enjoychirismusmerchants.ui.register.PersonalAuthorizationActivity;
import com.pelvora.enjoychirismusmerchants.utils.Contants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The shop and independent qualification forms and the review result. */
@RunWith(RobolectricTestRunner.class)
public class QualificationTest extends ServerTest {

    /**
     * Sets the text of the EditText with the given id; the id must belong to an EditText.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Picks a place in the address picker (started for request code 0) as the map screen returns it. */
    private static void pickAddress(Activity activity, String keyword) {
        click(activity.findViewById(R.id.rl_merchant_address));
        ShadowActivity.IntentForResult picker = Screens.startedForResult(activity);
        assertEquals(0, picker.requestCode);
        // The first place found for the keyword in Beijing is used as the chosen address.
        PoiItem place = Places.search(keyword, "", "北京市", null, 0).get(0);
        // The result code SELECT_DETAILS_ADDRESS and the three extras are what the form reads. The
        // city name and id match the values stored by the location test.
        shadowOf(activity).receiveResult(picker.intent, Contants.SELECT_DETAILS_ADDRESS, new Intent()
                .putExtra("serviceAddress", place).putExtra("selectCity", "北京").putExtra("selectCityId", "42"));
    }

    /**
     * Polls until the activity starts another screen, holding the Intent in an array so the lambda
     * can assign it.
     */
    private static Intent nextScreen(Activity activity) {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void shopQualificationUploadsThePhotosAndShowsTheReview() {
        // Permissions are granted first, so the photo pickers open without a permission prompt.
        Screens.grantPermissions();
        Screens.agreementAccepted();
        Intent toForm = Screens.logInThroughTheScreen("13800000001");
        MerchantAuthorizationActivity form = Robolectric.buildActivity(MerchantAuthorizationActivity.class, toForm).setup().get();

        type(form, R.id.et_merchant_name, "静心足道");
        pickAddress(form, "国贸");
        // The address line is built from the fields of the chosen place.
        assertEquals("北京市北京市朝阳区建国门外大街1号国贸商城",
                ((TextView) form.findViewById(R.id.tv_merchant_address)).getText().toString());
        type(form, R.id.et_merchant_address_detail, "3层301");
        type(form, R.id.et_merchant_tel, "01065550000");
        // The first Next shows the second step of the same screen instead of starting a new one.
        click(form.findViewById(R.id.btn_next));
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_two).getVisibility());

        pickPhoto(form, R.id.iv_business_license, photo("licence.png"));
        click(form.findViewById(R.id.tv_license));
        ShadowActivity.IntentForResult toLicence = Screens.startedForResult(form);
        LicenseInformationActivity licence = Robolectric.buildActivity(LicenseInformationActivity.class, toLicence.intent).setup().get();
        type(licence, R.id.et_merchant_enterprise_name, "北京静心足道健康管理有限公司");
        type(licence, R.id.et_merchant_enterprise_license, "91110105MA01ABCDE1");
        type(licence, R.id.et_merchant_enterprise_legal, "李静");
        // Pressing back on the licence screen is what sets its result. That result is then
        // delivered to the form, which shows the company name.
        licence.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(form).receiveResult(toLicence.intent, shadowOf(licence).getResultCode(), shadowOf(licence).getResultIntent());
        assertEquals("北京静心足道健康管理有限公司", ((TextView) form.findViewById(R.id.tv_license)).getText().toString());

        type(form, R.id.et_id_name, "李静");
        type(form, R.id.et_id_num, "110105199001011234");
        pickPhoto(form, R.id.lv_upload_num_one, photo("id-front.png"));
        pickPhoto(form, R.id.lv_upload_num_two, photo("id-back.png"));
        Screens.saveWhileUploadsFail(form.findViewById(R.id.btn_submit_review));
        click(form.findViewById(R.id.btn_submit_review));

        // Submission waits for the uploads and the save request, so the next screen is awaited by
        // polling.
        Intent result = nextScreen(form);
        assertEquals(ExamineResultActivity.class.getName(), result.getComponent().getClassName());
        ExamineResultActivity review = Robolectric.buildActivity(ExamineResultActivity.class, result).setup().get();
        assertTrue(Screens.shows(review.getWindow().getDecorView(), "资料审核中，请耐心等待"));
        assertTrue(form.isFinishing());
        // logging in again now lands on the review state
        Intent again = Screens.logInThroughTheScreen("13800000001");
        assertEquals(ExamineResultActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(2, again.getIntExtra("examine_type", 0));
    }

    @Test
    public void independentQualificationUploadsTheFourPhotosAndShowsTheReview() {
        Screens.grantPermissions();
        // a new account that chose the independent role
        Screens.logIn("13800000009");
        // The role call is made with the token from the earlier log-in, and the reply's data.token
        // must be non-empty. Logging in through the screen after that opens the independent form.
        String token = JsonParser.parseString(Screens.call("role", "{\"type\":4}",
                com.pelvora.enjoychirismusmerchants.base.APPApplication.getInstance().getToken()))
                .getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        assertTrue(!token.isEmpty());
        Intent toForm = Screens.logInThroughTheScreen("13800000009");
        assertEquals(PersonalAuthorizationActivity.class.getName(), toForm.getComponent().getClassName());
        PersonalAuthorizationActivity form = Robolectric.buildActivity(PersonalAuthorizationActivity.class, toForm).setup().get();

        pickPhoto(form, R.id.user_img, photo("me.png"));
        type(form, R.id.et_name, "周小满");
        click(form.findViewById(R.id.rl_choice_sex));
        // Confirming the sex picker without changing it gives 男.
        Screens.clickText(form.getWindow().getDecorView(), "确定");
        assertEquals("男", ((TextView) form.findViewById(R.id.tv_choice_sex)).getText().toString());
        type(form, R.id.et_id_number, "110105199201021234");
        type(form, R.id.et_nickname, "小满推拿");
        pickAddress(form, "三里屯");
        type(form, R.id.et_merchant_address_detail, "2号楼");
        pickPhoto(form, R.id.qualifications_img, photo("certificate.png"));
        pickPhoto(form, R.id.lv_upload_num_one, photo("front.png"));
        // This is the fourth photo on this form, after the avatar, the certificate and the front
        // of the ID.
        pickPhoto(form, R.id.lv_upload_num_two, photo("back.png"));
        Screens.saveWhileUploadsFail(form.findViewById(R.id.btn_next));
        click(form.findViewById(R.id.btn_next));

        Intent result = nextScreen(form);
        assertEquals(ExamineResultActivity.class.getName(), result.getComponent().getClassName());
        ExamineResultActivity review = Robolectric.buildActivity(ExamineResultActivity.class, result).setup().get();
        assertTrue(Screens.shows(review.getWindow().getDecorView(), "资料审核中，请耐心等待"));
    }

    @Test
    public void rejectedShopReviewShowsTheReasonAndReopensTheForm() {
        // as LoginActivity opens it for a shop whose review failed
        Intent rejected = new Intent(com.pelvora.enjoychirismusmerchants.base.APPApplication.getAppContext(), ExamineResultActivity.class)
                .putExtra("type", 3).putExtra("examine_type", 3).putExtra("examine_content", "营业执照照片不清晰，请重新上传");
        // A rejected shop is described by type 3, examine_type 3 and the reason text, which the
        // screen shows.
        ExamineResultActivity review = Robolectric.buildActivity(ExamineResultActivity.class, rejected).setup().get();
        assertTrue(Screens.shows(review.getWindow().getDecorView(), "营业执照照片不清晰，请重新上传"));

        // Tapping re-upload opens the shop form again and finishes the review screen.
        Screens.clickText(review.getWindow().getDecorView(), "重新上传");

        assertEquals(MerchantAuthorizationActivity.class.getName(),
                shadowOf(review).getNextStartedActivity().getComponent().getClassName());
        assertTrue(review.isFinishing());
    }
}
