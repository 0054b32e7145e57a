/*
 * Pairs the technician details view callbacks with presenter operations that load, update, save,
 * upload and send an SMS code. Save, submit and detail results reach the view as beans. Edit,
 * delete and upload results reach it as HashMap<String, Object> values.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.technicians.details;

import com.pelvora.enjoychirismusmerchants.base.IBaseView;
import com.pelvora.enjoychirismusmerchants.bean.BaseBean;
import com.pelvora.enjoychirismusmerchants.bean.TechniciansDetailsBean;

import java.util.HashMap;
import java.util.List;

/**
 * Contract for the technician details screen. The Presenter side declares the calls the screens
 * make.
 */
public interface TechniciansDetailsContract {
    /**
     * Extends IBaseView, so implementers must also provide the shared base view methods.
     */
    interface View extends IBaseView {
        void showSaveResult(BaseBean baseBean);

        void showTechnicianDetails(TechniciansDetailsBean techniciansDetailsBean);

        void showEditResult(HashMap<String, Object> params);

        void showSubmitResult(BaseBean baseBean);

        void showDeleteResult(HashMap<String, Object> params);

        void showUploadResult(HashMap<String, Object> params);

    }

    interface Presenter {
        void loadTechnicianDetails(int technician);

        /**
         * Takes everything updateTechnicianProfile takes, plus address, lon, lat and age; the
         * coordinates are passed as strings.
         */
        void updateTechnicianDetails(int technician, String address, String lon, String lat, String nickname, String sex, String sexh, String age, String jn, String wc, String content, String appellation, HashMap<String, Object> params);

        void updateTechnicianProfile(int technician, String nickname, String sex, String sexh, String jn, String wc, String content, String appellation, HashMap<String, Object> params);

        void uploadIdentityImages(int numP_Image, List<String> imageList, HashMap<String, Object> params);

        void sendSmsCode(String phone);

        /**
         * saveTechnicianWithCode carries address, coordinates and age, while
         * saveTechnicianWithName carries name and anum instead. Both take phone, code, im and a
         * parameter map.
         */
        void saveTechnicianWithCode(String address, String lon, String lat, String sex, String age, String jnum, String wc, String nick, String content, String appellation, String phone, String code, String im, HashMap<String, Object> params);

        void saveTechnicianWithName(String sex, String jnum, String wc, String nick, String content, String appellation, String name, String anum, String phone, String code, String im, HashMap<String, Object> params);

        /**
         * The three upload methods share one signature of numP_Image, imageList and params.
         */
        void uploadPictures(int numP_Image, List<String> imageList, HashMap<String, Object> params);

        void uploadPictureList(int numP_Image, List<String> imageList, HashMap<String, Object> params);
    }
}
