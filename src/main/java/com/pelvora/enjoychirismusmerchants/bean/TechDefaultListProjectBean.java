/*
 * Mutable holder with the same five String fields as TechDefaultProjectBean.DataBean (price, id,
 * project_img, service_time, title), but with setters so it can be filled in code. price and
 * service_time are Strings, so any numeric use needs parsing.
 */
package com.pelvora.enjoychirismusmerchants.bean;

public class TechDefaultListProjectBean {

    private String price;
    private String id;
    private String project_img;
    private String service_time;
    private String title;

    public String getPrice() {
        return price;
    }
    public void setPrice(String price) {
        this.price = price;
    }
    public void setId(String id) {
        this.id = id;
    }
    public String getProjectImg() {
        return project_img;
    }
    public void setProjectImg(String project_img) {
        this.project_img = project_img;
    }
    public String getServiceTime() {
        return service_time;
    }
    public void setServiceTime(String service_time) {
        this.service_time = service_time;
    }
    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
}
