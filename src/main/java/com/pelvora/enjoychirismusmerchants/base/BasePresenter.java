/*
 * Stores the view a presenter reports to; attachView sets mView, which subclasses read directly.
 */
package com.pelvora.enjoychirismusmerchants.base;

public class BasePresenter<V extends IBaseView> {

    public V mView;

    public void attachView(V view){
        this.mView = view;
    }
}
