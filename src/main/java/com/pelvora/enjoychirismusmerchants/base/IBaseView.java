/*
 * Contract each screen offers its presenter: show and hide a loading indicator.
 */
package com.pelvora.enjoychirismusmerchants.base;

public interface IBaseView {

    void showLoading();

    void hideLoading();


}
